/*
 * Handles the IP lookup reply. It finds the dial code for the reported country and stores it in
 * CountryCodes.countryCallingCode with a leading plus; an unknown country leaves the stored value
 * unchanged.
 */
package net.prireno.hrmestv.util;

import android.content.Context;

import net.prireno.hrmestv.network.ToastCallback;
import net.prireno.hrmestv.model.net.IpInfo;

final class CountryCodeCallback extends ToastCallback<IpInfo>
{

    CountryCodeCallback(Context context) {
        super(context);
    }

    @Override
    public void onSuccess(IpInfo ipInfo) {
        String dialCode = CountryCodes.findDialCode(ipInfo.getCountry());
        if (dialCode == null) {
            return;
        }
        // parseInt turns a code such as "44" into the stored "+44".
        CountryCodes.countryCallingCode = "+" + Integer.parseInt(dialCode);
    }

}
