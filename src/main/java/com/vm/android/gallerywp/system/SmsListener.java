/*
 * Declares a listener interface with no methods, used as the type of the receiver's listener
 * field.
 */
package com.vm.android.gallerywp.system;

public interface SmsListener {
}
