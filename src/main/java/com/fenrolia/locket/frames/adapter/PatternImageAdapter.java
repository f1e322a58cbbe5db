/*
 * Lists sticker entries from a JSON array in a grid of fixed 96 dp cells. Each cell loads its
 * entry's img_url asynchronously through Universal Image Loader, so MainActivity's loader setup
 * has to come first.
 */
package com.fenrolia.locket.frames.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;

/** One grid cell per sticker entry, showing its img_url through Universal Image Loader. */
public class PatternImageAdapter extends BaseAdapter {
	private final Context context;
	private final JSONArray stickers;

	public PatternImageAdapter(Context context, JSONArray stickers) {
		this.context = context;
		this.stickers = stickers;
	}

	@Override
	public int getCount() {
		return stickers.length();
	}

	@Override
	public Object getItem(int position) {
		// optJSONObject returns null instead of throwing when the index is outside the array or
		// the entry is not an object.
		return stickers.optJSONObject(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		// Converts 96 dp to pixels; at density 2.0 that is 192, truncated by the cast.
		int size = (int) (96 * context.getResources().getDisplayMetrics().density);
		imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// optString gives an empty string when the entry has no img_url.
		ImageLoader.getInstance().displayImage(stickers.optJSONObject(position).optString("img_url"), imageView);
		return imageView;
	}
}
