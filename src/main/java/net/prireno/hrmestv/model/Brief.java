/*
 * Contract for building a summary Card for an Info from content and for reporting an announcement
 * end time.
 */
package net.prireno.hrmestv.model;

import net.prireno.hrmestv.card.Card;

public interface Brief
{
    Card createBriefInfo(Info owner, String originContent);
    long getAnnounceEndTime();
}
