/*
 * Row kinds for FollowedListAdapter; their ordinals serve as ListView view type ids.
 */
package net.prireno.hrmestv;

enum FollowedItemType {
    FOLLOWED, LOAD_MORE_END,
}
