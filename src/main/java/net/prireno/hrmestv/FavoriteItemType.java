package net.prireno.hrmestv;

// class: 收藏列表的item类别
enum FavoriteItemType {
	/**
	 * Ordinals are used directly as adapter view types, so the order of the constants fixes those
	 * ids.
	 */
	FAVORITE, LOAD_MORE_END
}
