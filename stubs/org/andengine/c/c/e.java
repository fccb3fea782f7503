// Stand-in for the obfuscated engine scene: an entity that also updates its child scene.
package org.andengine.c.c;

public class e extends org.andengine.c.c_2 {

	private e childScene;

	public void a(e childScene) {
		this.childScene = childScene;
	}

	@Override
	protected void a(float seconds) {
		super.a(seconds);
		if (childScene != null) {
			childScene.a(seconds);
		}
	}
}
