/*
 * Robolectric tests of the login flows: SMS code, password, the country picker, and the Weibo,
 * WeChat, Facebook and QQ buttons. Each test types into and clicks the screens, then waits on the
 * session from TestSupport.session() to reach the expected state. startedFrom links one screen to
 * the next. It reads the activity its source started, checks its class, and builds that activity
 * from the same intent, so the chain goes on with the extras the app set.
 */
package net.prireno.hrmestv;

import static net.prireno.hrmestv.TestSupport.await;
import static net.prireno.hrmestv.TestSupport.session;
import static net.prireno.hrmestv.TestSupport.smsLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.CharacterSortModel;
import net.prireno.hrmestv.wxapi.WXEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public final TestRule freshApp = TestSupport.freshApp();

    /**
     * Works on any TextView by id, which covers the EditText inputs.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static <T extends Activity> T startedFrom(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building from the captured intent keeps the extras that the source screen put in it.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void newUserLogsInWithSmsCodeThenSetsInviteAndNick() throws Exception {
        // The first number logs in only to obtain its invite code. clearAll then logs it out, so
        // the second number can log in as a new user.
        smsLogin("13800000001", null);
        await(() -> session().isLoggedIn());
        String invite = session().getInvite();
        AccountManager.getInstance(RuntimeEnvironment.getApplication()).clearAll();

        SelectLoginActivity login = smsLogin("13800000002", null);
        await(() -> session().isLoggedIn());
        // The second user's login goes on to FirstLoginActivity, where the first user's invite
        // code is typed into R.id.nd_nick.
        FirstLoginActivity first = startedFrom(login, FirstLoginActivity.class);
        type(first, R.id.nd_nick, invite);
        first.findViewById(R.id.send_button).performClick();
        // The invite has been accepted once the session records the first user's code as the one
        // that invited this user.
        await(() -> invite.equals(session().getInviteBy()));
        startedFrom(first, InviteSuccessPopupActivity.class);

        // Built without extras; the nick counts as saved once the session's nick changes to the
        // typed value.
        ModifyNickActivity nick = Robolectric.buildActivity(ModifyNickActivity.class).setup().get();
        type(nick, R.id.nick_input, "Newcomer");
        nick.findViewById(R.id.submit).performClick();
        await(() -> "Newcomer".equals(session().getNick()));
    }

    @Test
    public void passwordSetInSettingsLogsIn() throws Exception {
        smsLogin("13800000003", null);
        await(() -> session().isLoggedIn());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The set-password row opens SetPasswordActivity. Saving turns on the session's
        // has-password flag, which the password login below relies on.
        settings.findViewById(R.id.set_password).performClick();
        SetPasswordActivity set = startedFrom(settings, SetPasswordActivity.class);
        type(set, R.id.password, "secret123");
        set.findViewById(R.id.submit).performClick();
        await(() -> session().isHasPwd());

        settings.findViewById(R.id.account_block).performClick();
        // While logged in, the account row asks for confirmation, and its positive button logs
        // out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!session().isLoggedIn());
        // Logged out, the same row opens login.
        SettingsActivity loggedOut = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The account row stays visible while logged out, and clicking it now opens
        // SelectLoginActivity.
        assertEquals(View.VISIBLE, loggedOut.findViewById(R.id.account_block).getVisibility());
        loggedOut.findViewById(R.id.account_block).performClick();
        assertEquals(SelectLoginActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());

        SecretLoginActivity secret = Robolectric.buildActivity(SecretLoginActivity.class).setup().get();
        type(secret, R.id.country_code_view, "+86");
        type(secret, R.id.phone_number_edit_text, "13800000003");
        type(secret, R.id.password_edit_text, "secret123");
        secret.findViewById(R.id.submit_button).performClick();
        // Password login with the number and password set above finishes the screen with
        // RESULT_OK.
        await(() -> secret.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(secret).getResultCode());
    }

    @Test
    public void wrongCodeAndWrongPasswordShowTheAppsMessages() throws Exception {
        // A non-null second argument is the code that gets entered. This one is wrong, so the
        // app's code-not-valid toast is expected.
        SelectLoginActivity login = smsLogin("13800000004", "0000x");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(login.getString(R.string.msg_code_not_valid), ShadowToast.getTextOfLatestToast());

        SecretLoginActivity secret = Robolectric.buildActivity(SecretLoginActivity.class).setup().get();
        type(secret, R.id.country_code_view, "+86");
        type(secret, R.id.phone_number_edit_text, "13800000004");
        type(secret, R.id.password_edit_text, "wrong-password");
        secret.findViewById(R.id.submit_button).performClick();
        // A wrong password gets the app's message for a wrong mobile number or password.
        await(() -> secret.getString(R.string.msg_mobile_or_pwd_not_vaild).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void countryPickerFiltersByTypedName() {
        VerifySupportedCountriesActivity a = Robolectric.buildActivity(VerifySupportedCountriesActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.country_ls);
        // With no filter the picker lists more than ten countries. "germ" narrows it to one row,
        // Germany, so the match ignores case.
        assertTrue(list.getAdapter().getCount() > 10);
        type(a, R.id.filter_edit, "germ");
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("Germany", ((CharacterSortModel) list.getAdapter().getItem(0)).getNick());
        // Picking the row returns its calling code, +49, as the countryNum extra of the result
        // intent.
        assertEquals("+49", shadowOf(a).getResultIntent().getStringExtra("countryNum"));
    }

    @Test
    public void weiboButtonLogsInThroughItsStandIn() throws Exception {
        SelectLoginActivity login = Robolectric.buildActivity(SelectLoginActivity.class).setup().get();
        // The Weibo login completes with no further screen, and the first login then goes on to
        // FirstLoginActivity.
        login.findViewById(R.id.loginWeibo).performClick();
        await(() -> session().isLoggedIn());
        assertEquals(FirstLoginActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wechatButtonLogsInThroughTheAnswerWechatOpens() throws Exception {
        SelectLoginActivity login = Robolectric.buildActivity(SelectLoginActivity.class).setup().get();
        login.findViewById(R.id.loginWechat).performClick();
        // The WeChat button opens WXEntryActivity, and building that activity from its intent is
        // what delivers the login answer.
        startedFrom(login, WXEntryActivity.class);
        await(() -> session().isLoggedIn());
        assertEquals(FirstLoginActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void facebookAndTwitterButtonsLogInThroughTheirStandIns() throws Exception {
        // One pass per button. Each pass starts from a new screen, checks that the login goes on
        // to FirstLoginActivity, and then clears the account so the next button starts logged out.
        for (int button : new int[] {R.id.loginFacebook, R.id.loginQq}) {
            SelectLoginActivity login = Robolectric.buildActivity(SelectLoginActivity.class).setup().get();
            login.findViewById(button).performClick();
            await(() -> session().isLoggedIn());
            assertEquals(FirstLoginActivity.class.getName(),
                    shadowOf(login).getNextStartedActivity().getComponent().getClassName());
            AccountManager.getInstance(login).clearAll();
        }
    }
}
