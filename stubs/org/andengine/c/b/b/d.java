// Stand-in for an obfuscated engine particle initializer that changes nothing of what is kept.
package org.andengine.c.b.b;

import org.andengine.c.b.a_2;

public class d implements e {

	@Override
	public void initialize(a_2 particle) {
	}
}
