/*
 * Holds one user's ranking entry: nick, username, profile image, rank position and a nested score
 * object.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

public class RankUserinfoResponse {

	@SerializedName("nick")
	private String mNick;

	@SerializedName("profile_image")
	private String mProfileImage;

	@SerializedName("rank")
	private Integer mRank;

	@SerializedName("score")
	private ScoreResponse mScore;

	@SerializedName("username")
	private String mUsername;

	public String getNick() {
		return mNick;
	}

	public String getProfileImage() {
		return mProfileImage;
	}

	public int getRank() {
		// A missing rank reads as 0.
		return mRank == null ? 0 : mRank;
	}

	/**
	 * Returns the nested score as decoded, which is null when score is absent.
	 */
	public ScoreResponse getScor() {
		return mScore;
	}

	public String getUsername() {
		return mUsername;
	}

	
}
