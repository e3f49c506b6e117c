/*
 * Lets the user take a photo with the system camera, lay one of a cycle of frame drawables over
 * it, and save the combined view as a JPEG in the app's external pictures folder. Subclasses fill
 * the static images array before onCreate reads it, and they supply onFolder. onCamera starts the
 * camera with request code 100. onActivityResult puts the returned thumbnail in the photo view,
 * onNext steps the frame, and onSave renders the picture view to a file.
 */
package com.dalneza;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalneza.utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;

public abstract class BaseCaptureActivity extends Activity {

	/**
	 * Shared by all instances. It must hold at least one resource id before onCreate runs, since
	 * onCreate reads images[0] and onNext takes the remainder by its length.
	 */
	protected static int[] images;

	private int frame;

	public abstract void onFolder(View v);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		((ImageView) findViewById(R.id.frame)).setImageResource(images[frame]);
		CommonUtils.checkStorageState(this);
	}

	public void onCamera(View v) {
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 100);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result, such as a cancel, leaves the current photo as it is, and data is read
		// only on RESULT_OK.
		if (resultCode == RESULT_OK) {
			((ImageView) findViewById(R.id.photo)).setImageBitmap(data.getParcelableExtra("data"));
		}
	}

	public void onNext(View v) {
		// Wraps past the end: with 20 frames, index 19 steps to 20 % 20 = 0.
		frame = (frame + 1) % images.length;
		((ImageView) findViewById(R.id.frame)).setImageResource(images[frame]);
	}

	public void onSave(View v) {
		View picture = findViewById(R.id.picture);
		// Uses the view's current on-screen size, so the photo and frame shown there end up
		// together in one bitmap.
		Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
		picture.draw(new Canvas(bitmap));
		File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			Toast.makeText(this, "Saved " + file.getName(), Toast.LENGTH_SHORT).show();
			// The rating prompt logic gets its chance only after the JPEG was written without an
			// exception.
			CommonUtils.shouldShowRateDialog(this);
		} catch (Exception e) {
			// Any failure opening or writing the file ends here with a toast and is not rethrown.
			Toast.makeText(this, "Not saved", Toast.LENGTH_SHORT).show();
		}
	}
}
