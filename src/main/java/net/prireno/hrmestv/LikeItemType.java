/*
 * Row kinds of the like list: a like message or the load-more end.
 */
package net.prireno.hrmestv;

enum LikeItemType {
    LIKE,
    LOAD_MORE_END;
}
