/*
 * Callback receiving a smoothed device heading together with pitch and roll.
 */
package com.didi.common.sensor;

public interface OnAngleChangedListener {
    void onAngleChanged(float degrees, float pitch, float roll);
}
