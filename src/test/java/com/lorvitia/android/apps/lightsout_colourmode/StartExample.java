/*
 * Starts whichever activity the launcher intent resolves to in this package, walks its window's
 * views to print each clickable text view, and renders the decor view into a PNG. The NATIVE
 * graphics mode is what lets root.draw put real pixels into the bitmap.
 */
package com.lorvitia.android.apps.lightsout_colourmode;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does the host's part under Robolectric. Resolves the launcher intent through the
 * manifest, starts that activity, prints its buttons and writes target/mainmenu.png.
 * Run with: mvn test -Dtest=StartExample (surefire does not run it by default).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

	@Test
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
		Activity screen = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch)
				.setup().get();
		View root = screen.getWindow().getDecorView();
		System.out.println("Started " + info.activityInfo.name + "; its buttons:");
		print(root);
		// The bitmap takes the decor view's laid-out size, so setup must have run layout first; a
		// zero width or height makes createBitmap throw.
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		// FileOutputStream creates no directories, so target must already exist; the quality of
		// 100 is ignored for PNG, which is lossless.
		try (FileOutputStream out = new FileOutputStream("target/mainmenu.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Wrote target/mainmenu.png");
	}

	private static void print(View view) {
		// Buttons extend TextView, so they are caught here with their labels; the walk goes
		// depth-first through every ViewGroup.
		if (view instanceof TextView && view.isClickable())
			System.out.println("  [" + ((TextView) view).getText() + "]");
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
