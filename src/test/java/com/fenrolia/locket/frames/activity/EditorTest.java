/*
 * Checks the editor's effect, overlay and back-button flows on the two-colour photo from
 * AppTestBase.
 */
package com.fenrolia.locket.frames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.fenrolia.locket.frames.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class EditorTest extends AppTestBase {
	private static Bitmap shown(EditPhotoActivity editor) {
		return ((BitmapDrawable) editor.mainImageView.getDrawable()).getBitmap();
	}

	/**
	 * Compares blue, green and red (shifts 0, 8 and 16) within 2 each and leaves alpha unchecked,
	 * so small rounding differences in the blend still pass.
	 */
	private static void assertNear(int expected, int actual) {
		for (int shift = 0; shift < 24; shift += 8) {
			assertEquals(expected >> shift & 0xff, actual >> shift & 0xff, 2);
		}
	}

	@Test
	public void effectPickShowsFilteredPhotoAndResetShowsOriginal() throws Exception {
		EditPhotoActivity editor = startEditor();
		editor.findViewById(R.id.img_effect).performClick();
		assertEquals(View.VISIBLE, editor.effectGallery.getVisibility());
		assertEquals(29, editor.effectGallery.getAdapter().getCount());
		// Position 18 is the invert thumbnail, so LEFT (200, 60, 40) becomes (255 - 200, 255 - 60,
		// 255 - 40) = (55, 195, 215).
		editor.effectGallery.performItemClick(null, 18, 18);
		// The effect is applied in the background, so the test waits until the result is stored
		// and the progress dialog has closed.
		waitFor(() -> editor.effectBitmap != null && !editor.progressDialog.isShowing());
		assertEquals(Color.rgb(55, 195, 215), shown(editor).getPixel(10, 40));

		editor.findViewById(R.id.buttonReset).performClick();
		// Reset must show the very same original bitmap object, not a copy of it.
		assertSame(editor.originalBitmap, shown(editor));
		assertEquals(View.GONE, editor.effectGallery.getVisibility());
	}

	@Test
	public void overlayPickBlendsOverlayOverOriginal() throws Exception {
		EditPhotoActivity editor = startEditor();
		editor.findViewById(R.id.img_overly).performClick();
		assertEquals(17, editor.overlayGallery.getAdapter().getCount());
		editor.overlayGallery.performItemClick(null, 2, 2);
		Bitmap wall = BitmapFactory.decodeResource(editor.getResources(), R.drawable.wall3box);
		// A quarter of the way across and half of the way down the overlay matches pixel (30, 40)
		// of the 120x80 photo, if the overlay is stretched to the photo's size.
		int top = wall.getPixel(wall.getWidth() / 4, wall.getHeight() / 2);
		// The expected colour mixes LEFT with the overlay, channel by channel, at an alpha of
		// 70/255, about 0.275.
		float a = 70 / 255f;
		int expected = Color.rgb(Math.round(Color.red(LEFT) * (1 - a) + Color.red(top) * a),
				Math.round(Color.green(LEFT) * (1 - a) + Color.green(top) * a), Math.round(Color.blue(LEFT) * (1 - a) + Color.blue(top) * a));
		assertNear(expected, shown(editor).getPixel(30, 40));
		// Blending must leave originalBitmap untouched.
		assertEquals(LEFT, editor.originalBitmap.getPixel(30, 40));
	}

	@Test
	public void backAsksAndYesClosesEditor() throws Exception {
		EditPhotoActivity editor = startEditor();
		editor.onBackPressed();
		AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(question.isShowing());
		question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(editor.isFinishing());
	}
}
