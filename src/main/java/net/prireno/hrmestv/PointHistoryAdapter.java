/*
 * Supplies a point history list: one row per PointData, then a load-more cell at the last
 * position. refresh asks the API for page 0 and loadMore for page pageIndex, each with a callback
 * that receives this adapter. Each keeps its request in a field; a call does nothing while its own
 * field is set, and cancels the other's request. Row type, view type and item lookup all come from
 * getRowType, and getCount counts the extra cell.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.AccountStore;
import net.prireno.hrmestv.model.PointData;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.LoadMoreCell;

public class PointHistoryAdapter extends BaseAdapter {
    
    /**
     * Indexed by the task id switch in getPointView: 0 duel, 1 program or guess, 2 user or invite,
     * 3 gift, 4 like.
     */
    private static final int[] iconResIds = {
        R.drawable.icon_duel,
        R.drawable.icon_program,
        R.drawable.icon_user,
        R.drawable.icon_gift,
        R.drawable.icon_like
    };
    
    List<PointData> points;
    
    Context context;
    /**
     * Page requested by loadMore; refresh resets it to 0.
     */
    int pageIndex;
    
    com.android.volley.Request<?> refreshRequest;
    com.android.volley.Request<?> loadMoreRequest;
    private final ListView listView;
    private final String userId;
    /**
     * Inflated once and returned for the last row each time, ignoring convertView.
     */
    LoadMoreCell loadMoreCell;
    boolean hasMore;
    
    public PointHistoryAdapter(Context context, ListView parent, String userId) {
        super();
        this.context = context;
        this.userId = userId;
        this.listView = parent;
        points = new ArrayList<PointData>();
        loadMoreCell = (LoadMoreCell)LayoutInflater.from(context).inflate(
                R.layout.load_more_cell, parent, false);
    }
    
    private View updateLoadMoreCell() {
        // Needs at least one point row and more pages; with no points getCount is 1 and the cell
        // is hidden. INVISIBLE keeps the row's height.
        loadMoreCell.setVisibility((getCount() > 1 && hasMore) ? View.VISIBLE : View.INVISIBLE);
        return loadMoreCell;
    }
    
    private View getPointView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.comsumption_row, viewGroup, false);
        }
        PointData item = (PointData)getItem(i);
        
        ImageView imageIcon = (ImageView)convertView.findViewById(R.id.icon_comsumption);
        // A task id matching no case leaves the image as it was, which on a recycled row is the
        // previous item's icon.
        switch (item.getTaskId()) {
        case "duel":
            imageIcon.setImageResource(iconResIds[0]);
            break;
        case "program":
        case "guess":
            imageIcon.setImageResource(iconResIds[1]);
            break;
        case "user":
        case "invite":
            imageIcon.setImageResource(iconResIds[2]);
            break;
        case "gift":
            imageIcon.setImageResource(iconResIds[3]);
            break;
        case "like":
            imageIcon.setImageResource(iconResIds[4]);
            break;
        }
        
        TextView txtDescription = (TextView)convertView.findViewById(R.id.txt_comsumption_description);
        txtDescription.setText(item.getDescription());
        
        TextView txtTimestamp = (TextView)convertView.findViewById(R.id.txt_comsumption_timestamp);
        txtTimestamp.setText(AppUtils.formatTimestamp(item.getTimeStamp()));
        
        TextView txtPoint = (TextView)convertView.findViewById(R.id.text_points);
        int points = item.getPoints();
        // Negative values show their own minus sign with the selected state, e.g. -20 shows "-20";
        // zero and above show "+" and the formatted count.
        if (points < 0) {
        	txtPoint.setSelected(true);
        	txtPoint.setText(String.valueOf(points));
        } else {
        	txtPoint.setSelected(false);
        	txtPoint.setText("+" + AppUtils.formatCount(context, points));
        }

        return convertView;
    }
    
    private ListType getRowType(int position) {
        // With n points, positions 0 to n-1 are point rows and position n is the cell.
        if (position == getCount() - 1) {
            // the last row is the load-more cell
            return ListType.LOAD_MORE_END;
        }
        return ListType.POINT_HISTORY_LIST;
    }
    
    public void refresh(com.handmark.pulltorefresh.library.IPullToRefresh<ListView> refreshableView,
            ReadyListener readyListener, ListRefreshListener listener) {
    	// While a refresh request is recorded, further refresh calls are ignored.
    	if (refreshRequest != null) {
    		return;
    	}
    	// A refresh replaces a pending page load.
    	if (loadMoreRequest != null) {
    		loadMoreRequest.cancel();
    	}
    	AccountStore store = AccountManager.getUserSession(context);
        if (!store.isLoggedIn()) {
            // Logged out: no request is sent; PointHistoryRefreshDoneRunnable runs on the list view 300 ms
            // later.
            refreshableView.getRefreshableView().postDelayed(
                    new PointHistoryRefreshDoneRunnable(this, refreshableView), 300);
        } else {
            // Restarts from the first page; the request is kept so later calls can detect or
            // cancel it.
            loadMoreCell.setLoading(true);
            pageIndex = 0;
            refreshRequest = ApiClient.getInstance(context).getPointHistory(userId, pageIndex,
                    new PointHistoryCallback(this, context, readyListener, listener, refreshableView));
        }
    }
    
    public void loadMore(boolean fullRefresh, ReadyListener readyListener) {
        // At most one load-more request at a time; when logged out nothing is sent.
        if (loadMoreRequest != null) {
            return;
        }
        AccountStore store = AccountManager.getUserSession(context);
        if (!store.isLoggedIn()) {
            return;
        }
        // A page load replaces a pending refresh.
        if (refreshRequest != null) {
            refreshRequest.cancel();
        }
        loadMoreCell.setLoading(true);
        
        loadMoreRequest = ApiClient.getInstance(context).getPointHistory(userId, pageIndex,
                new PointLoadCallback(this, context, readyListener, fullRefresh));
    }

    @Override
    public int getCount() {
        // Plus one for the load-more cell, so the count is never below 1.
        return points.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        switch (getRowType(position)) {
        case POINT_HISTORY_LIST:
            return points.get(position);
        default:
            // The load-more position has no data item.
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Row type ordinal, so the list recycles point rows and the load-more cell separately;
        // getViewTypeCount returns the number of ListType constants to match.
        return getRowType(position).ordinal();
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getRowType(position)) {
        case POINT_HISTORY_LIST:
            return getPointView(position, convertView, parent);
        case LOAD_MORE_END:
            return updateLoadMoreCell();
        default:
            return null;
        }
    }
    
    @Override
    public int getViewTypeCount() {
        return ListType.values().length;
    }
    
}
