/*
 * Shows the info cards for one episode of a program in a pull-to-refresh list, together with a
 * countdown to the episode start. onCreate looks the program up by id, in ProgramCache for news
 * and in PersistentProgramCache otherwise. onCreateView builds the header, the footer and
 * InfoListAdapter, then clears state through setEpisodeIndex. onResume subscribes to the episode's
 * info list and starts an EpisodeCountdownTimer, onPause cancels the timer and onStop
 * unsubscribes. Loaded and pushed infos go into infoList, and InfoListRefreshHelper turns them
 * into cards and calls back onProgramsLoaded, which fills the adapter while keeping the scroll
 * position.
 */
package net.prireno.hrmestv;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.FavoriteManager;
import net.prireno.hrmestv.cache.PersistentProgramCache;
import net.prireno.hrmestv.cache.ProgramCache;
import net.prireno.hrmestv.card.Card;
import net.prireno.hrmestv.card.CardType;
import net.prireno.hrmestv.card.GuessAnswerView;
import net.prireno.hrmestv.card.GuessView;
import net.prireno.hrmestv.card.VoteItemView;
import net.prireno.hrmestv.model.Episode;
import net.prireno.hrmestv.model.GsonUtils;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.model.Program;
import net.prireno.hrmestv.network.ApiClient;

