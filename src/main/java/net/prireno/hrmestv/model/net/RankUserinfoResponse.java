package net.prireno.hrmestv.model.net;

import com.c.b.a.c;

public class RankUserinfoResponse {

	@c(a = "nick")
	private String mNick;

	@c(a = "profile_image")
	private String mProfileImage;

	@c(a = "rank")
	private Integer mRank;

	@c(a = "score")
	private ScoreResponse mScore;

	@c(a = "username")
	private String mUsername;

	public String getNick() {
		return mNick;
	}

	public String getProfileImage() {
		return mProfileImage;
	}

	/**
	 * A missing rank reads as 0.
	 */
	public int getRank() {
		return mRank == null ? 0 : mRank;
	}

	/**
	 * No default here: callers get null when no score object was set.
	 */
	public ScoreResponse getScor() {
		return mScore;
	}

	public String getUsername() {
		return mUsername;
	}

	
}
