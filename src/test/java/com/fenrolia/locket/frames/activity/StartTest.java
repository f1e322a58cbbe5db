/*
 * Checks that the launcher flow hands the editor the exact photo: a width of 120, and the expected
 * colour on each side of the split at x = 60.
 */
package com.fenrolia.locket.frames.activity;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;

public class StartTest extends AppTestBase {
	@Test
	public void launcherAnsweredWithPhotoOpensEditorShowingIt() throws Exception {
		EditPhotoActivity editor = startEditor();
		Bitmap shown = ((BitmapDrawable) editor.mainImageView.getDrawable()).getBitmap();
		assertEquals(120, shown.getWidth());
		assertEquals(LEFT, shown.getPixel(10, 40));
		assertEquals(RIGHT, shown.getPixel(110, 40));
	}
}
