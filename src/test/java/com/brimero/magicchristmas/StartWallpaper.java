/*
 * Runs the wallpaper for five seconds of real time, moves it to home screen offset 0.5 and prints
 * where the flakes, trees, lights and backgrounds are. It then taps the gear, opens the Settings
 * activity from the intent the tap started and prints each preference with its state. Nothing is
 * asserted; the output is read by eye.
 */
package com.brimero.magicchristmas;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.brimero.engine.entity.sprite.Sprite;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: hosts the wallpaper as Android does, runs it for a few seconds, taps the gear and
 * opens the settings screen it asks for, printing what each shows. Not a test: the plain test
 * run skips it; run it with mvn test -Dtest=StartWallpaper.
 */
@RunWith(RobolectricTestRunner.class)
public class StartWallpaper {
	@Test
	public void run() {
		// The same steps as LiveWallpaperTest.show, but nothing is stored first, so the values
		// already stored or the defaults apply.
		LiveWallpaper service = Robolectric.buildService(LiveWallpaper.class).create().get();
		WallpaperService.Engine engine = service.onCreateEngine();
		engine.onCreate(null);
		engine.onVisibilityChanged(true);
		runFor(3);
		// At offset 0.5 each layer eases toward half its scroll range: -60 for the 600-wide
		// background.
		engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
		runFor(2);
		print("after 5 s, home screen offset 0.5, hour " + Settings.mDayTime + ", frame factor " + LiveWallpaper.mFPSFactor);

		int shown = 0;
		StringBuilder where = new StringBuilder();
		for (int i = 0; i < Snow.SNOWFLAKE_MAX_COUNT; i++) {
			Sprite flake = Snow.mSnowFlake[i].sprite;
			if (flake.isVisible()) {
				shown++;
				// Only the first five visible flakes get their positions printed.
				if (shown <= 5) where.append(String.format(Locale.ROOT, " (%.0f, %.0f)", flake.getX(), flake.getY()));
			}
		}
		print("snow: " + shown + " of " + Snow.SNOWFLAKE_MAX_COUNT + " flakes shown, first at" + where);
		StringBuilder trees = new StringBuilder("trees (x, angle):");
		for (Spruce.SprucePrototype tree : Spruce.mSpruce) {
			trees.append(String.format(Locale.ROOT, " (%.0f, %.2f)", tree.sprite.getX(), tree.sprite.getRotation()));
		}
		print(trees.toString());
		StringBuilder lights = new StringBuilder("lights (alpha):");
		for (XmasLights.XmasLightClass light : XmasLights.mXmasLight) {
			// A hidden light prints as 0 whatever its alpha.
			lights.append(String.format(Locale.ROOT, " %.2f", light.sprite.isVisible() ? light.sprite.getAlpha() : 0));
		}
		print(lights.toString());
		Background b = LiveWallpaper.mBackground;
		String[] names = {"morning", "evening", "night", "day"};
		Sprite[] phases = {b.sprite0, b.sprite1, b.sprite2, b.sprite3};
		StringBuilder shows = new StringBuilder("backgrounds shown:");
		for (int i = 0; i < 4; i++) {
			if (phases[i].isVisible()) shows.append(String.format(Locale.ROOT, " %s (alpha %.1f, x %.0f)", names[i], phases[i].getAlpha(), phases[i].getX()));
		}
		print(shows.toString());

		// A tap on the gear, at its middle, in the display's own pixels.
		float x = 38 / LiveWallpaper.mTouchXFactor, y = 78 / LiveWallpaper.mTouchYFactor;
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		print("gear tapped: started " + started);

		// The activity is built from the very intent the gear started.
		Settings settings = Robolectric.buildActivity(Settings.class, started).setup().get();
		print("settings screen:");
		printPreferences(settings.getPreferenceScreen(), "  ");
	}

	/** Frames at the engine's pace: the wallpaper times its frames by the wall clock. */
	private static void runFor(int seconds) {
		// 25 rounds of 40 ms per second; sleep moves the wall clock and idleFor the Looper clock,
		// so both advance together.
		for (int i = 0; i < seconds * 25; i++) {
			try {
				Thread.sleep(40);
			} catch (InterruptedException e) {
				// Interruption is rethrown unchecked and ends the run.
				throw new RuntimeException(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
		}
	}

	private static void printPreferences(PreferenceGroup group, String indent) {
		for (int i = 0; i < group.getPreferenceCount(); i++) {
			Preference p = group.getPreference(i);
			// A category prints its title and then its items one level deeper; a nested
			// PreferenceScreen prints as a single item and is not opened.
			if (p instanceof PreferenceGroup && !(p instanceof android.preference.PreferenceScreen)) {
				print(indent + p.getTitle());
				printPreferences((PreferenceGroup) p, indent + "  ");
				continue;
			}
			// getEntry prints the list's shown label, not its stored value; greyed items and
			// checkbox states are marked.
			print(indent + p.getTitle() + " [" + p.getKey() + "]"
					+ (p.isEnabled() ? "" : " (greyed)") + (p instanceof android.preference.ListPreference
							? " = " + ((android.preference.ListPreference) p).getEntry() : "")
					+ (p instanceof android.preference.CheckBoxPreference
							? ((android.preference.CheckBoxPreference) p).isChecked() ? " [x]" : " [ ]" : ""));
		}
	}

	private static void print(String line) {
		System.out.println(line);
	}
}
