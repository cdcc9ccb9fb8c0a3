/*
 * Opens a card's detail link when the link bar is tapped, then records an analytics event carrying
 * the info's id, name and category.
 */
package net.prireno.hrmestv.card;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

class CardLinkClickListener implements View.OnClickListener {

    final BaseCard card;
    final Context context;

    CardLinkClickListener(BaseCard card, Context context) {
        this.card = card;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The link string is parsed as a URI and offered to any activity that can view it.
        intent.setData(Uri.parse(card.info.getDetailLink()));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app can open this link; nothing to show.
        }

        // The event is sent whether or not an activity was started, since the catch above swallows
        // the failure.
        Map<String, String> params = new HashMap<>();
        params.put("info", card.info.getId());
        params.put("name", card.info.getName());
        params.put("category", String.valueOf(card.info.getCategory()));
        com.umeng.analytics.MobclickAgent.onEventValue(context, "galleryLink", params, 1);
    }
}
