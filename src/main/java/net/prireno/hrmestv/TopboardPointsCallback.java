/*
 * Receives the points leaderboard and replaces the RankAdapter's items with it, logging each stage
 * of the request under the PRIRENO_DEBUG tag.
 */
package net.prireno.hrmestv;

import android.util.Log;

import java.util.List;

import net.prireno.hrmestv.model.net.RankUserinfoResponse;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.ResponseListener;

class TopboardPointsCallback implements ResponseListener<List<RankUserinfoResponse>> {
    final RankAdapter adapter;

    TopboardPointsCallback(RankAdapter rankAdapter) {
        this.adapter = rankAdapter;
    }

    @Override
    public void onStart() {
        Log.d("PRIRENO_DEBUG", "getTopboardOfPoints onStart");
    }

    @Override
    public void onSuccess(List<RankUserinfoResponse> list) {
        Log.d("PRIRENO_DEBUG", "getTopboardOfPoints response=" + list.size());
        // Old items are cleared first, so a failing addAll leaves the list empty;
        // notifyDataSetChanged still runs in both cases.
        this.adapter.items.clear();
        try {
            this.adapter.items.addAll(list);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(ApiError apiError) {
        // Errors are only logged; the adapter keeps whatever items it had.
        Log.d("PRIRENO_DEBUG", "getTopboardOfPoints onFailure" + apiError);
    }

    @Override
    public void onFinish() {
        Log.d("PRIRENO_DEBUG", "getTopboardOfPoints cleanup");
    }
}
