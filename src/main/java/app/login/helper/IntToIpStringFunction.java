/*
 * Converts a boxed int IPv4 address to dotted text through WifiPacketUtils.intToIpString, as a
 * java.util Function step.
 */
package app.login.helper;

import java.util.function.Function;

/**
 * ip 转换器
 */
public final class IntToIpStringFunction implements Function {
    public IntToIpStringFunction() {
    }

    @Override
    public final Object apply(Object o) {
        return WifiPacketUtils.intToIpString((Integer)o);
    }
}
