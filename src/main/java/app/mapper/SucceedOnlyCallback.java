/*
 * Load-state callback that ignores the response and reports LoadState.SUCCEED for every successful
 * result; only handleSucceed is overridden.
 */
package app.mapper;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.bean.IObserverLoadStateCallBack;
import com.velrotia.app.uikit.bean.LoadState;

public final class SucceedOnlyCallback implements IObserverLoadStateCallBack {
    @Override
    public final LoadState handleSucceed(BaseResponse data) {
        return LoadState.SUCCEED;
    }
}
