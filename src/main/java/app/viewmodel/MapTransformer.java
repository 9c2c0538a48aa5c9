package app.viewmodel;

import java.util.List;
import java.util.Map;

import kj.o_2;

/**
 * Binds a view model and a request list, then merges the incoming Map with that list through
 * mergeSignals.
 */
public final class MapTransformer implements o_2 {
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
