/*
 * Pairs an Info with the Card built from its brief at construction, and forwards view creation to
 * that card together with any recycled view.
 */
package net.prireno.hrmestv.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import net.prireno.hrmestv.model.Info;

public class CardHolder {

    private Info info;
    private Card card;

    public CardHolder(Info info) {
        this.info = info;
        this.card = info.createBriefInfo(null);
    }

    public View createView(Context context, View convertView, ViewGroup parent) {
        return card.render(context, convertView, parent);
    }

    public Info getInfo() {
        return info;
    }
}
