/*
 * Shared harness for the Robolectric tests. Before each test class it makes sure a local sticker
 * server is running and points the JVM's HTTP proxy at it. startEditor then drives the real
 * launcher flow with a generated two-colour photo. The other helpers wait for background work, add
 * text through the editor's dialog, count matching pixels and read a sticker view's private list.
 */
package com.fenrolia.locket.frames.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;

import com.fenrolia.locket.frames.R;
import com.sun.net.httpserver.HttpServer;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.IntPredicate;

import stickerserver.StickerServer;

/** Starts the app as a person does: the launcher, answered with a photo, opens the editor. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	static final int LEFT = Color.rgb(200, 60, 40), RIGHT = Color.rgb(30, 90, 210);
	static HttpServer server;

	@BeforeClass
	public static void pointProxyAtStickerServer() throws Exception {
		// The server field is static, so the server starts once per JVM and later classes reuse
		// it; port 0 lets the system pick a free port.
		if (server == null) server = StickerServer.start(new File("stubs/stickers"), 0);
		// With these properties HttpURLConnection sends plain HTTP requests to the stub server, so
		// the app's own URLs reach it unchanged.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	/** A 120x80 photo, its left half LEFT and its right half RIGHT. */
	static Bitmap photo() {
		Bitmap photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
		photo.eraseColor(LEFT);
		// Columns 60 to 119 make up the right half of the 120-pixel width.
		for (int x = 60; x < 120; x++) for (int y = 0; y < 80; y++) photo.setPixel(x, y, RIGHT);
		return photo;
	}

	static EditPhotoActivity startEditor() throws Exception {
		// PNG is lossless, so the editor receives exactly LEFT and RIGHT, which StartTest compares
		// with assertEquals.
		File file = File.createTempFile("photo", ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			photo().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return startEditor(file);
	}

	/** Opens the launcher and answers its photo picker with the given file. */
	static EditPhotoActivity startEditor(File photo) {
		ShadowActivity launcher = shadowOf(Robolectric.setupActivity(MainActivity.class));
		Intent pick = launcher.getNextStartedActivityForResult().intent;
		assertTrue(Intent.ACTION_PICK.equals(pick.getAction()));
		// Delivers the file Uri to MainActivity.onActivityResult, which decodes it and starts the
		// editor; getNextStartedActivity then returns the intent that started the editor.
		launcher.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		return Robolectric.buildActivity(EditPhotoActivity.class, launcher.getNextStartedActivity()).setup().get();
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Waits at most 400 rounds of 25 ms, about 10 seconds, and idles the main looper each
		// round so that posted results can run.
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails the test if the condition is still false after the last round.
		assertTrue(condition.getAsBoolean());
	}

	/** Waits until the tasks queued on AsyncTask's serial executor so far have run. */
	static void awaitAsyncTasks() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		// The serial executor runs tasks in submission order, so this countDown runs only after
		// every earlier task. Idling the looper afterwards delivers those tasks' main-thread
		// callbacks.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		assertTrue(done.await(30, TimeUnit.SECONDS));
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void addText(EditPhotoActivity editor, String text) {
		editor.findViewById(R.id.img_text).performClick();
		editor.textInput.setText(text);
		editor.textDialog.findViewById(R.id.img_done).performClick();
	}

	static int count(Bitmap bitmap, IntPredicate pixel) {
		int n = 0;
		for (int x = 0; x < bitmap.getWidth(); x++) for (int y = 0; y < bitmap.getHeight(); y++) if (pixel.test(bitmap.getPixel(x, y))) n++;
		return n;
	}

	static List<?> stickers(StickerView view) throws Exception {
		Field field = StickerView.class.getDeclaredField("stickers");
		field.setAccessible(true);
		return (List<?>) field.get(view);
	}
}
