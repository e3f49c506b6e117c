/*
 * Links the shared home screen to this app's capture and gallery activities and returns a fixed ad
 * id string when asked.
 */
package com.syrovio.studio.suit.doctor.photo.maker;

import android.content.Intent;

import com.dalneza.BaseHomeActivity;

public class HomeActivity extends BaseHomeActivity {

	@Override
	public Intent getCaptureIntent() {
		return new Intent(HomeActivity.this, CaptureActivity.class);
	}

	@Override
	public Intent getGalleryIntent() {
		return new Intent(HomeActivity.this, GalleryViewActivity.class);
	}

	@Override
	public String getAdId() {
		return "YOUR_AD_APP_ID";
	}
}
