package com.welvono.hari;

import h.r.a.a;
import h.r.b.f_2;

/**
 * Supplies a new ScreenAdLoads each time a() runs; backs ScreenAdLoads.instance.
 */
public final class Factory extends f_2 implements a {
    public static final Factory INSTANCE = new Factory();

    @Override
    public Object a() {
        return new ScreenAdLoads();
    }

    public Factory() {
        super(0);
    }
}
