/*
 * Turns the responses from submitting log-collection signals into a list of booleans and posts it
 * to the view model's start or end selection LiveData, chosen by flag. On error it posts one false
 * per export item instead, so the screen always receives a list.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.platform.common.BaseResponse;

import app.log.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * 南向设备日志收集信号下发结果
 */
public class DeliverSignalObserver extends DefaultObserver<List<BaseResponse<Boolean>>> {
    private final ExportListViewModel viewModel;
    /**
     * true routes results to the start selection LiveData, false to the end selection LiveData,
     * through getSelectionLiveData.
     */
    private final boolean flag;
    /**
     * Only its size is read, in onError, to size the all-false fallback list.
     */
    private final List items;

    public DeliverSignalObserver(ExportListViewModel viewModel, boolean flag, List items) {
        this.viewModel = viewModel;
        this.flag = flag;
        this.items = items;
    }

    /**
     * A response whose data is null counts as false. The value is wrapped in a one-element stream
     * so onNext can flatMap each response straight into the result list.
     */
    public static Stream<Boolean> toBooleanStream(BaseResponse<Boolean> response) {
        Boolean res = response.getData();
        boolean flag;
        if (res != null) {
            flag = res;
        } else {
            flag = false;
        }
        AppLogger.info(ExportListViewModel.TAG, "deliverSouthDevLogCollectSignal res: " + res);
        return Stream.of(flag);
    }

    @Override
    public void onNext(@NonNull List<BaseResponse<Boolean>> baseResponseList) {
        // The boolean list follows the order of the response list. The caller fills that list with
        // flatMap, so the order is the order in which submissions finished, not the item order.
        List<Boolean> result = baseResponseList.stream().flatMap(DeliverSignalObserver::toBooleanStream).collect(Collectors.toList());

        MutableLiveData<List<Boolean>> selectionLiveData = viewModel.getSelectionLiveData(flag);
        selectionLiveData.postValue(result);
    }

    @Override
    public void onComplete() {
        AppLogger.info(ExportListViewModel.TAG, "deliverSouthDevLogCollectSignal onComplete");
    }

    @Override
    public void onError(@NonNull Throwable e) {
        AppLogger.error(ExportListViewModel.TAG, "deliverSouthDevLogCollectSignal throwable: " + e.getMessage());
        // The fallback has one false per export item passed in. The UI therefore gets a list of
        // the expected length even when the whole batch failed.
        List<Boolean> result = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            result.add(false);
        }
        viewModel.getSelectionLiveData(flag).postValue(result);
    }
}
