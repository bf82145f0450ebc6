/*
 * Animates six background tree sprites: each one sways about its base and shifts sideways by a
 * parallax offset that follows the wallpaper scroll. LoadTextures must run first, since it fills
 * the static mSpruce array and builds the sprites. AddToScene then attaches each sprite to the
 * scene child whose index is the tree's layer. Manage runs once per frame with the scroll offset
 * and updates every tree's tilt and position. Because mSpruce is static, other classes can attach
 * children to a tree sprite, and those children move with the tree.
 */
package com.brimero.magicchristmas;

import android.content.Context;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.opengl.texture.Texture;
import com.brimero.engine.opengl.texture.region.TextureRegion;
import com.brimero.engine.opengl.texture.region.TextureRegionFactory;

public class Spruce {
	/**
	 * Must match the number of entries LoadTextures configures, because every loop walks indices 0
	 * to SPRUCE_COUNT-1 and dereferences each entry.
	 */
	static final int SPRUCE_COUNT = 6;
	/**
	 * Width of each parallax layer; SmoothMove scrolls a tree across layerWidth minus the screen
	 * width, so a wider layer moves farther for the same scroll offset.
	 */
	static final int LAYER_1_WIDTH = 700;
	static final int LAYER_2_WIDTH = 1000;
	static final int LAYER_3_WIDTH = 1500;

	/**
	 * Per-tree state: X and Y are the base position, tmpX is the eased parallax shift added to X,
	 * and rotAngle runs between 0 and rotAngleMax in the direction given by moveUp.
	 */
	public class SprucePrototype {
		float X;
		float Y;
		float tmpX;
		float Scale;
		float rotAngle = 0;
		private float speed;
		private float rotAngleMax;
		private boolean moveUp = false;
		public Sprite sprite;
		private TextureRegion textureRegion;
		private int layer;
		private int layerWidth;
	}

	private float homeScreenX;

	public static SprucePrototype mSpruce[] = new SprucePrototype[SPRUCE_COUNT];
	
