/*
 * Keeps a country code and phone number in a private SharedPreferences file, loading both once
 * when the single shared instance is built and writing them back on every setter call. getInstance
 * builds that instance from the first Context it is given, and each setter updates the in-memory
 * field before saving.
 */
package net.prireno.hrmestv.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class AccountPrefs {

    private static AccountPrefs instance = null;

    private SharedPreferences preferences;

    private String countryCode;
    private String phoneNumber;

    public static AccountPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new AccountPrefs(context);
        }
        return instance;
    }

    private AccountPrefs(Context context) {
        preferences = context.getSharedPreferences("utilsManager", Context.MODE_PRIVATE);

        loadPrefs();
    }

    private void loadPrefs() {
        // Both values stay null until they are first set, because no default is stored.
        countryCode = preferences.getString("keyCountryCode", null);
        phoneNumber = preferences.getString("keyPhoneNumber", null);

    }

    private void savePrefs() {
        SharedPreferences.Editor editor = preferences.edit();

        // Both keys are written on each save, so setting one field also rewrites the other with
        // its current in-memory value; apply() writes to disk asynchronously.
        editor.putString("keyCountryCode", countryCode)
                .putString("keyPhoneNumber", phoneNumber)
                .apply();
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        savePrefs();
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        savePrefs();
    }

}
