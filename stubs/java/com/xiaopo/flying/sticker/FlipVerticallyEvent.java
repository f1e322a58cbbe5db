// Stand-in for the sticker library com.xiaopo.flying.sticker, which no registry here serves: written
// from this app's calls, with only the members it uses.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class FlipVerticallyEvent implements StickerIconEvent {
	@Override
	public void onActionUp(StickerView view, MotionEvent event) {
		view.flipCurrentSticker(false, true);
	}
}
