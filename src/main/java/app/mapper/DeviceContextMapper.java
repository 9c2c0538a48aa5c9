/*
 * Casts the input to ResultSource and returns
 * PileSignalSettingViewModel.querySettingItemsFromAsset for it; anything that method throws
 * propagates out of apply.
 */
package app.mapper;

import app.opensite.ResultSource;
import io.reactivex.rxjava3.functions.Function;

public final class DeviceContextMapper implements Function {
    @Override
    public final Object apply(Object obj) throws Throwable {
        ResultSource resultSource = (ResultSource) obj;
        return PileSignalSettingViewModel.querySettingItemsFromAsset(resultSource);
    }
}
