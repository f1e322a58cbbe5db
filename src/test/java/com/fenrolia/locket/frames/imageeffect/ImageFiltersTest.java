/*
 * Runs ImageFilters on small solid-colour bitmaps under Robolectric. It checks exact per-pixel
 * results, the values the 3x3 blur gives when edge pixels are repeated, and that a chain of two
 * filters returns a new bitmap of the same width while the source keeps its pixels.
 */
package com.fenrolia.locket.frames.imageeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageFiltersTest {
	private final ImageFilters filters = new ImageFilters();

	/**
	 * Makes an ARGB_8888 bitmap filled with one colour.
	 */
	private static Bitmap bitmap(int width, int height, int color) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	@Test
	public void perPixelFiltersAreExactAndClampAt255() {
		Bitmap src = bitmap(2, 1, Color.rgb(200, 10, 250));
		// Inverting subtracts each channel from 255: 255-200=55, 255-10=245, 255-250=5.
		assertEquals(Color.rgb(55, 245, 5), filters.applyInvertEffect(src).getPixel(0, 0));
		// Adding 80 gives 280, 90 and 330, and 280 and 330 clamp to 255; reading pixel (1,0)
		// checks that the second pixel gets the same result.
		assertEquals(Color.rgb(255, 90, 255), filters.applyBrightnessEffect(src, 80).getPixel(1, 0));
		// With the factors 255, 0, 0, red stays 200 and green and blue become 0.
		assertEquals(Color.rgb(200, 0, 0), filters.applyColorFilterEffect(src, 255, 0, 0).getPixel(0, 0));
	}

	@Test
	public void gaussianBlurConvolvesWithEdgePixelsRepeated() {
		Bitmap src = bitmap(3, 3, Color.BLACK);
		src.setPixel(1, 1, Color.WHITE);
		Bitmap blurred = filters.applyGaussianBlurEffect(src);
		// These values match a 1-2-1 kernel over 16. The centre gets 255*4/16 = 63.75, cut to 63;
		// the edge pixel (1,0) gets 255*2/16 = 31.875, cut to 31; the corner gets 255/16 = 15.9,
		// cut to 15.
		assertEquals(Color.rgb(63, 63, 63), blurred.getPixel(1, 1));
		assertEquals(Color.rgb(31, 31, 31), blurred.getPixel(1, 0));
		assertEquals(Color.rgb(15, 15, 15), blurred.getPixel(0, 0));
	}

	@Test
	public void filtersLeaveTheSourceUntouched() {
		Bitmap src = bitmap(4, 4, Color.rgb(120, 130, 140));
		Bitmap result = filters.applyEmbossEffect(filters.applySepiaToningEffect(src, 10, 1.5, 0.6, 0.12));
		assertNotSame(src, result);
		assertEquals(4, result.getWidth());
		// The source still holds its fill colour after sepia and emboss.
		assertEquals(Color.rgb(120, 130, 140), src.getPixel(3, 3));
	}
}
