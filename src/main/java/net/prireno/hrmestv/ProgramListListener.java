/*
 * Callback receiving loaded program cards, their source and popup state.
 */
package net.prireno.hrmestv;

import java.util.List;

import net.prireno.hrmestv.card.Card;

public interface ProgramListListener {
    void onProgramsLoaded(List<Card> programs, String source, boolean hasProgressPopup);
}
