/*
 * Displays one image file whose path comes from the "path" extra. The path is kept in a field so
 * that onShare can hand the same file to CommonUtils for sharing.
 */
package com.dalneza;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dalneza.utils.CommonUtils;

public class BasePhotoViewerActivity extends Activity {

	private String path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewer);
		path = getIntent().getStringExtra("path");
		((ImageView) findViewById(R.id.photo)).setImageBitmap(BitmapFactory.decodeFile(path));
	}

	public void onShare(View v) {
		CommonUtils.onSharePicture(this, path);
	}
}
