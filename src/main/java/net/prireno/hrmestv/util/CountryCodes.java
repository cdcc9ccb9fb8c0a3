/*
 * Holds the device's country calling code as shared static state, together with the lookup table
 * behind it. loadCountryCode asks ApiClient for IP info and passes the reply to
 * CountryCodeCallback. That callback calls findDialCode with the reported country and, on a match,
 * writes countryCallingCode. The two arrays form one table read in parallel by index.
 */
package net.prireno.hrmestv.util;

import android.content.Context;

import net.prireno.hrmestv.network.ApiClient;

public class CountryCodes
{

    /**
     * Stays null until a lookup matches a country, and an unmatched country does not reset it, so
     * readers must allow for null. The value is text with a leading plus, such as "+81".
     */
    public static String countryCallingCode;

    /**
     * Only starts the lookup; countryCallingCode is set later, if at all, by the onSuccess method
     * of CountryCodeCallback.
     */
    public static void loadCountryCode(Context context) {
        ApiClient.getInstance(context).getIpInfo(new CountryCodeCallback(context));
    }

    /**
     * ISO 3166 alpha-2 codes in no sorted order, so lookup is a linear scan. Adding or removing an
     * entry needs the same change at the same index in dialCodes.
     */
    static String[] isoCountryCodes = {"WF", "JP", "JM", "JO", "WS", "GW", "GU", "GT", "GR", "GQ", "GY", "GE", "GD", "GB",
            "GA", "GN", "GM", "GL", "GI", "GH", "PR", "PW", "PT", "PY", "PA", "PF", "PG", "PE", "PK", "PH", "PN", "PL",
            "PM", "ZM", "ZA", "ZW", "ME", "MD", "MG", "MF", "MA", "MC", "MM", "ML", "MO", "MN", "MH", "MK", "MU",
            "MT", "MW", "MV", "MP", "MS", "MR", "MY", "MX", "MZ", "FR", "FI", "FJ", "FK", "FM", "FO", "CK", "CI",
            "CH", "CO", "CN", "CM", "CL", "CC", "CA", "CG", "CF", "CD", "CZ", "CY", "CX", "CR", "CV", "CU", "SZ",
            "SY", "SR", "SV", "ST", "SK", "SI", "SH", "SO", "SN", "SM", "SL", "SC", "SB", "SA", "SG", "SE", "SD",
            "YE", "YT", "LB", "LC", "LA", "LK", "LI", "LV", "LT", "LU", "LR", "LS", "LY", "VA", "VC", "VE", "VG",
            "IQ", "VI", "IS", "IR", "IT", "VN", "IM", "IL", "IN", "IE", "ID", "BD", "BE", "BF", "BG", "BA", "BB",
            "BL", "BM", "BN", "BO", "BH", "BI", "BJ", "BT", "BW", "BR", "BS", "BY", "BZ", "RU", "RW", "RS", "RO",
            "OM", "HR", "HT", "HU", "HK", "HN", "EE", "EG", "EC", "ET", "ES", "ER", "UY", "UZ", "US", "UG", "UA",
            "VU", "NI", "NL", "NO", "NA", "NC", "NE", "NG", "NZ", "NP", "NR", "NU", "KG", "KE", "KI", "KH", "KN",
            "KM", "KR", "KP", "KW", "KZ", "KY", "DO", "DM", "DJ", "DK", "DE", "DZ", "TZ", "TV", "TW", "TT", "TR",
            "TN", "TO", "TL", "TM", "TJ", "TK", "TH", "TG", "TD", "TC", "AE", "AD", "AG", "AF", "AI", "AM", "AL",
            "AO", "AN", "AQ", "AS", "AR", "AU", "AT", "AW", "AZ", "QA"};

    /**
     * Codes are stored without a plus, and longer codes such as "1876" are kept as whole strings.
     * Different countries may share a code; for example, PR at index 20 and CA at index 72 both
     * map to "1".
     */
    static String[] dialCodes = {"681", "81", "1876", "962", "685", "245", "1671", "502", "30", "240", "592", "995",
            "1473", "44", "241", "224", "220", "299", "350", "233", "1", "680", "351", "595", "507", "689", "675",
            "51", "92", "63", "870", "48", "508", "260", "27", "263", "382", "373", "261", "1599", "212", "377",
            "95", "223", "853", "976", "692", "389", "230", "356", "265", "960", "1670", "1664", "222", "60", "52",
            "258", "33", "358", "679", "500", "691", "298", "682", "225", "41", "57", "86", "237", "56", "61", "1",
            "242", "236", "243", "420", "357", "61", "506", "238", "53", "268", "963", "597", "503", "239", "421",
            "386", "290", "252", "221", "378", "232", "248", "677", "966", "65", "46", "249", "967", "262", "961",
            "1758", "856", "94", "423", "371", "370", "352", "231", "266", "218", "39", "1784", "58", "1284", "964",
            "1340", "354", "98", "39", "84", "44", "972", "91", "353", "62", "880", "32", "226", "359", "387", "1246",
            "590", "1441", "673", "591", "973", "257", "229", "975", "267", "55", "1242", "375", "501", "7", "250",
            "381", "40", "968", "385", "509", "36", "852", "504", "372", "20", "593", "251", "34", "291", "598", "998",
            "1", "256", "380", "678", "505", "31", "47", "264", "687", "227", "234", "64", "977", "674", "683", "996",
            "254", "686", "855", "1869", "269", "82", "850", "965", "7", "1345", "1809", "1767", "253", "45", "49",
            "213", "255", "688", "886", "1868", "90", "216", "676", "670", "993", "992", "690", "66", "228", "235",
            "1649", "971", "376", "1268", "93", "1264", "374", "355", "244", "599", "672", "1684", "54", "61", "43",
            "297", "994", "974"};

    // both arrays are parallel: the dial code sits at the same index as its ISO code
    static String findDialCode(String isoCode){
        // Exact, case-sensitive match where the first hit wins; a null or unknown code returns
        // null. Example: "JP" is at index 1, so "81" is returned.
        for(int i=0;i<isoCountryCodes.length;i++){
            if(isoCountryCodes[i].equals(isoCode)){
                return dialCodes[i];
            }
        }

        return null;
    }

}
