/*
 * Binds a prefix and a suffix at construction. For each String input it returns
 * WirelessNetworkUtil.parseDeviceList(prefix, input, suffix), with the input placed between the
 * two stored values.
 */
package app.converters;

import app.opensite.util.WirelessNetworkUtil;
import io.reactivex.rxjava3.functions.Function;

public final class PrefixSuffixFunction implements Function {
    public final String prefix;
    public final String suffix;

    public PrefixSuffixFunction(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public final Object apply(Object obj) {
        return WirelessNetworkUtil.parseDeviceList(this.prefix, (String) obj, this.suffix);
    }
}
