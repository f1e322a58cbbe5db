// Stand-in for the sticker library com.xiaopo.flying.sticker, which no registry here serves: written
// from this app's calls, with only the members it uses.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its stickers over its children. A press selects the top sticker under the finger and a
 * drag moves it; a press on a corner icon of the selected sticker runs that icon's event; a second
 * press on the same sticker within the double-tap timeout is a double tap. Locked, it shows no
 * border or icons and takes no touch.
 */
public class StickerView extends FrameLayout {
	public interface OnStickerOperationListener {
		void onStickerAdded(Sticker sticker);

		void onStickerClicked(Sticker sticker);

		void onStickerDeleted(Sticker sticker);

		void onStickerDragFinished(Sticker sticker);

		void onStickerZoomFinished(Sticker sticker);

		void onStickerFlipped(Sticker sticker);

		void onStickerDoubleTapped(Sticker sticker);
	}

	private final List<Sticker> stickers = new ArrayList<>();
	private List<BitmapStickerIcon> icons = new ArrayList<>();
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float iconRadius;
	private final Matrix downMatrix = new Matrix();
	private OnStickerOperationListener listener;
	private Sticker handlingSticker;
	private BitmapStickerIcon currentIcon;
	private boolean locked, constrained, moved;
	private float downX, downY;
	private float[] downCenter;
	private long lastUpTime;
	private Sticker lastUpSticker;

