/*
 * Builds the settings screen for a snow and Christmas-light scene from a named preferences file
 * and copies each edited value into static fields. Preference change events parse new values into
 * those statics, and SetUpPrefView re-reads the checkboxes and enables or disables the options
 * that depend on them. Clicking three preferences opens custom dialogs: a red/green/blue picker
 * that edits the colour statics as the bars move, an about box, and a shortcut toggle. On pause
 * the statics are saved under separate keys and pushed to the running scene objects held in
 * LiveWallpaper. The static setDayTime and ChangeDayTime pair picks an hour and retints the trees,
 * snow and four background layers for it.
 */
package com.brimero.magicchristmas;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Calendar;

/**
 * PreferenceActivity methods used below, such as addPreferencesFromResource and findPreference,
 * are deprecated, so their warnings are silenced for the whole class.
 */
@SuppressWarnings("deprecation")
public class Settings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
/**
 * The PreferenceManager and onPause both use this name, so the XML-bound preferences and the
 * s-prefixed copies written in onPause sit in the same file.
 */
public static final String PREFS_NAME = "snowsanpreffile103a";
/**
 * These settings are static so the static setDayTime and ChangeDayTime can read them without an
 * instance, and so they outlive the activity. The initial values hold until a change event,
 * SetUpPrefView or another class overwrites them.
 */
static int mSnowingMode = 0;
static int mSnowFlakeCount = 100;
static int mSnowSpeed = 50;
static boolean mXmasLights = true;
static boolean mMultiColor = false;
static int mTwinklingMode = 0;
static boolean mDayCycle = true;
/**
 * Colour channels for the lights, each 0 to 255 to match the seek bar range and Color.rgb.
 */
static int mRedColor = 255;
static int mGreenColor = 10;
static int mBlueColor = 10;
/**
 * Hour of day from 0 to 23 that ChangeDayTime renders. A value outside that range matches none of
 * its branches, so the scene is left as it was.
 */
static int mDayTime = 22;
static boolean mSettingsShortcut = true;
/**
 * Packed colour built by Color.rgb with alpha fixed at 0xFF. With the defaults 255, 10 and 10 it
 * is 0xFFFF0A0A.
 */
static int rgb;
/**
 * Preview image of the colour dialog opened most recently. The seek-bar listeners read this field
 * rather than a local variable.
 */
private ImageView image;

