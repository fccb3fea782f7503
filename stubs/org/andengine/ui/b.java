// Stand-in for an obfuscated engine lifecycle callback: a() says the step is done.
package org.andengine.ui;

public interface b {

	void a();
}
