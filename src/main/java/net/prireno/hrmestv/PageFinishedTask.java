package net.prireno.hrmestv;

/**
 * Posted from onPageStarted. It reads the loader and webView from the activity when it runs, not
 * when it is posted.
 */
class PageFinishedTask implements Runnable {
    final AgreementWebViewClient client;

    PageFinishedTask(AgreementWebViewClient client) {
        this.client = client;
    }

    // Show the loader over the web view unless it is already shown.
    @Override
    public void run() {
        if (!client.activity.progressPopup.isPopupShowing() && client.activity.webView != null) {
            client.activity.progressPopup.showProgressPopup(client.activity.webView);
        }
    }
}
