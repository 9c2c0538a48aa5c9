package app.metadata;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.bean.IObserverCallBack;

/**
 * Success callback of the UI feature support query.
 */
public final class FeatureSupportCallback implements IObserverCallBack {
    /**
     * Delegates to the static view model method, so no view model instance is needed here.
     */
    @Override
    public final void onSucceed(BaseResponse response) {
        MetaDataPackageDownloadViewModel.applyUiFeatureSupport(response);
    }
}
