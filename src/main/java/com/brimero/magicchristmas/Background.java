package com.brimero.magicchristmas;

import android.content.Context;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.opengl.texture.Texture;
import com.brimero.engine.opengl.texture.region.TextureRegion;
import com.brimero.engine.opengl.texture.region.TextureRegionFactory;

/**
 * The four day phases, stacked on the background layer. Settings.ChangeDayTime shows and fades
 * them: sprite0 morning, sprite1 evening, sprite2 night, sprite3 day.
 */
public class Background 
{
	/**
	 * The background is the farthest layer, so it is only a little wider than the 480 screen and
	 * scrolls less than the trees in front of it.
	 */
	static final int BACKGROUND_WIDTH = 600;
	private TextureRegion textureRegion0;
	private TextureRegion textureRegion1;
	private TextureRegion textureRegion2;
	private TextureRegion textureRegion3;
	public Sprite sprite0;
	public Sprite sprite1;
	public Sprite sprite2;
	public Sprite sprite3;
	private float homeScreenX;
	private float tmpX;
	
	/**
	 * Each image is 256x512 and they stand side by side in the 1024x1024 texture.
	 */
	public void LoadTextures(Texture mMainTexture, Context context)
	{
		textureRegion0 = TextureRegionFactory.createFromAsset(mMainTexture, context, 
				"gfx/background_morning.png", 0, 0);
		textureRegion1 = TextureRegionFactory.createFromAsset(mMainTexture, context, 
				"gfx/background_evening.png", 256, 0);
		textureRegion2 = TextureRegionFactory.createFromAsset(mMainTexture, context, 
				"gfx/background_night.png", 512, 0);
		textureRegion3 = TextureRegionFactory.createFromAsset(mMainTexture, context, 
				"gfx/background_day.png", 768, 0);
	}
	
	public void AddToScene(Scene pScene)
	{
		sprite0 = CreateSprite(textureRegion0, pScene);
		sprite1 = CreateSprite(textureRegion1, pScene);
		sprite2 = CreateSprite(textureRegion2, pScene);
		sprite3 = CreateSprite(textureRegion3, pScene);
	}
	
	private Sprite CreateSprite(TextureRegion pTextureRegion, Scene pScene)
	{
		Sprite sprite = new Sprite(0, 0, pTextureRegion);
		// Stretched over the whole layer, whatever the image's own size.
		sprite.setWidth(BACKGROUND_WIDTH);
		sprite.setHeight(LiveWallpaper.SCREEN_HEIGHT);
		pScene.getChild(LiveWallpaper.LAYER_BACKGROUND).attachChild(sprite);
		return sprite;
	}
	
	public void Manage(float xOffset)
	{
		// Eases the layer toward the current home screen position, as Spruce and Snow do.
		homeScreenX = -xOffset*(BACKGROUND_WIDTH - LiveWallpaper.SCREEN_WIDTH);
		if(tmpX > homeScreenX+0.1) 
		{
			tmpX -= (tmpX - homeScreenX)*LiveWallpaper.mFPSFactor*3;
		}
		if(tmpX < homeScreenX-0.1) 
		{
			tmpX += (homeScreenX - tmpX)*LiveWallpaper.mFPSFactor*3;
		}
		sprite0.setPosition(tmpX, 0);
		sprite1.setPosition(tmpX, 0);
		sprite2.setPosition(tmpX, 0);
		sprite3.setPosition(tmpX, 0);
	}
}
