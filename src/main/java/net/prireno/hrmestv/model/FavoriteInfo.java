/*
 * Holds one favorite episode entry for Gson, with SerializedName mapping the JSON keys episode,
 * program_name, program_icon, time and info onto the fields. Gson can build instances through the
 * no-argument constructor, while the other constructor fills all five fields directly. The class
 * has getters only.
 */
package net.prireno.hrmestv.model;

import com.google.gson.annotations.SerializedName;

public class FavoriteInfo {
    
    @SerializedName("episode")
    private String mEpisodeId;
    
    @SerializedName("program_name")
    private String mProgramName;
    
    @SerializedName("program_icon")
    private String mProgramIcon;
    
    /**
     * Kept as a boxed Long, so it is null when the time key is absent from the JSON.
     */
    @SerializedName("time")
    private Long mFavoriteTime;
    
    @SerializedName("info")
    private Info mInfo;
    
    public FavoriteInfo() {}
    
    public FavoriteInfo(String episodeId, String programName,
	    String programIcon, Info info, long time) {
	this.mEpisodeId = episodeId;
	this.mProgramName = programName;
	this.mProgramIcon = programIcon;
	this.mFavoriteTime = time;
	this.mInfo = info;
    }
    
    public String getEpisodeId() {
	return mEpisodeId;
    }
    
    /**
     * Unboxes mFavoriteTime, so this throws NullPointerException if time was never set.
     */
    public long getFavoriteTime() {
	return mFavoriteTime;
    }
    
    public Info getInfo() {
	return mInfo;
    }
    
    public String getProgramIcon() {
	return mProgramIcon;
    }
    
    public String getProgramName() {
	return mProgramName;
    }
}
