/*
 * Holds a single large image with a title and detail text, parsed by Gson; createDetailInfo wraps
 * the Info in a new LargeImageItemView on each call.
 */
package net.prireno.hrmestv.model.detail;

import com.google.gson.annotations.SerializedName;

import net.prireno.hrmestv.card.CardRenderer;
import net.prireno.hrmestv.card.LargeImageItemView;
import net.prireno.hrmestv.model.Detail;
import net.prireno.hrmestv.model.Info;

public class LargeImageDetail implements Detail {

	@SerializedName("detail") private String mDetail;
	/**
	 * The image string is stored exactly as received; nothing here checks its form.
	 */
	@SerializedName("image") private String mImage;
	@SerializedName("title") private String mTitle;
	@SerializedName("type") private String mType;

	@Override
	public CardRenderer createDetailInfo(Info info) {
		return new LargeImageItemView(info);
	}

	@Override
	public String getDetailUrl() {
		return null;
	}

	public String getDetail() {
		return mDetail;
	}

	public String getImage() {
		return mImage;
	}

	public String getTitle() {
		return mTitle;
	}
}
