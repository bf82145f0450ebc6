/* Stand-in for the engine's per-frame callback (stubs/). */
package com.brimero.engine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
