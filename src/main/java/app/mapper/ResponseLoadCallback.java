/*
 * Load-state callback holding one PileSignalSettingViewModel. Each successful response goes to
 * that view model's handleDynamicPowerControlResult, after which LoadState.SUCCEED is returned
 * unconditionally. handleSucceed is the only method it overrides.
 */
package app.mapper;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.bean.IObserverLoadStateCallBack;
import com.velrotia.app.uikit.bean.LoadState;

public final class ResponseLoadCallback implements IObserverLoadStateCallBack {
    private final PileSignalSettingViewModel repository;

    public ResponseLoadCallback(PileSignalSettingViewModel viewModel) {
        repository = viewModel;
    }

    @Override
    public final LoadState handleSucceed(BaseResponse response) {
        repository.handleDynamicPowerControlResult(response);
        return LoadState.SUCCEED;
    }

}
