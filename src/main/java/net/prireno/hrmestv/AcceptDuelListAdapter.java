/*
 * Lists duel instances waiting to be accepted, followed by one trailing load-more cell, and
 * handles paging, refresh and removal for that list. getCount adds one to the instance count, and
 * getItemType marks the last position as the load-more row, so getItem, getView and
 * getItemViewType all branch on that one rule. refreshData and loadMore share the instances list
 * and the two request fields, and starting either one cancels the other's request. Each row tags
 * both click areas with its InstanceResponse. openDuel reads that tag back from the clicked view
 * and starts the detail or popup activity with request code 4.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.GsonUtils;
import net.prireno.hrmestv.model.net.InstanceResponse;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.network.ResponseListener;
import net.prireno.hrmestv.util.GzipUtils;
import net.prireno.hrmestv.view.LoadMoreCell;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class AcceptDuelListAdapter extends BaseListAdapter {

    /**
     * Backing data in display order. loadMore uses the created time of the last element as its
     * paging cursor.
     */
    List<InstanceResponse> instances = new ArrayList<>();
    private ApiClient apiClient;
    Context context;
    private View.OnClickListener clickListener;
    private final ListView listView;
    /**
     * Inflated once in the constructor and returned for every load-more position, so it is never
     * recycled into a duel row.
     */
    LoadMoreCell loadMoreCell;
    /**
     * A refresh starts only while loadRequest is null, and a page load only while moreRequest is
     * null. Nothing in this class sets either field back to null.
     */
    com.android.volley.Request<?> loadRequest;
    com.android.volley.Request<?> moreRequest;

    public AcceptDuelListAdapter(Context context, View.OnClickListener listener, final ListView listView) {
        this.context = context;
        this.clickListener = listener;
        apiClient = ApiClient.getInstance(context);
        this.listView = listView;
        loadMoreCell = (LoadMoreCell) LayoutInflater.from(context).inflate(R.layout.view_list_load_more, listView, false);
    }

    private View getLoadMoreView() {
        // getCount is 1 only when instances is empty, so the cell is hidden but keeps its space
        // when there is nothing to page after.
        loadMoreCell.setVisibility(getCount() == 1 ? View.INVISIBLE : View.VISIBLE);
        return loadMoreCell;
    }

    private View getDuelView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_duel_list, parent, false);
        } else {
            // A recycled row may still show the highlighted deadline of its previous item, so the
            // state is cleared before the hour check below sets it again.
            convertView.findViewById(R.id.duel_deadline).setSelected(false);
        }

        InstanceResponse instanceResponse = (InstanceResponse) getItem(position);
        View commentView = convertView.findViewById(R.id.first_choice_layout);
        // The tag lets the shared click listener, and openDuel, find out which instance was
        // clicked.
        commentView.setTag(instanceResponse);
        commentView.setOnClickListener(clickListener);

        View duelView = convertView.findViewById(R.id.second_choice_layout);
        duelView.setTag(instanceResponse);
        duelView.setOnClickListener(clickListener);

        QiniuNetworkImageView imageView = (QiniuNetworkImageView) convertView
                .findViewById(R.id.competition_image);
        apiClient.loadImage(instanceResponse.getFgPic(), imageView);

        ((TextView) convertView.findViewById(R.id.competition_name)).setText(instanceResponse.getCompetitorDescription());
        ((TextView) convertView.findViewById(R.id.challenger_cost)).setText(AppUtils.formatCount(context, instanceResponse.getCompetitor().getCost()));
        ((TextView) convertView.findViewById(R.id.challenged_cost)).setText(AppUtils.formatCount(context, instanceResponse.getCreator().getCost()));

        TextView durationView = (TextView)convertView.findViewById(R.id.duel_deadline);
        durationView.setText(AppUtils.formatTimestamp(instanceResponse.getTemplate().getDeadline().getAccept()));
        // Integer division truncates toward zero. With 90 minutes left this gives 1 and with 59
        // minutes it gives 0, and both are highlighted. A deadline already passed gives zero or
        // less and is highlighted too.
        long hours = (instanceResponse.getTemplate().getDeadline().getAccept() - System.currentTimeMillis()) / (DateUtils.HOUR_IN_MILLIS);
        if (hours <= 1) {
            durationView.setSelected(true);
        }
        return convertView;
    }

    private TaskType getItemType(final int position) {
        return position == getCount() - 1 ? TaskType.LOAD_MORE_END : TaskType.DUEL;
    }

    /** Returns the visible list item view for the adapter position, or null if it is not shown. */
    private View getListItemView(final int position){
        View counterpart;
        // ListView positions count header rows, so subtracting the header count gives the adapter
        // position of child 0. Example: first visible 3 with 1 header gives 2. Position 5 then
        // gives offset 3, which is child 3, while position 1 gives offset -1 and returns null.
        final int fixedFirstVisible = listView.getFirstVisiblePosition()
                - listView.getHeaderViewsCount();
        final int offset = position - fixedFirstVisible;
        if (offset < 0
                || offset >= listView.getChildCount()) {
            counterpart = null;
        } else {
            counterpart = listView.getChildAt(offset);
        }
        return counterpart;
    }

    public void removeData(Intent data,ListRefreshListener listener){
        String instanceStr = null;
        // The "instance" extra holds gzip-compressed JSON, in the form openDuel writes. If
        // decompression throws, the error is logged and nothing is removed.
        try {
            instanceStr = GzipUtils.gzipDecompress(data.getStringExtra("instance"));
        } catch (IOException e) {
            Log.e("PRIRENO_DEBUG", "AcceptDuelListAdapter removeData deCompress exception");
        }
        if (instanceStr != null) {
            InstanceResponse instanceResponse = GsonUtils.gson().fromJson(instanceStr, InstanceResponse.class);
            // A page load starts before the lookup. indexOf matches by InstanceResponse.equals, so
            // the parsed copy must compare equal to the listed one for anything to be removed.
            loadMore(true);
            int position = instances.indexOf(instanceResponse);
            if (position != -1) {
                // The view is null when the row is scrolled off screen, and removeItem receives it
                // as is.
                View itemView = getListItemView(position);
                removeItem(instances, itemView, position, listener);
            }
        }
    }

    public void refreshData(final com.handmark.pulltorefresh.library.IPullToRefresh<ListView> refreshableView,ListRefreshListener listener) {
        if (loadRequest == null) {
            if (moreRequest != null) {
                moreRequest.cancel();
            }
            // A refresh passes a null cursor, while loadMore passes the created time of the last
            // loaded instance.
            loadRequest = ApiClient.getInstance(context).getInstances((Long) null, (ResponseListener) new AcceptDuelRefreshCallback(this,listener,refreshableView));
        }
    }

    public void loadMore(final boolean isShowEmptyToast) {
        if (moreRequest == null) {
            if (loadRequest != null) {
                loadRequest.cancel();
            }
            loadMoreCell.setLoading(true);
            // An empty list sends a null cursor, just as a refresh does.
            Long timestamp = instances.isEmpty() ? null : instances.get(instances.size() - 1).getCreatedTime();
            moreRequest = ApiClient.getInstance(context)
                    .getInstances(timestamp, new InstanceListCallback(this, isShowEmptyToast));
        }
    }

    public void openDuel(boolean praise, View view, Activity activity) {
        if (activity == null) {
            return;
        }
        // The duel is opened only when checkLogin returns false.
        if (!AccountManager.checkLogin(activity, null, R.string.login, R.string.msg_guess, 3)) {
            InstanceResponse instanceResponse = (InstanceResponse) view.getTag();
            com.google.gson.Gson gson = GsonUtils.gson();
            // praise true opens DuelDetailActivity. false opens DuelPopupActivity with the
            // quest-method extra set to VALUE_CHANGE_DUEL_STATE and the duel-type extra set to
            // VALUE_ACCEPT.
            if (praise) {
                Intent intent = new Intent(activity, DuelDetailActivity.class);
                // If compression throws, the activity still starts, but without the "instance"
                // extra.
                try {
                    intent.putExtra("instance", GzipUtils.gzipCompress(gson.toJson(instanceResponse)));
                } catch (IOException e) {
                    Log.e("PRIRENO_DEBUG", "AcceptDuelListAdapter duelDetailActivity's string compress exception");
                }
                activity.startActivityForResult(intent, 4);
            } else {
                Intent intent = new Intent(activity, DuelPopupActivity.class);
                try {
                    intent.putExtra("instance", GzipUtils.gzipCompress(gson.toJson(instanceResponse)));
                } catch (IOException e) {
                    Log.e("PRIRENO_DEBUG", "AcceptDuelListAdapter duelPopUpActivity's string compress exception");
                }
                intent.putExtra(DuelPopupActivity.EXTRA_QUEST_METHOD, DuelPopupActivity.VALUE_CHANGE_DUEL_STATE);
                intent.putExtra(DuelPopupActivity.EXTRA_DUEL_TYPE, DuelPopupActivity.VALUE_ACCEPT);
                activity.startActivityForResult(intent, 4);
            }
        }
    }

    @Override
    public int getCount() {
        // One extra row for the load-more cell, so the count is at least 1 even with no instances.
        return instances.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Stays null for the load-more position.
        Object instance = null;
        switch (getItemType(position)) {
            case DUEL:
                instance = instances.get(position);
                break;
        }
        return instance;
    }
    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever rows shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the ordinal keeps each type below getViewTypeCount, as ListView requires.
        return getItemType(position).ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        switch (getItemType(position)) {
            case DUEL:
                view = getDuelView(position, convertView, parent);
                break;
            case LOAD_MORE_END:
                view = getLoadMoreView();
                break;
        }
        return view;
    }

    @Override
    public int getViewTypeCount() {
        return TaskType.values().length;
    }

}
