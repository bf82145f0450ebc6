/*
 * Animates a fixed pool of snowflake sprites across a 1000-unit scene that is wider than the
 * 480-unit screen. LoadTextures creates every flake with a random position, scale and drift, and
 * AddToScene gives each flake a sprite on the foreground layer. Each frame, Manage moves only the
 * first Settings.mSnowFlakeCount flakes and respawns any that leave the scene. A per-flake offset
 * eases toward the current scroll position so the snowfall pans smoothly when the home screen
 * scrolls.
 */
package com.brimero.magicchristmas;

import android.content.Context;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.opengl.texture.Texture;
import com.brimero.engine.opengl.texture.region.TextureRegion;
import com.brimero.engine.opengl.texture.region.TextureRegionFactory;

import java.util.Random;

public class Snow 
{
	/**
	 * Settings.mSnowFlakeCount must not exceed this pool size, because Manage indexes the array by
	 * that count.
	 */
	static int SNOWFLAKE_MAX_COUNT = 120;
	private TextureRegion textureRegion;
	private int sceneWidth = 1000;
	private float homeScreenX; 
	public static SnowFlakeArray[] mSnowFlake = new SnowFlakeArray[SNOWFLAKE_MAX_COUNT];
	Random mRandom = new Random();
	private int snowDir;
	private int snowFlakeWidth;
	private int snowFlakeHeight;
	
	public void LoadTextures(Texture mMainTexture, Context context)
	{
		textureRegion = TextureRegionFactory.createFromAsset(mMainTexture, context, 
				"gfx/snowflake.png", 450, 357);
		snowFlakeWidth = textureRegion.getWidth();
		snowFlakeHeight = textureRegion.getHeight();
		
		for(int i = 0; i < SNOWFLAKE_MAX_COUNT; i++) 
		{
			mSnowFlake[i] = new SnowFlakeArray();
			mSnowFlake[i].X = mRandom.nextInt(sceneWidth); // X
			mSnowFlake[i].Y = mRandom.nextInt(LiveWallpaper.SCREEN_HEIGHT); // Y
			// Scale lies in [0.3, 1.3) and also multiplies fall speed, so smaller flakes fall more
			// slowly.
			mSnowFlake[i].Scale = mRandom.nextFloat()+0.3f; // scaling
			mSnowFlake[i].direction = mRandom.nextInt(2); // direction
			// nextInt(2) gives 0 or 1, and mapping 0 to -1 leaves a direction of -1 or +1.
			if(mSnowFlake[i].direction==0) mSnowFlake[i].direction=-1;
			mSnowFlake[i].fallAngle = mRandom.nextFloat(); // how much to move horizontally per step
			mSnowFlake[i].textureRegion = textureRegion;
		}
	}
	
	public class SnowFlakeArray 
	{
		public Sprite sprite;
		private float X;
		private float Y;
		private float Scale;
		private float Width;
		private TextureRegion textureRegion;
		private int direction;
		private float fallAngle;
		private int startPos;
		/**
		 * Smoothed horizontal scroll offset, added to X when the sprite is positioned.
		 */
		private float tmpX;
	}
	
	public void AddToScene(Scene pScene)
	{
		for(int i = 0; i < SNOWFLAKE_MAX_COUNT; i++) 
		{
			mSnowFlake[i].sprite = new Sprite(0, 0, mSnowFlake[i].textureRegion) 
			{
				@Override
				public void setAlpha(float pAlpha) 
				{
					// Scaling the color by alpha as well makes a fade darken the flake while it
					// thins, and it replaces any color set by SetColor.
					super.setAlpha(pAlpha);
					super.setColor(pAlpha, pAlpha, pAlpha);
				}
			};
		
			mSnowFlake[i].sprite.setScale(mSnowFlake[i].Scale);
			pScene.getChild(LiveWallpaper.LAYER_FOREGROUND).attachChild(mSnowFlake[i].sprite);
		}
	}
	
	public void SetVisible(boolean visible)
	{
		for(int i = 0; i < Snow.SNOWFLAKE_MAX_COUNT; i++) 
		{
			mSnowFlake[i].sprite.setVisible(visible);
		}
	}
	
	public void RemoveInactive()
	{
		for(int i = 0; i < Snow.SNOWFLAKE_MAX_COUNT; i++) 
		{
			if(i<Settings.mSnowFlakeCount) continue;
			mSnowFlake[i].sprite.setVisible(false);
		}
	}
	
	public void SetColor(float pRed, float pGreen, float pBlue)
	{
		for(int i = 0; i < Snow.SNOWFLAKE_MAX_COUNT; i++) 
		{
			mSnowFlake[i].sprite.setColor(pRed, pGreen, pBlue);
		}
	}
	
