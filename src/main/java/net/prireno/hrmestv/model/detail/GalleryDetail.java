/*
 * Holds a gallery detail parsed by Gson: a title, body text and a list of image strings. It is
 * rendered by creating a new GalleryCard for the given Info on each call.
 */
package net.prireno.hrmestv.model.detail;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.prireno.hrmestv.card.CardRenderer;
import net.prireno.hrmestv.card.GalleryCard;
import net.prireno.hrmestv.model.Detail;
import net.prireno.hrmestv.model.Info;

public class GalleryDetail implements Detail {

	@SerializedName("detail") private String mDetail;
	@SerializedName("images") private ArrayList<String> mImages;
	@SerializedName("title") private String mTitle;
	@SerializedName("type") private String mType;

	@Override
	public CardRenderer createDetailInfo(Info info) {
		return new GalleryCard(info);
	}

	@Override
	public String getDetailUrl() {
		// Gallery details link to no page; in these classes only the web detail types return a
		// URL.
		return null;
	}

	public String getDetail() {
		return mDetail;
	}

	/**
	 * Null when the JSON has no "images" key, since Gson then leaves the field unset.
	 */
	public ArrayList<String> getImages() {
		return mImages;
	}

	public String getTitle() {
		return mTitle;
	}

}
