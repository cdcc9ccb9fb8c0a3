/*
 * Runs after a duel check request is created and shows that request's progress popup over the
 * refresh list, unless a popup is already showing.
 */
package net.prireno.hrmestv;

class DuelPopupRunnable implements Runnable {
    
    final MyDuelFragment fragment;

    DuelPopupRunnable(MyDuelFragment fragment) {
    	this.fragment = fragment;
    }

	@Override
	public void run() {
		if(!fragment.pendingRequest.isPopupShowing()) {
			fragment.pendingRequest.showProgressPopup(fragment.refreshListView);
		}
	}

}
