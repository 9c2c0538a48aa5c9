package app.configuration.opensite;

import java.util.List;
import java.util.function.Function;

/**
 * Delegates to CommonSettingCallback.firstRange for the whole signal list.
 */
public final class SignalListMapperFunction implements Function<List<SignalBean>, String> {
    @Override
    public String apply(List<SignalBean> signalList) {
        return CommonSettingCallback.firstRange(signalList);
    }
}
