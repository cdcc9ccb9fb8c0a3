/*
 * Row kinds for ReplyListAdapter; their ordinals are its view type numbers.
 */
package net.prireno.hrmestv;

public enum ReplyViewType {
	REPLY,
	LOAD_MORE_END;
}
