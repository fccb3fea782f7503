// Stand-in for the obfuscated filter library: base of the whole-image filters, which hand on to com.jhlabs.image.WholeImageFilter subclasses.
package com.a.a.a;

public abstract class af extends a {
}
