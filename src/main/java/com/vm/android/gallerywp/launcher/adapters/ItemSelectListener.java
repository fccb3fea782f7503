/*
 * Receives the list item whose row settings button was clicked.
 */
package com.vm.android.gallerywp.launcher.adapters;

public interface ItemSelectListener {
    public void onItemSelected(Object item);
}
