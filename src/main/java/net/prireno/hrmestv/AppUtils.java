package net.prireno.hrmestv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.Follow;

import java.net.URISyntaxException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Shared helpers of the screens: time and number formats, keyboard, input checks, list scroll
 * tracking, unread counts and the way back to the main screen. Times are in milliseconds.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** "5 minutes ago" and the like, from the seconds up to the years since time. */
    public static String formatElapsedTime(Context context, long time) {
        long seconds = Math.max(0, (System.currentTimeMillis() - time) / 1000);
        if (seconds < 60) {
            return context.getString(R.string.format_time_before_second, seconds);
        } else if (seconds < 3600) {
            return context.getString(R.string.format_time_before_minute, seconds / 60);
        } else if (seconds < 86400) {
            return context.getString(R.string.format_time_before_hour, seconds / 3600);
        } else if (seconds < 30 * 86400L) {
            return context.getString(R.string.format_time_before_day, seconds / 86400);
        } else if (seconds < 365 * 86400L) {
            return context.getString(R.string.format_time_before_month, seconds / (30 * 86400L));
        }
        return context.getString(R.string.format_time_before_year, seconds / (365 * 86400L));
    }

    /** A point in time as local month, day and time of day. */
    public static String formatTimestamp(long time) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /** A count with the grouping of the context's locale. */
    public static String formatCount(Context context, int count) {
        return NumberFormat.getIntegerInstance(context.getResources().getConfiguration().locale).format(count);
    }

    /** Each choice's share of all votes in whole percent; a missing map or choice counts 0. */
    public static int[] calculatePercentages(Map<String, Long> results, List<String> choices) {
        int[] percentages = new int[choices.size()];
        long total = 0;
        for (String choice : choices) {
            Long count = results == null ? null : results.get(choice);
            total += count == null ? 0 : count;
        }
        for (int i = 0; total > 0 && i < percentages.length; i++) {
            Long count = results.get(choices.get(i));
            percentages[i] = (int) Math.round((count == null ? 0 : count) * 100.0 / total);
        }
        return percentages;
    }

    /** The device id sent to the server and the push socket: ANDROID_ID, else one kept id. */
    public static String getDeviceId2(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null) {
            SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
            id = prefs.getString("deviceId", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("deviceId", id).apply();
            }
        }
        return id;
    }

    /** Clears the task down to the main screen and closes the calling activity. */
    public static void startMainActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void sendLoginBroadcast(Context context) {
        context.sendBroadcast(new Intent("net.prireno.hrmestv.loginAccount"));
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Activity activity, View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** "" for a usable password (6 to 16 printable ASCII characters), else the reason. */
    public static String getInvalidHint(Context context, String password) {
        if (password.length() < 6 || password.length() > 16) {
            return context.getString(R.string.msg_invalid_password_length);
        } else if (!password.matches("[\\x21-\\x7e]+")) {
            return context.getString(R.string.msg_invalid_password_character);
        }
        return "";
    }

    /** Shows why a new password is refused and clears both fields; true when it may be sent. */
    public static boolean validatePassword(Context context, EditText passwordField, EditText confirmField, String password) {
        String hint = getInvalidHint(context, password);
        if (hint.equals("")) {
            return true;
        }
        passwordField.setText("");
        confirmField.setText("");
        Toast.makeText(context, hint, Toast.LENGTH_SHORT).show();
        return false;
    }

    /** The text, or null (with a toast) when it holds a word of R.array.sensitive_words. */
    public static String checkForbiddenWords(Context context, String text) {
        String lower = text.toLowerCase(Locale.ROOT);
        for (String word : context.getResources().getStringArray(R.array.sensitive_words)) {
            if (lower.contains(word.toLowerCase(Locale.ROOT))) {
                Toast.makeText(context, R.string.msg_contain_sensitive_word, Toast.LENGTH_SHORT).show();
                return null;
            }
        }
        return text;
    }

    /** Unread chat messages from followed users, the conversations the chat list shows. */
    public static int countUnreadMessages(Context context) {
        int count = 0;
        if (AccountManager.getUserSession(context).isLoggedIn()) {
            Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
            for (Follow follow : AccountManager.getFriendManager(context).getFollows()) {
                EMConversation conversation = conversations.get(follow.getUsername());
                if (conversation != null) {
                    count += conversation.getUnreadMsgCount();
                }
            }
        }
        return count;
    }

    /** Whether one of the first kinds notification lists (reply, like, new follower) holds an unread entry. */
    public static boolean isStepCompleted(int kinds, Context context) {
        boolean[] unread = {
                AccountManager.getChatManager(context).hasUnread(),
                AccountManager.getGroupManager(context).hasUnread(),
                AccountManager.getContactManager(context).hasUnread()};
        for (int i = 0; i < kinds && i < unread.length; i++) {
            if (unread[i]) {
                return true;
            }
        }
        return false;
    }

    /** The file path behind a file: or media content: uri; a uri no file stands behind is refused. */
    public static String getPathFromUri(Uri uri, Context context) throws URISyntaxException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        String path = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        if (path == null) {
            throw new URISyntaxException(uri.toString(), "no file behind this uri");
        }
        return path;
    }

    /** The drawable resource cut to a circle. */
    public static Drawable createCircleAvatar(Context context, int resId) {
        Bitmap source = BitmapFactory.decodeResource(context.getResources(), resId);
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return new BitmapDrawable(context.getResources(), output);
    }

    /**
     * Called on each scroll with the first visible row: while the user scrolls, moving down the
     * list reports onSuccess (hide the floating button) and moving up onFailure (show it), once
     * per change of direction. Returns the direction now in force (1 down, -1 up).
     */
    public static int handleListScroll(ListView listView, int firstVisible, boolean scrolling, int lastFirstVisible, int direction, ResultListener listener) {
        if (scrolling && firstVisible > lastFirstVisible && direction != 1) {
            listener.onSuccess();
            return 1;
        } else if (scrolling && firstVisible < lastFirstVisible && direction != -1) {
            listener.onFailure();
            return -1;
        }
        return direction;
    }

    /** Whether the list is being moved (touch or fling) rather than at rest. */
    public static boolean isAtScrollEdge(int scrollState, ListView listView) {
        return scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    }
}
