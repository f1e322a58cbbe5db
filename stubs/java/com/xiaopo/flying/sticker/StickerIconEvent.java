// Stand-in for the sticker library com.xiaopo.flying.sticker, which no registry here serves: written
// from this app's calls, with only the members it uses.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/** What a press on a corner icon of the selected sticker does. */
public interface StickerIconEvent {
	default void onActionDown(StickerView view, MotionEvent event) {
	}

	default void onActionMove(StickerView view, MotionEvent event) {
	}

	default void onActionUp(StickerView view, MotionEvent event) {
	}
}
