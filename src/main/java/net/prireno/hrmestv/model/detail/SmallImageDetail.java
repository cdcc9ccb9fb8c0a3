/*
 * Holds a small image card parsed by Gson, whose text comes in two slots mapped from
 * "detail_bottom" and "detail_right". It is rendered through a new SmallImageItemView on each
 * call.
 */
package net.prireno.hrmestv.model.detail;

import com.google.gson.annotations.SerializedName;

import net.prireno.hrmestv.card.CardRenderer;
import net.prireno.hrmestv.card.SmallImageItemView;
import net.prireno.hrmestv.model.Detail;
import net.prireno.hrmestv.model.Info;

public class SmallImageDetail implements Detail {

	@SerializedName("detail_bottom") private String mDetailBottom;
	@SerializedName("detail_right") private String mDetailRight;
	@SerializedName("image") private String mImage;
	@SerializedName("title") private String mTitle;
	@SerializedName("type") private String mType;

	/**
	 * Gson can call this explicit no-argument constructor to create the object before it fills the
	 * fields.
	 */
	public SmallImageDetail() {}

	@Override
	public CardRenderer createDetailInfo(Info info) {
		return new SmallImageItemView(info);
	}

	public String getDetailBottom() {
		return mDetailBottom;
	}

	public String getDetailRight() {
		return mDetailRight;
	}

	@Override
	public String getDetailUrl() {
		return null;
	}

	public String getImage() {
		return mImage;
	}

	public String getTitle() {
		return mTitle;
	}
}