@Override
protected void onCreate(Bundle icicle) {
	// The theme has to be set before super.onCreate builds the window, or it is not applied to
	// this screen.
	setTheme(android.R.style.Theme_Black);
	super.onCreate(icicle);
	// Set the file name before loading the XML so every preference defined there reads and writes
	// PREFS_NAME instead of the default preferences file.
	getPreferenceManager().setSharedPreferencesName(PREFS_NAME);
	addPreferencesFromResource(R.xml.wallpaper_settings);
	setContentView(R.layout.main);
	// onPause removes the listener and onResume registers it again, so changes are tracked whenever
	// the screen is in front.
	getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	// Runs once the XML has loaded, because it looks preferences up by key. It copies their stored
	// state into the statics and sets the initial enabled states.
	SetUpPrefView();
	// findPreference returns null for a key that is not in the XML, so each key used here must
	// exist there or the listener setup that follows fails.
	Preference lightsColourPref = findPreference("pref_lights_colour");
	lightsColourPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
		public boolean onPreferenceClick(Preference preference) {
			final Dialog dialog = new Dialog(Settings.this);
			dialog.setContentView(R.layout.colorlayout);
			dialog.setTitle("Change colour of Xmas-lights");
			dialog.setCancelable(true);
			WindowManager.LayoutParams params = dialog.getWindow().getAttributes(); 
			params.width = WindowManager.LayoutParams.FILL_PARENT;
			dialog.getWindow().setAttributes(params);
			// Assigning the shared field lets each seek-bar callback update the preview of this
			// dialog instance.
			image = (ImageView) dialog.findViewById(R.id.imageView1);
			// Tint the preview with the current colour. SRC_ATOP keeps the image's alpha and
			// replaces its colour, so the image's shape shows the chosen colour.
			rgb = Color.rgb(mRedColor, mGreenColor, mBlueColor);
			image.setColorFilter(rgb, PorterDuff.Mode.SRC_ATOP);
			SeekBar seekBarRed = (SeekBar) dialog.findViewById(R.id.seekBar1);
			seekBarRed.setMax(255);
			// The progress is set before the listener is attached, so loading the current value
			// does not go through onProgressChanged.
			seekBarRed.setProgress(mRedColor);
			seekBarRed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			        public void onStartTrackingTouch(SeekBar arg0) {
			        }
			        public void onStopTrackingTouch(SeekBar seekBar) {
			        }
			        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			            // Each move writes straight to the static, and there is no cancel path, so
			            // closing the dialog keeps the colour. It is saved as sRedColor in
			            // onPause. The other two channels follow the same pattern.
			            mRedColor = progress;
			    		// Rebuild from all three channels so the preview always shows the
			    		// combination, for example red 0 with green and blue 10 gives 0xFF000A0A.
			    		rgb = Color.rgb(mRedColor, mGreenColor, mBlueColor);
			    		image.setColorFilter(rgb, PorterDuff.Mode.SRC_ATOP);
			        }
			        });
			SeekBar seekBarGreen = (SeekBar) dialog.findViewById(R.id.seekBar2);
			seekBarGreen.setMax(255);
			seekBarGreen.setProgress(mGreenColor);
			seekBarGreen.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			        public void onStartTrackingTouch(SeekBar arg0) {
			        }
			        public void onStopTrackingTouch(SeekBar seekBar) {
			        }
			        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			            mGreenColor = progress;
			    		rgb = Color.rgb(mRedColor, mGreenColor, mBlueColor);
			    		image.setColorFilter(rgb, PorterDuff.Mode.SRC_ATOP);
			        }
			        });
			SeekBar seekBarBlue = (SeekBar) dialog.findViewById(R.id.seekBar3);
			seekBarBlue.setMax(255);
			seekBarBlue.setProgress(mBlueColor);
			seekBarBlue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			        public void onStartTrackingTouch(SeekBar arg0) {
			        }
			        public void onStopTrackingTouch(SeekBar seekBar) {
			        }
			        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			            mBlueColor = progress;
			    		rgb = Color.rgb(mRedColor, mGreenColor, mBlueColor);
			    		image.setColorFilter(rgb, PorterDuff.Mode.SRC_ATOP);
			        }
			        });
			dialog.show();
			// Returning true marks the click as handled by this listener.
			return true;
		}
	});
	Preference more = findPreference("aboutapofiss");
	more.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
		public boolean onPreferenceClick(Preference preference) {
			final Dialog dialog = new Dialog(Settings.this);
			dialog.setContentView(R.layout.about);
			dialog.setTitle("About");
			dialog.setCancelable(true);
			WindowManager.LayoutParams params = dialog.getWindow().getAttributes(); 
			params.width = WindowManager.LayoutParams.FILL_PARENT;
			dialog.getWindow().setAttributes(params);
			TextView appVersionText = (TextView) dialog.findViewById(R.id.appVersion);
			// The version text comes from a static on LiveWallpaper, so that value must be set
			// before this dialog opens.
			appVersionText.setText("app version "+LiveWallpaper.mAppVersion);
			ImageButton FacebookButton = (ImageButton) dialog.findViewById(R.id.ImageButton03);
			// Each of the three buttons opens its address with ACTION_VIEW, handing it to whatever
			// app on the device handles that link.
			FacebookButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
				    String url = "http://www.facebook.com/exampledeveloper";
				    Intent i = new Intent(Intent.ACTION_VIEW);
				    i.setData(Uri.parse(url));
				    startActivity(i);
				}
			});
			ImageButton TwitterButton = (ImageButton) dialog.findViewById(R.id.ImageButton02);
			TwitterButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
				    String url = "http://twitter.com/#!/exampledeveloper";
				    Intent i = new Intent(Intent.ACTION_VIEW);
				    i.setData(Uri.parse(url));
				    startActivity(i);
				}
			});
			ImageButton YouTubeButton = (ImageButton) dialog.findViewById(R.id.ImageButton01);
			YouTubeButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
				    String url = "http://www.youtube.com/user/exampledeveloper";
				    Intent i = new Intent(Intent.ACTION_VIEW);
				    i.setData(Uri.parse(url));
				    startActivity(i);
				}
			});
			dialog.show();
			return true;
		}
	});
	Preference settingsShortcutPref = findPreference("checkBoxSettingsInfo");
	settingsShortcutPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
		public boolean onPreferenceClick(Preference preference) {
			final Dialog dialog = new Dialog(Settings.this);
			dialog.setContentView(R.layout.layout_settings_shortcut);
			dialog.setTitle("Info about settings shortcut");
			dialog.setCancelable(true);
			WindowManager.LayoutParams params = dialog.getWindow().getAttributes(); 
			params.width = WindowManager.LayoutParams.FILL_PARENT;
			dialog.getWindow().setAttributes(params);
			final CheckBox shortcutCheckBox = (CheckBox) dialog.findViewById(R.id.checkbox012);
			// Start the checkbox from the static, since the dialog does not keep its own stored
			// state.
			if(mSettingsShortcut) shortcutCheckBox.setChecked(true);
			else shortcutCheckBox.setChecked(false);
			// This checkbox belongs to the dialog, not the preference tree, so clicks never reach
			// onSharedPreferenceChanged. Only the static changes here, and onPause stores it as
			// sSettingsShortcut.
			shortcutCheckBox.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (shortcutCheckBox.isChecked()) {
						mSettingsShortcut = true;
					} else {
						mSettingsShortcut = false;
					}
		        }
		    });
			dialog.show();
			return true;
		}
	});
}

