/*
 * Links the shared gallery screen to this app: capture opens CaptureActivity, and getViewIntent
 * targets PhotoViewerActivity.
 */
package com.syrovio.studio.suit.doctor.photo.maker;

import android.content.Intent;

import com.dalneza.BaseGalleryViewActivity;

public class GalleryViewActivity extends BaseGalleryViewActivity {
	@Override
	public void startCapture() {
		startActivity(new Intent(GalleryViewActivity.this, CaptureActivity.class));
	}

	@Override
	public Intent getViewIntent() {
		return new Intent(GalleryViewActivity.this, PhotoViewerActivity.class);
	}
}
