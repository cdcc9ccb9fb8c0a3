/*
 * Shows one episode in a ViewPager fed by EpisodePagerAdapter, under a header whose title follows
 * the page: the program name on page 0 and a news title on any other page. onCreate needs an
 * "episodeId" extra and looks it up in PersistentProgramCache, or in ProgramCache for news, to get
 * a program and position pair; it finishes when either is missing. As the InfoListHost it hides or
 * shows the header when asked, and the scrolledAway flag lets hideHeader defer hiding until page 0
 * is selected. Clicks on item controls are forwarded to the InfoListFragment in episodeActions.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.prireno.hrmestv.base.BottomBarActivity;
import net.prireno.hrmestv.cache.PersistentProgramCache;
import net.prireno.hrmestv.cache.ProgramCache;
import net.prireno.hrmestv.model.Program;
import net.prireno.hrmestv.model.net.UgcTagResponse;

public class EpisodeActivity extends BottomBarActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener, InfoListHost {

    Program program;
    int position;
    /**
     * Read from the intent and may be null; this class does not use it further.
     */
    String pinnedInfoId;
    private View toolbar;
    private TextView titleText;
    private ImageView postButton;
    /**
     * Receives the item clicks routed in onClick; it must be set before any of those controls is
     * clicked.
     */
    InfoListFragment episodeActions;
    private ViewPager pager;
    /**
     * True when a hide was requested away from page 0 and is waiting to run once page 0 is
     * selected.
     */
    private boolean scrolledAway;
    /**
     * Chooses which cache is searched and whether the post button is shown.
     */
    boolean isNews;

    private void setupViews() {
        titleText = (TextView) findViewById(R.id.episode_roundtable_header_image);
        titleText.setOnClickListener(this);
        toolbar = findViewById(R.id.episode_roundtable_header);
        postButton = (ImageView) findViewById(R.id.episode_roundtable_post_button);
        postButton.setOnClickListener(this);

        EpisodePagerAdapter adapter = new EpisodePagerAdapter(this, getFragmentManager());

        pager = (ViewPager) findViewById(R.id.episode_roundtable_pager);
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(this);

        // A ViewPager does not report its first page, so the title is set here for page 0 by
        // calling the listener directly.
        onPageSelected(0);
    }

    private void openPostByProgram() {
        Intent createDuel = new Intent(this, UgcPostByProgramActivity.class);
        // Only the first tag's name is sent; a null or empty list leaves the programTag extra out.
        List<UgcTagResponse> tagList = program.getTagNameList();
        if (tagList != null && tagList.size() > 0) {
            createDuel.putExtra("programTag", tagList.get(0).getName());
        }
        createDuel.putExtra("programName", program.getName());
        createDuel.putExtra("programId", program.getId());

        startActivity(createDuel);
    }

    @Override
    public void hideHeader() {
        // Example: on page 0 the header hides at once; on page 1 only the flag is set, and the
        // next onPageSelected(0) calls back here and hides it.
        if (pager.getCurrentItem() == 0) {
            // On the first page the header is hidden right away
            toolbar.setVisibility(View.INVISIBLE);
            scrolledAway = false;
        } else {
            // On other pages hiding is deferred until the first page is selected
            scrolledAway = true;
        }
    }

    @Override
    protected void onTabSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onNewInfoAdded(boolean vibrate) {
        // New content always brings the header back and cancels any deferred hide.
        toolbar.setVisibility(View.VISIBLE);
        scrolledAway = false;

        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // The vibration lasts 200 ms.
            vibrator.vibrate(200);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // A deferred hide is retried on every page change, but it only takes effect when the new
        // page is 0.
        if (scrolledAway) hideHeader();
        titleText.setText(position == 0 ? program.getName() : getString(R.string.episode_roundtable_title_news));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.episode_roundtable_header_image:
                // Tapping the title acts as the back button.
                onBackPressed();
                break;
            case R.id.episode_roundtable_post_button:
                openPostByProgram();
                break;
            case R.id.button_view_result:
                episodeActions.onAnswerClick(v);
                break;
            case R.id.scratch_card_guess_head:
                episodeActions.onVoteClick(v);
                break;
            case R.id.image_share:
                episodeActions.showInfoPopup(v);
                break;
            case R.id.image_unfavor:
                episodeActions.onRejectClick(v);
                break;
            case R.id.image_favor:
                episodeActions.onAcceptClick(v);
                break;
            case R.id.token_layout:
            // Both controls open the program screen, passing whether this is a news episode.
            case R.id.deck_stars_button:
                episodeActions.openProgramActivity(isNews);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_episode);

        Intent intent = getIntent();
        String epId = intent.getStringExtra("episodeId");
        pinnedInfoId = intent.getStringExtra("pinnedInfoId");

        // Without an episode id nothing can be looked up, so the activity closes and returns
        // before touching any views.
        if (epId == null) {
            Log.e("PRIRENO_DEBUG", "Invalid intent to EpisodeActivity");
            finish();
            return;
        }

        scrolledAway = false;

        isNews = intent.getBooleanExtra("isNews", false);

        Pair<Program, Integer> p = null;
        if (!isNews) {
            // The lookup runs only when the map exists and holds entries; the chosen cache depends
            // on isNews.
            if (PersistentProgramCache.getInstance(this).getEpisodesById() != null && !PersistentProgramCache.getInstance(this).getEpisodesById().isEmpty()
                    && PersistentProgramCache.getInstance(this).getEpisodesById().size() > 0) {
                p = PersistentProgramCache.getInstance(this).getEpisodesById().get(epId);
            }
        } else {
            if (ProgramCache.getInstance(this).getEpisodesById() != null && !ProgramCache.getInstance(this).getEpisodesById().isEmpty()
                    && ProgramCache.getInstance(this).getEpisodesById().size() > 0) {
                p = ProgramCache.getInstance(this).getEpisodesById().get(epId);
            }
        }
        // An id missing from the cache also closes the activity, so setupViews only runs with a
        // program present.
        if (p != null) {
            program = p.first;
            position = p.second;
            setupViews();
        } else {
            finish();
            return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // News episodes hide the post button. This is set on each resume.
        if (isNews) {
            postButton.setVisibility(View.GONE);
        } else {
            postButton.setVisibility(View.VISIBLE);
        }
    }
}
