/*
 * Raw Function that casts its argument to byte[] and returns Bin4Cmd492AParser.isResponseTooShort
 * for it.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import java.util.function.Function;

/**
 * 492A的返回
 */
public final class Cmd492AFunction implements Function {
    public Cmd492AFunction() {
    }

    @Override
    public Object apply(Object t) {
        return Bin4Cmd492AParser.isResponseTooShort((byte[]) t);
    }
}
