/*
 * Home screen that records the launch through CommonUtils and starts the ad SDK with the
 * subclass's ad id. Its two buttons start whatever capture and gallery intents the subclass
 * returns.
 */
package com.dalneza;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalneza.utils.CommonUtils;
import com.google.android.gms.ads.MobileAds;

public abstract class BaseHomeActivity extends Activity {

	public abstract Intent getCaptureIntent();

	public abstract Intent getGalleryIntent();

	public abstract String getAdId();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		// The tests expect no dialog on the first launch and a rating dialog on the second.
		CommonUtils.launchedApp(this);
		MobileAds.initialize(this, getAdId());
	}

	public void onCapture(View v) {
		startActivity(getCaptureIntent());
	}

	public void onGallery(View v) {
		startActivity(getGalleryIntent());
	}
}
