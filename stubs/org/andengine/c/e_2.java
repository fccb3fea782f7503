// Stand-in for the obfuscated engine entity matcher.
package org.andengine.c;

public interface e_2 {

	boolean a(Object entity);
}
