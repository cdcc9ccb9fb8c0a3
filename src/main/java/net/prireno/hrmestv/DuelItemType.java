/*
 * Row kinds for the duel list; each ordinal is an adapter view type.
 */
package net.prireno.hrmestv;

enum DuelItemType {
  MY_DUEl,
  LOAD_MORE_END
}
