/*
 * Pixel effects for the editor, built on two engines. Per-pixel effects pass a function to map,
 * which unpacks each ARGB pixel into its channels and repacks the result through argb.
 * Neighbourhood effects pass a 3x3 kernel to convolve. Both engines read the source into an int
 * array with pixels and write a fresh ARGB_8888 bitmap with result. The HSV effects go through
 * hsv, which is itself built on map.
 */
package com.fenrolia.locket.frames.imageeffect;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Random;

/**
 * The editor's effects. Each returns a new bitmap of the source's size, keeps each pixel's alpha,
 * clamps channels to 0..255 and leaves the source untouched.
 */
public class ImageFilters {
	private interface PixelOp {
		int apply(int a, int r, int g, int b);
	}

	/**
	 * Truncates after clamping, so 173.9 becomes 173 and -4 becomes 0.
	 */
	private static int clamp(double v) {
		return v < 0 ? 0 : v > 255 ? 255 : (int) v;
	}

	private static int argb(int a, double r, double g, double b) {
		return a << 24 | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
	}

	private static int[] pixels(Bitmap src) {
		int w = src.getWidth(), h = src.getHeight();
		int[] px = new int[w * h];
		src.getPixels(px, 0, w, 0, 0, w, h);
		return px;
	}

	private static Bitmap result(Bitmap src, int[] px) {
		Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
		out.setPixels(px, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
		return out;
	}

	private static Bitmap map(Bitmap src, PixelOp op) {
		int[] px = pixels(src);
		for (int i = 0; i < px.length; i++) {
			int c = px[i];
			// The unsigned shift keeps alpha in 0..255 with no masking; the colour channels are
			// masked to 0..255.
			px[i] = op.apply(c >>> 24, (c >> 16) & 0xff, (c >> 8) & 0xff, c & 0xff);
		}
		return result(src, px);
	}

	/** A 3x3 convolution; edge pixels reuse their nearest neighbours. */
	private static Bitmap convolve(Bitmap src, double[] kernel, double factor, double offset) {
		int w = src.getWidth(), h = src.getHeight();
		int[] in = pixels(src), out = new int[in.length];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				double r = 0, g = 0, b = 0;
				for (int k = 0; k < 9; k++) {
					// Kernel slot k reads the pixel offset by k / 3 - 1 rows and k % 3 - 1
					// columns, so slot 0 is top-left and slot 4 is the centre. Coordinates are
					// clamped into the image, so at x = 0 the left column reads x = 0 again.
					int c = in[Math.min(h - 1, Math.max(0, y + k / 3 - 1)) * w + Math.min(w - 1, Math.max(0, x + k % 3 - 1))];
					r += kernel[k] * ((c >> 16) & 0xff);
					g += kernel[k] * ((c >> 8) & 0xff);
					b += kernel[k] * (c & 0xff);
				}
				// Only the colour channels are convolved; alpha is copied from the centre pixel.
				out[y * w + x] = argb(in[y * w + x] >>> 24, r / factor + offset, g / factor + offset, b / factor + offset);
			}
		}
		return result(src, out);
	}

	private static Bitmap hsv(Bitmap src, int component, float level) {
		// One array is reused for every pixel of this call, which is possible because map invokes
		// the function sequentially.
		final float[] hsv = new float[3];
		return map(src, (a, r, g, b) -> {
			Color.RGBToHSV(r, g, b, hsv);
			// Hue wraps: a hue of 300 at level 2 gives 600 % 360 = 240. Saturation and value are
			// capped at 1 instead.
			hsv[component] = component == 0 ? (hsv[0] * level) % 360 : Math.min(1f, hsv[component] * level);
			return Color.HSVToColor(a, hsv);
		});
	}

	public Bitmap applyBlackFilter(Bitmap src) {
		// For (200, 60, 40) the mean is 100, so that pixel turns black.
		return map(src, (a, r, g, b) -> (r + g + b) / 3 >= 128 ? argb(a, 255, 255, 255) : argb(a, 0, 0, 0));
	}

	/** type 1, 2 or 3 boosts red, green or blue by (1 + percent). */
	public Bitmap applyBoostEffect(Bitmap src, int type, float percent) {
		final double f = 1 + percent;
		return map(src, (a, r, g, b) -> argb(a, type == 1 ? r * f : r, type == 2 ? g * f : g, type == 3 ? b * f : b));
	}

	public Bitmap applyBrightnessEffect(Bitmap src, int value) {
		return map(src, (a, r, g, b) -> argb(a, r + value, g + value, b + value));
	}

	public Bitmap applyColorFilterEffect(Bitmap src, double red, double green, double blue) {
		return map(src, (a, r, g, b) -> argb(a, r * red / 255, g * green / 255, b * blue / 255));
	}

	public Bitmap applyDecreaseColorDepthEffect(Bitmap src, int bitOffset) {
		// Rounds each channel to the nearest multiple of bitOffset: with 64, a channel of 100
		// gives 100 / 64 = 1.5625, which rounds to 2, giving 128.
		return map(src, (a, r, g, b) -> argb(a, Math.round(r / (double) bitOffset) * bitOffset,
				Math.round(g / (double) bitOffset) * bitOffset, Math.round(b / (double) bitOffset) * bitOffset));
	}

	public Bitmap applyContrastEffect(Bitmap src, double value) {
		// A value of 50 gives f = 1.5 squared = 2.25, so a channel of 200 maps to 72.5 * 2.25 +
		// 127.5 = 290.6 and clamps to 255. A value of -100 gives f = 0, which turns every channel
		// to 127.
		final double f = Math.pow((100 + value) / 100, 2);
		return map(src, (a, r, g, b) -> argb(a, (r - 127.5) * f + 127.5, (g - 127.5) * f + 127.5, (b - 127.5) * f + 127.5));
	}

	public Bitmap applyEmbossEffect(Bitmap src) {
		return convolve(src, new double[] {-1, 0, -1, 0, 4, 0, -1, 0, -1}, 1, 127);
	}

	public Bitmap applyEngraveEffect(Bitmap src) {
		return convolve(src, new double[] {-2, 0, 0, 0, 2, 0, 0, 0, 0}, 1, 95);
	}

	public Bitmap applyGaussianBlurEffect(Bitmap src) {
		return convolve(src, new double[] {1, 2, 1, 2, 4, 2, 1, 2, 1}, 16, 0);
	}

	public Bitmap applyMeanRemovalEffect(Bitmap src) {
		return convolve(src, new double[] {-1, -1, -1, -1, 9, -1, -1, -1, -1}, 1, 0);
	}

	public Bitmap applySmoothEffect(Bitmap src, double value) {
		// The divisor value + 8 equals the sum of the weights, so an area of flat colour comes out
		// unchanged.
		return convolve(src, new double[] {1, 1, 1, 1, value, 1, 1, 1, 1}, value + 8, 0);
	}

	/** About one pixel in sixteen becomes a speck of random colour. */
	public Bitmap applyFleaEffect(Bitmap src) {
		final Random random = new Random();
		// nextInt(16) == 0 has probability 1/16. The Random has no fixed seed, so which pixels
		// change differs between runs.
		return map(src, (a, r, g, b) -> random.nextInt(16) == 0
				? argb(a, random.nextInt(256), random.nextInt(256), random.nextInt(256)) : argb(a, r, g, b));
	}

	public Bitmap applyGammaEffect(Bitmap src, double red, double green, double blue) {
		// Each channel is raised to 1 / gamma: with red = 1.8, a red of 128 gives 255 *
		// 0.502^0.556, about 173.9, stored as 173.
		return map(src, (a, r, g, b) -> argb(a, 255 * Math.pow(r / 255.0, 1 / red),
				255 * Math.pow(g / 255.0, 1 / green), 255 * Math.pow(b / 255.0, 1 / blue)));
	}

	public Bitmap applyGreyscaleEffect(Bitmap src) {
		return map(src, (a, r, g, b) -> {
			double y = 0.299 * r + 0.587 * g + 0.114 * b;
			return argb(a, y, y, y);
		});
	}

	/** Multiplies each pixel's hue by level, wrapped to 0..360. */
	public Bitmap applyHueFilter(Bitmap src, int level) {
		return hsv(src, 0, level);
	}

	public Bitmap applyInvertEffect(Bitmap src) {
		return map(src, (a, r, g, b) -> argb(a, 255 - r, 255 - g, 255 - b));
	}

	/** Multiplies each pixel's saturation by level, at most 1. */
	public Bitmap applySaturationFilter(Bitmap src, int level) {
		return hsv(src, 1, level);
	}

	/** Greyscale, then each channel raised by depth times its factor. */
	public Bitmap applySepiaToningEffect(Bitmap src, int depth, double red, double green, double blue) {
		return map(src, (a, r, g, b) -> {
			double y = 0.299 * r + 0.587 * g + 0.114 * b;
			return argb(a, y + depth * red, y + depth * green, y + depth * blue);
		});
	}

	public Bitmap applyShadingFilter(Bitmap src, int color) {
		// The AND also masks alpha with color's alpha byte, so a color whose alpha is 0 makes
		// every pixel transparent.
		return map(src, (a, r, g, b) -> argb(a, r, g, b) & color);
	}

	/** Turns each colour by degree around the grey axis, in the plane of R - Y and B - Y. */
	public Bitmap applyTintEffect(Bitmap src, int degree) {
		final double sin = Math.sin(Math.toRadians(degree)), cos = Math.cos(Math.toRadians(degree));
		return map(src, (a, r, g, b) -> {
			double y = 0.299 * r + 0.587 * g + 0.114 * b;
			double ry = r - y, by = b - y;
			double ry2 = cos * ry - sin * by, by2 = sin * ry + cos * by;
			// Green's difference is chosen so that 0.299 * ry2 + 0.587 * gy2 + 0.114 * by2 = 0,
			// which keeps each pixel's luminance at y before clamping.
			double gy2 = -(0.299 * ry2 + 0.114 * by2) / 0.587;
			return argb(a, y + ry2, y + gy2, y + by2);
		});
	}
}
