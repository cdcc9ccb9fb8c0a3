/*
 * Parses the "webPage" type, holding just a URL read from the "detailUrl" key. createDetailInfo
 * gives null, so no card is built for it.
 */
package net.prireno.hrmestv.model.detail;

import com.google.gson.annotations.SerializedName;

import net.prireno.hrmestv.card.CardRenderer;
import net.prireno.hrmestv.model.Detail;
import net.prireno.hrmestv.model.Info;

public class WebPageDetail implements Detail {

	@SerializedName("detailUrl") private String mDetailUrl;
	@SerializedName("type") private String mType;

	@Override
	public CardRenderer createDetailInfo(Info info) {
		return null;
	}

	@Override
	public String getDetailUrl() {
		return mDetailUrl;
	}

}
