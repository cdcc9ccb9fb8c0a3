package net.prireno.hrmestv;

/**
 * Row kinds of the point history list. Ordinals are used directly as adapter view types, so the
 * order of the constants fixes those ids.
 */
enum ListType {
	POINT_HISTORY_LIST, LOAD_MORE_END
}
