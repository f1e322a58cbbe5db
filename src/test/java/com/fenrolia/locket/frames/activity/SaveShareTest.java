/*
 * Saves an edited photo that carries a text sticker and checks the file's name, folder, toast and
 * pixels. It then follows the save into ShareActivity and checks the share intent that screen
 * builds.
 */
package com.fenrolia.locket.frames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import com.fenrolia.locket.frames.R;
import com.fenrolia.locket.frames.utils.AppUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class SaveShareTest extends AppTestBase {
	@Test
	public void saveWritesPhotoWithStickerAndShareSendsIt() throws Exception {
		EditPhotoActivity editor = startEditor();
		addText(editor, "Hi");
		editor.findViewById(R.id.buttonSave).performClick();

		File file = new File(AppUtil.savedImagePath);
		assertTrue(file.getName().matches("Image_\\d+\\.jpg"));
		assertEquals(editor.getString(R.string.app_name), file.getParentFile().getName());
		assertEquals(editor.getString(R.string.save_msg), ShadowToast.getTextOfLatestToast());
		Bitmap saved = BitmapFactory.decodeFile(file.getPath());
		int left = saved.getPixel(2, saved.getHeight() / 2);
		// A tolerance of 12 allows for JPEG compression loss near the left edge, which lies in the
		// photo's LEFT half.
		assertEquals(Color.red(LEFT), Color.red(left), 12);
		assertEquals(Color.blue(LEFT), Color.blue(left), 12);
		// LEFT has a blue of 40 and RIGHT a red of 30, so pixels high in both red and blue can
		// only come from the sticker text.
		assertTrue(count(saved, pixel -> Color.red(pixel) > 240 && Color.blue(pixel) > 240) > 20);

		Intent next = shadowOf(editor).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
		share.findViewById(R.id.img_share).performClick();
		// The chooser wraps the real send intent in EXTRA_INTENT.
		Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content", uri.getScheme());
		// The content Uri does not expose the file's path, but it keeps the file name at its end.
		assertTrue(uri.getPath().endsWith(file.getName()));
	}
}
