/*
 * Raw Function that casts its argument to byte[] and returns Bin4Cmd4019Parser.isBodyTooShort for
 * it.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import java.util.function.Function;

/**
 * 4019结果的解析
 */
public final class Cmd4019Function implements Function {
    public Cmd4019Function() {
    }

    @Override
    public Object apply(Object t) {
        return Bin4Cmd4019Parser.isBodyTooShort((byte[]) t);
    }
}
