/* Stand-in for the engine's render options (stubs/): there is no renderer, only the flag. */
package com.brimero.engine.engine.options;

public class RenderOptions {
	private boolean mDisableExtensionVertexBufferObjects;

	public RenderOptions disableExtensionVertexBufferObjects() {
		mDisableExtensionVertexBufferObjects = true;
		return this;
	}
}
