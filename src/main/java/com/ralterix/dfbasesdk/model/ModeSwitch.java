/*
 * Immutable tri-state mode value: off 0, on 1, default 2. The no-argument constructor yields
 * default, for which isOn and isOff both return false.
 */
package com.ralterix.dfbasesdk.model;

public class ModeSwitch {

    public static final int MODE_OFF = 0;
    public static final int MODE_ON = 1;
    public static final int MODE_DEFAULT = 2;

    public final int mode;

    public ModeSwitch() {
        this(MODE_DEFAULT);
    }

    public ModeSwitch(int mode) {
        this.mode = mode;
    }

    public boolean isOn() {
        return mode == MODE_ON;
    }

    public boolean isOff() {
        return mode == MODE_OFF;
    }
}
