/*
 * Two row kinds: a reply row and a load-more end row.
 */
package net.prireno.hrmestv;

enum ReplyItemType {
    REPLY, LOAD_MORE_END
}
