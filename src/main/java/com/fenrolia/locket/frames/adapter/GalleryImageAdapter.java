/*
 * Backs a Gallery with square thumbnails, one for each drawable resource id. getItem returns the
 * id itself, and the position doubles as the item id.
 */
package com.fenrolia.locket.frames.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/** One size-by-size thumbnail per drawable id. */
public class GalleryImageAdapter extends BaseAdapter {
	private final Context context;
	private final int[] drawables;
	private final int size;

	public GalleryImageAdapter(Context context, int[] drawables, int size) {
		this.context = context;
		this.drawables = drawables;
		this.size = size;
	}

	@Override
	public int getCount() {
		return drawables.length;
	}

	@Override
	public Object getItem(int position) {
		return drawables[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only if it is an ImageView, and every property is then set
		// again, so a recycled cell never keeps the previous position's image or size.
		ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		imageView.setLayoutParams(new Gallery.LayoutParams(size, size));
		// FIT_XY stretches each drawable to fill the size-by-size square and ignores its aspect
		// ratio.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setImageResource(drawables[position]);
		return imageView;
	}
}
