// Part of the backend stand-in (see BackendServer): checks an SMS code against the one the SMS
// SDK stand-in (cn.smssdk.SMSSDK) recorded as sent to that number.
package backend;

import cn.smssdk.SMSSDK;

final class SmsCodes {

    private SmsCodes() {
    }

    /** mobile is the app's "dialcode-number" form, e.g. "86-13800138000". */
    static boolean check(String mobile, String code) {
        int dash = mobile.indexOf('-');
        String sent = SMSSDK.lastCode(mobile.substring(0, dash), mobile.substring(dash + 1));
        return sent != null && code != null && sent.equals(code.trim());
    }
}
