// Stand-in for the Mob SMS SDK (cn.smssdk): no SMS can be sent here. getVerificationCode makes a
// 4-digit code, records it for the number and logs it; the backend stand-in checks codes with
// SMSSDK.lastCode(country, phone). getSupportedCountries reports the country list. Results go to
// every registered EventHandler through afterEvent(event, result, data), on the calling thread.
//
// Shared with the backend stand-in:
//   SMSSDK.lastCode(String country, String phone) -> the last code sent to that number, or null.
//   country is the dial code with or without "+" ("86", "+86"); phone is the number as typed.
//
// getGroupedCountryList() shape: HashMap<Character, ArrayList<String[]>>, keyed by the first
// letter of the English country name; each String[] is {countryName, dialCode}, dialCode digits
// without "+" (e.g. {"China", "86"}).
package cn.smssdk;

import android.content.Context;
import android.util.Log;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class SMSSDK {

    private static final String TAG = "SMSSDK";
    static final int EVENT_GET_SUPPORTED_COUNTRIES = 1;
    static final int EVENT_GET_VERIFICATION_CODE = 2;
    static final int RESULT_COMPLETE = -1;
    static final int RESULT_ERROR = 0;

    /** ISO region and dial code of each supported country. */
    private static final String COUNTRIES = "AE971 AR54 AT43 AU61 BD880 BE32 BR55 CA1 CH41 CL56 CN86 CO57 CZ420"
            + " DE49 DK45 EG20 ES34 FI358 FR33 GB44 GR30 HK852 HU36 ID62 IE353 IL972 IN91 IT39 JP81 KH855"
            + " KR82 LA856 LK94 MM95 MO853 MX52 MY60 NG234 NL31 NO47 NZ64 PH63 PK92 PL48 PT351 RO40 RU7"
            + " SA966 SE46 SG65 TH66 TR90 TW886 UA380 US1 VN84 ZA27";

    private static final List<EventHandler> handlers = new ArrayList<EventHandler>();
    private static final Map<String, String> codes = new HashMap<String, String>();
    private static final SecureRandom random = new SecureRandom();

    public static void initSDK(Context context, String appKey, String appSecret) {
        Log.d(TAG, "initialised for app key " + appKey);
    }

    public static void registerEventHandler(EventHandler handler) {
        synchronized (handlers) {
            handlers.add(handler);
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        synchronized (handlers) {
            handlers.remove(handler);
        }
    }

    public static void unregisterAllEventHandler() {
        synchronized (handlers) {
            handlers.clear();
        }
    }

    private static List<EventHandler> registered() {
        synchronized (handlers) {
            return new ArrayList<EventHandler>(handlers);
        }
    }

    private static void report(int event, int result, Object data) {
        for (EventHandler handler : registered()) {
            handler.afterEvent(event, result, data);
        }
    }

    private static String key(String country, String phone) {
        String code = country == null ? "" : country.trim();
        if (code.startsWith("+")) {
            code = code.substring(1);
        }
        return code + "-" + (phone == null ? "" : phone.trim());
    }

    public static void getVerificationCode(String country, String phone) {
        for (EventHandler handler : registered()) {
            handler.beforeEvent(EVENT_GET_VERIFICATION_CODE, phone);
        }
        String key = key(country, phone);
        if (!key.matches("\\d{1,4}-\\d{5,15}")) {
            report(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR,
                    new Throwable("{\"status\":603,\"detail\":\"invalid phone number\"}"));
            return;
        }
        String code = String.format(Locale.US, "%04d", random.nextInt(10000));
        synchronized (codes) {
            codes.put(key, code);
        }
        Log.i(TAG, "verification code for +" + key + ": " + code);
        report(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.FALSE);
    }

    /** The last code sent to the number, or null if none was. */
    public static String lastCode(String country, String phone) {
        synchronized (codes) {
            return codes.get(key(country, phone));
        }
    }

    /** Reports the supported countries, data an ArrayList of {countryName, dialCode}, A-Z. */
    public static void getSupportedCountries() {
        ArrayList<String[]> list = new ArrayList<String[]>();
        for (ArrayList<String[]> group : new TreeMap<Character, ArrayList<String[]>>(getGroupedCountryList()).values()) {
            list.addAll(group);
        }
        report(EVENT_GET_SUPPORTED_COUNTRIES, RESULT_COMPLETE, list);
    }

    /** The supported countries grouped by the first letter of their English name, A-Z. */
    public static HashMap<Character, ArrayList<String[]>> getGroupedCountryList() {
        TreeMap<String, String> byName = new TreeMap<String, String>();
        for (String entry : COUNTRIES.split(" ")) {
            byName.put(new Locale("", entry.substring(0, 2)).getDisplayCountry(Locale.ENGLISH), entry.substring(2));
        }
        HashMap<Character, ArrayList<String[]>> groups = new HashMap<Character, ArrayList<String[]>>();
        for (Map.Entry<String, String> country : byName.entrySet()) {
            Character letter = Character.toUpperCase(country.getKey().charAt(0));
            ArrayList<String[]> group = groups.get(letter);
            if (group == null) {
                group = new ArrayList<String[]>();
                groups.put(letter, group);
            }
            group.add(new String[] { country.getKey(), country.getValue() });
        }
        return groups;
    }
}
