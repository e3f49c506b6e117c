/*
 * Shares saved pictures through a chooser, warns and closes the screen when external storage is
 * not mounted, and now and then asks the user to rate the app. launchedApp keeps a launch counter
 * and a last-launch time in the "rating" preferences. Both launchedApp and shouldShowRateDialog
 * lead into showRateDialog, which picks one of four text sets at random and posts the dialog to
 * the UI thread.
 */
package com.dalneza.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.dalneza.BuildConfig;
import com.dalneza.R;

import java.io.File;
import java.util.Random;

public class CommonUtils {


	/**
	 * A null path does nothing. The chooser starts with request code 200, and only when building
	 * the intent succeeded.
	 */
	public static void onSharePicture(Activity activity,String path) {
		if (path==null) {
			return;
		}
		Log.e("path",path);
		Intent sharePictureIntent = getSharePictureIntent(activity,path);
		if (sharePictureIntent != null) {
			activity.startActivityForResult(sharePictureIntent, 200);
		}
	}

	private static Intent getSharePictureIntent(Context context,String path) {
		try {
			Intent share = new Intent(Intent.ACTION_SEND);
			Uri imageUri ;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				imageUri = FileProvider.getUriForFile(context,BuildConfig.APPLICATION_ID + ".fileprovider", new File(path));
			} else {
				imageUri = Uri.fromFile(new File(path));
			}
			share.setType("image/*");
			share.putExtra(Intent.EXTRA_STREAM, imageUri);
			share.putExtra(Intent.EXTRA_TEXT, "Hey!! Download this " + context.getString(R.string.app_name) + " & Take picture with stylish look, Download it from Play Store https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID);
			// Without this flag the receiving app could not read the content Uri.
			share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			return Intent.createChooser(share, "Share using..");
		} catch (Exception e) {
			// Any failure, such as a path outside the provider's configured roots, returns null,
			// so the caller skips sharing.
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * When storage is mounted, this returns at once. Otherwise the dialog can't be cancelled, and
	 * its OK button finishes the activity, so the user cannot go on without storage.
	 */
	public static void checkStorageState(final Activity a) {
		if (isStorageAvailable()) {
			return;
		}
		final AlertDialog.Builder alBuilder = new AlertDialog.Builder(a);
		alBuilder.setMessage("No storage availabe!!");
		alBuilder.setCancelable(false);
		alBuilder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,int which) {
				a.finish();
			}
		});
		// Posting the show to the UI thread lets callers run this from a background thread.
		a.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				alBuilder.create().show();
			}
		});
	}


	public static void launchedApp(Activity activity) {
        if (activity==null) {
            return;
        }
		SharedPreferences sp=activity.getSharedPreferences("rating",Context.MODE_PRIVATE);
		int lauchCount=sp.getInt("lauchCount",0);
		// The stored time defaults to now, so on the first launch the elapsed time is zero and
		// only the counter can trigger the dialog.
		long time=sp.getLong("time",System.currentTimeMillis()/1000);
		SharedPreferences.Editor ed=sp.edit();
		ed.putLong("time",System.currentTimeMillis()/1000);
		ed.putInt("lauchCount",++lauchCount);
		// commit writes synchronously, so the new count and time are stored before the check
		// below.
		ed.commit();
		// Ask on some launch counts, or when at least 12 hours passed since the last launch
		if (lauchCount%5==2 || lauchCount%5==4 || ((System.currentTimeMillis()/1000)-time)>=43200) {
			showRateDialog(activity);
		}
	}

	public static void shouldShowRateDialog(Activity activity) {
        if (activity==null) {
            return;
        }
		Random rand=new Random();
		// nextInt(6) yields 0 to 5, so the dialog appears on about one call in six.
		int rn=rand.nextInt(6);
		if (rn!=3) {
			return;
		}
		showRateDialog(activity);
	}

	/**
	 * Each set holds a message with one %s for the app name, then the positive, negative and
	 * neutral button labels. An empty negative label means no feedback button.
	 */
	private static String[]rate0={"If you like %s, " +
			"Please take a moment to rate it." +
			"Thanks for your support","Rate","Send Feedback","Close"};
	private static String[]rate1={"If you like %s, " +
			"Please take a moment to rate it. We would greatly appreciate it","Yes","","Ask me later"};
	private static String[]rate2={"How is your experiece on using %s app","I Like","Not much","Ask me later"};
	private static String[]rate3={"If you like %s, " +
			"Please take a moment to rate it." +
			"Thanks for your support","Rate","","Close"};

	private static void showRateDialog(final Activity a) {
		final String appName=a.getString(R.string.app_name);
		Random rand=new Random();
		// 0 keeps rate0, and 1 to 3 select rate1 to rate3, each with a chance of about one in
		// four.
		int rn=rand.nextInt(4);
		String []rate=rate0;
		if (rn==1) {
			rate=rate1;
		}
		else if (rn==2) {
			rate=rate2;
		}
		else if (rn==3) {
			rate=rate3;
		}
		String message=String.format(rate[0],appName);
		final AlertDialog.Builder alBuilder=new AlertDialog.Builder(a);
		alBuilder.setTitle("Rate "+appName);
		alBuilder.setMessage(message);
		alBuilder.setCancelable(true);
		alBuilder.setPositiveButton(rate[1],new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog,int which) {

				try {
					Intent in = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+a.getPackageName()));
					a.startActivity(in);
				} catch (Exception e) {
					Intent in = new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id="+a.getPackageName()));
					a.startActivity(in);
				}

			}
		});
		// rate1 and rate3 have empty labels here, so they show only two buttons.
		if (rate[2].length()>0) {
			alBuilder.setNegativeButton(rate[2],new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog,int which) {
					try {
						Intent emailIntent = new Intent(Intent.ACTION_SEND);
						emailIntent.putExtra(Intent.EXTRA_EMAIL, "");
						emailIntent.setType("message/rfc822");
						emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Suggestion for "+appName);
						a.startActivity(emailIntent);
					} catch (Exception e) {
					}
				}
			});
		}
		// A null listener makes the neutral button only dismiss the dialog.
		alBuilder.setNeutralButton(rate[3],null);
		a.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				alBuilder.create().show();
			}
		});
	}


	private static boolean isStorageAvailable() {
		try {
			// Only MEDIA_MOUNTED counts; a read-only mount or any exception gives false.
			return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		} catch (Exception e) {
		}
		return false;
	}

}
