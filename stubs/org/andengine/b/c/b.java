// Stand-in for the obfuscated engine options; nothing is drawn, so policy and camera are not kept.
package org.andengine.b.c;

public class b {

	public b(org.andengine.b.c.a.b resolutionPolicy, org.andengine.b.a.a_2 camera) {
	}
}
