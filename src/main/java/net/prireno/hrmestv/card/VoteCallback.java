/*
 * Receives vote counts for a VoteItemView, draws them if the card still owns its view, and stores
 * them in the vote cache either way.
 */
package net.prireno.hrmestv.card;

import java.util.Map;

import net.prireno.hrmestv.account.VoteCache;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.ResponseListener;

class VoteCallback implements ResponseListener<Map<String, Long>> {

    final VoteItemView item;
    final VoteCache voteStore;

    VoteCallback(VoteItemView item, VoteCache voteStore) {
        this.item = item;
        this.voteStore = voteStore;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Map<String, Long> result) {
        // Drawing is skipped once the container is bound to another card, but caching still
        // happens.
        if (!item.getCounter()) {
            item.showResults(result);
        }
        voteStore.putTimestamps(item.info.getId(), result);
    }

    @Override
    public void onError(ApiError error) {
    }

    @Override
    public void onFinish() {
        // Clearing loadRequest lets a later createBack start a new fetch.
        item.loadRequest = null;
    }
}
