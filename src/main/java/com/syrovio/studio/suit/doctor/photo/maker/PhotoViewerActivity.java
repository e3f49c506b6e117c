/*
 * Runs the shared photo viewer unchanged inside this app's package.
 */
package com.syrovio.studio.suit.doctor.photo.maker;

import com.dalneza.BasePhotoViewerActivity;

public class PhotoViewerActivity extends BasePhotoViewerActivity {
}
