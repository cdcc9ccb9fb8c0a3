/*
 * Holds plain text content, a title and a detail string, parsed by Gson and shown by creating a
 * TextDetailItemView for the supplied Info.
 */
package net.prireno.hrmestv.model.detail;

import com.google.gson.annotations.SerializedName;

import net.prireno.hrmestv.card.CardRenderer;
import net.prireno.hrmestv.card.TextDetailItemView;
import net.prireno.hrmestv.model.Detail;
import net.prireno.hrmestv.model.Info;

public class TextDetail implements Detail {

	@SerializedName("detail") private String mDetail;
	@SerializedName("title") private String mTitle;
	@SerializedName("type") private String mType;

	public TextDetail() {}

	@Override
	public CardRenderer createDetailInfo(Info info) {
		return new TextDetailItemView(info);
	}

	@Override
	public String getDetailUrl() {
		// Text details have no page to open, so the URL is null.
		return null;
	}

	public String getDetail() {
		return mDetail;
	}

	public String getTitle() {
		return mTitle;
	}
}
