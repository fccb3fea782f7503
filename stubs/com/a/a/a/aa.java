// Stand-in for the obfuscated filter library: base of the point filters, which hand on to com.jhlabs.image.PointFilter subclasses.
package com.a.a.a;

public abstract class aa extends a {
}
