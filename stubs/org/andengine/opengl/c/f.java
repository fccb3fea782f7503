// Stand-in for the obfuscated engine texture options; nothing is drawn, so they hold nothing.
package org.andengine.opengl.c;

public final class f {

	public static final f b = new f();
	public static final f f = new f();

	private f() {
	}
}
