/*
 * Opens the app's own store listing. When one particular store app is installed, its detail
 * activity is targeted directly with a market URI; otherwise the listing's web page is opened with
 * a plain view intent.
 */
package net.prireno.hrmestv;

import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public final class MarketLauncher {

  // Opens the store page; the download arguments are not used.
  public static long openInMarket(Context context,
                                  Uri uri, File file, DownloadManager manager) {
    Intent intent = new Intent(Intent.ACTION_VIEW);

    if (AppUtils.isAppInstalled(context, "com.wandoujia.phoenix2"))
    {
      intent.setComponent(new ComponentName("com.wandoujia.phoenix2", "com.wandoujia.jupiter.activity.DetailActivity"));
      intent.setData(Uri.parse("market://details?id=net.prireno.hrmestv"));
    }
    else
    {
      intent.setData(Uri.parse("http://www.wandoujia.com/apps/net.prireno.hrmestv"));
    }

    context.startActivity(intent);
    // Always -1, since no download is enqueued.
    return -1L;
  }
}
