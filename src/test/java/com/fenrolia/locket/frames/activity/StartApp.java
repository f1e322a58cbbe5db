package com.fenrolia.locket.frames.activity;

import android.graphics.Bitmap;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start, doing only the host's part: AppTestBase starts the sticker server stand-in,
 * points the JVM's proxy at it and answers the launcher's photo picker, here with -Dphoto; the
 * editor screen is written to -Dscreen (target/screen.png).
 */
public class StartApp extends AppTestBase {
	@Test
	public void start() throws Exception {
		EditPhotoActivity editor = startEditor(new File(System.getProperty("photo")));
		File screen = new File(System.getProperty("screen", "target/screen.png"));
		try (FileOutputStream out = new FileOutputStream(screen)) {
			EditPhotoActivity.loadBitmapFromView(editor.getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Editor screen written to " + screen.getAbsolutePath());
	}
}
