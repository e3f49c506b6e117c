/*
 * Robolectric tests that drive the app's concrete activities in this package by clicking their
 * views, then check the intents, dialogs, drawables and files that result. Shadows record started
 * activities and dialogs, so each check reads the next recorded intent or the latest dialog, in
 * order. One helper takes the class name of the next started activity, and another presses the
 * positive button of the latest dialog.
 */
package com.syrovio.studio.suit.doctor.photo.maker;

import static android.os.Environment.DIRECTORY_PICTURES;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import com.dalneza.BuildConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Consumes the recorded intent, so successive calls return the started activities in the order
	 * they were started.
	 */
	private static String started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	private static void clickOk() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs queued main-looper tasks so that the click's effects, such as a started activity or
		// finish, are in place before the asserts.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void homeOpensScreensAndAsksForRatingOnSecondLaunch() {
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		home.findViewById(R.id.capture).performClick();
		assertEquals(CaptureActivity.class.getName(), started(home));
		home.findViewById(R.id.gallery).performClick();
		assertEquals(GalleryViewActivity.class.getName(), started(home));
		// A second Home setup counts as the second launch and brings up the rating dialog, whose
		// OK opens the market page for this application id.
		home = Robolectric.setupActivity(HomeActivity.class);
		clickOk();
		assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, shadowOf(home).getNextStartedActivity().getDataString());
	}

	@Test
	public void captureTakesPhotoStepsFramesAndSaves() {
		CaptureActivity capture = Robolectric.setupActivity(CaptureActivity.class);
		ShadowActivity shadow = shadowOf(capture);
		capture.findViewById(R.id.camera).performClick();
		Intent camera = shadow.getNextStartedActivityForResult().intent;
		ImageView photo = capture.findViewById(R.id.photo);
		// A canceled result must leave the photo view empty; the null data is never read, because
		// the capture screen reads data only on RESULT_OK.
		shadow.receiveResult(camera, Activity.RESULT_CANCELED, null);
		assertNull(photo.getDrawable());
		Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		shadow.receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", bitmap));
		assertSame(bitmap, ((BitmapDrawable) photo.getDrawable()).getBitmap());
		ImageView frame = capture.findViewById(R.id.frame);
		capture.findViewById(R.id.next).performClick();
		// One click moves from frame index 0 (psuit1) to index 1 (psuit2).
		assertEquals(R.drawable.psuit2, shadowOf(frame.getDrawable()).getCreatedFromResId());
		// 19 more clicks make 20 in all, which lands back on index 0 when the frame count divides
		// 20, e.g. 20 frames: 20 % 20 = 0.
		for (int i = 1; i < 20; i++) {
			capture.findViewById(R.id.next).performClick();
		}
		assertEquals(R.drawable.psuit1, shadowOf(frame.getDrawable()).getCreatedFromResId());
		capture.findViewById(R.id.save).performClick();
		// Exactly one file, named with a .jpg ending, must be in the pictures folder after one
		// save.
		String[] saved = capture.getExternalFilesDir(DIRECTORY_PICTURES).list();
		assertEquals(1, saved.length);
		assertTrue(saved[0].endsWith(".jpg"));
	}

	@Test
	public void captureWithoutStorageClosesOnOk() {
		// Storage is marked removed before setup so that checkStorageState in onCreate sees it;
		// its dialog must not be cancelable, and its OK must finish the activity.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		CaptureActivity capture = Robolectric.setupActivity(CaptureActivity.class);
		assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
		clickOk();
		assertTrue(capture.isFinishing());
	}

	@Test
	public void folderOpensGalleryForResult() {
		CaptureActivity capture = Robolectric.setupActivity(CaptureActivity.class);
		capture.findViewById(R.id.folder).performClick();
		ShadowActivity.IntentForResult gallery = shadowOf(capture).getNextStartedActivityForResult();
		// Request code 210 comes from the concrete CaptureActivity's onFolder.
		assertEquals(210, gallery.requestCode);
		assertEquals(GalleryViewActivity.class.getName(), gallery.intent.getComponent().getClassName());
	}

	@Test
	public void galleryListsPhotosOnEachResumeAndOpensTapped() throws Exception {
		ActivityController<GalleryViewActivity> controller = Robolectric.buildActivity(GalleryViewActivity.class).setup();
		GalleryViewActivity gallery = controller.get();
		GridView grid = gallery.findViewById(R.id.grid);
		assertEquals(0, grid.getCount());
		File folder = gallery.getExternalFilesDir(DIRECTORY_PICTURES);
		new File(folder, "a.jpg").createNewFile();
		new File(folder, "b.jpg").createNewFile();
		// The two new files show only after a pause and resume, since onResume is where the
		// adapter is rebuilt.
		controller.pause().resume();
		assertEquals(2, grid.getCount());
		// Clicking position 1 must start the viewer with that item's path under "path".
		grid.performItemClick(null, 1, 1);
		Intent view = shadowOf(gallery).getNextStartedActivity();
		assertEquals(PhotoViewerActivity.class.getName(), view.getComponent().getClassName());
		assertEquals(((File) grid.getItemAtPosition(1)).getPath(), view.getStringExtra("path"));
		gallery.findViewById(R.id.camera).performClick();
		assertEquals(CaptureActivity.class.getName(), started(gallery));
	}

	@Test
	public void viewerSharesPhotoThroughFileProvider() throws Exception {
		// HomeActivity is set up here only as a Context that gives the pictures folder path.
		File photo = new File(Robolectric.setupActivity(HomeActivity.class).getExternalFilesDir(DIRECTORY_PICTURES), "a.jpg");
		photo.createNewFile();
		PhotoViewerActivity viewer = Robolectric.buildActivity(PhotoViewerActivity.class, new Intent().putExtra("path", photo.getPath())).setup().get();
		viewer.findViewById(R.id.share).performClick();
		ShadowActivity.IntentForResult chooser = shadowOf(viewer).getNextStartedActivityForResult();
		// Request code 200 and the content URI come from CommonUtils.onSharePicture, which shares
		// the file through the app's fileprovider authority with the pictures folder mapped to
		// "photos".
		assertEquals(200, chooser.requestCode);
		Intent share = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content://" + BuildConfig.APPLICATION_ID + ".fileprovider/photos/a.jpg", uri.toString());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Suit Doctor Photo Maker"));
	}
}
