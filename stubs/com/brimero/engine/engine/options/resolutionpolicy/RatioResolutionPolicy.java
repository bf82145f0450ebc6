/* Stand-in for the engine's ratio resolution policy (stubs/): holds the ratio, nothing is laid out. */
package com.brimero.engine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
		mRatio = pWidthRatio / pHeightRatio;
	}
}