	/**
	 * Each block sets a base position, swing range and layer, then loads its image into AnimTex at
	 * the given atlas coordinates and sizes the sprite. The starting rotAngle and speed only seed
	 * the first frame, because Manage clamps a negative angle to 0 and recomputes speed every
	 * frame.
	 */
	public void LoadTextures(Texture AnimTex, Context context) {
		for (int i = 0; i < SPRUCE_COUNT; i++) {
			mSpruce[i] = new SprucePrototype();
		}

		int i = 0;

		{
			mSpruce[i].X = 100;
			mSpruce[i].Y = 420;
			mSpruce[i].speed = 10;
			mSpruce[i].rotAngle = -1;
			mSpruce[i].rotAngleMax = 2;
			mSpruce[i].layer = 1;
			mSpruce[i].layerWidth = LAYER_1_WIDTH;
			mSpruce[i].textureRegion = TextureRegionFactory.createFromAsset(
					AnimTex, context, "gfx/tree05.png", 0, 254);
			mSpruce[i].sprite = new Sprite(mSpruce[i].X, mSpruce[i].Y,
					mSpruce[i].textureRegion);
			mSpruce[i].sprite.setWidth(183);
			mSpruce[i].sprite.setHeight(321);
			// The pivot sits at the bottom centre, so the tree rocks about its base instead of its
			// middle.
			mSpruce[i].sprite.setRotationCenter(mSpruce[i].sprite.getWidth()
					* 0.5f, mSpruce[i].sprite.getHeight());
		}

		i = 1;

		{
			mSpruce[i].X = 350;
			mSpruce[i].Y = 470;
			mSpruce[i].speed = 10;
			mSpruce[i].rotAngle = 1;
			mSpruce[i].rotAngleMax = 2;
			mSpruce[i].layer = 1;
			mSpruce[i].layerWidth = LAYER_1_WIDTH;
			mSpruce[i].textureRegion = TextureRegionFactory.createFromAsset(
					AnimTex, context, "gfx/tree06.png", 378, 300);
			mSpruce[i].sprite = new Sprite(mSpruce[i].X, mSpruce[i].Y,
					mSpruce[i].textureRegion);
			mSpruce[i].sprite.setWidth(142);
			mSpruce[i].sprite.setHeight(241);
			mSpruce[i].sprite.setRotationCenter(mSpruce[i].sprite.getWidth()
					* 0.5f, mSpruce[i].sprite.getHeight());
		}

		i = 2;

		{
			mSpruce[i].X = 250;
			mSpruce[i].Y = 250;
			mSpruce[i].speed = 10;
			mSpruce[i].rotAngle = 1;
			mSpruce[i].rotAngleMax = 2;
			mSpruce[i].layer = 2;
			mSpruce[i].layerWidth = LAYER_2_WIDTH;
			mSpruce[i].textureRegion = TextureRegionFactory.createFromAsset(
					AnimTex, context, "gfx/tree01.png", 0, 0);
			mSpruce[i].sprite = new Sprite(mSpruce[i].X, mSpruce[i].Y,
					mSpruce[i].textureRegion);
			mSpruce[i].sprite.setWidth(250);
			mSpruce[i].sprite.setHeight(560);
			mSpruce[i].sprite.setRotationCenter(mSpruce[i].sprite.getWidth()
					* 0.5f, mSpruce[i].sprite.getHeight());
		}
		i = 3;

		{
			mSpruce[i].X = 550;
			mSpruce[i].Y = 170;
			mSpruce[i].speed = 10;
			mSpruce[i].rotAngle = 0;
			mSpruce[i].rotAngleMax = 2;
			mSpruce[i].layer = 2;
			mSpruce[i].layerWidth = LAYER_2_WIDTH;
			mSpruce[i].textureRegion = TextureRegionFactory.createFromAsset(
					AnimTex, context, "gfx/tree02.png", 109, 0);
			mSpruce[i].sprite = new Sprite(mSpruce[i].X, mSpruce[i].Y,
					mSpruce[i].textureRegion);
			mSpruce[i].sprite.setWidth(306);
			mSpruce[i].sprite.setHeight(663);
			mSpruce[i].sprite.setRotationCenter(mSpruce[i].sprite.getWidth()
					* 0.5f, mSpruce[i].sprite.getHeight());
		}

		i = 4;

		{
			mSpruce[i].X = -50;
			mSpruce[i].Y = 150;
			mSpruce[i].speed = 10;
			mSpruce[i].rotAngle = -1;
			mSpruce[i].rotAngleMax = 5;
			mSpruce[i].layer = 3;
			mSpruce[i].layerWidth = LAYER_3_WIDTH;
			mSpruce[i].textureRegion = TextureRegionFactory.createFromAsset(
					AnimTex, context, "gfx/tree03.png", 262, 0);
			mSpruce[i].sprite = new Sprite(mSpruce[i].X, mSpruce[i].Y,
					mSpruce[i].textureRegion);
			mSpruce[i].sprite.setWidth(232);
			mSpruce[i].sprite.setHeight(688);
			mSpruce[i].sprite.setRotationCenter(mSpruce[i].sprite.getWidth()
					* 0.5f, mSpruce[i].sprite.getHeight());
		}

		i = 5;

		{
			mSpruce[i].X = 1250;
			mSpruce[i].Y = 160;
			mSpruce[i].speed = 10;
			mSpruce[i].rotAngle = -1;
			mSpruce[i].rotAngleMax = 4;
			mSpruce[i].layer = 3;
			mSpruce[i].layerWidth = LAYER_3_WIDTH;
			mSpruce[i].textureRegion = TextureRegionFactory.createFromAsset(
					AnimTex, context, "gfx/tree04.png", 378, 0);
			mSpruce[i].sprite = new Sprite(mSpruce[i].X, mSpruce[i].Y,
					mSpruce[i].textureRegion);
			mSpruce[i].sprite.setWidth(374);
			mSpruce[i].sprite.setHeight(651);
			mSpruce[i].sprite.setRotationCenter(mSpruce[i].sprite.getWidth()
					* 0.5f, mSpruce[i].sprite.getHeight());
		}
	}

