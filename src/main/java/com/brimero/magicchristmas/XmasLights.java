/*
 * Places 28 light sprites on two tree sprites from Spruce.mSpruce and animates their tint and
 * transparency according to Settings. LoadTextures creates the entries, which share one texture
 * region. AddToScene needs the Spruce sprites to exist already; it creates the light sprites,
 * attaches them and positions them through SetUpXmasLights. SetUpFlashingMode applies visibility,
 * colours and starting state for the chosen twinkling mode, and Manage advances that mode each
 * frame. Mode 0 holds lights steady, mode 1 fades each light up and down, and mode 2 switches
 * lights on and off at random intervals.
 */
package com.brimero.magicchristmas;

import android.content.Context;

import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.opengl.texture.Texture;
import com.brimero.engine.opengl.texture.region.TextureRegion;
import com.brimero.engine.opengl.texture.region.TextureRegionFactory;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class XmasLights {
    static final int XMASLIGHT_COUNT = 28;
    public static XmasLightClass[] mXmasLight = new XmasLightClass[XMASLIGHT_COUNT];
    private TextureRegion textureRegion;
    private Random mRandom = new Random();
    private float timer = 0.0f;

    /**
     * Per-light state: lightsUp is the direction (+1 or -1) used by modes 1 and 2, timer drives
     * the flips in mode 2, and cRed, cGreen and cBlue hold the 0..1 tint.
     */
    public class XmasLightClass {
        private float X;
        private float Y;
        private float Scale;
        private float cRed;
        private float cGreen;
        private float cBlue;
        float alpha;
        Sprite sprite;
        private int lightsUp;
        private float timer;
        private TextureRegion textureRegion;

        /**
         * A value of 0 marks lights on mSpruce[2] and 1 marks lights on mSpruce[3], matching the
         * split in AddToScene.
         */
        int spurceIndex;
    }

    public void LoadTextures(Texture mMainTexture, Context context) {
        // Loaded once and shared by all 28 entries.
        textureRegion =
                TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/xMasLight.png", 445, 300);

        for (int i = 0; i < XMASLIGHT_COUNT; i++) {
            mXmasLight[i] = new XmasLightClass();
            mXmasLight[i].textureRegion = textureRegion;
        }
    }

    public void AddToScene() {
        for (int i = 0; i < XMASLIGHT_COUNT; i++) {
            // Sprites start at the origin, and SetUpXmasLights places them afterwards; this step
            // needs LoadTextures to have set textureRegion.
            mXmasLight[i].sprite =
                    new Sprite(0f, 0f, mXmasLight[i].textureRegion);
            // Standard alpha blending: output = source*alpha + destination*(1-alpha), so the alpha
            // values from Manage fade each light against the tree.
            mXmasLight[i].sprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

            // Attaching each light to a tree sprite lets it inherit that tree's sway and parallax
            // shift.
            if (i < 13) {
                Spruce.mSpruce[2].sprite.attachChild(mXmasLight[i].sprite);
            } else {
                Spruce.mSpruce[3].sprite.attachChild(mXmasLight[i].sprite);
            }
        }
        // Must run after the loop, because it positions and colours the sprites created above.
        SetUpXmasLights();
    }

    public void SetVisible(boolean mValue) {
        for (int i = 0; i < XMASLIGHT_COUNT; i++) {
            mXmasLight[i].sprite.setVisible(mValue);
        }
    }

    public void Manage() {
        // Nothing happens while lights are off, and mode 0 needs no per-frame work.
        if (Settings.mXmasLights) {
            if (Settings.mTwinklingMode == 1) {
                for (int i = 0; i < XMASLIGHT_COUNT; i++) {
                    // Alpha moves by half the frame factor in the direction of lightsUp; for
                    // example, 0.50 with factor 0.02 and lightsUp 1 becomes 0.51.
                    mXmasLight[i].alpha =
                            (float)(mXmasLight[i].alpha + LiveWallpaper.mFPSFactor
                                    * mXmasLight[i].lightsUp * 0.5);

                    // The clamps reverse direction at 0.01 and 0.99, keeping alpha inside that
                    // band.
                    if (mXmasLight[i].alpha < 0.01) {
                        mXmasLight[i].lightsUp = 1;
                        mXmasLight[i].alpha = 0.01f;
                    }
                    if (mXmasLight[i].alpha > 0.99) {
                        mXmasLight[i].lightsUp = -1;
                        mXmasLight[i].alpha = 0.99f;
                    }

                    mXmasLight[i].sprite.setColor(mXmasLight[i].cRed, mXmasLight[i].cGreen,
                            mXmasLight[i].cBlue, mXmasLight[i].alpha);
                }
            }
            if (Settings.mTwinklingMode == 2) {
                for (int i = 0; i < XMASLIGHT_COUNT; i++) {
                    // The timer climbs to 0.5, then restarts at a random value from 0.00 to 0.49,
                    // so the wait before the next flip lies between 0.01 and 0.50 of accumulated
                    // factor; a restart at 0.30 needs 0.20 more.
                    if (mXmasLight[i].timer < 0.5f) {
                        mXmasLight[i].timer += LiveWallpaper.mFPSFactor;
                    } else {
                        mXmasLight[i].timer = mRandom.nextInt(50) * 0.01f;
                        // Flipping the sign only alternates when lightsUp is 1 or -1, which is why
                        // SetUpFlashingMode turns 0 into -1.
                        mXmasLight[i].lightsUp = mXmasLight[i].lightsUp * -1;
                        if (mXmasLight[i].lightsUp == 1) {
                            mXmasLight[i].sprite.setColor(mXmasLight[i].cRed, mXmasLight[i].cGreen,
                                    mXmasLight[i].cBlue, 1f);
                        } else {
                            mXmasLight[i].sprite.setColor(mXmasLight[i].cRed, mXmasLight[i].cGreen,
                                    mXmasLight[i].cBlue, 0f);
                        }
                    }
                }
            }
        }
    }

    static boolean SetUpFM = false;

    public void SetUpFlashingMode() {
        // Visibility follows the setting before any mode-specific setup.
        SetVisible(Settings.mXmasLights);
        if (Settings.mTwinklingMode == 0) {
            for (int i = 0; i < XMASLIGHT_COUNT; i++) {
                SetUpLightsColor(i);
                mXmasLight[i].alpha = 1;
                mXmasLight[i].sprite.setColor(mXmasLight[i].cRed, mXmasLight[i].cGreen,
                        mXmasLight[i].cBlue, mXmasLight[i].alpha);
            }
        }
        if (Settings.mTwinklingMode == 1) {
            for (int i = 0; i < XMASLIGHT_COUNT; i++) {
                SetUpLightsColor(i);
                // Each test draws its own random number, so a light can take none, one or several
                // of these branches, and the last one taken sets its colour. Each remainder has
                // probability 1/3 per draw.
                if (mRandom.nextInt(30) % 3 == 0) {
                    mXmasLight[i].alpha = 0;
                    mXmasLight[i].sprite.setColor(mXmasLight[i].cRed, mXmasLight[i].cGreen,
                            mXmasLight[i].cBlue, mXmasLight[i].alpha);
                }
                if (mRandom.nextInt(30) % 3 == 1) {
                    // Only this branch sets lightsUp; in the other branches the light keeps
                    // whatever lightsUp it already had.
                    mXmasLight[i].lightsUp = 1;
                    mXmasLight[i].alpha = 0.5f;
                    mXmasLight[i].sprite.setColor(mXmasLight[i].cRed, mXmasLight[i].cGreen,
                            mXmasLight[i].cBlue, mXmasLight[i].alpha);
                }
                if (mRandom.nextInt(30) % 3 == 2) {
                    mXmasLight[i].alpha = 1;
                    mXmasLight[i].sprite.setColor(mXmasLight[i].cRed, mXmasLight[i].cGreen,
                            mXmasLight[i].cBlue, mXmasLight[i].alpha);
                }
            }
        }
        if (Settings.mTwinklingMode == 2) {
            for (int i = 0; i < XMASLIGHT_COUNT; i++) {
                // A random starting timer staggers the first flips across the lights.
                mXmasLight[i].timer = mRandom.nextInt(50) * 0.01f;
                // nextInt(2) yields 0 or 1, and 0 is mapped to -1 below so that Manage's sign flip
                // alternates.
                mXmasLight[i].lightsUp = mRandom.nextInt(2);
                if (mXmasLight[i].lightsUp == 1) {
                    mXmasLight[i].sprite.setAlpha(1f);
                }
                if (mXmasLight[i].lightsUp == 0) {
                    mXmasLight[i].lightsUp = -1;
                    mXmasLight[i].sprite.setAlpha(0f);
                }
                SetUpLightsColor(i);
                mXmasLight[i].sprite.setColor(mXmasLight[i].cRed, mXmasLight[i].cGreen,
                        mXmasLight[i].cBlue);
            }
        }
    }

    private void SetUpLightsColor(int i) {
        // Multi-colour mode picks one of three tints, with one dominant channel at 1 and the other
        // two at 0.3. Otherwise the 0–255 settings are scaled, so 255 becomes 1.0 and 128 becomes
        // about 0.502.
        if (Settings.mMultiColor) {
            int type = mRandom.nextInt(3);
            if (type == 0) {
                mXmasLight[i].cRed = 1;
                mXmasLight[i].cGreen = 0.3f;
                mXmasLight[i].cBlue = 0.3f;
            }
            if (type == 1) {
                mXmasLight[i].cRed = 0.3f;
                mXmasLight[i].cGreen = 1;
                mXmasLight[i].cBlue = 0.3f;
            }
            if (type == 2) {
                mXmasLight[i].cRed = 0.3f;
                mXmasLight[i].cGreen = 0.3f;
                mXmasLight[i].cBlue = 1;
            }
        } else {
            mXmasLight[i].cRed = Settings.mRedColor / 255.0f;
            mXmasLight[i].cGreen = Settings.mGreenColor / 255.0f;
            mXmasLight[i].cBlue = Settings.mBlueColor / 255.0f;
        }
    }

    public void SetUpXmasLights() {
        // Fixed spots for each light: entries 0–12 sit on the mSpruce[2] sprite and entries 13–27
        // on the mSpruce[3] sprite.
        mXmasLight[0].spurceIndex = 0;
        mXmasLight[0].X = 93;
        mXmasLight[0].Y = 73;

        mXmasLight[1].spurceIndex = 0;
        mXmasLight[1].X = 72;
        mXmasLight[1].Y = 128;

        mXmasLight[2].spurceIndex = 0;
        mXmasLight[2].X = 110;
        mXmasLight[2].Y = 154;

        mXmasLight[3].spurceIndex = 0;
        mXmasLight[3].X = 59;
        mXmasLight[3].Y = 189;

        mXmasLight[4].spurceIndex = 0;
        mXmasLight[4].X = 115;
        mXmasLight[4].Y = 217;

        mXmasLight[5].spurceIndex = 0;
        mXmasLight[5].X = 50;
        mXmasLight[5].Y = 262;

        mXmasLight[6].spurceIndex = 0;
        mXmasLight[6].X = 115;
        mXmasLight[6].Y = 280;

        mXmasLight[7].spurceIndex = 0;
        mXmasLight[7].X = 45;
        mXmasLight[7].Y = 336;

        mXmasLight[8].spurceIndex = 0;
        mXmasLight[8].X = 128;
        mXmasLight[8].Y = 345;

        mXmasLight[9].spurceIndex = 0;
        mXmasLight[9].X = 83;
        mXmasLight[9].Y = 380;

        mXmasLight[10].spurceIndex = 0;
        mXmasLight[10].X = 160;
        mXmasLight[10].Y = 383;

        mXmasLight[11].spurceIndex = 0;
        mXmasLight[11].X = 15;
        mXmasLight[11].Y = 400;

        mXmasLight[12].spurceIndex = 0;
        mXmasLight[12].X = 135;
        mXmasLight[12].Y = 420;

        mXmasLight[13].spurceIndex = 1;
        mXmasLight[13].X = 117;
        mXmasLight[13].Y = 75;

        mXmasLight[14].spurceIndex = 1;
        mXmasLight[14].X = 138;
        mXmasLight[14].Y = 127;

        mXmasLight[15].spurceIndex = 1;
        mXmasLight[15].X = 85;
        mXmasLight[15].Y = 183;

        mXmasLight[16].spurceIndex = 1;
        mXmasLight[16].X = 172;
        mXmasLight[16].Y = 200;

        mXmasLight[17].spurceIndex = 1;
        mXmasLight[17].X = 100;
        mXmasLight[17].Y = 243;

        mXmasLight[18].spurceIndex = 1;
        mXmasLight[18].X = 150;
        mXmasLight[18].Y = 287;

        mXmasLight[19].spurceIndex = 1;
        mXmasLight[19].X = 59;
        mXmasLight[19].Y = 312;

        mXmasLight[20].spurceIndex = 1;
        mXmasLight[20].X = 192;
        mXmasLight[20].Y = 348;

        mXmasLight[21].spurceIndex = 1;
        mXmasLight[21].X = 108;
        mXmasLight[21].Y = 364;

        mXmasLight[22].spurceIndex = 1;
        mXmasLight[22].X = 75;
        mXmasLight[22].Y = 417;

        mXmasLight[23].spurceIndex = 1;
        mXmasLight[23].X = 216;
        mXmasLight[23].Y = 436;

        mXmasLight[24].spurceIndex = 1;
        mXmasLight[24].X = 150;
        mXmasLight[24].Y = 457;

        mXmasLight[25].spurceIndex = 1;
        mXmasLight[25].X = 35;
        mXmasLight[25].Y = 460;

        mXmasLight[26].spurceIndex = 1;
        mXmasLight[26].X = 227;
        mXmasLight[26].Y = 500;

        mXmasLight[27].spurceIndex = 1;
        mXmasLight[27].X = 84;
        mXmasLight[27].Y = 514;

        // Resets every light to scale 1 and the default tint (1, 0.8, 0.8); SetUpFlashingMode
        // later replaces the colour according to Settings.
        for (int i = 0; i < XMASLIGHT_COUNT; i++) {
            mXmasLight[i].Scale = 1.0f;
            mXmasLight[i].cRed = 1f;
            mXmasLight[i].cGreen = 0.8f;
            mXmasLight[i].cBlue = 0.8f;

            mXmasLight[i].sprite.setScale(mXmasLight[i].Scale);
            mXmasLight[i].sprite.setPosition(mXmasLight[i].X, mXmasLight[i].Y);
            mXmasLight[i].sprite.setColor(mXmasLight[i].cRed, mXmasLight[i].cGreen,
                    mXmasLight[i].cBlue);
        }
    }
}
