/*
 * Two list row kinds: an add-following row and a load-more cell.
 */
package net.prireno.hrmestv;

enum SearchUserItemType {
    ADD_FOLLOWING, LOAD_MORE_END
}
