// Stand-in for the sticker library com.xiaopo.flying.sticker, which no registry here serves: written
// from this app's calls, with only the members it uses.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/** Text in one paint; resizeText fits the sticker to the text. */
public class TextSticker extends Sticker {
	private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
	private final int padding;
	private String text = "";
	private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
	private StaticLayout layout;

	public TextSticker(Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		paint.setTextSize(32 * density);
		padding = (int) (8 * density);
		resizeText();
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setTextColor(int color) {
		paint.setColor(color);
	}

	public void setTypeface(Typeface typeface) {
		paint.setTypeface(typeface);
	}

	public void setTextAlign(Layout.Alignment alignment) {
		this.alignment = alignment;
	}

	public void resizeText() {
		int width = 1;
		for (String line : text.split("\n")) {
			width = Math.max(width, (int) Math.ceil(paint.measureText(line)));
		}
		layout = new StaticLayout(text, paint, width, alignment, 1f, 0f, false);
	}

	@Override
	public int getWidth() {
		return layout.getWidth() + 2 * padding;
	}

	@Override
	public int getHeight() {
		return layout.getHeight() + 2 * padding;
	}

	@Override
	protected void drawContent(Canvas canvas) {
		canvas.translate(padding, padding);
		layout.draw(canvas);
	}
}
