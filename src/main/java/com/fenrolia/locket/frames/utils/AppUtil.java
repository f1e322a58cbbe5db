/*
 * Static state and resource tables shared between screens. MainActivity writes the working photo,
 * and ShareActivity reads the saved path written by the save step. The int arrays are tables
 * indexed by adapter position, so a gallery tap at position i picks entry i; reordering one table
 * without its partner changes which resource that tap selects.
 */
package com.fenrolia.locket.frames.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenrolia.locket.frames.R;

/**
 * State shared between the screens, and the tables the editor builds its galleries and font
 * samples from. font_id and font_name list the same 31 fonts in the same order.
 */
public class AppUtil {
	/** The working photo: the launcher sets it, the editor changes it. */
	public static Bitmap bitGetForEffects;
	/** The path of the last saved picture, for ShareActivity. */
	public static String savedImagePath;

	/**
	 * Index i here is the view whose font is font_name[i]. When a font is added, both arrays must
	 * keep the same length and order.
	 */
	public static final int[] font_id = {R.id.txtFont01, R.id.txtFont02, R.id.txtFont03, R.id.txtFont04, R.id.txtFont05, R.id.txtFont06, R.id.txtFont07, R.id.txtFont1,
			R.id.txtFont2, R.id.txtFont3, R.id.txtFont4, R.id.txtFont5, R.id.txtFont6, R.id.txtFont7, R.id.txtFont8, R.id.txtFont9,
			R.id.txtFont10, R.id.txtFont11, R.id.txtFont12, R.id.txtFont13, R.id.txtFont14, R.id.txtFont15, R.id.txtFont16, R.id.txtFont17,
			R.id.txtFont18, R.id.txtFont19, R.id.txtFont20, R.id.txtFont21, R.id.txtFont22, R.id.txtFont23, R.id.txtFont24};

	/**
	 * Asset paths for the fonts, matched to font_id by index only.
	 */
	public static final String[] font_name = {"fonts/DejaVuSans-Bold.ttf", "fonts/DejaVuSans-BoldOblique.ttf", "fonts/DejaVuSans-ExtraLight.ttf",
			"fonts/DejaVuSans-Oblique.ttf", "fonts/DejaVuSans.ttf", "fonts/DejaVuSansCondensed-Bold.ttf",
			"fonts/DejaVuSansCondensed-BoldOblique.ttf", "fonts/DejaVuSansCondensed-Oblique.ttf", "fonts/DejaVuSansCondensed.ttf",
			"fonts/DejaVuSansMono-Bold.ttf", "fonts/DejaVuSansMono-BoldOblique.ttf", "fonts/DejaVuSansMono-Oblique.ttf",
			"fonts/DejaVuSansMono.ttf", "fonts/DejaVuSerif-Bold.ttf", "fonts/DejaVuSerif-BoldItalic.ttf",
			"fonts/DejaVuSerif-Italic.ttf", "fonts/DejaVuSerif.ttf", "fonts/DejaVuSerifCondensed-Bold.ttf",
			"fonts/DejaVuSerifCondensed-BoldItalic.ttf", "fonts/DejaVuSerifCondensed-Italic.ttf", "fonts/DejaVuSerifCondensed.ttf",
			"fonts/LiberationMono-Bold.ttf", "fonts/LiberationMono-Regular.ttf", "fonts/LiberationSans-Bold.ttf",
			"fonts/LiberationSans-BoldItalic.ttf", "fonts/LiberationSans-Italic.ttf", "fonts/LiberationSans-Regular.ttf",
			"fonts/LiberationSansNarrow-Bold.ttf", "fonts/LiberationSansNarrow-Regular.ttf", "fonts/LiberationSerif-Bold.ttf",
			"fonts/LiberationSerif-Regular.ttf"};

	/** Effect thumbnails, in ApplyEffectTask's case order (position + 1). */
	public static final int[] effect = {R.drawable.effect_black, R.drawable.effect_boost_1, R.drawable.effect_boost_2,
			R.drawable.effect_boost_3, R.drawable.effect_brightness, R.drawable.effect_color_red,
			R.drawable.effect_color_green, R.drawable.effect_color_blue, R.drawable.effect_color_depth_64,
			R.drawable.effect_color_depth_32, R.drawable.effect_contrast, R.drawable.effect_emboss,
			R.drawable.effect_engrave, R.drawable.effect_flea, R.drawable.effect_gaussian_blue, R.drawable.effect_gamma,
			R.drawable.effect_grayscale, R.drawable.effect_hue, R.drawable.effect_invert, R.drawable.effect_mean_remove,
			R.drawable.effect_saturation, R.drawable.effect_sepia, R.drawable.effect_sepia_green,
			R.drawable.effect_sepia_blue, R.drawable.effect_smooth, R.drawable.effect_sheding_cyan,
			R.drawable.effect_sheding_yellow, R.drawable.effect_sheding_green, R.drawable.effect_tint};

	/** Overlay bitmaps by number; overlay_thumbs holds their thumbnails in the same order. */
	public static final int[] overlays = {R.drawable.wall1box, R.drawable.wall2box, R.drawable.wall3box, R.drawable.wall4box,
			R.drawable.wall5box, R.drawable.wall6box, R.drawable.wall7box, R.drawable.wall8box, R.drawable.wall9box,
			R.drawable.wall10box, R.drawable.wall11box, R.drawable.wall12box, R.drawable.wall13box,
			R.drawable.wall14box, R.drawable.wall15box, R.drawable.wall16box, R.drawable.wall17box};

	/**
	 * Must keep the same length as overlays, 17 entries each, because a tapped thumbnail's
	 * position selects the overlay at the same index; EditorTest relies on position 2 giving
	 * wall3box.
	 */
	public static final int[] overlay_thumbs = {R.drawable.wallt1, R.drawable.wallt2, R.drawable.wallt3, R.drawable.wallt4,
			R.drawable.wallt5, R.drawable.wallt6, R.drawable.wallt7, R.drawable.wallt8, R.drawable.wallt9,
			R.drawable.wallt10, R.drawable.wallt11, R.drawable.wallt12, R.drawable.wallt13, R.drawable.wallt14,
			R.drawable.wallt15, R.drawable.wallt16, R.drawable.wallt17};

	/**
	 * Reports whether some network is connected at this moment. It says nothing about whether any
	 * particular server can be reached.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, as StickerCatalogueTest
		// arranges, so the null check yields false instead of throwing.
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
