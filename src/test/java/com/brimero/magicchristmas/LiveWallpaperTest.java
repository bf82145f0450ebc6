/*
 * Robolectric tests that start LiveWallpaper as the system would and check the static scene it
 * builds: snow, trees, lights, the four backgrounds and the settings gear. start() stores
 * preference values before the service is created, show() also makes the engine visible so the
 * engine's Handler posts frames, and frames() advances the main Looper clock to run them. Tests
 * that need exact steps skip the clock and call the Manage methods themselves with a fixed
 * LiveWallpaper.mFPSFactor. The scene lives in static fields, so each test sets every value it
 * relies on instead of trusting an earlier test.
 */
package com.brimero.magicchristmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.brimero.engine.entity.Entity;
import com.brimero.engine.entity.sprite.Sprite;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
	/**
	 * Set only by show(); tests that call start() alone leave it null and cannot use touch().
	 */
	private WallpaperService.Engine engine;

	/** Creates the wallpaper service as the system does, with these "s..." values stored first. */
	static LiveWallpaper start(Object... stored) {
		// Arguments come in key/value pairs: start("sSnowFlakeCount", 60) puts the int 60 under
		// that key. A Boolean goes in with putBoolean and anything else is cast to Integer, so
		// another type throws ClassCastException and an odd count throws
		// ArrayIndexOutOfBoundsException.
		SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
				.getSharedPreferences(Settings.PREFS_NAME, 0).edit();
		for (int i = 0; i < stored.length; i += 2) {
			if (stored[i + 1] instanceof Boolean) editor.putBoolean((String) stored[i], (Boolean) stored[i + 1]);
			else editor.putInt((String) stored[i], (Integer) stored[i + 1]);
		}
		// commit writes synchronously, so the values are stored before create() runs the service's
		// onCreate.
		editor.commit();
		// With no arguments nothing new is written and the service starts from what is already
		// stored, which SettingsTest uses to read saved values back.
		return Robolectric.buildService(LiveWallpaper.class).create().get();
	}

	private void show(Object... stored) {
		// Engine creation, onCreate and then visibility, in the order the system calls them;
		// becoming visible is what starts the frames.
		engine = start(stored).onCreateEngine();
		engine.onCreate(null);
		engine.onVisibilityChanged(true);
	}

	/**
	 * The paused main Looper runs posted work only when idled; the engine posts a frame every 40
	 * ms and times it by SystemClock.uptimeMillis, which idleFor advances, so frames(1000) runs
	 * about 25 frames of 0.04 s.
	 */
	private static void frames(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static Sprite gear() {
		// The gear is the child right after all flakes on layer 4, which is why that layer holds
		// SNOWFLAKE_MAX_COUNT + 1 children.
		return (Sprite) LiveWallpaper.mScene.getChild(4).getChild(Snow.SNOWFLAKE_MAX_COUNT);
	}

	private void touch(int action, float sceneX, float sceneY) {
		// Positions are given in scene units and divided by the touch factors, so the wallpaper
		// scales them back to sceneX, sceneY; with a factor of 0.5, scene x 38 is sent as 76
		// pixels.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, action, sceneX / LiveWallpaper.mTouchXFactor,
				sceneY / LiveWallpaper.mTouchYFactor, 0));
		frames(40);
	}

	private Intent tapAndGetStarted(float sceneX, float sceneY) {
		touch(MotionEvent.ACTION_DOWN, sceneX, sceneY);
		touch(MotionEvent.ACTION_UP, sceneX, sceneY);
		// getNextStartedActivity returns and removes the oldest started intent, or null when none
		// is left, so a tap that opens nothing reads null.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void startBuildsTheLayeredSceneReadsStoredValuesAndRunsFrames() {
		show("sSnowFlakeCount", 60, "sTwinklingMode", 0, "sRedColor", 0);
		assertEquals(5, LiveWallpaper.mScene.getLayerCount());
		// Layer 0 holds the four day phases, layers 1 to 3 two trees each, the six in mSpruce, and
		// layer 4 every flake plus the gear.
		int[] children = {4, 2, 2, 2, Snow.SNOWFLAKE_MAX_COUNT + 1};
		for (int layer = 0; layer < 5; layer++) {
			assertEquals(children[layer], LiveWallpaper.mScene.getChild(layer).getChildCount());
		}
		// These are children of the tree sprites themselves, not of a layer.
		assertEquals(13, Spruce.mSpruce[2].sprite.getChildCount());
		assertEquals(15, Spruce.mSpruce[3].sprite.getChildCount());
		assertEquals(60, Settings.mSnowFlakeCount);
		// A stored sRedColor of 0 must reach the light sprites as a red channel of 0.
		assertEquals(0, XmasLights.mXmasLight[0].sprite.getRed(), 0);
		assertEquals("1.0", LiveWallpaper.mAppVersion);

		float y = Snow.mSnowFlake[0].sprite.getY();
		frames(1000);
		assertNotEquals(y, Snow.mSnowFlake[0].sprite.getY());
		// Hidden, the frames stop.
		engine.onVisibilityChanged(false);
		y = Snow.mSnowFlake[0].sprite.getY();
		frames(1000);
		// Delta 0: once hidden, not one frame may move the flake.
		assertEquals(y, Snow.mSnowFlake[0].sprite.getY(), 0);
	}

	@Test
	public void snowFallsStraightDownAndFlakesPastTheCountStayHidden() {
		show("sSnowingMode", 0, "sSnowFlakeCount", 30);
		frames(200);
		float[] x = new float[30], y = new float[30];
		for (int i = 0; i < 30; i++) {
			x[i] = Snow.mSnowFlake[i].sprite.getX();
			y[i] = Snow.mSnowFlake[i].sprite.getY();
		}
		frames(1000);
		int fell = 0;
		for (int i = 0; i < Snow.SNOWFLAKE_MAX_COUNT; i++) {
			Sprite flake = Snow.mSnowFlake[i].sprite;
			// With a count of 30 only the first 30 of SNOWFLAKE_MAX_COUNT flakes are visible.
			assertEquals(i < 30, flake.isVisible());
			// In mode 0 a flake counts as falling when its x is unchanged and its y grew.
			if (i < 30 && flake.getX() == x[i] && flake.getY() > y[i]) fell++;
			if (i >= 30) assertEquals(0, flake.getY(), 0);
		}
		// Up to 5 of the 30 may fail the check, such as flakes that left the screen and came back
		// during that second.
		assertTrue(fell >= 25);
	}

	@Test
	public void flakesRespawnAtTheTopOrTheScreenEdgesOnceTheyLeave() {
		// Only the service is created, no engine, so nothing moves unless Manage is called here.
		start();
		for (int mode = 0; mode < 2; mode++) {
			Settings.mSnowingMode = mode;
			// One huge step throws every flake out of the scene, a tiny one then shows where it came back.
			LiveWallpaper.mFPSFactor = 100;
			LiveWallpaper.mSnow.Manage(0);
			LiveWallpaper.mFPSFactor = 0.0001f;
			LiveWallpaper.mSnow.Manage(0);
			for (int i = 0; i < Settings.mSnowFlakeCount; i++) {
				Sprite flake = Snow.mSnowFlake[i].sprite;
				float width = 24 * flake.getScaleX();
				// Top means above y 0 with x between -1 and 1001; left means the right edge at x 0
				// and right means the left edge at 480, both within 0.1 and with y from 0 to 400.
				// Mode 0 accepts only the top, mode 1 any of the three.
				boolean top = flake.getY() < 0 && flake.getX() > -1 && flake.getX() < 1001;
				boolean left = Math.abs(flake.getX() + width) < 0.1 && flake.getY() >= 0 && flake.getY() < 400;
				boolean right = Math.abs(flake.getX() - 480) < 0.1 && flake.getY() >= 0 && flake.getY() < 400;
				assertTrue("mode " + mode + " flake " + i, mode == 0 ? top : top || left || right);
			}
		}
	}

	@Test
	public void treesSwayAndLayersEaseTowardTheHomeScreenOffset() {
		show();
		frames(400);
		float[] angle = new float[6];
		for (int i = 0; i < 6; i++) angle[i] = Spruce.mSpruce[i].sprite.getRotation();
		engine.onOffsetsChanged(1, 0, 0.25f, 0, 0, 0);
		frames(2000);
		// A layer w wide can scroll w - 480 past the 480 screen, so at offset 1 tree 2 may move up
		// to 520 left of its X.
		int[] layerWidth = {700, 700, 1000, 1000, 1500, 1500};
		for (int i = 0; i < 6; i++) {
			Sprite tree = Spruce.mSpruce[i].sprite;
			assertNotEquals(angle[i], tree.getRotation());
			float x = Spruce.mSpruce[i].X;
			assertTrue(tree.getX() < x && tree.getX() > x - (layerWidth[i] - 480));
		}
		float back = LiveWallpaper.mBackground.sprite0.getX();
		// The background's target at offset 1 is -1 * (600 - 480) = -120. Easing starts at 0; at
		// mFPSFactor 0.04 the first frame moves -120 * 0.12 = -14.4, and Manage stops within 0.1
		// of the target, so x stays strictly between 0 and -120.
		assertTrue(back < 0 && back > -120);
		// All four phases share one eased x.
		assertEquals(back, LiveWallpaper.mBackground.sprite3.getX(), 0);
	}

	@Test
	public void treesSwingAboutTheirBaseBetweenZeroAndTheirMaximum() {
		start();
		// Full swing per tree in degrees; each swings half of it to either side of 0.
		float[] rotAngleMax = {2, 2, 2, 2, 5, 4};
		float[] low = new float[6], high = new float[6];
		// 0.04 matches one 40 ms frame, so the 2000 calls stand for 80 seconds.
		LiveWallpaper.mFPSFactor = 0.04f;
		for (int frame = 0; frame < 2000; frame++) {
			LiveWallpaper.mSpruce.Manage(1);
			for (int i = 0; i < 6; i++) {
				low[i] = Math.min(low[i], Spruce.mSpruce[i].sprite.getRotation());
				high[i] = Math.max(high[i], Spruce.mSpruce[i].sprite.getRotation());
			}
		}
		for (int i = 0; i < 6; i++) {
			Sprite tree = Spruce.mSpruce[i].sprite;
			assertEquals(-rotAngleMax[i] / 2, low[i], 0.05);
			assertEquals(rotAngleMax[i] / 2, high[i], 0.05);
			// Each tree turns about the middle of its bottom edge: width / 2, height.
			assertEquals(tree.getWidth() / 2, tree.getRotationCenterX(), 0);
			assertEquals(tree.getHeight(), tree.getRotationCenterY(), 0);
		}
		// After many frames the eased layer rests at the offset's place.
		assertEquals(100 - (700 - 480), Spruce.mSpruce[0].sprite.getX(), 0.5);
	}

	@Test
	public void lightsShowOnlyWhenSwitchedOnAndTwinkleByMode() {
		show("sXmasLights", false, "sTwinklingMode", 0);
		for (XmasLights.XmasLightClass light : XmasLights.mXmasLight) assertFalse(light.sprite.isVisible());

		// Changing the statics alone changes no sprite; SetUpFlashingMode applies them.
		Settings.mXmasLights = true;
		Settings.mRedColor = 255;
		Settings.mGreenColor = 51;
		Settings.mBlueColor = 0;
		LiveWallpaper.mXmasLights.SetUpFlashingMode();
		for (XmasLights.XmasLightClass light : XmasLights.mXmasLight) {
			assertTrue(light.sprite.isVisible());
			assertEquals(1, light.sprite.getAlpha(), 0);
			// Colours are kept as 0 to 255 and reach the sprites divided by 255: green 51 / 255 =
			// 0.2.
			assertEquals(0.2f, light.sprite.getGreen(), 0.001);
			assertEquals(0, light.sprite.getBlue(), 0);
		}
	}

	@Test
	public void twinklingFadesBetweenBoundsOrBlinksFullyOnAndOff() {
		start();
		LiveWallpaper.mFPSFactor = 0.1f;
		Settings.mTwinklingMode = 1;
		LiveWallpaper.mXmasLights.SetUpFlashingMode();
		float[] before = new float[XmasLights.XMASLIGHT_COUNT];
		for (int frame = 0; frame < 30; frame++) {
			// before holds the alphas from just ahead of the last Manage, so the check below sees
			// whether that last step still changed each light.
			for (int i = 0; i < before.length; i++) before[i] = XmasLights.mXmasLight[i].sprite.getAlpha();
			LiveWallpaper.mXmasLights.Manage();
		}
		for (int i = 0; i < before.length; i++) {
			float alpha = XmasLights.mXmasLight[i].sprite.getAlpha();
			// Mode 1 keeps alpha between 0.01 and 0.99 and still moving.
			assertTrue(alpha >= 0.01f && alpha <= 0.99f);
			assertNotEquals(before[i], alpha);
		}

		Settings.mTwinklingMode = 2;
		Settings.mMultiColor = true;
		LiveWallpaper.mXmasLights.SetUpFlashingMode();
		boolean[] on = new boolean[before.length], off = new boolean[before.length];
		for (int frame = 0; frame < 40; frame++) {
			LiveWallpaper.mXmasLights.Manage();
			for (int i = 0; i < before.length; i++) {
				float alpha = XmasLights.mXmasLight[i].sprite.getAlpha();
				// Exact 1 and 0 show mode 2 switches fully instead of fading.
				on[i] |= alpha == 1;
				off[i] |= alpha == 0;
			}
		}
		for (int i = 0; i < before.length; i++) {
			Sprite light = XmasLights.mXmasLight[i].sprite;
			assertTrue(on[i] && off[i]);
			float full = light.getRed() + light.getGreen() + light.getBlue();
			// With multicolour each light has one channel at 1 and two at 0.3: 1 + 0.3 + 0.3 =
			// 1.6.
			assertEquals("one full channel, two at 0.3", 1.6f, full, 0.001);
		}

		// Switched off, the lights stop twinkling.
		Settings.mXmasLights = false;
		// SetUpFlashingMode is not called again, so Manage alone must leave the alphas frozen.
		for (int i = 0; i < before.length; i++) before[i] = XmasLights.mXmasLight[i].sprite.getAlpha();
		for (int frame = 0; frame < 10; frame++) LiveWallpaper.mXmasLights.Manage();
		for (int i = 0; i < before.length; i++) assertEquals(before[i], XmasLights.mXmasLight[i].sprite.getAlpha(), 0);
	}

	@Test
	public void becomingVisiblePicksTheBackgroundsAndTintForTheHour() {
		// At hour 22 with the cycle off, evening and night both show at 0.5 and morning and day
		// stay hidden.
		show("sDayCycle", false, "sDayTime", 22);
		Background b = LiveWallpaper.mBackground;
		assertFalse(b.sprite0.isVisible() || b.sprite3.isVisible());
		assertTrue(b.sprite1.isVisible() && b.sprite2.isVisible());
		assertEquals(0.5f, b.sprite1.getAlpha(), 0);
		assertEquals(0.5f, b.sprite2.getAlpha(), 0);
		assertEquals(0.45f, Spruce.mSpruce[5].sprite.getRed(), 0);
		assertEquals(0.5f, Snow.mSnowFlake[0].sprite.getBlue(), 0);

		engine.onVisibilityChanged(false);
		// Switched on while hidden, the cycle takes the hour from the clock at the next
		// visibility.
		Settings.mDayCycle = true;
		int before = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		engine.onVisibilityChanged(true);
		int after = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// Reading the hour before and after lets a change of hour during the call still pass.
		assertTrue(Settings.mDayTime == before || Settings.mDayTime == after);
	}

	@Test
	public void eachHourShowsItsPhasesAndOtherValuesKeepTheScene() {
		start();
		Background b = LiveWallpaper.mBackground;
		// {hour, morning, evening, night, day} as alpha, or -1 for hidden
		float[][] expected = {
			{0, -1, -1, 1, -1}, {6, 0.9f, -1, 0.2f, -1}, {7, 0.9f, -1, -1, -1}, {12, 0.4f, -1, -1, 0.9f},
			{13, -1, 0.2f, -1, 0.9f}, {19, -1, 1, -1, -1}, {20, -1, 0.8f, 0.2f, -1}, {24, -1, 0.8f, 0.2f, -1}};
		// Rows run in order on the same Background, so hour 24, outside the handled hours, is
		// expected to leave hour 20's phases unchanged.
		for (float[] row : expected) {
			Settings.mDayTime = (int) row[0];
			Settings.ChangeDayTime();
			Sprite[] phases = {b.sprite0, b.sprite1, b.sprite2, b.sprite3};
			for (int i = 0; i < 4; i++) {
				// -1 means the phase must be hidden; any other value must be shown at exactly that
				// alpha.
				assertEquals("hour " + row[0], row[i + 1] >= 0, phases[i].isVisible());
				if (row[i + 1] >= 0) assertEquals("hour " + row[0], row[i + 1], phases[i].getAlpha(), 0);
			}
		}
	}

	@Test
	public void aTapOnTheGearOpensSettingsAsANewTask() {
		show();
		// 38, 78 is the gear's middle in scene units.
		Intent started = tapAndGetStarted(38, 78);
		assertEquals(Settings.class.getName(), started.getComponent().getClassName());
		// Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
		// an Activity, such as this service.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertEquals("none", LiveWallpaper.mTouchStatus);
	}

	@Test
	public void theGearIsHitOnlyInsideItsRectangleWhileShown() {
		show();
		// 80, 78 lies right of the gear and 38, 120 below it.
		assertNull(tapAndGetStarted(80, 78));
		assertNull(tapAndGetStarted(38, 120));
		// An up with no down on the gear before it
		touch(MotionEvent.ACTION_UP, 38, 78);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		// SetButtons applies the static, hiding the gear; hidden, it ignores taps at its middle.
		Settings.mSettingsShortcut = false;
		LiveWallpaper.mSceneButtons.SetButtons();
		assertFalse(gear().isVisible());
		assertNull(tapAndGetStarted(38, 78));
	}

	@Test
	public void theGearStaysOffAfterARestartWhenTurnedOff() {
		// The static is set true first, so only the stored false can turn the gear off on start.
		Settings.mSettingsShortcut = true;
		show("sSettingsShortcut", false);
		assertFalse(gear().isVisible());
		assertNull(tapAndGetStarted(38, 78));
	}
}
