// Stand-in for the sticker library com.xiaopo.flying.sticker, which no registry here serves: written
// from this app's calls, with only the members it uses.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** A corner icon of the selected sticker; gravity names the corner. */
public class BitmapStickerIcon {
	public static final int LEFT_TOP = 0;
	public static final int RIGHT_TOP = 1;
	public static final int LEFT_BOTTOM = 2;
	public static final int RIGHT_BOTOM = 3;

	final Drawable drawable;
	final int gravity;
	StickerIconEvent iconEvent;

	public BitmapStickerIcon(Drawable drawable, int gravity) {
		this.drawable = drawable;
		this.gravity = gravity;
	}

	public void setIconEvent(StickerIconEvent iconEvent) {
		this.iconEvent = iconEvent;
	}

	void draw(Canvas canvas, float x, float y, float radius) {
		drawable.setBounds((int) (x - radius), (int) (y - radius), (int) (x + radius), (int) (y + radius));
		drawable.draw(canvas);
	}
}
