/*
 * Wraps a float as a feature value, passing it to FeatureBase and returning it boxed from
 * getValue.
 */
package com.avast.android.mobilesecurity.app.cleanup;

import com.avast.android.mobilesecurity.service.feature.FeatureBase;

public class FloatFeature extends FeatureBase {
    private float value = 0;

    public FloatFeature(float value) {
        super(value);
        this.value = value;
    }

    @Override
    public Float getValue() {
        return value;
    }
}