	public StickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		iconRadius = 12 * context.getResources().getDisplayMetrics().density;
		borderPaint.setColor(Color.WHITE);
		borderPaint.setStrokeWidth(2);
	}

	public void setIcons(List<BitmapStickerIcon> icons) {
		this.icons = icons;
		invalidate();
	}

	public void setOnStickerOperationListener(OnStickerOperationListener listener) {
		this.listener = listener;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
		invalidate();
	}

	public void setConstrained(boolean constrained) {
		this.constrained = constrained;
	}

	/** Adds the sticker centred, shrunk to half the view's smaller side if larger, and selects it. */
	public void addSticker(Sticker sticker) {
		int size = Math.max(sticker.getWidth(), sticker.getHeight());
		float scale = getWidth() > 0 && size > 0 ? Math.min(1f, Math.min(getWidth(), getHeight()) / 2f / size) : 1f;
		sticker.getMatrix().setScale(scale, scale);
		sticker.getMatrix().postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
		stickers.add(sticker);
		handlingSticker = sticker;
		if (listener != null) listener.onStickerAdded(sticker);
		invalidate();
	}

	/** Puts sticker in the place of the selected one, keeping that one's position, and redraws. */
	public boolean replace(Sticker sticker) {
		int index = stickers.indexOf(handlingSticker);
		if (index < 0) return false;
		// Only the matrix is copied here, so the replacement of a flipped sticker is drawn
		// unflipped; the library's replace also copies both flip flags.
		if (sticker != handlingSticker) sticker.getMatrix().set(handlingSticker.getMatrix());
		stickers.set(index, sticker);
		handlingSticker = sticker;
		invalidate();
		return true;
	}

	void removeCurrentSticker() {
		if (handlingSticker == null) return;
		stickers.remove(handlingSticker);
		if (listener != null) listener.onStickerDeleted(handlingSticker);
		handlingSticker = null;
		invalidate();
	}

	void flipCurrentSticker(boolean horizontally, boolean vertically) {
		if (handlingSticker == null) return;
		handlingSticker.flip(horizontally, vertically);
		if (listener != null) listener.onStickerFlipped(handlingSticker);
		invalidate();
	}

	/** Scales and turns the selected sticker about its centre as the finger moves from where it went down. */
	void zoomAndRotateCurrentSticker(MotionEvent event) {
		if (handlingSticker == null) return;
		float cx = downCenter[0], cy = downCenter[1];
		float scale = (float) (Math.hypot(event.getX() - cx, event.getY() - cy) / Math.hypot(downX - cx, downY - cy));
		double degrees = Math.toDegrees(Math.atan2(event.getY() - cy, event.getX() - cx) - Math.atan2(downY - cy, downX - cx));
		Matrix matrix = handlingSticker.getMatrix();
		matrix.set(downMatrix);
		matrix.postScale(scale, scale, cx, cy);
		matrix.postRotate((float) degrees, cx, cy);
		invalidate();
	}

	void zoomFinished() {
		if (handlingSticker != null && listener != null) listener.onStickerZoomFinished(handlingSticker);
	}

	private BitmapStickerIcon iconAt(float x, float y) {
		if (handlingSticker == null) return null;
		float[] corners = handlingSticker.getMappedPoints();
		for (BitmapStickerIcon icon : icons) {
			if (Math.hypot(x - corners[icon.gravity * 2], y - corners[icon.gravity * 2 + 1]) <= iconRadius * 1.5) return icon;
		}
		return null;
	}

	private Sticker stickerAt(float x, float y) {
		for (int i = stickers.size() - 1; i >= 0; i--) {
			if (stickers.get(i).contains(x, y)) return stickers.get(i);
		}
		return null;
	}

	/** Moves the sticker back inside the view where it sticks out. */
	private void constrain(Sticker sticker) {
		RectF bound = sticker.getMappedBound();
		float dx = bound.left < 0 ? -bound.left : bound.right > getWidth() ? getWidth() - bound.right : 0;
		float dy = bound.top < 0 ? -bound.top : bound.bottom > getHeight() ? getHeight() - bound.bottom : 0;
		sticker.getMatrix().postTranslate(dx, dy);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		for (Sticker sticker : stickers) {
			sticker.draw(canvas);
		}
		if (handlingSticker == null || locked) return;
		float[] p = handlingSticker.getMappedPoints();
		canvas.drawLines(new float[] {p[0], p[1], p[2], p[3], p[2], p[3], p[6], p[7], p[6], p[7], p[4], p[5], p[4], p[5], p[0], p[1]}, borderPaint);
		for (BitmapStickerIcon icon : icons) {
			icon.draw(canvas, p[icon.gravity * 2], p[icon.gravity * 2 + 1], iconRadius);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (locked) return false;
		float x = event.getX(), y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = x;
			downY = y;
			moved = false;
			currentIcon = iconAt(x, y);
			if (currentIcon == null) handlingSticker = stickerAt(x, y);
			invalidate();
			if (handlingSticker == null) return false;
			downMatrix.set(handlingSticker.getMatrix());
			downCenter = handlingSticker.getMappedCenter();
			if (currentIcon != null && currentIcon.iconEvent != null) {
				currentIcon.iconEvent.onActionDown(this, event);
			} else if (handlingSticker == lastUpSticker && event.getEventTime() - lastUpTime <= ViewConfiguration.getDoubleTapTimeout()) {
				lastUpSticker = null;
				if (listener != null) listener.onStickerDoubleTapped(handlingSticker);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			if (currentIcon != null) {
				if (currentIcon.iconEvent != null) currentIcon.iconEvent.onActionMove(this, event);
			} else if (handlingSticker != null) {
				handlingSticker.getMatrix().set(downMatrix);
				handlingSticker.getMatrix().postTranslate(x - downX, y - downY);
				if (constrained) constrain(handlingSticker);
				moved = true;
			}
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
			if (currentIcon != null) {
				if (currentIcon.iconEvent != null) currentIcon.iconEvent.onActionUp(this, event);
			} else if (handlingSticker != null && listener != null) {
				if (moved) listener.onStickerDragFinished(handlingSticker);
				else listener.onStickerClicked(handlingSticker);
			}
			lastUpSticker = currentIcon == null && !moved ? handlingSticker : null;
			lastUpTime = event.getEventTime();
			currentIcon = null;
			invalidate();
			return true;
		// Pointer-down and every other action end up here and do nothing in this stub, so a second
		// finger neither scales nor turns the sticker, unlike the library, which zooms and rotates
		// with two fingers.
		default:
			return true;
		}
	}
}
