package com.fenrolia.locket.frames;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.fenrolia.locket.frames.activity.EditPhotoActivity;
import com.fenrolia.locket.frames.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import stickerserver.StickerServer;

/**
 * The README's start, doing only the host's part: starts the sticker server stand-in and points
 * the JVM's proxy at it, launches the launcher, answers its photo picker with -Dphoto, and writes
 * the editor screen to -Dscreen (target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		HttpServer server = StickerServer.start(new File("stubs/stickers"), 0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		ShadowActivity launcher = shadowOf(Robolectric.setupActivity(MainActivity.class));
		Intent pick = launcher.getNextStartedActivityForResult().intent;
		launcher.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(System.getProperty("photo")))));
		Activity editor = Robolectric.buildActivity(EditPhotoActivity.class, launcher.getNextStartedActivity()).setup().get();
		File screen = new File(System.getProperty("screen", "target/screen.png"));
		try (FileOutputStream out = new FileOutputStream(screen)) {
			EditPhotoActivity.loadBitmapFromView(editor.getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Editor screen written to " + screen.getAbsolutePath());
		server.stop(0);
	}
}