@Override
protected void onResume() {
	super.onResume();
	// Pairs with the unregister at the end of onPause, so change events are handled only while
	// this screen is resumed.
	getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
}

@Override
protected void onPause() {
	super.onPause();
	// This is the same file the PreferenceManager uses.
	SharedPreferences sharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
	// The s-prefixed keys are separate from the preference keys (cb_ and lp_), so writing them
	// leaves the preferences shown on this screen unchanged.
	SharedPreferences.Editor editor = sharedPreferences.edit();
	editor.putInt("sDayTime", mDayTime);
	editor.putInt("sTwinklingMode", mTwinklingMode);
	editor.putBoolean("sMultiColor", mMultiColor);
	editor.putInt("sSnowingMode", mSnowingMode);
	editor.putInt("sSnowSpeed", mSnowSpeed);
	editor.putInt("sSnowFlakeCount", mSnowFlakeCount);
	editor.putBoolean("sXmasLights", mXmasLights);
	editor.putBoolean("sDayCycle", mDayCycle);
	editor.putInt("sRedColor", mRedColor);
	editor.putInt("sGreenColor", mGreenColor);
	editor.putInt("sBlueColor", mBlueColor);
	editor.putBoolean("sSettingsShortcut", mSettingsShortcut);
	// commit writes the file synchronously before the scene is refreshed below. None of these keys
	// matches a branch in onSharedPreferenceChanged, so any callback they trigger only reruns
	// SetUpPrefView.
	editor.commit();
	// Push the new settings to the running scene through LiveWallpaper's static objects. Those
	// objects must already exist whenever this screen pauses.
	LiveWallpaper.mSnow.SetVisible(true);
	LiveWallpaper.mSnow.RemoveInactive();
	LiveWallpaper.mXmasLights.SetUpFlashingMode();
	LiveWallpaper.mSceneButtons.SetButtons();
	// Done after commit, so the listener is still attached while the s-keys are written.
	getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
}

@Override
protected void onDestroy() {
	super.onDestroy();
}

@Override
public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
	// List preferences store their values as strings, so numeric ones are parsed, and a
	// non-numeric entry value would throw NumberFormatException. The fallback strings apply only
	// when the key is absent. For example, choosing the list entry whose value is "7" sets
	// mDayTime to 7.
	if (key.equals("lp_daytime_value")) {
		mDayTime = Integer.parseInt(sharedPreferences.getString("lp_daytime_value", "22"));
	}
	if (key.equals("cb_twinklingmode")) {
		mTwinklingMode = Integer.parseInt(sharedPreferences.getString("cb_twinklingmode", "1"));
	}
	if (key.equals("cb_multicolours")) {
		mMultiColor = sharedPreferences.getBoolean("cb_multicolours", false);
	}
	if (key.equals("cb_snowtype")) {
		mSnowingMode = Integer.parseInt(sharedPreferences.getString("cb_snowtype", "0"));
	}
	// Snow speed, count and mode are updated only here in this class, so they keep their initial
	// values until the user changes the matching preference.
	if (key.equals("cb_snowspeed")) {
		mSnowSpeed = Integer.parseInt(sharedPreferences.getString("cb_snowspeed", "50"));
	}
	if (key.equals("cb_snowcount")) {
		mSnowFlakeCount = Integer.parseInt(sharedPreferences.getString("cb_snowcount", "100"));
	}
	if (key.equals("cb_xmas_lights")) {
		mXmasLights = sharedPreferences.getBoolean("cb_xmas_lights", true);
	}
	if (key.equals("cb_day_cycle")) {
		mDayCycle = sharedPreferences.getBoolean("cb_day_cycle", true);
	}	
	// Called after every key, including ones no branch handles, so enabled states follow the
	// newest checkbox values.
	SetUpPrefView();
}

