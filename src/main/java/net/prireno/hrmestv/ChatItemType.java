/*
 * Row kinds of ChatAdapter; each ordinal doubles as a ListView view type.
 */
package net.prireno.hrmestv;

enum ChatItemType {
    TEXT_SELF,
    TEXT_OTHER,
    TIMESTAMP,
    LOAD_MORE
}
