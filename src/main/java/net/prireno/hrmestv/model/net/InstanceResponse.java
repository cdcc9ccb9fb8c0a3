/*
 * Holds one Gson-decoded instance record: its id, its template, the creator's and competitor's
 * responses, the correct answer and two timestamps. The derived getters look up the creator's or
 * competitor's chosen answer id in the template's answer list to return that answer's description
 * or icon. They also compare chosen ids with the correct answer id. Equality and hashing use only
 * the instance id.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

import net.prireno.hrmestv.model.JsonOptional;

/**
 * Equality and lookups go by template answer ids; hashCode is overridden here as well, so both
 * equals and hashCode follow the id.
 */
public class InstanceResponse {

	@SerializedName("id")
	private String mId;

	@SerializedName("template")
	private TemplateResponse mTemplate;

	@SerializedName("text")
	private String mText;

	@SerializedName("fg_pic")
	private String mFgPic;

	@SerializedName("competitor")
	private CreatorCompetitorResponse mCompetitor;

	@SerializedName("creator")
	private CreatorCompetitorResponse mCreator;

	@SerializedName("status")
	private Integer mStatus;

	@SerializedName("created_time")
	private Long mCreatedTime;

	@SerializedName("correct_answer")
	private CorrectAnswerResponse mCorrectAnswer;

	@SerializedName("accepted_time")
	@JsonOptional
	private Long mAcceptedTime;

	@Override
	public boolean equals(Object obj) {

		// Compares only the instance ids from getId, not any template or answer field; the cast
		// expects another InstanceResponse and this id must be non-null.
		InstanceResponse instanceResponse = (InstanceResponse) obj;
		return getId().equals(instanceResponse.getId());
	}

	@Override
	public int hashCode() {
		// A missing id hashes to 0, so equal ids always give equal hashes, as equals requires.
		return mId == null ? 0 : mId.hashCode();
	}

	public long getAcceptedTime() {
		// An absent accepted_time reads as 0.
		return mAcceptedTime == null ? 0L : mAcceptedTime;

	}

	public CreatorCompetitorResponse getCompetitor() {
		return mCompetitor;
	}

	public String getCompetitorDescription() {

		String competitorDescription = null;
		// Scans every answer without stopping, so the last match wins: with answers a1 and a2 and
		// a chosen id of a2, a2's description is returned, and null when nothing matches.
		for (int i = 0; i < getTemplate().getAnswers().size(); i++) {
			competitorDescription = (mCompetitor.getAnswer().getId().equals(getTemplate().getAnswers().get(i).getId())) ? getTemplate().getAnswers().get(i).getDescription() : competitorDescription;
		}
		return competitorDescription;
	}

	public String getCompetitorIconUrl() {

		String competitorIconUrl = null;
		for (int i = 0; i < getTemplate().getAnswers().size(); i++) {
			// Same scan as getCompetitorDescription, but it yields the matching answer's icon.
			competitorIconUrl = (mCompetitor.getAnswer().getId().equals(getTemplate().getAnswers().get(i).getId())) ? getTemplate().getAnswers().get(i).getIcon() : competitorIconUrl;
		}
		return competitorIconUrl;
	}

	public CorrectAnswerResponse getCorrectAnswer() {
		return mCorrectAnswer;
	}

	public long getCreatedTime() {
		// Unboxed without a null check, so created_time must be present.
		return mCreatedTime;
	}

	public CreatorCompetitorResponse getCreator() {
		return mCreator;
	}

	public String getCreatorDescription() {

		String creatorDescription = null;
		// Mirrors the competitor lookup, using the creator's chosen answer id.
		for (int i = 0; i < getTemplate().getAnswers().size(); i++) {
			creatorDescription = (mCreator.getAnswer().getId().equals(getTemplate().getAnswers().get(i).getId())) ? getTemplate().getAnswers().get(i).getDescription() : creatorDescription;
		}
		return creatorDescription;
	}

	public String getCreatorIconUrl() {

		String creatorIconUrl = null;
		for (int i = 0; i < getTemplate().getAnswers().size(); i++) {
			creatorIconUrl = (mCreator.getAnswer().getId().equals(getTemplate().getAnswers().get(i).getId())) ? getTemplate().getAnswers().get(i).getIcon() : creatorIconUrl;
		}
		return creatorIconUrl;
	}

	public String getFgPic() {
		return mFgPic;
	}

	public String getId() {
		return mId;
	}

	public int getStatus() {
		return mStatus == null ? 0 : mStatus;
	}

	public TemplateResponse getTemplate() {
		return mTemplate;
	}

	public String getText() {
		return mText;
	}

	/**
	 * 
	 * @return 是否猜中
	 */
	public boolean isCorrectCompetitor() {
		// Compares by id only, so the two answer objects need not be the same instance.
		return getCompetitor().getAnswer().getId().equals(getCorrectAnswer().getId());
	}

	public boolean isCorrectCreator() {
		return getCreator().getAnswer().getId().equals(getCorrectAnswer().getId());
	}
}
