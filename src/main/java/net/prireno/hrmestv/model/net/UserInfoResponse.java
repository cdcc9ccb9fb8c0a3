/*
 * Holds a user's profile as decoded: optional personal fields, follower, following and post
 * counts, and an optional score, rank and follow-back flag. Getters that return primitives for
 * optional values turn absence into a neutral default: 0 for rank and gender, false for follow_me.
 * The three counts are unboxed with no such default.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

import net.prireno.hrmestv.model.JsonOptional;

/**
 * 获取用户信息后返回的json对象
 * 
 */
public class UserInfoResponse {

	/**
	 * 用户昵称（请求自己信息的时候才返回）
	 */
	@SerializedName("nick")
	@JsonOptional
	private String mNick;

	/**
	 * 用户头像
	 */
	@SerializedName("profile_image")
	@JsonOptional
	private String mProfileImage;

	/**
	 * 用户背景(请求自己信息的时候才返回)
	 */
	@SerializedName("profile_banner")
	@JsonOptional
	private String mProfileBanner;

	/**
	 * 签名(请求自己信息的时候才返回)
	 */
	@SerializedName("signature")
	@JsonOptional
	private String mSignature;

	/**
	 * 被关注数量
	 */
	@SerializedName("followed_count")
	private Integer mFollowedCount;

	/**
	 * 用户关注数量
	 */
	@SerializedName("following_count")
	private Integer mFollowingCount;

	/**
	 * 发的帖子数量
	 */
	@SerializedName("post_count")
	private Integer mPostCount;

	/**
	 * 用户地理位置（请求自己信息的时候才返回）
	 */
	@SerializedName("location")
	@JsonOptional
	private String mLocation;

	/**
	 * 用户性别（请求自己信息的时候才返回）
	 */
	@SerializedName("gender")
	@JsonOptional
	private Integer mGender;

	/**
	 * 生日（请求自己信息的时候才返回）
	 */
	@SerializedName("birthday")
	@JsonOptional
	private String mBirthday;

	/**
	 * 该参数只在查询用户信息的时候才返回。当查询的用户id是自己的时候是没有该参数的。
	 * 查询其他用户时，如果本字段为true，表示查询对象已经关注了自己
	 * ；如果本字段为false，表示查询对象没有关注自己。如果查询的其他用户时不登陆状态，则按照查询对象没有关注自己处理。
	 */
	@SerializedName("follow_me")
	@JsonOptional
	private Boolean mFollowMe;

	/**
	 * 积分信息
	 */
	@SerializedName("score")
	@JsonOptional
	private ScoreResponse mScore;
	
	@SerializedName("rank")
	@JsonOptional
	private Integer mRank;


	
	public String getBirthday() {
		return mBirthday;
	}

	public int getFollowedCount() {
		// followed_count must be present, since a missing value throws when unboxed; the same
		// holds for the following and post counts.
		return mFollowedCount;
	}

	public int getFollowingCount() {
		return mFollowingCount;
	}

	/**
	 * 
	 * @return 1或2；缺失或其他值时返回0
	 */
	public int getGender() {
		// The null check runs before any comparison, so a missing gender never reaches unboxing; a
		// code of 3, for example, collapses to 0.
		return mGender != null ? ((mGender == 1 || mGender == 2) ? mGender : 0) : 0;
	}

	public String getLocation() {
		return mLocation;
	}

	public String getNick() {
		return mNick;
	}

	public int getPostCount() {
		return mPostCount;
	}

	public String getProfileBanner() {
		return mProfileBanner;
	}

	public String getProfileImage() {
		return mProfileImage;
	}

	public int getRank() {
		// An absent rank reads as 0.
		return mRank == null ? 0 : mRank;
	}

	public ScoreResponse getScore() {
		// Null when score is absent, so check it before reading its values.
		return mScore;
	}

	public String getSignature() {
		return mSignature;
	}

	public boolean isFollowMe() {
		// An absent follow_me reads as false, which also covers the case where you query your own
		// id and the field is missing.
		return mFollowMe != null ? mFollowMe : false;
	}

}