public class InfoListFragment extends Fragment implements AdapterView.OnItemClickListener,
        com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView>, ProgramListListener,ReadyListener {

    /**
     * Set by every newInstance call, so getInstance returns the most recently created fragment,
     * whether or not it is shown.
     */
    private static InfoListFragment instance ;
    public static InfoListFragment getInstance(){
        return instance;
    }

    private PullToRefreshListView refreshLayout;
	private ListView listView;
	private EpisodeCountdownTimer countdownTimer;
	InfoListAdapter infoAdapter;
	private View footerView;
	private View footerLoadingView;

    View daysContainer;
    TextView dayText;
    TextView timeText;
    View emptyView;
    View countdownContainer;
    private boolean isNews;
    /**
     * Currently active program.
     */
    private Program program;
    /**
     * Currently selected episode index of {@link #program}.
     */
    private int episodeIndex;
    /**
     * Info ID to be displayed.
     * <p/>Will be cleared when first consumed.
     */
    String pinnedInfoId;
    /**
     * Raw infos for the current episode. SubscribeInfoListCallback replaces its contents and
     * addPushedInfos appends to it.
     */
    List<Info> infoList;
    /** State of info refresh. */
    InfoListRefreshHelper refreshHelper;
    /**
     * The pending subscription request. loadInfoList cancels it before starting another, and
     * SubscribeInfoListCallback sets it to null when done.
     */
    com.android.volley.Request<?> subscription;

    /**
     * Prepares an instance of this fragment.
     *
     * @param program                 program to be displayed
     * @param episodeIndex            index of episode to be displayed
     * @param pinnedInfoId            info ID to be pinned at the top
     * @return an instance of this fragment.
     */
    public static InfoListFragment newInstance(final Program program, final int episodeIndex, final String pinnedInfoId,boolean isNews) {
        // Only the program id is stored, and onCreate looks the program up in a cache, so the
        // program must already be present in the cache that isNews selects.
        instance = new InfoListFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("programId", program.getId());
        bundle.putInt("episodeIndex", episodeIndex);
        bundle.putBoolean("isNews",isNews);
        if (pinnedInfoId != null) {
            bundle.putString("pinnedInfoId", pinnedInfoId);
        }
        instance.setArguments(bundle);
        return instance;
    }

    private void openInfoDetail(final Info info, boolean isInfoDetailWebLoad) {
        // An info without a detail opens nothing.
        if (info.getDetail() == null) {
            return;
        }
        com.google.gson.Gson gson = GsonUtils.gson();
        final Intent intent;
        // Without a detail URL the native detail screen opens. Otherwise the web screen receives
        // the URL and the needCache flag that was passed in.
        if(info.getDetail().getDetailUrl()==null){
            intent = new Intent(getActivity(), InfoDetailActivity.class);
            intent.putExtra("episodeId", getCurrentEpisode().getId());
            intent.putExtra("info", gson.toJson(info));
        }else{
            intent = new Intent(getActivity(), InfoDetailWebActivity.class);
            intent.putExtra("episodeId", getCurrentEpisode().getId());
            intent.putExtra("info", gson.toJson(info));
            intent.putExtra("needCache", isInfoDetailWebLoad);
            intent.putExtra("detailUrl",info.getDetail()
                    .getDetailUrl());
        }
        startActivity(intent);
    }

    private boolean isInfoSupported(CardType type) {
        // False for every guess and vote card type. onItemClick passes this result as the
        // needCache flag.
        return type != CardType.GUESS_MIX && type != CardType.GUESS
                && type != CardType.GUESS_ANSWER
                && type != CardType.VOTE_MIX && type != CardType.VOTE_CHEER
                && type != CardType.VOTE;
    }

    private void loadInfoList(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshableView) {
        if (getActivity() == null) {
            return;
        }
        final ApiClient client = ApiClient.getInstance(getActivity());
        // Cancelling the earlier request first keeps a stale subscription response from also
        // refilling the list.
        if (subscription != null) {
            subscription.cancel();
        }
        // The callback receives the pull-to-refresh view so it can end the refresh. onResume and
        // reloadInfoList pass refreshLayout here.
        subscription = client.getSubscribedInfoList(getCurrentEpisode()
                        .getId(),
                new SubscribeInfoListCallback(this, getActivity(), refreshableView)
        );
    }

    private void unsubscribeInfoList() {
        if (getActivity() == null) {
            return;
        }

        ApiClient.getInstance(getActivity()).unsubscribeInfoList(getCurrentEpisode().getId(),
                new UnsubscribeInfoListCallback(this, getActivity())
        );
    }

    final Episode getCurrentEpisode() {
        // Throws if episodeIndex lies outside the program's episode list.
        return program.getEpisodes().get(episodeIndex);
    }

    final void hideFooter() {
        footerView.setVisibility(View.GONE);
        footerLoadingView.setVisibility(View.GONE);
        // The footer's top padding follows the countdown container's current height. That height
        // is 0 before the first layout pass, which is the case for the call from onCreateView.
        footerView.setPadding(0, countdownContainer.getHeight(), 0, 0);
    }

    final void showFooter() {
        footerView.setVisibility(View.VISIBLE);
        footerLoadingView.setVisibility(View.VISIBLE);
        footerView.setPadding(0, 0, 0, 0);
    }

    public void setEpisodeIndex(final int episodeIndex) {
        // Needs onCreate and onCreateView to have run first, since infoList, infoAdapter and
        // refreshHelper are created there.
        this.episodeIndex = episodeIndex;
        // 清除已加载的信息
        infoList.clear();
        infoAdapter.clear();
        // Resetting the helper removes its queued messages and drops its cards. The list stays
        // empty until the next subscription result or push arrives.
        refreshHelper.reset();
    }

    /**
     * 显示资讯的弹窗
     */
    public void showInfoPopup(View v){
        // The view's tag must be a Card.
        Card holder = (Card) v.getTag();
        new ShareChooserDialog(getActivity(), true,
                holder.getInfo(), null, null, null, null)
                .show();
    }


    @Override
    public void onRefresh(
            com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshableView) {
        // Pull-to-refresh reloads the list. The callback gets refreshableView and calls
        // onRefreshComplete() on it when the request finishes.
        loadInfoList(refreshableView);
    }

    /**
     * 接收推送过来的资讯
     */
    public void addPushedInfos(List<Info> infos) {
        boolean refreshChanged = false;
        for (final Info info : infos) {
            // Only infos that have a brief and belong to the selected episode are taken. contains
            // relies on Info.equals to skip duplicates, and new infos are appended at the end.
            if (info.getBrief() != null
                    && info.getEpisodeId().equals(program
                    .getEpisodes().get(episodeIndex).getId())) {
                if (!infoList.contains(info)) {
                    infoList.add(info);
                    refreshChanged = true;
                }
            }
        }
        Log.d("PRIRENO_DEBUG", " InfoListFragment after addNewPushedInfoList mInfoList.size()="+infoList.size());
        if (refreshChanged && getActivity() != null) {
            // Rebuilds every card from infoList with top alignment, so onProgramsLoaded scrolls
            // smoothly to the top when the first row was in view.
            refreshHelper.init(getCurrentEpisode(), infoList, getActivity().getWindow().getDecorView(), true);
        }
    }



    @Override
    public void onProgramsLoaded(
            final List<Card> infos, final String pinnedId, final boolean scrollToTop) {
        // record first visible ListView item after header views
        //记录视图中第一个item
        final int headers = listView.getHeaderViewsCount();
        // ListView positions include header rows. When a header is still on screen, the child at
        // index headers minus firstVisibleItem is the first adapter row, so its offset is kept and
        // the position is treated as the first row.
        int firstVisibleItem = listView.getFirstVisiblePosition();
        View firstView;
        if (firstVisibleItem < headers) {
            firstView = listView.getChildAt(headers - firstVisibleItem);
            // just inserting items after header
            firstVisibleItem = headers;
        } else {
            // inserting items before visible element
            firstView = listView.getChildAt(0);
        }
        final int firstVisibleItemTop = (firstView == null ? 0 : firstView
                .getTop());

        // The difference after minus before is used as the distance the remembered row moved,
        // which holds when rows were added or removed above it.
        final int before = infoAdapter.getCount();
        infoAdapter.setItems(infos);
        final int after = infoAdapter.getCount();

        emptyView.setVisibility(infoAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);

        // Scroll to pinned item if asked so
        if (pinnedId != null) {
            // A pinned id replaces scroll restoration. If no card matches, the method returns and
            // the position stays as setItems left it.
            for (int i = 0; i < infoAdapter.getCount(); ++i) {
                if (pinnedId.equals(((Card) infoAdapter.getItem(i)).getInfo()
                        .getId())) {
                    // The adapter index plus the header count gives the ListView position.
                    listView.setSelection(i
                            + listView.getHeaderViewsCount());
                    return;
                }
            }
            return;
        }

        // Handle the case of inserting contents before the
        // first visible view.
        if (firstVisibleItem + after - before < headers) {
            // scroll to top to see newly inserted items
            listView.setSelection(0);
        } else if (firstView != null) {
            // Example: with 1 header, first visible 3 at top -20, and the count growing from 10 to
            // 13, position 6 is placed at -20, so the same row stays where it was.
            listView.setSelectionFromTop(firstVisibleItem + after - before,
                    firstVisibleItemTop);

            // If the first row was at the top and fully in view, the list then moves to the very
            // top so the new rows show. The move is smooth only when scrollToTop is set.
            if (firstVisibleItem == headers && firstVisibleItemTop >= 0) {
                if (scrollToTop) {
                    listView.smoothScrollToPosition(0);
                } else {
                    listView.setSelection(0); // no smoothing
                }
            }
        }
    }

    public void openProgramActivity(boolean isNews){
        final Intent intent = new Intent(getActivity(), ProgramActivity.class);
        // CLEAR_TOP reuses an existing ProgramActivity in the task and finishes the activities
        // above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("programId", program.getId());
        intent.putExtra("isNews",isNews);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.program_in, R.anim.info_out);
    }

    @Override
    public void onLoginRequired() {
        // Skips the dialog once the activity is detached or finishing. The dialog is shown with
        // request code 4.
        if (getActivity()!=null && !getActivity().isFinishing()) {
            AccountManager.showLoginDialog(this, 4);
        }
    }

    public void onAcceptClick(View view) {
        Card card=(Card)view.getTag();
        // Favors the card's info only when checkLogin returns false. onRejectClick unfavors
        // without any login check, using the favorite id looked up from the info id.
        if (!AccountManager.checkLogin(this, null,
                R.string.login, R.string.msg_guess, 0))
            AccountManager.getSyncManager(getActivity()).favor(
                    card.getInfo(), this);
    }

    public void reloadInfoList(){
        loadInfoList(refreshLayout);
    }

    public void onRejectClick(View view) {
        Card card=(Card)view.getTag();
        FavoriteManager fm = AccountManager.getSyncManager(getActivity());
        fm.unfavor(fm.findFavoriteId(card.getInfo().getId()),
                this);
    }

    /** 投票按钮点击 */
    public void onAnswerClick(View view) {
        if (!AccountManager.checkLogin(this, null,
                R.string.login, R.string.msg_vote, 1)) {
            // The clicked view's tag must be a VoteItemView here, and a GuessView in onVoteClick.
            VoteItemView holder = (VoteItemView) view.getTag();
            holder.submitVote(view, this);
        }
    }

    /** 竞猜按钮点击 */
    public void onVoteClick(View view) {
        if (!AccountManager.checkLogin(this, null,
                R.string.login, R.string.msg_guessed, 3)) {
            GuessView holder = (GuessView) view.getTag();
            holder.submitGuess(view, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        isNews = arguments.getBoolean("isNews");
        // isNews selects the cache the program is read from. An id missing from that cache leaves
        // program null.
        if(isNews){
            program = ProgramCache.getInstance(getActivity()).getProgramsById().get(
                    arguments.getString("programId"));
        }else {
            program = PersistentProgramCache.getInstance(getActivity()).getProgramsById().get(
                    arguments.getString("programId"));
        }
        episodeIndex = arguments.getInt("episodeIndex");

        // Only a fresh creation reads the pin from the arguments, so a restored fragment leaves it
        // null.
        if (savedInstanceState == null) {
            pinnedInfoId = arguments
                    .getString("pinnedInfoId");
        }
        infoList = new ArrayList<>();
        // The activity must implement InfoListHost, or this cast throws. The same holds for
        // View.OnClickListener in onCreateView.
        refreshHelper = new InfoListRefreshHelper(getActivity(), this,(InfoListHost)getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_info_list,
                container, false);

        refreshLayout = (PullToRefreshListView) rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);

        countdownContainer = rootView.findViewById(R.id.countdown_container);
        daysContainer = rootView.findViewById(R.id.days_container);
        dayText = (TextView) rootView.findViewById(R.id.day_text);
        timeText = (TextView) rootView.findViewById(R.id.time_text);
        emptyView = rootView.findViewById(R.id.empty_container);

        listView = refreshLayout.getRefreshableView();
        // This header row is the reason positions are offset by getHeaderViewsCount throughout the
        // class.
        listView.addHeaderView(inflater.inflate(R.layout.view_timeline_header, listView, false));

        // Create the footer view instance.
        footerView = inflater.inflate(R.layout.view_timeline_footer, listView, false);
        listView.addFooterView(footerView);
        footerLoadingView = footerView.findViewById(R.id.footer_loading);
        // The footer starts hidden, and EpisodeCountdownTimer toggles it afterwards.
        hideFooter();
        footerView.findViewById(R.id.footer_retry).setOnClickListener((View.OnClickListener) getActivity());
        rootView.findViewById(R.id.top).setOnClickListener((View.OnClickListener) getActivity());

        if (getActivity() != null) {
            infoAdapter = new InfoListAdapter(getActivity(),(InfoListHost)getActivity());
            listView.setAdapter(infoAdapter);
            listView.setOnItemClickListener(this);

            // Called with the unchanged index only to clear the lists and reset the helper for the
            // new view.
            setEpisodeIndex(episodeIndex);
        }

        listView.setOnScrollListener(new InfoListScrollListener(this));

		return rootView;
    }


	@Override
	public void onDestroy() {
        super.onDestroy();
        refreshHelper.reset();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Header and footer rows report a negative id and are ignored.
        if (id < 0) {
            return;
        }

        // The id is used directly as the position in infoAdapter.
        Card holder = (Card) infoAdapter.getItem((int) id);
        // A guess card scrolls to its matching answer card instead of opening details. If no
        // answer card matches, the click does nothing.
        if (holder instanceof GuessView) {
            String answerId = ((GuessView) holder)
                    .getAnswerId();
            for (int i = 0; i < infoAdapter.getCount(); ++i) {
                Object item = infoAdapter.getItem(i);
                if (item instanceof GuessAnswerView) {
                    if (((GuessAnswerView) item).getInfo().getId()
                            .equals(answerId)) {
                        listView.smoothScrollToPosition(i
                                + listView.getHeaderViewsCount());
                        return;
                    }
                }
            }

            return;
        }

        openInfoDetail(holder.getInfo(),
                isInfoSupported(holder.getType()));
	}

	@Override
	public void onPause() {
        super.onPause();

        // A new timer is created on every resume, so pausing cancels the current one to stop it
        // from updating the views.
        if (countdownTimer != null) {
            countdownTimer.cancel();
		}
	}

	@Override
	public void onResume() {
        super.onResume();
        loadInfoList(refreshLayout);
		// start countdown timer if appropriate
        if (program.getEpisodes().size() > 0) {
            final long tillStart = program.getEpisodes().get(episodeIndex).getStart()
                    - System.currentTimeMillis();

            countdownTimer = new EpisodeCountdownTimer(this, tillStart, 1000L);
            countdownTimer.start();
        }
	}

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the subscription that onResume makes.
        unsubscribeInfoList();
    }

}
