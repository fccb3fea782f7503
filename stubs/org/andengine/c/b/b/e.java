// Stand-in for the obfuscated engine particle initializer: runs once on each new particle.
package org.andengine.c.b.b;

import org.andengine.c.b.a_2;

public interface e {

	void initialize(a_2 particle);
}
