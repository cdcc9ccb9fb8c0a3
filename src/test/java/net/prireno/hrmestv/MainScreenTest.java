/*
 * Robolectric tests of the start-up screens: the guide pager and its page dots, MainActivity's
 * bottom tabs and home list, the update check, and the IP-based calling code. startMain builds
 * MainActivity with the launcher extra, the same extra the guide's enter button sends. Tests wait
 * for the home adapter to fill, then click views inside rows built by getView and check the intent
 * that the shadow activity captured. Server answers such as the offered update and the IP country
 * are set through TestSupport.server before the screen starts.
 */
package net.prireno.hrmestv;

import static net.prireno.hrmestv.TestSupport.server;
import static net.prireno.hrmestv.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.Episode;
import net.prireno.hrmestv.model.Program;
import net.prireno.hrmestv.model.net.IpInfo;
import net.prireno.hrmestv.util.CountryCodes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public final TestRule freshApp = TestSupport.freshApp();

    private MainActivity startMain() {
        // startFromLauncher set to true takes the launcher path, which runs the update check
        // tested below.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("startFromLauncher", true);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void enterButtonOpensMainActivity() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ((ViewPager) guide.findViewById(R.id.guide_pager)).setCurrentItem(2, false);
        guide.findViewById(R.id.enter_prireno).performClick();

        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("startFromLauncher", false));
        // The guide finishes itself after starting MainActivity.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void guideDotsShowAndFollowThePage() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ((ViewPager) guide.findViewById(R.id.guide_pager)).setCurrentItem(1, false);
        // One circle per page, of the layout's size, the current page's in the active colour.
        List<Integer> colors = new ArrayList<>();
        // The Canvas subclass records each circle's paint colour in place of drawing, so the dots'
        // order and colours can be checked.
        guide.findViewById(R.id.dot_container).draw(new Canvas() {
            @Override public void drawCircle(float cx, float cy, float radius, Paint paint) {
                assertTrue(radius > 0);
                colors.add(paint.getColor());
            }
        });
        int active = guide.getResources().getColor(R.color.dot_active_color);
        assertEquals(3, colors.size());
        // With page 1 selected, the second of the three dots uses the active colour and the first
        // does not.
        assertEquals(active, (int) colors.get(1));
        assertNotEquals(active, (int) colors.get(0));
    }

    @Test
    public void tabAfterLoginSwitchesPager() {
        MainActivity main = startMain();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_pages);
        assertEquals(0, pager.getCurrentItem());

        // The game tab asks a logged-out user to log in first, then shows the game page.
        AccountManager.getInstance(main).logout();
        // Logs out first, so the game tab has to go through login.
        main.findViewById(R.id.layout_duel).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectLoginActivity.class.getName(), login.getComponent().getClassName());
        // Handing RESULT_OK back to MainActivity completes the held-back switch to page 2.
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, new Intent());
        assertEquals(2, pager.getCurrentItem());

        main.findViewById(R.id.layout_main).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void homeListsProgramsPosterOpensLatestEpisodeRowOpensProgram() throws Exception {
        MainActivity main = startMain();
        final HomeListAdapter adapter = main.bottomBar.adapter;
        await(() -> adapter.getCount() > 0);
        assertEquals("Star Singer",
                ((TextView) adapter.getView(0, null, null).findViewById(R.id.channal_name)).getText().toString());

        // The poster opens the last episode in the program's list.
        View poster = adapter.getView(0, null, null).findViewById(R.id.ht_rl_iv);
        poster.performClick();
        Intent episode = shadowOf(main).getNextStartedActivity();
        assertEquals(EpisodeActivity.class.getName(), episode.getComponent().getClassName());
        List<?> episodes = ((Program) adapter.getItem(0)).getEpisodes();
        assertEquals(((Episode) episodes.get(episodes.size() - 1)).getId(),
                episode.getStringExtra("episodeId"));
        // The country code comes from the stand-in's IP look-up (US).
        await(() -> "+1".equals(CountryCodes.countryCallingCode));

        // The channel row opens the program page, with the latest episode highlighted.
        adapter.getView(0, null, null).findViewById(R.id.bottom_item1_2).performClick();
        // The channel row passes the last index, size - 1. The -1 default would fail the check if
        // the extra were missing.
        Intent program = shadowOf(main).getNextStartedActivity();
        assertEquals(ProgramActivity.class.getName(), program.getComponent().getClassName());
        assertEquals(((Program) adapter.getItem(0)).getId(), program.getStringExtra("programId"));
        assertEquals(episodes.size() - 1, program.getIntExtra("highlightEpisodeIndex", -1));
    }

    @Test
    public void updateOfferedOnlyForHigherVersionCode() throws Exception {
        // Same version code as the manifest: the launcher's check stays silent.
        MainActivity main = startMain();
        final HomeListAdapter adapter = main.bottomBar.adapter;
        await(() -> adapter.getCount() > 0);
        // The sleep and the idle give the update check time to answer. With no higher version
        // offered, neither a dialog nor a toast appears.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(ShadowToast.getLatestToast());

        // Offers version code 2 with name 2.0. A second start then shows a dialog with a positive
        // button and a message that contains 2.0.
        server.setUpdate(2, "2.0");
        startMain();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(shadowOf(dialog).getMessage().toString().contains("2.0"));
    }

    @Test
    public void startInACountryMissingFromTheDialCodesLeavesTheCallingCodeUnset() throws Exception {
        // Clears any code set earlier, so the check below sees only what this start sets.
        CountryCodes.countryCallingCode = null;
        server.setIpCountry("XK");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IpInfo info = TestSupport.call(l -> TestSupport.api().getIpInfo(l)); // answered after the start's own look-up
        assertEquals("XK", info.getCountry());
        // This call is answered after the start's own look-up, so a null code is that look-up's
        // result and not an answer still on its way.
        assertNull(CountryCodes.countryCallingCode);
        assertTrue(!main.isFinishing());
    }
}
