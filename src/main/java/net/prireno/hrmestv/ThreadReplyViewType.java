/*
 * Four view kinds: a header, replies, and load-more cells for start and end.
 */
package net.prireno.hrmestv;

public enum ThreadReplyViewType
{
    HEADER,
    REPLY,
    LOAD_MORE_START,
    LOAD_MORE_END
}
