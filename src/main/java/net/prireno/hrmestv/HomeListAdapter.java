/*
 * Feeds the home list: positions below programs.size() are program rows, and activity banner rows
 * follow them. Each program row shows its program's last episode and starts a countdown timer,
 * stored in the countdown text view's tag, so a recycled row can cancel its old timer before
 * binding. Clicks go to the adapter's context, which must implement View.OnClickListener, with the
 * clicked program or activity set as the view tag. setData swaps both lists at once and redraws.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.prireno.hrmestv.model.Episode;
import net.prireno.hrmestv.model.Program;
import net.prireno.hrmestv.model.net.ActivitiesResponse;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class HomeListAdapter extends BaseAdapter {

    /**
     * Also cast to View.OnClickListener for row clicks, so it must implement that interface or the
     * cast throws ClassCastException.
     */
    Context context;
    /**
     * Starts empty and is replaced as a whole by setData.
     */
    private List<Program> programs;
    private List<ActivitiesResponse> activities;
    /**
     * The ApiClient singleton, used here only for loadImage.
     */
    private ApiClient imageLoader;

    public HomeListAdapter(Context context, ListView parent) {
        this.context = context;

        this.programs = new ArrayList<>();
        this.activities = new ArrayList<>();

        imageLoader = ApiClient.getInstance(context);
    }

    private View getActivityView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_channal_bottom, parent, false);
        }

        // Activity rows come after all program rows. Example: with 3 programs and 2 activities,
        // position 4 maps to activity index 1.
        int activityPosition = position - programs.size();
        ActivitiesResponse item = activities.get(activityPosition);
        QiniuNetworkImageView activityView = (QiniuNetworkImageView) convertView
                .findViewById(R.id.bottom_iv);
        imageLoader.loadImage(item.getImage(), activityView);
        activityView.setTag(item);
        activityView.setOnClickListener((View.OnClickListener) context);

        return convertView;
    }

    private HomeItemType getItemType(int position) {
        if (position < programs.size()) {
            return HomeItemType.PROGRAM;
        } else {
            return HomeItemType.ACTIVITIES;
        }
    }

    private View getProgramView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_channal_tag, parent, false);
        } else {
            // On a recycled row, the countdown view's tag holds the timer from its last binding;
            // cancelling it stops two timers from updating the same views.
            TextView episodeNameView = (TextView) convertView.findViewById(R.id.ht_td_tv);
            HomeEpisodeCountdownTimer timer = (HomeEpisodeCountdownTimer) episodeNameView.getTag();
            if (timer != null) {
                timer.cancel();
            }
        }

        final View countdownIcon = convertView.findViewById(R.id.ht_tt_iv);
        // Reset on every binding because a recycled row may carry the state of another program.
        countdownIcon.setVisibility(View.INVISIBLE);
        final TextView titleView = (TextView) convertView.findViewById(R.id.ht_tv);
        final TextView countdownView = (TextView) convertView.findViewById(R.id.ht_td_tv);

        Program item = programs.get(position);
        // Reads the last episode, so a program with an empty episode list throws
        // IndexOutOfBoundsException here; callers filter those out first.
        Episode episode = item.getEpisodes().get(item.getEpisodes().size() - 1);

        QiniuNetworkImageView channelIconView = (QiniuNetworkImageView) convertView
                .findViewById(R.id.channal_icon);
        imageLoader.loadImage(item.getChannelIcon(), channelIconView);

        // Channel name
        TextView titleTextView = (TextView) convertView.findViewById(R.id.channal_name);
        titleTextView.setText(item.getName());
        // The channel row opens the program page through MainActivity.onClick, which reads this tag.
        convertView.findViewById(R.id.bottom_item1_2).setTag(episode);
        // Episode name
        TextView descTextView = (TextView) convertView.findViewById(R.id.tag_tv1);
        descTextView.setText(episode.getDetail());

        // Episode image
        QiniuNetworkImageView posterImageView = (QiniuNetworkImageView) convertView
                .findViewById(R.id.ht_rl_iv);
        imageLoader.loadImage(episode.getImage(), posterImageView);
        // openProgram reads this tag to find the program.
        posterImageView.setTag(item);
        posterImageView.setOnClickListener((View.OnClickListener) context);

        final View hintBackground = convertView.findViewById(R.id.ht_rl);
        // Restores the light background, since a recycled row may still have the dark one.
        hintBackground.setBackgroundResource(R.drawable.home_light_rl);

        if (item.getEpisodes().size() > 0) {
            // currentTime holds the milliseconds until the episode starts, which is negative once
            // it has begun. The timer runs until start plus duration, ticking each second.
            // Example: a start 5000 ms away and a 60000 ms duration give a 65000 ms timer.
            long currentTime = episode.getStart() - System.currentTimeMillis();
            long duration = episode.getDuration();
            HomeEpisodeCountdownTimer timer = new HomeEpisodeCountdownTimer(
                    this, currentTime + duration, 1000, duration,
                    countdownIcon, titleView, countdownView, hintBackground);
            timer.start();
            countdownView.setTag(timer);

            // The dark background is used only when the start is less than one second away.
            if (currentTime < 1000 && currentTime > 0) {
                hintBackground.setBackgroundResource(R.drawable.home_drak_rl);
            }
        }

        return convertView;
    }

    /**
     * Update the data of this adapter.
     * @param programs
     *     New program list.
     * @param activities
     *     New activity list.
     */
    public void setData(List<Program> programs, List<ActivitiesResponse> activities) {
        // Stores the given lists by reference and redraws the whole list.
        this.programs = programs;
        this.activities = activities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count;
        // With no programs the list shows nothing, even when activities exist; a null activity
        // list counts as zero rows.
        if (programs.size() == 0) {
            count = 0;
        } else {
            count = programs.size() + ((activities != null) ? activities.size() : 0);
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        Object result;
        // Activity rows have no item object and return null.
        switch (getItemType(position)) {
            case PROGRAM:
                result = programs.get(position);
                break;
            default:
                result = null;
                break;
        }
        return result;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the HomeItemType ordinal keeps view types in step with getViewTypeCount, so
        // ListView recycles program rows and activity rows separately.
        return getItemType(position).ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View result;
        switch (getItemType(position)) {
            case PROGRAM:
                result = getProgramView(position, convertView, parent);
                break;
            case ACTIVITIES:
                result = getActivityView(position, convertView, parent);
                break;
            default:
                Log.wtf("PRIRENO_DEBUG", "Unknown view type");
                result = null;
                break;

        }
        return result;
    }

    @Override
    public int getViewTypeCount() {
        return HomeItemType.values().length;
    }
}
