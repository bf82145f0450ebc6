/*
 * Turns a sprite into a press-and-release button driven by the wallpaper's shared static touch
 * state. OnButtonUp first runs OnButtonDown, which hit-tests the touch against the button's
 * resting bounds and nudges the sprite 2 units down and right when it is pressed. A later "up"
 * status puts the sprite back and reports one click.
 */
package com.brimero.magicchristmas;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.opengl.texture.region.TextureRegion;

public class ButtonSprite extends Sprite
{
	private boolean mOnButton, mOnButtonUp, mOnButtonDown, mButtonPressed;
	private float mIdleX, mIdleY;
	private Scene mScene;
	
	public ButtonSprite(float pX, float pY, TextureRegion pTextureRegion, Scene pScene) 
	{
		super(pX, pY, pTextureRegion);
		// Attaches itself to the scene's topmost layer so the button draws above everything else.
		pScene.getChild(pScene.getLayerCount()-1).attachChild(this);
		mIdleX = pX;
		mIdleY = pY;
		mScene = pScene;
	}
	
	public void setButtonPosition(float pX, float pY)
	{
		setPosition(pX, pY);
		mIdleX = pX;
		mIdleY = pY;
	}
	
	
	private boolean OnButton()
	{
		mOnButton = false;
		if (this.isVisible())
		{
			float tmpTouchX = LiveWallpaper.mTouchX, tmpTouchY = LiveWallpaper.mTouchY;
			{
				// Touch coordinates are in real screen pixels, and the touch factor maps them to
				// the 480x800 scene: on a 720-wide screen a touch at 150 becomes 100. The bounds
				// use the idle position, so the 2-unit press offset does not move the hit area.
				if (LiveWallpaper.mTouchXFactor*tmpTouchX > mIdleX*mScene.getScaleX() 
						&& LiveWallpaper.mTouchXFactor*tmpTouchX < (mIdleX+this.getWidth())*mScene.getScaleX() 
							&& LiveWallpaper.mTouchYFactor*tmpTouchY > mIdleY*mScene.getScaleY() 
								&& LiveWallpaper.mTouchYFactor*tmpTouchY < (mIdleY+this.getHeight())*mScene.getScaleY()) 
				{
					mOnButton = true;
				}
			}
		}
		return mOnButton;
	}
	
	public boolean OnButtonDown()
	{
		mOnButtonDown = false;
		if (LiveWallpaper.mTouchStatus.equals("down"))
		{
			if (OnButton())
			{
				mButtonPressed = true;
				this.setPosition(mIdleX+2, mIdleY+2);
				mOnButtonDown = true;
			}
		}
		return mOnButtonDown;
	}
	
	
	
	
	public boolean OnButtonUp()
	{
		OnButtonDown();
		mOnButtonUp = false;
		// The release does not test the touch position again, so any "up" after a press on this
		// button counts as a click.
		if (LiveWallpaper.mTouchStatus.equals("up") && mButtonPressed)
		{
			mButtonPressed = false;
			this.setPosition(mIdleX, mIdleY);
			mOnButtonUp = true;
		}
		
		return mOnButtonUp;
	}
	
}
