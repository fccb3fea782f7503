// Stand-in for the obfuscated engine scene-created callback: a(scene) hands the engine its scene.
package org.andengine.ui;

public interface c {

	void a(org.andengine.c.c.e scene);
}
