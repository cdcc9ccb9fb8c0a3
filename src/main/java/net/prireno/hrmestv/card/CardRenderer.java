/*
 * Single-method contract for building or refilling a card view from an optional recycled view.
 */
package net.prireno.hrmestv.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface CardRenderer {
    public View render(Context context, View convertView, ViewGroup parent);
}
