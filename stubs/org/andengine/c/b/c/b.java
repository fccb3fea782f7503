// Stand-in for the obfuscated engine particle modifier: runs on each particle every update.
package org.andengine.c.b.c;

import org.andengine.c.b.a_2;

public interface b {

	void update(a_2 particle);
}
