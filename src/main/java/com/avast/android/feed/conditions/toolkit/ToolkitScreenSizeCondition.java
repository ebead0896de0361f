/*
 * Supplies the device screen size as a width-by-height string for condition matching. It reads
 * both numbers from the injected ToolkitValuesProvider, whatever key is asked.
 */
package com.avast.android.feed.conditions.toolkit;

/**
 * Yields a <code>null</code> device value when no
 * {@link com.avast.android.feed.ToolkitValuesProvider} has been injected.
 */
public class ToolkitScreenSizeCondition extends BaseToolkitCondition {

    @Override
    public Object getDeviceValue(String key) {
        return getScreenSize();
    }

    private String getScreenSize() {
        if (mToolkitValuesProvider == null) {
            return null;
        }

        // A width of 1080 and a height of 1920 give "1080x1920".
        return mToolkitValuesProvider.getScreenWidth() + "x" + mToolkitValuesProvider.getScreenHeight();
    }

    @Override
    public boolean isLate() {
        return false;
    }
}
