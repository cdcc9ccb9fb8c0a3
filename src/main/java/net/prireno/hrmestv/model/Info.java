/*
 * Holds one item parsed by Gson from JSON; under the strict adapter id, name and share must be
 * present and the other mapped fields may be absent. The like count combines a raw base with a
 * running local adjustment. Both are transient, so Gson neither reads nor writes them and the
 * strict check skips them. Equality and hashing rest on the id alone. The brief and detail parts
 * build their own card views and receive this item as the source.
 */
package net.prireno.hrmestv.model;

import com.google.gson.annotations.SerializedName;

import net.prireno.hrmestv.card.Card;
import net.prireno.hrmestv.card.CardRenderer;

@SuppressWarnings("unused")
public class Info {

    /**
     * Sum of every amendLike delta, kept apart from mLike so that setRawLike can replace the base
     * count without losing local adjustments.
     */
    private transient int   mLikeAmendment = 0;
    private transient int   mLike          = 0;

    @SerializedName("id")
    private String          mId;

    @SerializedName("name")
    private String          mName;

    @SerializedName("category")
    @JsonOptional
    private Integer         mCategory;

    @SerializedName("time")
    @JsonOptional
    private Long            mTime;

    @SerializedName("points")
    @JsonOptional
    private Long            mPoint;

    @SerializedName("share")
    private Share           mShare;

    @SerializedName("detail_link_type")
    @JsonOptional
    private Integer         mDetailLinkType;

    @SerializedName("detail_link_text")
    @JsonOptional
    private String          mDetailLinkText;

    @SerializedName("detail_link")
    @JsonOptional
    private String          mDetailLink;

    @SerializedName("detail_url")
    @JsonOptional
    private String          mDetailUrl;

    @SerializedName("episodeId")
    @JsonOptional
    private String          mEpisodeId;

    @SerializedName("brief")
    @JsonOptional
    private Brief           mBrief;

    @SerializedName("detail")
    @JsonOptional
    private Detail          mDetail;

    public void amendLike(int like) {
        mLikeAmendment += like;
    }

    public Card createBriefInfo(String languageCode) {
        return mBrief.createBriefInfo(this, languageCode);
    }

    public CardRenderer createDetailInfo() {
        // Returns null when the JSON had no detail, so callers must check the result before
        // rendering it.
        return (mDetail == null) ? null : mDetail.createDetailInfo(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Info)) return false;
        String id = getId();
        String otherId = ((Info) o).getId();
        // Two items with null ids count as equal, which matches hashCode returning 0 for a null
        // id.
        return (id == null) ? otherId == null : id.equals(otherId);
    }

    @Override
    public int hashCode() {
        String id = getId();
        return (id == null) ? 0 : id.hashCode();
    }

    public Brief getBrief() {
        return mBrief;
    }

    public int getCategory() {
        // An absent category reads as 0.
        return (mCategory != null) ? mCategory : 0;
    }

    public Detail getDetail() {
        return mDetail;
    }

    public String getDetailLink() {
        return mDetailLink;
    }

    public String getDetailLinkText() {
        return mDetailLinkText;
    }

    public Integer getDetailLinkType() {
        // Never returns null despite the Integer type; an absent link type reads as 0.
        return (mDetailLinkType != null) ? mDetailLinkType : 0;
    }

    public String getDetailUrl() {
        return mDetailUrl;
    }

    public String getEpisodeId() {
        return mEpisodeId;
    }

    public String getId() {
        return mId;
    }

    public int getLike() {
        // Clamps at zero: a raw count of 3 with amendments totalling -4 gives -1, which is
        // returned as 0.
        return Math.max(mLike + mLikeAmendment, 0);
    }

    public String getName() {
        return mName;
    }

    public Long getPoint() {
        return mPoint;
    }

    public Share getShare() {
        return mShare;
    }

    public Long getTime() {
        return mTime;
    }

    public void setRawLike(int like) {
        // Negative input is stored as 0, and the amendment total is left unchanged.
        mLike = Math.max(like, 0);
    }
}
