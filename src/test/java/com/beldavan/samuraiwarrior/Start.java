package com.beldavan.samuraiwarrior;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The program's start in its host, Robolectric (not part of the test run):
 * mvn -q test -Dtest=Start
 * launches the launcher as the system would, follows it to the screen it opens, prints the
 * screen's texts and writes its picture to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// setup runs the launcher's onResume, which picks the screen.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		// When the launcher starts nothing, for example with scene 5, follow returns null and
		// get() throws.
		Activity screen = Screens.follow(main).get();
		System.out.println("Screen: " + screen.getClass().getName());
		View root = screen.getWindow().getDecorView();
		print(root);

		// createBitmap throws when the width or height is 0, so the decor view must already be
		// laid out.
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		// The path is relative to the working directory. FileOutputStream doesn't create the
		// target directory.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality of 100 is ignored.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: target/screen.png (" + root.getWidth() + "x" + root.getHeight() + ")");
	}

	private void print(View view) {
		// Only views with an id are printed, because the name comes from the id's resource entry.
		// An id that isn't a resource makes getResourceEntryName throw.
		if (view instanceof TextView && view.getId() != View.NO_ID) {
			System.out.println("  " + view.getResources().getResourceEntryName(view.getId())
					+ ": " + ((TextView) view).getText());
		}
		// Depth-first, children in order.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
