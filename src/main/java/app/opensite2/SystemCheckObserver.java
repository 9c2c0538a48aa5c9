/*
 * Delivers the result of OpenSiteConfigViewModel.loadSettings to its LiveData: LOADING when the
 * subscription starts, then the item list followed by SUCCEED, or ERROR on failure. When the
 * subscription starts it also picks the configuration signal that updateCheckedState later checks
 * the items against. postValue is used because the events can arrive off the main thread.
 */
package app.opensite2;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.OpenSiteSettingOrConfigItem;
import com.velrotia.app.platform.configmanager.bean.OpenSiteSystemCheckData;
import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.bean.multitype.GenericItem;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class SystemCheckObserver extends DefaultObserver<List<GenericItem<OpenSiteSettingOrConfigItem>>> {
    private final OpenSiteConfigViewModel viewModel;

    private final OpenSiteSystemCheckData data;

    public SystemCheckObserver(OpenSiteConfigViewModel viewModel, OpenSiteSystemCheckData data) {
        super();
        this.viewModel = viewModel;
        this.data = data;
    }

    @Override
    public void onNext(@NonNull List<GenericItem<OpenSiteSettingOrConfigItem>> items) {
        viewModel.items.postValue(items);
        viewModel.getLoadStateLiveData().postValue(LoadState.SUCCEED);
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        viewModel.getLoadStateLiveData().postValue(LoadState.ERROR);
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
        viewModel.getLoadStateLiveData().postValue(LoadState.LOADING);
        // Takes the first form-data entry accepted by ConfigSignalFilter, or else a new empty
        // ConfigSignalInfo, so signalInfo is never null afterwards; the form data list itself must
        // be non-null.
        OpenSiteConfigViewModel.setSignalInfo(viewModel,
            data.getFormDataList().stream().filter(new ConfigSignalFilter()::test).findFirst().orElseGet(ConfigSignalInfo::new));
    }

    /**
     * 判断是否为设备配置信号
     *
     * @param info 配置信号信息
     * @return 是，返回true，否则false
     */
    static boolean isDeviceConfigSignal(ConfigSignalInfo info) {
        return BaseApp.getContext().getString(R.string.device_config).equals(info.getName());
    }

}
