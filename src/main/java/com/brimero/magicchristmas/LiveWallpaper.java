/*
 * Runs the Christmas live wallpaper. It sets up a 480x800 portrait engine, packs the scene
 * objects' images into two shared textures, builds a five-layer scene and drives it from one
 * per-frame update handler. The settings and scene objects sit in static fields, so ButtonSprite,
 * Snow and the rest read the touch state, frame-time factor and preferences directly. Preferences
 * are read only after the objects are added, because SetVisible, RemoveInactive, SetUpFlashingMode
 * and SetButtons act on sprites that must already exist.
 */
package com.brimero.magicchristmas;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.brimero.engine.engine.camera.Camera;
import com.brimero.engine.engine.handler.IUpdateHandler;
import com.brimero.engine.engine.options.EngineOptions;
import com.brimero.engine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.util.FPSCounter;
import com.brimero.engine.opengl.texture.Texture;
import com.brimero.engine.opengl.texture.TextureOptions;
import com.brimero.lwextensiongls1.BaseLiveWallpaperService;

public class LiveWallpaper extends BaseLiveWallpaperService 
{
	static FPSCounter fpsCounter;
	/**
	 * Seconds taken by the last frame, which the scene objects use to scale movement. It starts at
	 * 0.1 until the first frame measures it.
	 */
	static float mFPSFactor = 0.1f;
	static int displayWidth, displayHeight;
	static int mRealScreenWidth, mRealScreenHeight;
	static float mTouchXFactor, mTouchYFactor;
	static Settings mSettings = new Settings();
	static Background mBackground = new Background();
	static Spruce mSpruce = new Spruce();
	static Snow mSnow = new Snow();
	static XmasLights mXmasLights = new XmasLights();
	static SceneButtons mSceneButtons = new SceneButtons();
	public static Scene mScene;
	private Texture mMainTexture0;
	private Texture mMainTexture1;
	public static final int LAYER_BACKGROUND = 0;
	public static final int LAYER_MIDLE_1 = 1;
	public static final int LAYER_MIDLE_2 = 2;
	public static final int LAYER_MIDLE_3 = 3;
	public static final int LAYER_FOREGROUND = 4;
	public static final int SCREEN_WIDTH = 480;
	public static final int SCREEN_HEIGHT = 800;
	public static String mAppVersion;
	
