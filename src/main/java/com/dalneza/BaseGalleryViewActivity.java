/*
 * Shows every file in the app's external pictures folder as a grid of decoded images and opens a
 * tapped one in a viewer. The grid is found in onCreate, and its adapter is rebuilt on each
 * onResume, so photos saved on other screens appear when the user comes back. Subclasses choose
 * the viewer through getViewIntent, which receives the file path as the "path" extra, and the
 * capture screen through startCapture.
 */
package com.dalneza;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.dalneza.utils.CommonUtils;

import java.io.File;

public abstract class BaseGalleryViewActivity extends Activity implements AdapterView.OnItemClickListener {

	private GridView grid;

	public abstract void startCapture();

	public abstract Intent getViewIntent();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);
		grid = findViewById(R.id.grid);
		grid.setOnItemClickListener(this);
		CommonUtils.checkStorageState(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		File folder = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		// With no external folder the grid keeps whatever adapter it had, which is none on the
		// first resume.
		if (folder == null) {
			return;
		}
		// Layout id 0 is never inflated because getView is overridden; each call builds a new
		// ImageView and decodes the whole file.
		grid.setAdapter(new ArrayAdapter<File>(this, 0, folder.listFiles()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView view = new ImageView(getContext());
				view.setImageBitmap(BitmapFactory.decodeFile(getItem(position).getPath()));
				return view;
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The clicked item is the File from the adapter, and its path travels under "path", the
		// key BasePhotoViewerActivity reads.
		startActivity(getViewIntent().putExtra("path", ((File) parent.getItemAtPosition(position)).getPath()));
	}

	public void onCamera(View v) {
		startCapture();
	}
}
