/*
 * Callback GalleryScene invokes on its listener each time an image switch completes.
 */
package com.vm.android.gallerywp;

public interface SwitchListener {

	public abstract void onSwitchFinished();
}
