package de.fentaro.radialmenulib;

import android.view.animation.PathInterpolator;

/**
 * Material's "fast out, slow in" curve.
 */
class MaterialInterpolator extends PathInterpolator {
    MaterialInterpolator() {
        super(0.4f, 0f, 0.2f, 1f);
    }
}
