/*
 * Gson-mapped IP lookup fields; only the country has a getter, and the other fields stay
 * package-visible.
 */
package net.prireno.hrmestv.model.net;

import com.google.gson.annotations.SerializedName;

public class IpInfo {
	@SerializedName("city")
	String mCity ;
	@SerializedName("country")
	String mCountry ;
	@SerializedName("hostname")
	String mHostname ;
	@SerializedName("ip")
	String mIp ;
	@SerializedName("loc")
	String mLoc ;
	@SerializedName("org")
	String mOrg ;
	@SerializedName("region")
	String mRegion ;

	public String getCountry() {
		return mCountry;
	}
	
	
}
