/*
 * Starts the app: sets up the image loader's singleton, asks the system picker for a photo,
 * decodes the chosen image into the shared AppUtil.bitGetForEffects field and starts
 * EditPhotoActivity, which gets the photo from that field rather than from the intent. The
 * launcher finishes after every result, including a failed decode, so it never stays on the back
 * stack.
 */
package com.fenrolia.locket.frames.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import com.fenrolia.locket.frames.utils.AppUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.InputStream;

/**
 * The launcher: initialises Universal Image Loader, opens the system photo picker and hands the
 * picked photo to the editor. A cancelled pick closes the app.
 */
public class MainActivity extends Activity {
	private static final int PICK_PHOTO = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any image loading, such as PatternImageAdapter's displayImage calls,
		// because those calls need the loader singleton already initialised.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null) {
			try (InputStream in = getContentResolver().openInputStream(data.getData())) {
				AppUtil.bitGetForEffects = BitmapFactory.decodeStream(in);
				startActivity(new Intent(this, EditPhotoActivity.class).putExtra("KEY_EDITOR", true));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		finish();
	}
}
