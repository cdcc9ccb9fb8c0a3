/*
 * Describes a topic by id, with optional pictures, description, episode and template list. Every
 * field except id is marked optional, so those getters may return null.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.prireno.hrmestv.model.Episode;
import net.prireno.hrmestv.model.JsonOptional;

public class TopicResponse {

	@SerializedName("bg_pic")
	@JsonOptional
	private String mBgPic;

	@SerializedName("description")
	@JsonOptional
	private String mDescription;

	@SerializedName("episode")
	@JsonOptional
	private Episode mEpisode;

	@SerializedName("fg_pic")
	@JsonOptional
	private String mFgPic;

	@SerializedName("id")
	private String mId;

	/**
	 * Each template here may carry its own topic, which nests back into this type.
	 */
	@SerializedName("templates")
	@JsonOptional
	private List<TemplateResponse> mTemplates;

	public String getBgPic() {
		return mBgPic;
	}

	public String getDescription() {
		return mDescription;
	}

	public Episode getEpisode() {
		return mEpisode;
	}

	public String getFgPic() {
		return mFgPic;
	}

	public String getId() {
		return mId;
	}

	public List<TemplateResponse> getTemplates() {
		return mTemplates;
	}

}
