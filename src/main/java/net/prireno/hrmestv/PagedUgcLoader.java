/*
 * Loads post replies page by page for ReplyListAdapter with likeMode on, choosing between offset
 * paging and paging anchored on the last reply's publish time.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.widget.ListView;

import net.prireno.hrmestv.network.ApiClient;

public class PagedUgcLoader extends ReplyListAdapter {
    public PagedUgcLoader(Context context, ListView listView, String str) {
        super(context, listView, str);
        this.likeMode = true;
    }

    @Override // net.prireno.hrmestv.ReplyListAdapter
    protected void loadReplies(boolean z, boolean z2, ListRefreshListener receiver) {
        Long l = null;
        // Does nothing while a request is already in flight.
        if (this.request == null) {
            this.footer.setLoading(true);
            Long valueOf = this.replies.isEmpty() ? null : Long.valueOf(this.replies.get(this.replies.size() - 1).getPublishTime());
            // Offset paging: the first load (no cursor, offset 0) keeps offset 0 and later loads
            // advance it, so successive calls send offsets 0, 1, 2 with cursor "0", "1", "2".
            if (z2) {
                if (this.cursor != null || this.offset != 0) {
                    this.offset++;
                } else {
                    this.offset = 0;
                }
                this.cursor = String.valueOf(this.offset);
            } else {
                // Otherwise the last reply's publish time is sent as the anchor, or null when no
                // replies are loaded.
                l = valueOf;
            }
            this.request = ApiClient.getInstance(this.context).getPostReplies(this.query, z2, l, this.offset, new RepliesLoadCallback(this, this.context, z, receiver));
        }
    }
}
