/*
 * Gives the shared capture screen its twenty suit frames and opens this app's gallery from the
 * folder action.
 */
package com.syrovio.studio.suit.doctor.photo.maker;

import android.content.Intent;
import android.view.View;

import com.dalneza.BaseCaptureActivity;

public class CaptureActivity extends BaseCaptureActivity {

	// Fills the frame list declared by the base capture screen
	static {
		images=new int[]{R.drawable.psuit1,R.drawable.psuit2,R.drawable.psuit3,
			R.drawable.psuit4,R.drawable.psuit5,R.drawable.psuit6,R.drawable.psuit7,R.drawable.psuit8,
			R.drawable.psuit9,R.drawable.psuit10,R.drawable.psuit11,R.drawable.psuit12,R.drawable.psuit13,R.drawable.psuit14,
			R.drawable.psuit15,R.drawable.psuit16,R.drawable.psuit17,R.drawable.psuit18,R.drawable.psuit19,R.drawable.psuit20};
	}


	@Override
	public void onFolder(View v) {
		// Request code 210 keeps the gallery result apart from the share code 200.
		startActivityForResult(new Intent(CaptureActivity.this, GalleryViewActivity.class),210);
	}
}
