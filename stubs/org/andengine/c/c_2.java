// Stand-in for the obfuscated engine entity; nothing is drawn.
package org.andengine.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Position, visibility, z-index, alpha, children, update handlers and modifiers.
 */
public class c_2 {

	private float x;
	private float y;
	private float alpha = 1f;
	private boolean visible = true;
	private int zIndex;
	private final List<c_2> children = new ArrayList<>();
	private final List<org.andengine.b.b.d> updateHandlers = new ArrayList<>();
	private final List<org.andengine.c.a.b> modifiers = new ArrayList<>();

	public void a_(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void c(float x) {
		this.x = x;
	}

	public void d(float y) {
		this.y = y;
	}

	public float k() {
		return x;
	}

	public float l() {
		return y;
	}

	/** Rotation in degrees; nothing is drawn, so it is not kept. */
	public void e(float degrees) {
	}

	public float getAlpha() {
		return alpha;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	/** Sets the z-index that u() sorts by. */
	public void a(int zIndex) {
		this.zIndex = zIndex;
	}

	/** Sorts the children by z-index, keeping the order of equal ones. */
	public void u() {
		children.sort((first, second) -> Integer.compare(first.zIndex, second.zIndex));
	}

	public void a(boolean visible) {
		this.visible = visible;
	}

	public boolean f() {
		return visible;
	}

	public void b(c_2 child) {
		children.add(child);
	}

	public boolean c(c_2 child) {
		return children.remove(child);
	}

	public int t() {
		return children.size();
	}

	public c_2 b(int index) {
		return children.get(index);
	}

	/** The first child the matcher accepts, or null. */
	public c_2 a(e_2 matcher) {
		for (c_2 child : children) {
			if (matcher.a(child)) {
				return child;
			}
		}
		return null;
	}

	public void a(org.andengine.b.b.d updateHandler) {
		updateHandlers.add(updateHandler);
	}

	public void a(org.andengine.c.a.b modifier) {
		modifiers.add(modifier);
	}

	/** Called by the engine on each tick. */
	public final void update(float seconds) {
		a(seconds);
	}

	/** Runs the update handlers, then the modifiers (dropping finished ones), then the children. */
	protected void a(float seconds) {
		for (org.andengine.b.b.d updateHandler : new ArrayList<>(updateHandlers)) {
			updateHandler.a_(seconds);
		}
		for (org.andengine.c.a.b modifier : new ArrayList<>(modifiers)) {
			if (modifier.update(this, seconds)) {
				modifiers.remove(modifier);
			}
		}
		for (c_2 child : new ArrayList<>(children)) {
			child.a(seconds);
		}
	}

	/** Resets the update handlers, the modifiers and the children. */
	public void b_() {
		for (org.andengine.b.b.d updateHandler : updateHandlers) {
			updateHandler.a();
		}
		for (org.andengine.c.a.b modifier : modifiers) {
			modifier.f();
		}
		for (c_2 child : children) {
			child.b_();
		}
	}
}
