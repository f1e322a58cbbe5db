// Stand-in for the sticker library com.xiaopo.flying.sticker, which no registry here serves: written
// from this app's calls, with only the members it uses.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/** Dragging the icon scales and turns the sticker about its centre. */
public class ZoomIconEvent implements StickerIconEvent {
	@Override
	public void onActionMove(StickerView view, MotionEvent event) {
		view.zoomAndRotateCurrentSticker(event);
	}

	@Override
	public void onActionUp(StickerView view, MotionEvent event) {
		view.zoomFinished();
	}
}
