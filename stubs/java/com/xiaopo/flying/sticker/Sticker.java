// Stand-in for the sticker library com.xiaopo.flying.sticker, which no registry here serves: written
// from this app's calls, with only the members it uses.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/** Something drawn on a StickerView: its content is 0..getWidth() by 0..getHeight(), placed by its matrix. */
public abstract class Sticker {
	private final Matrix matrix = new Matrix();
	private boolean flippedHorizontally, flippedVertically;

	public Matrix getMatrix() {
		return matrix;
	}

	public abstract int getWidth();

	public abstract int getHeight();

	/** Draws the content in its own coordinates; the matrix is applied already. */
	protected abstract void drawContent(Canvas canvas);

	public void draw(Canvas canvas) {
		canvas.save();
		canvas.concat(matrix);
		canvas.scale(flippedHorizontally ? -1 : 1, flippedVertically ? -1 : 1, getWidth() / 2f, getHeight() / 2f);
		drawContent(canvas);
		canvas.restore();
	}

	/** Mirrors the content; the corners, and so the icons, stay where they are. */
	void flip(boolean horizontally, boolean vertically) {
		flippedHorizontally ^= horizontally;
		flippedVertically ^= vertically;
	}

	/** The corners left-top, right-top, left-bottom, right-bottom, as x, y pairs in view coordinates. */
	public float[] getMappedPoints() {
		float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
		matrix.mapPoints(points);
		return points;
	}

	public RectF getMappedBound() {
		RectF bound = new RectF(0, 0, getWidth(), getHeight());
		matrix.mapRect(bound);
		return bound;
	}

	public float[] getMappedCenter() {
		float[] center = {getWidth() / 2f, getHeight() / 2f};
		matrix.mapPoints(center);
		return center;
	}

	public boolean contains(float x, float y) {
		Matrix inverse = new Matrix();
		float[] point = {x, y};
		if (!matrix.invert(inverse)) {
			return false;
		}
		inverse.mapPoints(point);
		return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
	}
}
