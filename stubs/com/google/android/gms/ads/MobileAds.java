// A plain stand-in for the ad SDK's MobileAds: no ad service is had here, so it keeps and logs the
// app id it is handed and shows no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

	static String appId;

	public static void initialize(Context context, String appId) {
		MobileAds.appId = appId;
		Log.i("MobileAds", "initialize " + appId);
	}
}
