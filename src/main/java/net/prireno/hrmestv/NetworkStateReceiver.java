/*
 * Reacts to connectivity broadcasts by steering the push web socket: on a connected network it
 * reconnects an inactive socket and allows reconnects, otherwise it turns reconnects off.
 */
package net.prireno.hrmestv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import net.prireno.hrmestv.network.PushWebSocket;

class NetworkStateReceiver extends BroadcastReceiver {

  final PrirenoApplication application;

  NetworkStateReceiver(PrirenoApplication application) {
    this.application = application;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    ConnectivityManager manager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
    PushWebSocket pushWebSocket = PushWebSocket.getInstance(context);
    // A null active network means there is no connection at all, so it falls into the else branch.
    if (activeNetwork != null && activeNetwork.isConnected()) {
      if (!pushWebSocket.isActive()) {
        pushWebSocket.reconnect();
      }
      pushWebSocket.setShouldReconnect(true);
    } else {
      pushWebSocket.setShouldReconnect(false);
    }
  }
}
