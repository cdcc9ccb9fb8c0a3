/*
 * Contract for a card: readiness, its Info, its CardType and rendering a view from an optional
 * recycled view.
 */
package net.prireno.hrmestv.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import net.prireno.hrmestv.model.Info;

public interface Card {
    public boolean isReady();

    public Info getInfo();

    public CardType getType();

    public View render(Context context, View convertView, ViewGroup parent);
}