/**
 * Reads the checkbox and twinkling list state into the statics and enables or disables the options
 * that depend on them. It is called from onCreate and after each preference change.
 */
private void SetUpPrefView() {
	PreferenceScreen mPSColor = (PreferenceScreen)getPreferenceScreen().findPreference("pref_lights_colour");
	CheckBoxPreference mCbPEnableXmasLight = (CheckBoxPreference)getPreferenceScreen().findPreference("cb_xmas_lights");
	mXmasLights = mCbPEnableXmasLight.isChecked();
	CheckBoxPreference mCbPMulticolor = (CheckBoxPreference)getPreferenceScreen().findPreference("cb_multicolours");
	mMultiColor = mCbPMulticolor.isChecked();
	ListPreference mLPTwinklingMode = (ListPreference)getPreferenceScreen().findPreference("cb_twinklingmode");
	// getValue is parsed directly, so the list must have a stored or default value that is
	// numeric.
	mTwinklingMode = Integer.parseInt(mLPTwinklingMode.getValue().toString());
	CheckBoxPreference mCbPDayCycle= (CheckBoxPreference)getPreferenceScreen().findPreference("cb_day_cycle");
	mDayCycle = mCbPDayCycle.isChecked();
	ListPreference mLPDaytime = (ListPreference)getPreferenceScreen().findPreference("lp_daytime_value");
	// With the lights off, the multicolour, colour and twinkling options are greyed out but keep
	// their stored values.
	if(mXmasLights==false){ //disable
		mCbPMulticolor.setEnabled(false);
		mPSColor.setEnabled(false);
		mLPTwinklingMode.setEnabled(false);
	}else{ //enable
		mCbPMulticolor.setEnabled(true);
		mPSColor.setEnabled(true);
		mLPTwinklingMode.setEnabled(true);
	}
	// With the day cycle off, the hour list becomes editable and is moved to mDayTime.
	if (mDayCycle==false) {
		mLPDaytime.setEnabled(true);
		// mDayTime is used as an index into the list's entry values, so it must be within that
		// array. setValueIndex stores the chosen value, which can fire onSharedPreferenceChanged
		// for lp_daytime_value again.
		mLPDaytime.setValueIndex(mDayTime);
	}else{
		mLPDaytime.setEnabled(false);
	}
}

/**
 * Returns the current hour, 0 to 23, on the 24-hour clock in the device's default time zone, for
 * example 14 at 2:30 in the afternoon.
 */
private static int getTime() {
    Calendar now = Calendar.getInstance();
    int hours = now.get(Calendar.HOUR_OF_DAY);
	return hours;
}



/**
 * With the day cycle on, the real clock hour replaces mDayTime before rendering. With it off, the
 * hour chosen in the list is kept. Either way, ChangeDayTime then applies that hour.
 */
static void setDayTime() {
	if (mDayCycle==true) {
		mDayTime = getTime();
	}
	ChangeDayTime();
}

/**
 * Each hour from 0 to 23 sets one colour multiplier for every spruce sprite and the snow, then
 * sets which of the four background sprites are visible and their alpha. The branches are separate
 * ifs, but only one can match a given hour. Visibility follows a fixed pattern: sprite0 for hours
 * 1 to 12, sprite1 for 13 to 23, sprite2 for 0 to 6 and 20 to 23, and sprite3 for 8 to 18.
 * Spruce.mSpruce must hold at least SPRUCE_COUNT entries, because every loop visits each index
 * below it.
 */