	@Override
	public com.brimero.engine.engine.Engine onLoadEngine() 
	{
		mAppVersion = GetAppVersion();
		
		// Get Android real screen resolution and initialize variable
		final WindowManager mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
	    final Display mDisplay = mWindowManager.getDefaultDisplay();
	    mRealScreenWidth = mDisplay.getWidth();
	    mRealScreenHeight = mDisplay.getHeight();
	    
	    // On a 720x1280 display both factors are 0.667, so touch positions map into the 480x800
	    // scene space.
	    mTouchXFactor = (float)SCREEN_WIDTH / mRealScreenWidth;
	    mTouchYFactor = (float)SCREEN_HEIGHT / mRealScreenHeight;
	    
		// Engine should correct the viewing ratio disturbed by the difference in actual screen resolution
		final Camera mCamera = new Camera(0,0,SCREEN_WIDTH,SCREEN_HEIGHT);
		final EngineOptions eo = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, 
													new RatioResolutionPolicy(SCREEN_WIDTH, SCREEN_HEIGHT), 
													mCamera);
		eo.getRenderOptions().disableExtensionVertexBufferObjects();
		return new com.brimero.engine.engine.Engine(eo);
	}

	@Override
	public void onLoadResources() 
	{
		// Creating Objects textures
		mMainTexture0 = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The background has the 1024 texture to itself, while the spruce, snow, lights and button
		// regions all share the 512 texture at their own asset offsets.
		mMainTexture1 = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Loading Textures to Objects
		mBackground.LoadTextures(mMainTexture0, this);
		mSpruce.LoadTextures(mMainTexture1, this);
		mSnow.LoadTextures(mMainTexture1, this);
		mXmasLights.LoadTextures(mMainTexture1, this);
		mSceneButtons.LoadTextures(mMainTexture1, this);
			
		// Loading textures in TextureManager
		mEngine.getTextureManager().loadTexture(mMainTexture0);
		mEngine.getTextureManager().loadTexture(mMainTexture1);
	}

	@Override
	public Scene onLoadScene() 
	{
		// To count FPS
		fpsCounter = new FPSCounter();
		mEngine.registerUpdateHandler(fpsCounter);
		
		// Create scene with layers
		mScene = new Scene(5);
		
		// Add objects on according layers
		mBackground.AddToScene(mScene);
		mSpruce.AddToScene(mScene);
		mSnow.AddToScene(mScene);
		mXmasLights.AddToScene();
		mSceneButtons.AddToScene(mScene);
		
		createUpdateHandler(mScene);
		
		// Missing keys fall back to the defaults given here, for example 100 snowflakes at speed
		// 50.
		final SharedPreferences pref = getSharedPreferences(Settings.PREFS_NAME, Context.MODE_PRIVATE);
		Settings.mDayTime = pref.getInt("sDayTime", 22);
		Settings.mTwinklingMode = pref.getInt("sTwinklingMode", 1);
		Settings.mMultiColor = pref.getBoolean("sMultiColor", false);
		Settings.mSnowingMode = pref.getInt("sSnowingMode", 1);
		Settings.mSnowSpeed = pref.getInt("sSnowSpeed", 50);
		Settings.mSnowFlakeCount = pref.getInt("sSnowFlakeCount", 100);
		Settings.mXmasLights = pref.getBoolean("sXmasLights", true);
		Settings.mDayCycle = pref.getBoolean("sDayCycle", true);
		Settings.mRedColor = pref.getInt("sRedColor", 255);
		Settings.mGreenColor = pref.getInt("sGreenColor", 50);
		Settings.mBlueColor = pref.getInt("sBlueColor", 50);
		Settings.mSettingsShortcut = pref.getBoolean("sSettingsShortcut", true);
		
		// Having all set, we "call" Flakes to reanimate them
		mSnow.SetVisible(true);
		mSnow.RemoveInactive();
		
		mXmasLights.SetUpFlashingMode();
		mSceneButtons.SetButtons();
		
		return mScene;
	}

	@Override
	public void onLoadComplete() 
	{
		
	}	
	
	/**
	 * Timestamp of the previous frame. It starts at construction, so the first frame's delta is
	 * usually large and gets clamped below.
	 */
	private long time = System.currentTimeMillis();
	
	private void createUpdateHandler(Scene sceneIn) 
	{ 
		 // add update handler
		 sceneIn.registerUpdateHandler(new IUpdateHandler() 
		 {
			 
			 @Override
			 public void onUpdate(float pSecondsElapsed) 
			 {
				 // FPS settings
				 time = System.currentTimeMillis() - time;
				 if(time > 0)		 
			     {
					 mFPSFactor = time*0.001f;
				 }
				 
				 if (mFPSFactor>0.7) mFPSFactor = 0.04f;
				 
				 mSceneButtons.Manage();
				 // True only on the frame in which a press on the settings button is released.
				 if(mSceneButtons.mOnSettingButton) 
				 {
					 startActivity(Settings.class);
				 }

				 mBackground.Manage(mScrollEmulatedOffsetX);
				 mSpruce.Manage(mScrollEmulatedOffsetX);
				 mSnow.Manage(mScrollEmulatedOffsetX);
				 mXmasLights.Manage();
				 
				 // The time is stamped after all Manage calls, so the next delta measures the gap
				 // between updates and not the work done here.
				 time = System.currentTimeMillis();
				 // Clearing the status means each down or up event is seen by the buttons on one
				 // frame only.
				 mTouchStatus = "none";
			 }

			 @Override
			 public void reset() 
			 {
				 
			 }
		 });
	}

	@Override
	public void onResume()
	{
	  super.onResume();
	  Settings.setDayTime();
	}
	
	private String GetAppVersion()
	{
		// Stays null if the package cannot be found; the error is only logged.
		String appversion = null;
		try {
		    appversion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		    Log.v(">>>>>>>>>>>>", e.getMessage());
		}
		return appversion;
	}
	
	public void startActivity(Class pClass)
	{
		Intent i = new Intent(getBaseContext(), pClass);
		// This flag is needed because the activity is started from the wallpaper service, not from
		// an activity.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);
	}
	
}
