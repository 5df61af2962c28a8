/*
 * Base of the Robolectric tests: before each test it clears the loaded flag and the sound setting
 * and runs reloada, as in a fresh process. Its helpers start activities through the manifest, so
 * the intent filters are exercised as well.
 */
package com.lorvitia.android.apps.lightsout_colourmode;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the screens as the program does: an intent resolved through the manifest. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	static final String ACTION = "com.lorvitia.android.apps.lightsout_colourmode.";

	@Before
	public void freshProcess() {
		MainMenu.loaded = false;
		MainMenu.sound = null;
		new reloada(RuntimeEnvironment.getApplication());
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> ActivityController<T> start(Intent intent) throws Exception {
		// resolveActivity picks the class from the manifest by the intent's action or category;
		// the lifecycle is then run up to resume and visible, so views and listeners are in place.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		return Robolectric.buildActivity((Class<T>) Class.forName(info.activityInfo.name), intent)
				.create().start().postCreate(null).resume().visible();
	}

	static <T extends Activity> T open(String action) throws Exception {
		return GameTest.<T>start(new Intent(ACTION + action)).get();
	}

	/** The screen that a press on this one started; fails when none was started. */
	static <T extends Activity> T next(Activity from) throws Exception {
		return GameTest.<T>start(shadowOf(from).getNextStartedActivity()).get();
	}
}
