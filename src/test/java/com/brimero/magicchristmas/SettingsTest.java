/*
 * Robolectric tests of the Settings preference screen. Each starts the wallpaper first so the
 * Settings statics and scene sprites exist, then builds the activity through create, start and
 * resume. Tests set list values, click checkboxes or open dialogs and check the Settings statics,
 * the stored preferences and the wallpaper sprites that a pause pushes the values into.
 */
package com.brimero.magicchristmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private ActivityController<Settings> controller;
	private Settings settings;

	@Before
	public void openAfterTheWallpaper() {
		// Before the activity, so the sprites exist when a pause updates them.
		LiveWallpaperTest.start();
		controller = Robolectric.buildActivity(Settings.class).setup();
		settings = controller.get();
	}

	/**
	 * findPreference gives null for an unknown key, so a wrong key fails the caller with
	 * NullPointerException.
	 */
	private Preference find(String key) {
		return settings.getPreferenceScreen().findPreference(key);
	}

	private Dialog click(String key) {
		// For items that open a dialog, the latest dialog shown is the one this click opened.
		find(key).performClick(settings.getPreferenceScreen());
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void eachListAndCheckboxChangesItsSetting() {
		((ListPreference) find("cb_snowtype")).setValue("1");
		((ListPreference) find("cb_snowspeed")).setValue("100");
		((ListPreference) find("cb_snowcount")).setValue("30");
		((ListPreference) find("cb_twinklingmode")).setValue("2");
		// Each click toggles its checkbox: multicolour becomes true and the day cycle false, so
		// they start the other way round.
		find("cb_multicolours").performClick(settings.getPreferenceScreen());
		find("cb_day_cycle").performClick(settings.getPreferenceScreen());
		((ListPreference) find("lp_daytime_value")).setValue("5");
		assertEquals(1, Settings.mSnowingMode);
		assertEquals(100, Settings.mSnowSpeed);
		assertEquals(30, Settings.mSnowFlakeCount);
		assertEquals(2, Settings.mTwinklingMode);
		assertTrue(Settings.mMultiColor);
		assertFalse(Settings.mDayCycle);
		assertEquals(5, Settings.mDayTime);
		// Lights start on; one click turns them off.
		find("cb_xmas_lights").performClick(settings.getPreferenceScreen());
		assertFalse(Settings.mXmasLights);

		// Back from a pause, such as a page opened from About, changes still reach the settings.
		controller.pause().resume();
		((ListPreference) find("cb_snowcount")).setValue("60");
		assertEquals(60, Settings.mSnowFlakeCount);
	}

	@Test
	public void dependentItemsAreGreyedWhileTheirSwitchSaysSo() {
		// These three items follow cb_xmas_lights, and the hour list stays greyed while the day
		// cycle is on.
		String[] lightItems = {"cb_multicolours", "pref_lights_colour", "cb_twinklingmode"};
		for (String key : lightItems) assertTrue(find(key).isEnabled());
		assertFalse(find("lp_daytime_value").isEnabled());

		((CheckBoxPreference) find("cb_xmas_lights")).setChecked(false);
		for (String key : lightItems) assertFalse(find(key).isEnabled());
		((CheckBoxPreference) find("cb_xmas_lights")).setChecked(true);
		for (String key : lightItems) assertTrue(find(key).isEnabled());

		// With the cycle off the hour list opens on the hour in use.
		Settings.mDayTime = 7;
		((CheckBoxPreference) find("cb_day_cycle")).setChecked(false);
		assertTrue(find("lp_daytime_value").isEnabled());
		assertEquals("7", ((ListPreference) find("lp_daytime_value")).getValue());
		assertEquals(7, Settings.mDayTime);
	}

	@Test
	public void theColourSlidersSetRedGreenBlueAndTintThePreview() {
		Dialog dialog = click("pref_lights_colour");
		((SeekBar) dialog.findViewById(R.id.seekBar1)).setProgress(10);
		((SeekBar) dialog.findViewById(R.id.seekBar2)).setProgress(200);
		((SeekBar) dialog.findViewById(R.id.seekBar3)).setProgress(30);
		assertEquals(10, Settings.mRedColor);
		assertEquals(200, Settings.mGreenColor);
		assertEquals(30, Settings.mBlueColor);
		ImageView preview = (ImageView) dialog.findViewById(R.id.imageView1);
		// The preview is tinted with SRC_ATOP in the same rgb colour.
		assertEquals(new PorterDuffColorFilter(Color.rgb(10, 200, 30), PorterDuff.Mode.SRC_ATOP),
				preview.getColorFilter());
	}

	@Test
	public void aboutShowsTheVersionAndItsButtonsOpenTheirPages() {
		Dialog dialog = click("aboutapofiss");
		// The text is built from mAppVersion, "1.0" here as the wallpaper test also expects.
		assertEquals("app version 1.0", ((TextView) dialog.findViewById(R.id.appVersion)).getText().toString());
		int[] buttons = {R.id.ImageButton01, R.id.ImageButton02, R.id.ImageButton03};
		String[] pages = {"youtube.com", "twitter.com", "facebook.com"};
		for (int i = 0; i < 3; i++) {
			dialog.findViewById(buttons[i]).performClick();
			// Each button must start an ACTION_VIEW intent naming its page's host; reading removes
			// it, so the next button's intent comes next.
			Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, started.getAction());
			assertTrue(started.getDataString().contains(pages[i]));
		}
	}

	@Test
	public void theShortcutCheckboxTurnsTheGearOffAndOn() {
		// Set before the dialog opens, so the box shows the current value.
		Settings.mSettingsShortcut = true;
		CheckBox box = (CheckBox) click("checkBoxSettingsInfo").findViewById(R.id.checkbox012);
		assertTrue(box.isChecked());
		// Each click flips the static.
		box.performClick();
		assertFalse(Settings.mSettingsShortcut);
		box.performClick();
		assertTrue(Settings.mSettingsShortcut);
	}

	@Test
	public void leavingSavesEveryValueAndPushesItIntoTheWallpaper() {
		((ListPreference) find("cb_snowcount")).setValue("30");
		((CheckBoxPreference) find("cb_xmas_lights")).setChecked(false);
		Settings.mSettingsShortcut = false;
		Settings.mRedColor = 99;
		// The pause both stores every value and pushes it into the running scene.
		controller.pause();

		SharedPreferences stored = settings.getSharedPreferences(Settings.PREFS_NAME, 0);
		assertEquals(30, stored.getInt("sSnowFlakeCount", 0));
		assertEquals(99, stored.getInt("sRedColor", 0));
		assertFalse(stored.getBoolean("sXmasLights", true));
		assertFalse(stored.getBoolean("sSettingsShortcut", true));
		// With a count of 30, flakes 0 to 29 show and 30 onward are hidden.
		assertFalse(Snow.mSnowFlake[30].sprite.isVisible());
		assertTrue(Snow.mSnowFlake[29].sprite.isVisible());
		assertFalse(XmasLights.mXmasLight[0].sprite.isVisible());
		assertFalse(LiveWallpaper.mScene.getChild(4).getChild(Snow.SNOWFLAKE_MAX_COUNT).isVisible());

		// The next start of the wallpaper reads them all back.
		Settings.mSnowFlakeCount = 100;
		Settings.mXmasLights = true;
		Settings.mSettingsShortcut = true;
		Settings.mRedColor = 255;
		// Storing nothing new, the restart reads what the pause saved.
		LiveWallpaperTest.start();
		assertEquals(30, Settings.mSnowFlakeCount);
		assertEquals(99, Settings.mRedColor);
		assertFalse(XmasLights.mXmasLight[0].sprite.isVisible());
		assertFalse(LiveWallpaper.mScene.getChild(4).getChild(Snow.SNOWFLAKE_MAX_COUNT).isVisible());
	}
}
