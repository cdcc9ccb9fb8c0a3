/*
 * Parses the "timingGuess" type, which carries only a page URL. It builds no card, since
 * createDetailInfo returns null, so its content reaches callers only through getDetailUrl.
 */
package net.prireno.hrmestv.model.detail;

import com.google.gson.annotations.SerializedName;

import net.prireno.hrmestv.card.CardRenderer;
import net.prireno.hrmestv.model.Detail;
import net.prireno.hrmestv.model.Info;

public class WebGuessDetail implements Detail {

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
