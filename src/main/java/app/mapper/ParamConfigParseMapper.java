/*
 * Takes the input as a String file path and returns what
 * PileSignalSettingViewModel.loadParamConfigFromAsset yields for it.
 */
package app.mapper;

import io.reactivex.rxjava3.functions.Function;

public final class ParamConfigParseMapper implements Function {
    @Override
    public final Object apply(Object str) throws Throwable {
        String filePath = (String) str;
        return PileSignalSettingViewModel.loadParamConfigFromAsset(filePath);
    }
}
