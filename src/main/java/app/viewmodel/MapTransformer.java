/*
 * RxJava function bound to a ChargeHostCommonViewModel and a request list; it casts its input to
 * Map and returns viewModel.buildSignalRequest for that map and the list.
 */
package app.viewmodel;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.functions.Function;

public final class MapTransformer implements Function {
    public final ChargeHostCommonViewModel viewModel;
    public final List requestList;

    public MapTransformer(ChargeHostCommonViewModel chargeHostCommonViewModel, List list) {
        this.viewModel = chargeHostCommonViewModel;
        this.requestList = list;
    }

    @Override
    public final Object apply(Object obj) {
        return viewModel.buildSignalRequest((Map) obj, requestList);
    }
}
