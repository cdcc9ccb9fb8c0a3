/*
 * Describes a template: id, description, deadline, answer choices, channel, cost, optional
 * background picture and topic. InstanceResponse searches getAnswers by answer id to resolve
 * descriptions and icons, so the answer list and its ids must be present for those lookups.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.prireno.hrmestv.model.JsonOptional;

public class TemplateResponse {

	/**
	 * 话题ID
	 */
	@SerializedName("id")
	private String mId;
	/**
	 * 话题题目
	 */
	@SerializedName("description")
	private String mDescription;
	/**
	 * 话题终止时间
	 */
	@SerializedName("deadline")
	private DeadlineResponse mDeadline;
	/**
	 * Keeps JSON order; when ids repeat, InstanceResponse's lookups take the last matching entry.
	 */
	@SerializedName("answers")
	private List<AnswerResponse> mAnswers;

	@SerializedName("channel")
	private ChannelResponse mChannel;

	@SerializedName("cost")
	private CostResponse mCost;

	/**
	 * 可选字段
	 */
	@SerializedName("bg_pic")
	@JsonOptional
	private String mBgPic;

	/**
	 * A topic can list templates in turn, so these two types may nest each other.
	 */
	@SerializedName("topic")
	private TopicResponse mTopic;

	public List<AnswerResponse> getAnswers() {
		return mAnswers;
	}

	public String getBgPic() {
		return mBgPic;
	}

	public ChannelResponse getChannel() {
		return mChannel;
	}

	public CostResponse getCost() {
		return mCost;
	}

	public DeadlineResponse getDeadline() {
		return mDeadline;
	}

	public String getDescription() {
		return mDescription;
	}

	public String getId() {
		return mId;
	}

	public TopicResponse getTopic() {
		return mTopic;
	}

}
