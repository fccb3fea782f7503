// Stand-in for the obfuscated filter library: base of the transform filters, which hand on to com.jhlabs.image.TransformFilter subclasses.
package com.a.a.a;

public abstract class ad extends a {
}
