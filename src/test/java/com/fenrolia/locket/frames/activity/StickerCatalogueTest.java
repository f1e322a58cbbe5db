/*
 * Covers the sticker catalogue. The editor fetches the list from the stub server through the proxy
 * and caches it in preferences under Q_ARRAY_STICKERS. The sticker dialog's grid then lists the
 * same entries, and a tap adds one of them.
 */
package com.fenrolia.locket.frames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.widget.GridView;

import com.fenrolia.locket.frames.R;
import com.xiaopo.flying.sticker.DrawableSticker;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StickerCatalogueTest extends AppTestBase {
	@Test
	public void fetchCachesListAndGridTapAddsThatSticker() throws Exception {
		EditPhotoActivity editor = startEditor();
		// The fetch runs as an AsyncTask started by the editor, so the test waits on the serial
		// executor before reading the cache.
		awaitAsyncTasks();
		JSONArray cached = new JSONArray(editor.prefs.getString("Q_ARRAY_STICKERS", null));
		assertEquals(4, cached.length());
		assertTrue(cached.getJSONObject(0).getString("img_url").endsWith("/www/hrs/img/stickers/sticker1.png"));

		editor.findViewById(R.id.img_sticker).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		GridView grid = dialog.findViewById(R.id.grid_sticker);
		assertEquals(4, grid.getAdapter().getCount());
		grid.performItemClick(null, 2, 2);
		waitFor(() -> !dialog.isShowing());
		DrawableSticker sticker = (DrawableSticker) stickers(editor.stickerView).get(0);
		assertEquals(128, sticker.getWidth());
	}

	@Test
	public void withoutNetworkStickerButtonSaysNetworkProblem() throws Exception {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes AppUtil.isNetworkAvailable return false.
		shadowOf(manager).setActiveNetworkInfo(null);
		EditPhotoActivity editor = startEditor();
		editor.findViewById(R.id.img_sticker).performClick();
		assertEquals("Network Problem", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void failedFetchLeavesCacheAsItWas() throws Exception {
		// Seeds a one-entry cache so the test can tell whether a failed fetch overwrites it.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("Q_ARRAY_STICKERS", "[{\"img_url\":\"http://app-backend.example/old.png\"}]").commit();
		// Moves the proxy off the stub server so the fetch fails; WebRequest then returns an empty
		// string, which does not parse as JSON.
		System.setProperty("http.proxyPort", "1");
		try {
			EditPhotoActivity editor = startEditor();
			awaitAsyncTasks();
			assertEquals(1, new JSONArray(editor.prefs.getString("Q_ARRAY_STICKERS", null)).length());
		} finally {
			// Restores the proxy even if an assertion fails, so later tests reach the stub server
			// again.
			pointProxyAtStickerServer();
		}
	}
}
