/*
 * Adapts a single info item into a one-row list by rendering its detail card. loadLikeCount asks
 * the API for the thread and its replies, and ThreadLikeCallback writes the returned like count
 * into the info and into the like_number view captured by the last getView.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import net.prireno.hrmestv.card.CardRenderer;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.network.ResponseListener;

public class InfoAdapter extends BaseAdapter {

  protected Context context;
  protected Info info;
  TextView likeCountView;
  protected String infoId;
  protected Integer rawLike;
  protected com.android.volley.Request<?> request;

  public InfoAdapter(Context context, Info info, Integer rawLike) {
    this.info = info;
    this.context = context;
    this.infoId = info.getId();
    this.rawLike = rawLike;
  }

  /**
   * A fetch starts only while request is null; ThreadLikeCallback sets request back to null when
   * the call finishes.
   */
  public void loadLikeCount() {
    if (request == null) {
      ApiClient client = ApiClient.getInstance(context);
      client.getRepliesAndThread(info.getId(), (String) null,
          (ResponseListener) new ThreadLikeCallback(this, context));
    }
  }

  @Override
  public int getCount() {
    return 1;
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A non-null rawLike from the constructor overrides the info's like count on every render.
    if (rawLike != null) {
      info.setRawLike(rawLike);
    }
    CardRenderer cardRenderer = info.createDetailInfo();
    View wrapLikeInfo = cardRenderer.render(context, convertView, parent);
    likeCountView = (TextView) wrapLikeInfo.findViewById(R.id.like_number);
    return wrapLikeInfo;
  }
}
