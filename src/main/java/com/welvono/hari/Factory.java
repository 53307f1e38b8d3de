package com.welvono.hari;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies a new ScreenAdLoads each time invoke() runs; backs ScreenAdLoads.instance.
 */
public final class Factory extends Lambda implements Function0 {
    public static final Factory INSTANCE = new Factory();

    @Override
    public Object invoke() {
        return new ScreenAdLoads();
    }

    public Factory() {
        super(0);
    }
}
