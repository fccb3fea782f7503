// Stand-in for the obfuscated filter library: base of the convolution filters, which hand on to com.jhlabs.image.ConvolveFilter subclasses.
package com.a.a.a;

public abstract class f extends a {
}