	public void AddToScene(Scene mScene) {
		for (int i = 0; i < SPRUCE_COUNT; i++) {
			// The layer values 1 to 3 are used directly as child indices, so the scene must
			// already hold at least four children.
			mScene.getChild(mSpruce[i].layer).attachChild(mSpruce[i].sprite);
		}
	}

	public void Manage(float mXOffset) {
		for (int i = 0; i < SPRUCE_COUNT; i++) {
			// These two clamps keep rotAngle within 0..rotAngleMax and reverse the direction at
			// each end; entries that start at -1 hit the second clamp on the first frame.
			if (mSpruce[i].rotAngle > mSpruce[i].rotAngleMax) {
				mSpruce[i].moveUp = true;
				mSpruce[i].rotAngle = mSpruce[i].rotAngleMax;
			}

			if (mSpruce[i].rotAngle < 0) {
				mSpruce[i].moveUp = false;
				mSpruce[i].rotAngle = 0;
			}

			// Each step is scaled by mFPSFactor, so the swing follows frame time rather than frame
			// count.
			if (mSpruce[i].moveUp == false) {
				if (mSpruce[i].rotAngle < mSpruce[i].rotAngleMax) {
					mSpruce[i].rotAngle = mSpruce[i].rotAngle
							+ LiveWallpaper.mFPSFactor * mSpruce[i].speed;
				}
			}

			if (mSpruce[i].moveUp == true) {
				if (mSpruce[i].rotAngle > 0) {
					mSpruce[i].rotAngle = mSpruce[i].rotAngle
							- LiveWallpaper.mFPSFactor * mSpruce[i].speed;
				}
			}

			// Speed peaks mid-swing and drops near the ends. For rotAngleMax 2, a rotAngle of 1
			// gives 0, then |0-1|+0 = 1; a rotAngle of 0 or 2 gives 1, then |1-1|+0.15 = 0.15. The
			// 0.15 term keeps the speed above zero at the ends.
			mSpruce[i].speed = Math.abs(mSpruce[i].rotAngle
					- mSpruce[i].rotAngleMax * 0.5f);
			mSpruce[i].speed = Math.abs(mSpruce[i].speed
					- mSpruce[i].rotAngleMax * 0.5f) + mSpruce[i].speed * 0.15f;

			// Subtracting half the range centres the tilt, so the sprite rotates between
			// -rotAngleMax/2 and +rotAngleMax/2.
			mSpruce[i].sprite.setRotation(mSpruce[i].rotAngle
					- mSpruce[i].rotAngleMax * 0.5f);

			// The final position is the fixed base X plus the eased shift computed for this tree's
			// layer.
			SmoothMove(mXOffset, i);
			mSpruce[i].sprite.setPosition(mSpruce[i].tmpX + mSpruce[i].X,
					mSpruce[i].Y);
		}
	}

	// Eases the layer offset towards the position for the current home screen
	private void SmoothMove(float mXOffset, int i) {
		// Scroll offset 0 gives a target of 0, and offset 1 gives -(layerWidth - SCREEN_WIDTH).
		// homeScreenX is overwritten on every call, so it only holds the latest tree's target.
		homeScreenX = -mXOffset * (mSpruce[i].layerWidth - LiveWallpaper.SCREEN_WIDTH);

		// Each frame moves tmpX by the fraction mFPSFactor*3 of the remaining gap; for example, a
		// gap of 100 with a factor of 0.02 moves it 6 closer. Within 0.1 of the target it stops
		// moving.
		if (mSpruce[i].tmpX > homeScreenX + 0.1) {
			mSpruce[i].tmpX = mSpruce[i].tmpX
					- (mSpruce[i].tmpX - homeScreenX) * LiveWallpaper.mFPSFactor * 3f;
		}

		if (mSpruce[i].tmpX < homeScreenX - 0.1) {
			mSpruce[i].tmpX = mSpruce[i].tmpX
					+ (homeScreenX - mSpruce[i].tmpX) * LiveWallpaper.mFPSFactor * 3f;
		}
	}
}
