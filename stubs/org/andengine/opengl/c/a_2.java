// Stand-in for the obfuscated engine texture, loaded through the texture manager.
package org.andengine.opengl.c;

public abstract class a_2 {

	protected abstract void load();
}
