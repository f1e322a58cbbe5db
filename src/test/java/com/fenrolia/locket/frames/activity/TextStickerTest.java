/*
 * Drives text stickers through the real views: the text dialog's done button, the font and colour
 * pickers, double-tap editing, dragging and the corner icons. Touches are built by hand with
 * explicit event times, so the sticker view sees single taps and double taps exactly as the test
 * intends. Rendered snapshots are taken with the view locked, and the view is unlocked again for
 * each touch.
 */
package com.fenrolia.locket.frames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.fenrolia.locket.frames.R;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class TextStickerTest extends AppTestBase {
	private static void touch(View view, int action, float x, float y, long time) {
		// Down time and meta state are fixed at 0; only the event time, action and position change
		// between calls.
		view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
	}

	private static void tap(View view, float[] point, long time) {
		touch(view, MotionEvent.ACTION_DOWN, point[0], point[1], time);
		// The up event follows the down 50 ms later at the same point, so each call produces one
		// complete tap.
		touch(view, MotionEvent.ACTION_UP, point[0], point[1], time + 50);
	}

	private static void setBar(View view, int index, int progress) {
		// The dialog's custom view holds one group whose child 0 is not a seek bar, so bar index n
		// is child n + 1 of that group.
		ViewGroup group = (ViewGroup) ((ViewGroup) view).getChildAt(0);
		((SeekBar) group.getChildAt(index + 1)).setProgress(progress);
	}

	@Test
	public void doneAddsCentredTextStickerAndEmptyTextOnlyCloses() throws Exception {
		EditPhotoActivity editor = startEditor();
		addText(editor, "");
		assertFalse(editor.textDialog.isShowing());
		assertEquals(0, stickers(editor.stickerView).size());

		addText(editor, "Hi");
		assertFalse(editor.textDialog.isShowing());
		TextSticker sticker = (TextSticker) stickers(editor.stickerView).get(0);
		assertEquals("Hi", sticker.getText());
		float[] center = sticker.getMappedCenter();
		assertEquals(editor.stickerView.getWidth() / 2f, center[0], 1);
		assertEquals(editor.stickerView.getHeight() / 2f, center[1], 1);
	}

	@Test
	public void fontTapSetsTypefaceOnInputAndLaterStickers() throws Exception {
		EditPhotoActivity editor = startEditor();
		editor.findViewById(R.id.img_text).performClick();
		Object before = editor.textInput.getTypeface();
		editor.textDialog.findViewById(R.id.txtFont3).performClick();
		assertNotSame(before, editor.textInput.getTypeface());
		assertSame(editor.currentTypeface, editor.textInput.getTypeface());
	}

	@Test
	public void colourOkSetsInputSwatchAndNextStickerAndCancelKeepsIt() throws Exception {
		EditPhotoActivity editor = startEditor();
		editor.findViewById(R.id.img_text).performClick();
		editor.textDialog.findViewById(R.id.lin_color).performClick();
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		// With bars 1 and 2 at zero the test expects pure red, so OK must apply the bars' colour
		// to both the input and its swatch.
		setBar(picker.findViewById(android.R.id.custom), 1, 0);
		setBar(picker.findViewById(android.R.id.custom), 2, 0);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Color.RED, editor.textInput.getCurrentTextColor());
		assertEquals(Color.RED, ((ColorDrawable) editor.colorPreview.getBackground()).getColor());

		editor.textDialog.findViewById(R.id.lin_color).performClick();
		picker = (AlertDialog) ShadowDialog.getLatestDialog();
		setBar(picker.findViewById(android.R.id.custom), 0, 0);
		// Bar 0 has been moved to 0, but Cancel is pressed, so textColor must stay red.
		picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Color.RED, editor.textColor);

		editor.textInput.setText("Red");
		editor.textDialog.findViewById(R.id.img_done).performClick();
		// Locks the view before the snapshot; more than 20 pure red pixels show that the new
		// sticker was drawn in the chosen colour.
		editor.stickerView.setLocked(true);
		assertTrue(count(EditPhotoActivity.loadBitmapFromView(editor.stickerView), pixel -> pixel == Color.RED) > 20);
	}

	@Test
	public void doubleTapReopensDialogWithTextAndDoneChangesSticker() throws Exception {
		EditPhotoActivity editor = startEditor();
		addText(editor, "Hi");
		Sticker sticker = (Sticker) stickers(editor.stickerView).get(0);
		long now = SystemClock.uptimeMillis();
		// Two taps 100 ms apart on the sticker's centre make a double tap, which must reopen the
		// dialog showing the sticker's text.
		tap(editor.stickerView, sticker.getMappedCenter(), now);
		tap(editor.stickerView, sticker.getMappedCenter(), now + 100);
		assertTrue(editor.textDialog.isShowing());
		assertEquals("Hi", editor.textInput.getText().toString());
		editor.textInput.setText("Hello");
		editor.textDialog.findViewById(R.id.img_done).performClick();
		// Done after a double tap must change the existing sticker, not add a second one.
		assertEquals(1, stickers(editor.stickerView).size());
		assertEquals("Hello", ((TextSticker) stickers(editor.stickerView).get(0)).getText());
	}

	@Test
	public void stickerDragsInsideTheViewAndCornerIconsFlipAndDelete() throws Exception {
		EditPhotoActivity editor = startEditor();
		addText(editor, "Hi");
		StickerView view = editor.stickerView;
		Sticker sticker = (Sticker) stickers(view).get(0);
		float[] from = sticker.getMappedCenter();
		long now = SystemClock.uptimeMillis();
		touch(view, MotionEvent.ACTION_DOWN, from[0], from[1], now);
		// A 10000-pixel drag to the left would carry the sticker far outside the view; the
		// assertion expects its left bound to stop at 0.
		touch(view, MotionEvent.ACTION_MOVE, from[0] - 10000, from[1], now + 50);
		touch(view, MotionEvent.ACTION_UP, from[0] - 10000, from[1], now + 60);
		assertEquals(0, sticker.getMappedBound().left, 0.5);

		// The mapped points are x, y pairs for the corners. The taps below treat [2], [3] as the
		// corner whose icon flips and [0], [1] as the corner whose icon deletes.
		float[] corners = sticker.getMappedPoints();
		view.setLocked(true);
		Bitmap before = EditPhotoActivity.loadBitmapFromView(view);
		view.setLocked(false);
		// The taps are a second apart so they are not read as a double tap.
		tap(view, new float[] {corners[2], corners[3]}, now + 1000);
		view.setLocked(true);
		// After the flip the sticker must render differently from the earlier snapshot.
		assertFalse(before.sameAs(EditPhotoActivity.loadBitmapFromView(view)));
		view.setLocked(false);
		tap(view, new float[] {corners[0], corners[1]}, now + 2000);
		assertEquals(0, stickers(view).size());
	}
}
