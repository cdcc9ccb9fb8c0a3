/*
 * Lists duel templates with description, channel icon and accept deadline, holding its own copy of
 * the templates. Rows whose creator minimum cost exceeds the total score in the user session are
 * drawn selected, and isEnabled reports them as disabled. Construction asks the server for a fresh
 * score for that session. A deadline under an hour away, or already past, also marks the deadline
 * text selected.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.AccountStore;
import net.prireno.hrmestv.model.net.TemplateResponse;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class TemplateListAdapter extends BaseAdapter {
    private Context context;
    private ApiClient imageLoader;
    /**
     * setTemplates replaces the contents; a null list just empties it. The constructor's addAll
     * needs a non-null list.
     */
    private List<TemplateResponse> templates = new ArrayList<>();

    public TemplateListAdapter(Context context, List<TemplateResponse> t) {
        this.context = context;
        this.imageLoader = ApiClient.getInstance(context);
        this.templates.addAll(t);
        // Fetches the current score once on creation. DuelTemplateScoreCallback then refreshes rows so they
        // are checked against the new total.
        refreshScore(this.context, AccountManager.getUserSession(this.context));
    }

    private void refreshScore(Context context, AccountStore profile) {
        ApiClient.getInstance(context).getScore(profile.getUsername(), new DuelTemplateScoreCallback(this, context, profile));
    }

    public void setTemplates(List<TemplateResponse> t) {
        this.templates.clear();
        if (t != null) this.templates.addAll(t);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return templates.size();
    }

    @Override
    public Object getItem(int i) {
        return templates.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.add_duel_item, parent, false);
        } else {
            // Recycled rows are cleared first, because the checks below only ever set selected to
            // true.
            convertView.findViewById(R.id.description).setSelected(false);
            convertView.findViewById(R.id.update_icon).setSelected(false);
            convertView.findViewById(R.id.deadline).setSelected(false);
        }

        TemplateResponse t = (TemplateResponse) getItem(i);
        TextView description = (TextView) convertView.findViewById(R.id.description);
        description.setText(t.getDescription());
        ImageView updateIcon = (ImageView) convertView.findViewById(R.id.update_icon);

        // Same test as isEnabled, so a greyed row is also an unclickable one.
        if (AccountManager.getUserSession(this.context).getTotalScore() < t.getCost().getCreatorMinCost()) {
            description.setSelected(true);
            updateIcon.setSelected(true);
        }

        QiniuNetworkImageView icon = ((QiniuNetworkImageView) convertView.findViewById(R.id.box_pic));
        imageLoader.loadImage(t.getChannel().getIcon(), icon);

        TextView deadline = (TextView) convertView.findViewById(R.id.deadline);
        deadline.setText(AppUtils.formatTimestamp(t.getDeadline().getAccept()));
        // Assuming milliseconds, as the comparison with currentTimeMillis implies: 30 minutes
        // ahead gives 0.5, which is marked. Two hours ahead gives 2, which is not. A past deadline
        // gives a negative value, which is marked.
        if ((t.getDeadline().getAccept() - System.currentTimeMillis()) / 3600000f <= 1
                ) {
            deadline.setSelected(true);
        }
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        TemplateResponse t = (TemplateResponse) getItem(position);
        if (AccountManager.getUserSession(this.context).getTotalScore() < t.getCost().getCreatorMinCost()) {
            return false;
        }
        return true;
    }
}