	public void Manage(float xOffset)
	{
		for(int i = 0; i < Settings.mSnowFlakeCount; i++) 
		{
			Move(i, xOffset);
			CheckBoundary(mSnowFlake[i], snowFlakeWidth*mSnowFlake[i].Scale, snowFlakeHeight*mSnowFlake[i].Scale, xOffset);
		}
	}
	
	private void Move(int i, float xOffset)
	{
		// With a factor of 0.04, speed 50 and scale 1, a flake moves 2 units down per frame. In
		// mode 1, a fallAngle of 0.5 and direction -1 also shift it 1 unit left.
		if (Settings.mSnowingMode==0) mSnowFlake[i].Y += LiveWallpaper.mFPSFactor*Settings.mSnowSpeed*mSnowFlake[i].Scale;
		
		if (Settings.mSnowingMode==1) 
		{
			mSnowFlake[i].X += LiveWallpaper.mFPSFactor*Settings.mSnowSpeed*mSnowFlake[i].Scale*mSnowFlake[i].fallAngle*mSnowFlake[i].direction;
			mSnowFlake[i].Y += LiveWallpaper.mFPSFactor*Settings.mSnowSpeed*mSnowFlake[i].Scale;
		}
		
		// reposition snowflakes
		SmoothMove(xOffset, i);
		mSnowFlake[i].sprite.setPosition(mSnowFlake[i].tmpX+mSnowFlake[i].X, mSnowFlake[i].Y);
	}
	
	private void CheckBoundary(SnowFlakeArray p, float width, float height, float xOffset)
	{
		// A flake respawns once it is fully off the left side, past the scene's right edge or
		// below the bottom of the screen.
		if (p.X + snowFlakeWidth*p.Scale < 0 || p.X > sceneWidth || p.Y > LiveWallpaper.SCREEN_HEIGHT)
		{
			if (Settings.mSnowingMode==0)
			{
				p.X = mRandom.nextInt(sceneWidth);
				p.Y = -snowFlakeHeight*p.Scale;
			}
			if (Settings.mSnowingMode==1)
			{
				// Mode 1 picks one of four spawns: the left screen edge drifting right, two top
				// spawns falling almost straight down, or the right edge drifting left. Top spawns
				// are therefore twice as likely as either side.
				p.startPos = mRandom.nextInt(4);
				if (p.startPos==0) 
				{
					p.direction = 1;
					p.fallAngle = mRandom.nextFloat();
					// With xOffset 0.5 the screen starts 260 units into the scene, so X is 260
					// minus the flake width. That lands just off the left screen edge once the
					// -260 offset is added.
					p.X = (sceneWidth - LiveWallpaper.SCREEN_WIDTH)*xOffset-snowFlakeWidth*p.Scale;
					p.Y = mRandom.nextInt(400);
				}
				if (p.startPos==1) 
				{
					p.direction = mRandom.nextInt(2);
					if(p.direction==0) p.direction=-1;
					p.fallAngle = 0.001f;
					p.X = mRandom.nextInt(sceneWidth);
					p.Y = -snowFlakeHeight*p.Scale;
				}
				if (p.startPos==2) 
				{
					p.direction = mRandom.nextInt(2);
					if(p.direction==0) p.direction=-1;
					p.fallAngle = 0.001f;
					p.X = mRandom.nextInt(sceneWidth);
					p.Y = -snowFlakeHeight*p.Scale;
				}
				if (p.startPos==3) 
				{
					p.direction = -1;
					p.fallAngle = mRandom.nextFloat();
					// Adding the screen width places the flake at the right screen edge. It drifts left.
					p.X = (sceneWidth - LiveWallpaper.SCREEN_WIDTH)*xOffset+LiveWallpaper.SCREEN_WIDTH;
					p.Y = mRandom.nextInt(400);
				}
			}
		}
	}

private void SmoothMove(float xOffset, int i)
{
	// ease the snowflake offset toward the current home screen position
	homeScreenX = -xOffset*(sceneWidth - LiveWallpaper.SCREEN_WIDTH);
	if(mSnowFlake[i].tmpX > homeScreenX+0.1) 
	{
		mSnowFlake[i].tmpX -= (mSnowFlake[i].tmpX - homeScreenX)*LiveWallpaper.mFPSFactor*3;
	}
	if(mSnowFlake[i].tmpX < homeScreenX-0.1) 
	{
		mSnowFlake[i].tmpX += (homeScreenX - mSnowFlake[i].tmpX)*LiveWallpaper.mFPSFactor*3;
	}
}

}
