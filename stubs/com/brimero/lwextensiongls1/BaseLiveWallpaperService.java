/*
 * Stand-in for the engine's live wallpaper base service (stubs/). onCreate loads the engine,
 * resources and scene; its wallpaper engine hands on touches and offset changes, and runs the
 * frames while the wallpaper is visible.
 */
package com.brimero.lwextensiongls1;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.brimero.engine.entity.scene.Scene;

public abstract class BaseLiveWallpaperService extends WallpaperService {
	public static float mTouchX, mTouchY;
	public static String mTouchStatus = "none";
	protected com.brimero.engine.engine.Engine mEngine;
	protected float mScrollEmulatedOffsetX;

	public abstract com.brimero.engine.engine.Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	/** Called each time the wallpaper becomes visible: the frames start. */
	public void onResume() {
		mEngine.start();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mEngine = onLoadEngine();
		onLoadResources();
		mEngine.setScene(onLoadScene());
		onLoadComplete();
	}

	@Override
	public void onDestroy() {
		mEngine.stop();
		super.onDestroy();
	}

	@Override
	public Engine onCreateEngine() {
		return new BaseWallpaperEngine();
	}

	public class BaseWallpaperEngine extends Engine {
		@Override
		public void onCreate(SurfaceHolder pSurfaceHolder) {
			super.onCreate(pSurfaceHolder);
			setTouchEventsEnabled(true);
		}

		@Override
		public void onVisibilityChanged(boolean pVisible) {
			if (pVisible) {
				onResume();
			} else {
				mEngine.stop();
			}
		}

		@Override
		public void onTouchEvent(MotionEvent pEvent) {
			if (pEvent.getAction() == MotionEvent.ACTION_DOWN) {
				mTouchStatus = "down";
			} else if (pEvent.getAction() == MotionEvent.ACTION_UP) {
				mTouchStatus = "up";
			} else {
				return;
			}
			mTouchX = pEvent.getX();
			mTouchY = pEvent.getY();
		}

		@Override
		public void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep,
				int pXPixelOffset, int pYPixelOffset) {
			mScrollEmulatedOffsetX = pXOffset;
		}
	}
}
