/*
 * Row kinds for UgcPostAdapter; ordinals double as view types.
 */
package net.prireno.hrmestv;

enum ListItemType {
    UGC_POST,
    LOAD_MORE_END
}
