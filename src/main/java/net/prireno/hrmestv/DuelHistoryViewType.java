/*
 * Row kinds of DuelHistoryListAdapter; their ordinals 0 to 2 serve as its view types.
 */
package net.prireno.hrmestv;

enum DuelHistoryViewType {
    DUEL_HISTORY_HEADER,
    DUEL_HISTORY_LIST,
    LOAD_MORE_END
}
