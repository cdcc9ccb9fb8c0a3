/*
 * Contract for building a CardRenderer for an owning Info and for exposing a detail URL.
 */
package net.prireno.hrmestv.model;

import net.prireno.hrmestv.card.CardRenderer;

public interface Detail
{
    CardRenderer createDetailInfo(Info owner);
    String getDetailUrl();

}
