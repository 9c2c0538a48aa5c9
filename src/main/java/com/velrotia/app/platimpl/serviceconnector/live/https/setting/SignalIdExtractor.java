/*
 * Serves as a raw Function key extractor, for example in grouping or sorting; each element must be
 * a SignalSettingData.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;

import java.util.function.Function;

/**
 * Maps each SignalSettingData to its getId value.
 */
public    final class SignalIdExtractor implements Function {
    public SignalIdExtractor() {}

    @Override
    public final Object apply(Object setting) {
        return ((SignalSettingData) setting).getId();
    }
}
