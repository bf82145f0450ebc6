/*
 * Owns the settings gear button. It loads the button's image from the shared texture, places it at
 * (10, 50) and shows it only when the shortcut preference is on. Each frame it reports whether the
 * button was just clicked.
 */
package com.brimero.magicchristmas;

import android.content.Context;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.opengl.texture.Texture;
import com.brimero.engine.opengl.texture.region.TextureRegion;
import com.brimero.engine.opengl.texture.region.TextureRegionFactory;

public class SceneButtons 
{
	private TextureRegion mTextureRegionButton;
	static boolean mOnSettingButton;
	private ButtonSprite mSpriteSettingsButton;
	
	public void LoadTextures(Texture mMainTexture, Context context)
	{
		mTextureRegionButton = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/zb_gear.png", 317, 345);
	}

	public void AddToScene(Scene pScene)
	{
		mSpriteSettingsButton = new ButtonSprite(10f, 50f, mTextureRegionButton, pScene);
	}
	
	public void SetButtons()
	{
		mSpriteSettingsButton.setVisible(Settings.mSettingsShortcut);
	}
	
	public void Manage()
	{
		// The flag is reset every frame, so it is true for one frame per click. A hidden button
		// never hits because ButtonSprite checks visibility.
		mOnSettingButton = false;
		if (mSpriteSettingsButton.OnButtonUp()) mOnSettingButton = true;
	}
	
}
