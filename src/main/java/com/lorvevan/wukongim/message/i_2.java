package com.lorvevan.wukongim.message;

import endpoint.Callback2;

/**
 * An endpoint callback whose kind selects the job. Kind 17 receives updated user info for the
 * RTC engine it was made with and keeps it in lastValue for the engine to read.
 */
public final class i_2 implements Callback2 {
    public final int kind;
    public final Object target;
    public Object lastValue;

    public i_2(int kind) {
        this(null, kind);
    }

    public i_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        lastValue = arg;
        return null;
    }
}
