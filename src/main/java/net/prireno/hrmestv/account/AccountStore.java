/*
 * Keeps the logged-in account, cached profile image and banner file paths, a DNS location and a
 * total score in the "account" shared preferences, reading them back at construction. The account
 * is stored as Gson JSON, and save rewrites all five values together. The session, password-flag,
 * inviter and mobile setters and clearAccount change only the in-memory account, which reaches
 * disk at the next save from another method. logout and clearAll replace the account with an empty
 * one and delete cached image files.
 */
package net.prireno.hrmestv.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import net.prireno.hrmestv.model.GsonUtils;
import net.prireno.hrmestv.model.net.AccountResponse;

public class AccountStore {
    private int totalScore;
    private AccountResponse account;
    private String profileImagePath;
    private String profileBannerPath;
    private String dnsLocation;
    private File cacheDir;
    private SharedPreferences prefs;

    /**
     * A missing or malformed saved account becomes an empty AccountResponse. The cached paths, DNS
     * location and score are then left unread, so they stay null or 0.
     */
    AccountStore(Context context) {
        prefs = context.getSharedPreferences("account", Context.MODE_PRIVATE);
        cacheDir = context.getCacheDir();

        com.google.gson.Gson gson = GsonUtils.gson();

        try {
            account = gson.fromJson(prefs.getString("account", null),
                    AccountResponse.class);
        } catch (com.google.gson.JsonParseException e) {
            Log.w("PRIRENO_DEBUG", "Saved account on disk is ill-formed.", e);
        }

        if (account == null) {
            account = new AccountResponse();
        } else {
            profileImagePath = prefs.getString("profile_image-cache", null);
            profileBannerPath = prefs.getString("profile_banner_image-cache", null);
            dnsLocation = prefs.getString("profile_dns-location", null);
            totalScore = prefs.getInt("total_score", 0);
        }
    }

    /**
     * apply commits the write asynchronously, while the in-memory values are already changed.
     */
    private void save() {
        if (prefs != null) {
            com.google.gson.Gson gson = GsonUtils.gson();
            prefs.edit().putString("account", gson.toJson(account))
                    .putString("profile_image-cache", profileImagePath)
                    .putString("profile_banner_image-cache", profileBannerPath)
                    .putString("profile_dns-location", dnsLocation)
                    .putInt("total_score", totalScore).apply();
        }
    }

    /**
     * Forgets the path whether or not the delete succeeded; persisting that is left to the caller.
     */
    private void deleteProfileImage() {
        if (profileImagePath != null) {
            //noinspection ResultOfMethodCallIgnored
            new File(profileImagePath).delete();
            profileImagePath = null;
        }
    }

    private void deleteProfileBanner() {
        if (profileBannerPath != null) {
            //noinspection ResultOfMethodCallIgnored
            new File(profileBannerPath).delete();
            profileBannerPath = null;
        }
    }

    public void setTotalScore(int score) {
        totalScore =score;
        save();
    }

    void setSession(String session) {
        account.setSession(session);
    }

    void updateProfile(String birthday, Integer gender, String signature, String nick) {
        if (birthday != null) {
            account.setBirthday(birthday);
        }

        if (gender != null) {
            account.setGender(gender);
        }

        if (signature != null) {
            account.setSignature(signature);
        }

        if (nick != null) {
            account.setNick(nick);
        }

        save();
    }

    /**
     * The DNS location is updated only when the new account carries DNS info; otherwise the
     * previous one is kept. Both cached image files are always dropped.
     */
    void setAccount(AccountResponse account) {
        this.account = account;

        if (account != null && account.getDns() != null) {
            dnsLocation = account.getDns().getLocation();
        }

        deleteProfileImage();
        deleteProfileBanner();
        save();
    }

    public void setHasPwd(boolean hasPwd) {
        account.setHasPwd(hasPwd);
    }

    /**
     * Writes the bytes to a new temp file in the cache directory and records its path only if
     * writing succeeds. On IOException the old image is already gone and the path stays null, yet
     * save still runs.
     */
    void saveProfileImage(byte[] bytes) {
        deleteProfileImage();
        OutputStream os = null;

        try {
            File file = File.createTempFile("profileImage", ".jpg", cacheDir);
            os = new FileOutputStream(file);
            os.write(bytes);
            os.close();
            profileImagePath = file.getAbsolutePath();
        } catch (IOException e) {
            // Nothing to do.
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // Ignore.
                }
            }
        }

        save();
    }

    /**
     * Logged in requires username, session and nick to all be non-null.
     */
    public boolean isLoggedIn() {
        return account.getUsername() != null && account.getSession() != null &&
                account.getNick() != null;
    }

    /**
     * Unlike clearAll, this keeps the banner file, DNS location and total score.
     */
    void logout() {
        account = new AccountResponse();
        deleteProfileImage();
        save();
    }

    public void setInviteBy(String inviteBy) {
        account.setInviteBy(inviteBy);
    }

    void saveProfileBanner(byte[] bytes) {
        deleteProfileBanner();
        OutputStream os = null;

        try {
            File file = File.createTempFile("profileBannerImage", ".jpg", cacheDir);
            os = new FileOutputStream(file);
            os.write(bytes);
            os.close();
            this.profileBannerPath = file.getAbsolutePath();
        } catch (IOException e) {
            // Nothing to do.
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // Ignore.
                }
            }
        }

        save();
    }

    public String setMobile(String mobile) {
        return account.setMobile(mobile);
    }

    /**
     * Resets every stored value, deletes both cached images, then persists the empty state.
     */
    public void clearAll() {
        account = new AccountResponse();
        dnsLocation = null;
        totalScore = 0;
        deleteProfileImage();
        deleteProfileBanner();
        save();
    }

    /**
     * Memory only: the old account stays on disk until another method calls save.
     */
    public void clearAccount() {
        account = new AccountResponse();
    }

    public String getProfileImagePath() {
        return profileImagePath;
    }

    public String getProfileBannerPath() {
        return profileBannerPath;
    }

    public String getDnsLocation() {
        return dnsLocation;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public String getUsername() {
        return account.getUsername();
    }

    public String getSession() {
        return account.getSession();
    }

    public String getNick() {
        return account.getNick();
    }

    public String getBirthday() {
        return account.getBirthday();
    }

    public int getGender() {
        return account.getGender();
    }

    public String getSignature() {
        return account.getSignature();
    }

    public String getProfileImage() {
        return account.getProfileImage();
    }

    public String getProfileBanner() {
        return account.getProfileBanner();
    }

    public String getEmail() {
        return account.getEmail();
    }

    public String getMobile() {
        return account.getMobile();
    }

    public String getInvite() {
        return account.getInvite();
    }

    public String getInviteBy() {
        return account.getInviteBy();
    }

    public boolean isHasPwd() {
        return account.isHasPwd();
    }

    public boolean isFirstLogin() {
        return account.isFirstLogin();
    }
}
