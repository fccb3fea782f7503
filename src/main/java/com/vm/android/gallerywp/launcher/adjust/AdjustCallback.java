package com.vm.android.gallerywp.launcher.adjust;

/**
 * 调整回调
 */
public interface AdjustCallback {

    /**
     * 应用更改
     */
    public void apply();
}