static void ChangeDayTime () {	
	// At midnight only sprite2 shows, at full alpha, with a dark bluish tint on the trees and
	// snow.
	if (mDayTime==0) { 
		for(int i=0;i<Spruce.SPRUCE_COUNT;i++){
			Spruce.mSpruce[i].sprite.setColor(0.4f, 0.4f, 0.75f);
		}	
		LiveWallpaper.mSnow.SetColor(0.4f, 0.4f, 0.75f);
		LiveWallpaper.mBackground.sprite0.setVisible(false);
		LiveWallpaper.mBackground.sprite1.setVisible(false);
		LiveWallpaper.mBackground.sprite2.setVisible(true);
		LiveWallpaper.mBackground.sprite3.setVisible(false);
		LiveWallpaper.mBackground.sprite2.setAlpha(1.0f);
	}
	// From 1 to 6, sprite0's alpha rises from 0.3 to 0.9 while sprite2's falls from 0.8 to 0.2.
	// The tint brightens from 0.45 toward 0.8.
	if (mDayTime==1) { 
		for(int i=0;i<Spruce.SPRUCE_COUNT;i++){
			Spruce.mSpruce[i].sprite.setColor(0.45f, 0.45f, 0.75f);
		}			
		LiveWallpaper.mSnow.SetColor(0.45f, 0.45f, 0.75f);
		LiveWallpaper.mBackground.sprite0.setVisible(true);
		LiveWallpaper.mBackground.sprite1.setVisible(false);
		LiveWallpaper.mBackground.sprite2.setVisible(true);
		LiveWallpaper.mBackground.sprite3.setVisible(false);
		LiveWallpaper.mBackground.sprite0.setAlpha(0.3f);
		LiveWallpaper.mBackground.sprite2.setAlpha(0.8f);
	}
	if (mDayTime==2) { 
		for(int i=0;i<Spruce.SPRUCE_COUNT;i++){
			Spruce.mSpruce[i].sprite.setColor(0.5f, 0.5f,0.8f);
		}	
		LiveWallpaper.mSnow.SetColor(0.5f, 0.5f, 0.8f);
		LiveWallpaper.mBackground.sprite0.setVisible(true);
		LiveWallpaper.mBackground.sprite1.setVisible(false);
		LiveWallpaper.mBackground.sprite2.setVisible(true);
		LiveWallpaper.mBackground.sprite3.setVisible(false);
		LiveWallpaper.mBackground.sprite0.setAlpha(0.5f);
		LiveWallpaper.mBackground.sprite2.setAlpha(0.7f);
	}
	if (mDayTime==3) { 
		for(int i=0;i<Spruce.SPRUCE_COUNT;i++){
			Spruce.mSpruce[i].sprite.setColor(0.6f, 0.6f, 0.9f);
		}	
		LiveWallpaper.mSnow.SetColor(0.6f, 0.6f, 0.9f);
		LiveWallpaper.mBackground.sprite0.setVisible(true);
		LiveWallpaper.mBackground.sprite1.setVisible(false);
		LiveWallpaper.mBackground.sprite2.setVisible(true);
		LiveWallpaper.mBackground.sprite3.setVisible(false);
		LiveWallpaper.mBackground.sprite0.setAlpha(0.6f);
		LiveWallpaper.mBackground.sprite2.setAlpha(0.6f);
	}
	if (mDayTime==4) { 
		for(int i=0;i<Spruce.SPRUCE_COUNT;i++){
			Spruce.mSpruce[i].sprite.setColor(0.7f, 0.7f, 0.9f);
		}			
		LiveWallpaper.mSnow.SetColor(0.7f, 0.7f, 0.9f);
		LiveWallpaper.mBackground.sprite0.setVisible(true);
		LiveWallpaper.mBackground.sprite1.setVisible(false);
		LiveWallpaper.mBackground.sprite2.setVisible(true);
		LiveWallpaper.mBackground.sprite3.setVisible(false);
		LiveWallpaper.mBackground.sprite0.setAlpha(0.7f);
		LiveWallpaper.mBackground.sprite2.setAlpha(0.5f);
	}
	if (mDayTime==5) { 
		for(int i=0;i<Spruce.SPRUCE_COUNT;i++){
			Spruce.mSpruce[i].sprite.setColor(0.8f, 0.8f, 0.9f);
		}	
		LiveWallpaper.mSnow.SetColor(0.8f, 0.8f, 0.9f);
		LiveWallpaper.mBackground.sprite0.setVisible(true);
		LiveWallpaper.mBackground.sprite1.setVisible(false);
		LiveWallpaper.mBackground.sprite2.setVisible(true);
		LiveWallpaper.mBackground.sprite3.setVisible(false);
		LiveWallpaper.mBackground.sprite0.setAlpha(0.8f);
		LiveWallpaper.mBackground.sprite2.setAlpha(0.3f);
	}
	if (mDayTime==6) { 
		for(int i=0;i<Spruce.SPRUCE_COUNT;i++){
			Spruce.mSpruce[i].sprite.setColor(0.8f, 0.8f, 0.9f);
		}			
		LiveWallpaper.mSnow.SetColor(0.8f, 0.8f, 0.9f);
		LiveWallpaper.mBackground.sprite0.setVisible(true);
		LiveWallpaper.mBackground.sprite1.setVisible(false);
		LiveWallpaper.mBackground.sprite2.setVisible(true);
		LiveWallpaper.mBackground.sprite3.setVisible(false);
		LiveWallpaper.mBackground.sprite0.setAlpha(0.9f);
		LiveWallpaper.mBackground.sprite2.setAlpha(0.2f);
	}
	// Hour 7 hides everything except sprite0 and sets no alpha, so sprite0 keeps the alpha of the
	// last hour rendered, for example 0.9 if hour 6 came just before.
	if (mDayTime==7) { 
		for(int i=0;i<Spruce.SPRUCE_COUNT;i++){
			Spruce.mSpruce[i].sprite.setColor(0.85f, 0.85f, 0.9f);
		}			
		LiveWallpaper.mSnow.SetColor(0.85f, 0.85f, 0.9f);
		LiveWallpaper.mBackground.sprite0.setVisible(true);
		LiveWallpaper.mBackground.sprite1.setVisible(false);
		LiveWallpaper.mBackground.sprite2.setVisible(false);
		LiveWallpaper.mBackground.sprite3.setVisible(false);
	}
	// From 8 to 12, sprite3 fades in from 0.3 to 0.9 over sprite0, and the trees and snow reach
	// full colour (1, 1, 1) from hour 9.
	if (mDayTime==8) { 
		for(int i=0;i<Spruce.SPRUCE_COUNT;i++){
			Spruce.mSpruce[i].sprite.setColor(0.95f, 0.95f, 0.95f);
		}		
		LiveWallpaper.mSnow.SetColor(0.95f, 0.95f, 0.95f);
		LiveWallpaper.mBackground.sprite0.setVisible(true);
		LiveWallpaper.mBackground.sprite1.setVisible(false);
		LiveWallpaper.mBackground.sprite2.setVisible(false);
		LiveWallpaper.mBackground.sprite3.setVisible(true);
		LiveWallpaper.mBackground.sprite0.setAlpha(0.8f);
		LiveWallpaper.mBackground.sprite3.setAlpha(0.3f);
	}
	if (mDayTime==9) { 
		for(int i=0;i<Spruce.SPRUCE_COUNT;i++){
			Spruce.mSpruce[i].sprite.setColor(1f,1f,1f);
		}	
		LiveWallpaper.mSnow.SetColor(1f,1f,1f);
		LiveWallpaper.mBackground.sprite0.setVisible(true);
		LiveWallpaper.mBackground.sprite1.setVisible(false);
		LiveWallpaper.mBackground.sprite2.setVisible(false);
		LiveWallpaper.mBackground.sprite3.setVisible(true);
		LiveWallpaper.mBackground.sprite0.setAlpha(0.8f);
		LiveWallpaper.mBackground.sprite3.setAlpha(0.5f);
	}
	if (mDayTime==10) { 
		for(int i=0;i<Spruce.SPRUCE_COUNT;i++){
			Spruce.mSpruce[i].sprite.setColor(1f,1f,1f);
		}	
		LiveWallpaper.mSnow.SetColor(1f,1f,1f);
		LiveWallpaper.mBackground.sprite0.setVisible(true);
		LiveWallpaper.mBackground.sprite1.setVisible(false);
		LiveWallpaper.mBackground.sprite2.setVisible(false);
		LiveWallpaper.mBackground.sprite3.setVisible(true);
		LiveWallpaper.mBackground.sprite0.setAlpha(0.7f);
		LiveWallpaper.mBackground.sprite3.setAlpha(0.7f);
	}
	if (mDayTime==11) { 
		for(int i=0;i<Spruce.SPRUCE_COUNT;i++){
			Spruce.mSpruce[i].sprite.setColor(1f,1f,1f);
		}	
		LiveWallpaper.mSnow.SetColor(1f,1f,1f);
		LiveWallpaper.mBackground.sprite0.setVisible(true);
		LiveWallpaper.mBackground.sprite1.setVisible(false);
		LiveWallpaper.mBackground.sprite2.setVisible(false);
		LiveWallpaper.mBackground.sprite3.setVisible(true);
		LiveWallpaper.mBackground.sprite0.setAlpha(0.4f);
		LiveWallpaper.mBackground.sprite3.setAlpha(0.9f);
	}
	if (mDayTime==12) { 
		for(int i=0;i<Spruce.SPRUCE_COUNT;i++){
			Spruce.mSpruce[i].sprite.setColor(1f,1f,1f);
		}	
		LiveWallpaper.mSnow.SetColor(1f,1f,1f);
		LiveWallpaper.mBackground.sprite0.setVisible(true);
		LiveWallpaper.mBackground.sprite1.setVisible(false);
		LiveWallpaper.mBackground.sprite2.setVisible(false);
		LiveWallpaper.mBackground.sprite3.setVisible(true);
		LiveWallpaper.mBackground.sprite0.setAlpha(0.4f);
		LiveWallpaper.mBackground.sprite3.setAlpha(0.9f);
	}
	// From 13, sprite1 replaces sprite0. Its alpha climbs from 0.2 while sprite3's drops from 0.9
	// to 0.3 by hour 18, and the tint shifts toward red.
	if (mDayTime==13) { 
		for(int i=0;i<Spruce.SPRUCE_COUNT;i++){
			Spruce.mSpruce[i].sprite.setColor(1f,1f,1f);
		}			
		LiveWallpaper.mSnow.SetColor(1f,1f,1f);
		LiveWallpaper.mBackground.sprite0.setVisible(false);
		LiveWallpaper.mBackground.sprite1.setVisible(true);
		LiveWallpaper.mBackground.sprite2.setVisible(false);
		LiveWallpaper.mBackground.sprite3.setVisible(true);
		LiveWallpaper.mBackground.sprite1.setAlpha(0.2f);
		LiveWallpaper.mBackground.sprite3.setAlpha(0.9f);
	}
	if (mDayTime==14) { 
		for(int i=0;i<Spruce.SPRUCE_COUNT;i++){
			Spruce.mSpruce[i].sprite.setColor(0.9f, 0.9f, 0.9f);
		}	
		LiveWallpaper.mSnow.SetColor(0.9f, 0.9f, 0.9f);
		LiveWallpaper.mBackground.sprite0.setVisible(false);
		LiveWallpaper.mBackground.sprite1.setVisible(true);
		LiveWallpaper.mBackground.sprite2.setVisible(false);
		LiveWallpaper.mBackground.sprite3.setVisible(true);
		LiveWallpaper.mBackground.sprite1.setAlpha(0.3f);
		LiveWallpaper.mBackground.sprite3.setAlpha(0.8f);
	}
	if (mDayTime==15) { 
		for(int i=0;i<Spruce.SPRUCE_COUNT;i++){
			Spruce.mSpruce[i].sprite.setColor(0.9f, 0.85f, 0.85f);
		}			
		LiveWallpaper.mSnow.SetColor(0.9f, 0.85f, 0.85f);
		LiveWallpaper.mBackground.sprite0.setVisible(false);
		LiveWallpaper.mBackground.sprite1.setVisible(true);
		LiveWallpaper.mBackground.sprite2.setVisible(false);
		LiveWallpaper.mBackground.sprite3.setVisible(true);
		LiveWallpaper.mBackground.sprite1.setAlpha(0.4f);
		LiveWallpaper.mBackground.sprite3.setAlpha(0.7f);
	}
	if (mDayTime==16) { 
		for(int i=0;i<Spruce.SPRUCE_COUNT;i++){
			Spruce.mSpruce[i].sprite.setColor(0.85f, 0.78f, 0.78f);
		}	
		LiveWallpaper.mSnow.SetColor(0.85f, 0.78f, 0.78f);
		LiveWallpaper.mBackground.sprite0.setVisible(false);
		LiveWallpaper.mBackground.sprite1.setVisible(true);
		LiveWallpaper.mBackground.sprite2.setVisible(false);
		LiveWallpaper.mBackground.sprite3.setVisible(true);		
		LiveWallpaper.mBackground.sprite1.setAlpha(0.5f);
		LiveWallpaper.mBackground.sprite3.setAlpha(0.6f);
	}
	if (mDayTime==17) { 
		for(int i=0;i<Spruce.SPRUCE_COUNT;i++){
			Spruce.mSpruce[i].sprite.setColor(0.85f, 0.72f, 0.72f);
		}			
		LiveWallpaper.mSnow.SetColor(0.82f, 0.72f, 0.72f);
		LiveWallpaper.mBackground.sprite0.setVisible(false);
		LiveWallpaper.mBackground.sprite1.setVisible(true);
		LiveWallpaper.mBackground.sprite2.setVisible(false);
		LiveWallpaper.mBackground.sprite3.setVisible(true);
		LiveWallpaper.mBackground.sprite1.setAlpha(0.7f);
		LiveWallpaper.mBackground.sprite3.setAlpha(0.5f);
	}
	if (mDayTime==18) { 
		for(int i=0;i<Spruce.SPRUCE_COUNT;i++){
			Spruce.mSpruce[i].sprite.setColor(0.8f, 0.67f, 0.67f);
		}			
		LiveWallpaper.mSnow.SetColor(0.8f, 0.67f, 0.67f);
		LiveWallpaper.mBackground.sprite0.setVisible(false);
		LiveWallpaper.mBackground.sprite1.setVisible(true);
		LiveWallpaper.mBackground.sprite2.setVisible(false);
		LiveWallpaper.mBackground.sprite3.setVisible(true);
		LiveWallpaper.mBackground.sprite1.setAlpha(0.8f);
		LiveWallpaper.mBackground.sprite3.setAlpha(0.3f);
	}
	// Hour 19 shows sprite1 alone at full alpha.
	if (mDayTime==19) { 
		for(int i=0;i<Spruce.SPRUCE_COUNT;i++){
			Spruce.mSpruce[i].sprite.setColor(0.8f, 0.6f, 0.6f);
		}			
		LiveWallpaper.mSnow.SetColor(0.8f, 0.6f, 0.6f);
		LiveWallpaper.mBackground.sprite0.setVisible(false);
		LiveWallpaper.mBackground.sprite1.setVisible(true);
		LiveWallpaper.mBackground.sprite2.setVisible(false);
		LiveWallpaper.mBackground.sprite3.setVisible(false);
		LiveWallpaper.mBackground.sprite1.setAlpha(1.0f);
	}
	// From 20 to 23, sprite2 returns alongside sprite1. sprite2's alpha goes from 0.2 to 0.6 while
	// sprite1's falls from 0.8 to 0.3, and the tint darkens toward blue-grey.
	if (mDayTime==20) { 
		for(int i=0;i<Spruce.SPRUCE_COUNT;i++){
			Spruce.mSpruce[i].sprite.setColor(0.7f, 0.55f, 0.55f);
		}			
		LiveWallpaper.mSnow.SetColor(0.7f, 0.55f, 0.55f);
		LiveWallpaper.mBackground.sprite0.setVisible(false);
		LiveWallpaper.mBackground.sprite1.setVisible(true);
		LiveWallpaper.mBackground.sprite2.setVisible(true);
		LiveWallpaper.mBackground.sprite3.setVisible(false);
		LiveWallpaper.mBackground.sprite1.setAlpha(0.8f);
		LiveWallpaper.mBackground.sprite2.setAlpha(0.2f);
	}
	if (mDayTime==21) { 
		for(int i=0;i<Spruce.SPRUCE_COUNT;i++){
			Spruce.mSpruce[i].sprite.setColor(0.6f, 0.5f, 0.5f);
		}			
		LiveWallpaper.mSnow.SetColor(0.6f, 0.6f, 0.6f);
		LiveWallpaper.mBackground.sprite0.setVisible(false);
		LiveWallpaper.mBackground.sprite1.setVisible(true);
		LiveWallpaper.mBackground.sprite2.setVisible(true);
		LiveWallpaper.mBackground.sprite3.setVisible(false);
		LiveWallpaper.mBackground.sprite1.setAlpha(0.7f);
		LiveWallpaper.mBackground.sprite2.setAlpha(0.4f);
	}
	if (mDayTime==22) { 
		for(int i=0;i<Spruce.SPRUCE_COUNT;i++){
			Spruce.mSpruce[i].sprite.setColor(0.45f, 0.45f, 0.5f);
		}			
		LiveWallpaper.mSnow.SetColor(0.45f, 0.45f, 0.5f);
		LiveWallpaper.mBackground.sprite0.setVisible(false);
		LiveWallpaper.mBackground.sprite1.setVisible(true);
		LiveWallpaper.mBackground.sprite2.setVisible(true);
		LiveWallpaper.mBackground.sprite3.setVisible(false);
		LiveWallpaper.mBackground.sprite1.setAlpha(0.5f);
		LiveWallpaper.mBackground.sprite2.setAlpha(0.5f);
	}
	if (mDayTime==23) { 
		for(int i=0;i<Spruce.SPRUCE_COUNT;i++){
			Spruce.mSpruce[i].sprite.setColor(0.4f, 0.4f, 0.6f);
		}	
		LiveWallpaper.mSnow.SetColor(0.4f, 0.4f, 0.6f);
		LiveWallpaper.mBackground.sprite0.setVisible(false);
		LiveWallpaper.mBackground.sprite1.setVisible(true);
		LiveWallpaper.mBackground.sprite2.setVisible(true);
		LiveWallpaper.mBackground.sprite3.setVisible(false);
		LiveWallpaper.mBackground.sprite1.setAlpha(0.3f);
		LiveWallpaper.mBackground.sprite2.setAlpha(0.6f);
	}	
}
}
