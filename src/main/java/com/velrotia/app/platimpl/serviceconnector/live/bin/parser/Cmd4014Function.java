/*
 * Raw Function that casts its argument to byte[] and returns BinCmd4014Parser.isTooShort for it.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import java.util.function.Function;

/**
 * 4014的方法
 */
public final class Cmd4014Function implements Function {
    public Cmd4014Function() {
    }

    @Override
    public Object apply(Object t) {
        return BinCmd4014Parser.isTooShort((byte[]) t);
    }
}
