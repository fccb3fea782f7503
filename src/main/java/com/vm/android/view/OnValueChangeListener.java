/*
 * Declares no methods; HsvColorValueView keeps an optional field of this type.
 */
package com.vm.android.view;

public interface OnValueChangeListener {
}
