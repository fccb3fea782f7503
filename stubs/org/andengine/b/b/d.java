// Stand-in for the obfuscated engine update handler, run by the entity it is registered on.
package org.andengine.b.b;

public interface d {

	void a_(float seconds);

	/** Reset. */
	void a();
}
