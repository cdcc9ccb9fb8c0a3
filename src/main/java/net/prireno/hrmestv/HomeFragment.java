/*
 * Shows the home list of programs and activity banners. The list is filled from the persistent
 * program cache when the view is created, and refreshed from the API on each resume and on
 * pull-down. loadPrograms keeps one program request in flight through pendingRequest, writes the
 * reply into the cache and hands a filtered copy to HomeListAdapter; onStop cancels that request
 * only while its progress popup is up. Clicks on the entry banner and the float button arrive
 * through onClick, while row clicks reach the public open methods with the clicked item stored in
 * the view tag.
 */
package net.prireno.hrmestv;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.cache.PersistentProgramCache;
import net.prireno.hrmestv.cache.ProgramCache;
import net.prireno.hrmestv.model.Episode;
import net.prireno.hrmestv.model.EntryPointModel;
import net.prireno.hrmestv.model.Program;
import net.prireno.hrmestv.model.net.ActivitiesResponse;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.ProgressRequest;
import net.prireno.hrmestv.network.ResponseListener;
import net.prireno.hrmestv.view.FloatButtonView;

/**
 * {@link Fragment} that shows a list of {@link Program}.
 * Some of them might have active {@link Episode}.
 */
public class HomeFragment extends Fragment implements View.OnClickListener,
        AbsListView.OnScrollListener, com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {
    /**
     * Inner list of refreshView, used for scroll position and for measuring rows.
     */
    private ListView listView;
    private PullToRefreshListView refreshView;

    /**
     * Created in onCreateView; both onCreateView and loadPrograms replace its data through
     * setData.
     */
    HomeListAdapter adapter;
    /**
     * Non-null only while a program request is in flight: loadPrograms sets it and the request's
     * onFinish clears it, so repeated refreshes do not stack requests.
     */
    ProgressRequest<?> pendingRequest;

    /**
     * Shown while isScrolledPastThreshold holds; tapping it scrolls the list back to the top.
     */
    FloatButtonView floatButton;

    /**
     * Filter program list. Remove any object without episode.
     * @return Programs with episode.
     */
    private List<Program> filterPrograms(PersistentProgramCache cache) {
        // Only programs with at least one episode pass, because each program row in the adapter
        // reads the program's last episode.
        List<Program> result = new ArrayList<>();
        for (Program item : cache.getPrograms()) {
            if (item.getEpisodes().size() != 0)
                result.add(item);
        }
        return result;
    }

    private void scrollToTop() {
        listView.smoothScrollToPosition(0);
    }

    private void fetchEntryPoint() {
        // Refreshes the shared ProgramCache from the news entry endpoint; errors are ignored, and
        // a null body leaves the cache unchanged.
        ApiClient.getInstance(getActivity()).getNewsEntry(new ResponseListener<EntryPointModel>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(ApiError error) {
            }

            @Override
            public void onSuccess(EntryPointModel data) {
                if (data != null) {
                    ProgramCache.getInstance(getActivity()).update(data);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private boolean isScrolledPastThreshold() {
        // With no rows laid out there is nothing to measure.
        if (listView.getChildCount() == 0) {
            return false;
        }

        if (listView.getFirstVisiblePosition() < 2) {
            return false;
        }

        boolean result = false;
        // Takes the first visible row's height as the height of every row.
        int programItemHeight = listView.getChildAt(0).getHeight();
        // Compares the scroll position with how many rows fit on one screen. Example: a 1000 px
        // list with 250 px rows gives 4, so first visible position 5 shows the button and 4 hides
        // it.
        if (listView.getFirstVisiblePosition() > listView.getHeight() / programItemHeight) {
            result = true;
        }

        return result;
    }

    public void openLatestEpisode() {
        // Reads ProgramCache, the cache fetchEntryPoint fills, not the persistent cache behind the
        // list.
        List<Program> programs = ProgramCache.getInstance(getActivity()).getPrograms();
        // Placeholder used when the cache is empty; its episode list may be null, so the check
        // below tests for null before emptiness.
        Program latestProgram = new Program();
        if (programs.size() > 0) {
            latestProgram = programs.get(0);
        }

        if (latestProgram.getEpisodes() != null && !latestProgram.getEpisodes().isEmpty()) {
            // Open player
            Intent intent = new Intent(getActivity(), EpisodeActivity.class);
            // Passes the id of the episode at the end of the list, the same choice openProgram
            // makes.
            if (latestProgram.getEpisodes() != null && latestProgram.getEpisodes().size() > 0)
                intent.putExtra("episodeId", latestProgram.getEpisodes().get(
                        latestProgram.getEpisodes().size() - 1).getId());
            // Marks the launch as coming from the news entry banner.
            intent.putExtra("isNews", true);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), "no episode", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Launch program detailed page of the specific episode.
     * @param v
     *     This view must have a tag of object type
     *     {@link Episode}.
     */
    public void openProgramForEpisode(View v) {
        // A tag of any other type makes this cast throw ClassCastException.
        Episode episode = (Episode) v.getTag();

        Intent intent = new Intent(getActivity(), ProgramActivity.class);
        // The cache maps an episode id to its owning program and the episode's index, and that
        // index is passed on as highlightEpisodeIndex.
        @SuppressWarnings("unchecked")
        Pair<Program, Integer> result = PersistentProgramCache.getInstance(getActivity())
                .getEpisodesById().get(episode.getId());
        if (result != null) {
            intent.putExtra("programId", result.first.getId());
            intent.putExtra("highlightEpisodeIndex", result.second);
            startActivity(intent);
        } else {
            // An episode unknown to the cache opens nothing; it is only logged.
            Log.e("PRIRENO_DEBUG", "Cannot find episode " + episode.getName()
                    + " (" + episode.getId() + ")");
        }
    }

    /**
     * Launch the latest episode of the program.
     * @param v
     *     This view must have a tag of object type
     *     {@link Program}.
     */
    public void openProgram(View v) {
        Program program = (Program) v.getTag();

        // A program with no episodes has nothing to play, so it only gets a toast.
        if (program.getEpisodes().isEmpty()) {
            Toast.makeText(getActivity(), "no episode", Toast.LENGTH_SHORT).show();
            Log.d("PRIRENO_DEBUG", "Click at program " + program.getName() + " without episodes");
        } else {
            Log.d("PRIRENO_DEBUG", "Click at " + program.getName());
            Intent intent = new Intent(getActivity(), EpisodeActivity.class);
            // Opens the episode at the end of the program's list.
            intent.putExtra("episodeId", program.getEpisodes().get(
                    program.getEpisodes().size() - 1).getId());
            startActivity(intent);
        }
    }

    /**
     * Launch activity page
     * @param v
     *     This view must have a tag of object type
     *     {@link ActivitiesResponse}.
     */
    public void openActivity(View v) {
        ActivitiesResponse item = (ActivitiesResponse) v.getTag();
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", item.getUrl());
        intent.putExtra("webTitle", item.getName());
        startActivity(intent);
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        // Pull-down reloads everything; the refresh indicator is closed in the request's onFinish.
        loadPrograms(refreshView);
    }

    @Override
    public void onPullUpToRefresh(final com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        // Pull-up loads nothing and just ends the refresh animation after two seconds.
        refreshView.getRefreshableView().postDelayed(new Runnable() {
            public void run() {
                refreshView.onRefreshComplete();
            }
        }, 2000);
    }

    /**
     * Update program list.
     */
    public void loadPrograms(final com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        final PersistentProgramCache cache = PersistentProgramCache.getInstance(getActivity());

        // While a request is pending no second one starts, but the call still reaches the popup
        // step below.
        if (pendingRequest == null) {
            // Sends the logged-in flag together with the session itself.
            pendingRequest = ApiClient.getInstance(getActivity()).getPrograms(
                    AccountManager.getUserSession(getActivity()).isLoggedIn(),
                    AccountManager.getUserSession(getActivity()),
                    new ResponseListener<EntryPointModel>() {
                @Override
                public void onStart() {
                    if (getActivity() != null)
                        getActivity().finish();
                }

                @Override
                public void onError(ApiError error) {
                    Log.e("PRIRENO_DEBUG", "Failed to update program list");
                }

                @Override
                public void onSuccess(EntryPointModel data) {
                    // The cache is updated even after the fragment is detached; the adapter only
                    // while the activity is alive and not finishing.
                    cache.update(data);
                    if (getActivity() != null && !getActivity().isFinishing())
                        adapter.setData(filterPrograms(cache), cache.getActivities());
                }

                @Override
                public void onFinish() {
                    // Clearing the field lets the next loadPrograms call start a new request.
                    pendingRequest = null;
                    // The refresh indicator stays up for two more seconds after the reply.
                    refreshView.getRefreshableView().postDelayed(new Runnable() {
                        public void run() {
                            refreshView.onRefreshComplete();
                        }
                    }, 2000);
                }
            });
        }

        // The popup is wanted only when the cache holds no programs, that is when the list has
        // nothing to show yet.
        if (cache.getPrograms().size() == 0) {
            // Posted to floatButton so it runs after the view is laid out and can anchor the
            // popup. The checks are repeated because by then the request may have finished or the
            // activity may be gone.
            floatButton.post(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null && !getActivity().isFinishing()
                            && pendingRequest != null) {
                        pendingRequest.showProgressPopup(floatButton);
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.noti_entry:
                openLatestEpisode();
                break;
            case R.id.floatButton:
                scrollToTop();
                break;
            default:
                Log.w("PRIRENO_DEBUG", "MainActivity: Unknown click event from id="
                        + v.getId() + ", tag=" + v.getTag());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        rootView.findViewById(R.id.noti_entry).setOnClickListener(this);

        refreshView = (PullToRefreshListView) rootView.findViewById(R.id.main_list);
        refreshView.setOnRefreshListener(this);
        listView = refreshView.getRefreshableView();

        floatButton = (FloatButtonView) rootView.findViewById(R.id.floatButton);
        floatButton.setOnClickListener(this);

        adapter = new HomeListAdapter(getActivity(), listView);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);

        PersistentProgramCache cache = PersistentProgramCache.getInstance(getActivity());
        // Shows cached programs at once, before any network reply.
        if (cache.getPrograms().size() > 0)
            adapter.setData(filterPrograms(cache), cache.getActivities());

        AccountManager.getInstance(getActivity());

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume reloads both the program list and the news entry.
        loadPrograms(refreshView);
        fetchEntryPoint();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // Runs on every scroll callback, so the button follows each position change.
        if (isScrolledPastThreshold()) {
            floatButton.show();
        } else {
            floatButton.hide();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Do nothing
    }

    @Override
    public void onStop() {
        super.onStop();

        // Only a request whose popup is on screen is cancelled; one without a popup keeps running
        // after stop.
        if (pendingRequest != null && pendingRequest.isPopupShowing()) {
            pendingRequest.cancel();
        }
    }
}
