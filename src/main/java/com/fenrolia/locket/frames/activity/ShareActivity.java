/*
 * Shows the last saved picture and, when the share icon is tapped, offers it to other apps through
 * a chooser. The path comes only from AppUtil.savedImagePath, so the save step must set it before
 * this screen starts.
 */
package com.fenrolia.locket.frames.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;

import com.fenrolia.locket.frames.R;
import com.fenrolia.locket.frames.utils.AppUtil;

import java.io.File;

/** Shows the picture saved at AppUtil.savedImagePath and shares it as a content:// Uri. */
public class ShareActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		((ImageView) findViewById(R.id.img_saved)).setImageBitmap(BitmapFactory.decodeFile(AppUtil.savedImagePath));
		findViewById(R.id.img_share).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = FileProvider.getUriForFile(ShareActivity.this, getPackageName() + ".fileprovider", new File(AppUtil.savedImagePath));
				// The read grant lets whichever app receives the intent open that Uri.
				Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri)
						.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				startActivity(Intent.createChooser(share, "Share"));
			}
		});
	}
}
