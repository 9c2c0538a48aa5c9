/*
 * Turns the result of the certificate request into one BaseResponse on the view model's
 * responseLiveData. When nothing comes back or the request fails, that response is a plain
 * failure. Otherwise it holds one line per device with the device name and a success or failure
 * text, with results matched to devices by list position. The overall code is 0 when at least one
 * result succeeded and -1 otherwise.
 */
package app.site.belsaza;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.IObserverCallBack;

import io.reactivex.rxjava3.annotations.NonNull;

import app.log.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * SwitchCert observer
 */
public class SwitchCertObserver implements IObserverCallBack<List<SignalValue>> {
    private final BelsaZaViewModel viewModel;
    private final ArrayList deviceList;

    public SwitchCertObserver(BelsaZaViewModel viewModel, ArrayList deviceList) {
        this.viewModel = viewModel;
        this.deviceList = deviceList;
    }

    @Override
    public void onSucceed(BaseResponse<List<SignalValue>> response) {
        List<SignalValue> signalValues = response.getData();
        int size = CollectionUtil.getSize(signalValues);
        AppLogger.info(BelsaZaViewModel.TAG, "switchDeviceCert onSucceed size: " + size);
        // Getting no results at all is reported as a single failure, with no per-device lines.
        if (size == 0) {
            viewModel.responseLiveData.setValue(BaseResponse.fail(Kits.getString(R.string.set_fail)));
            return;
        }
        int code = 0;
        // Checks every returned value, including any beyond the number of devices, although only
        // the first deviceList.size() values appear in the text.
        boolean isAnySetSuccess = signalValues.stream().anyMatch(new SetSucceededPredicate());
        AppLogger.info(BelsaZaViewModel.TAG, "switchDeviceCert isAnySetSuccess: " + isAnySetSuccess);
        StringBuilder builder = new StringBuilder();
        // Example: devices A, B, C with opResult values 0 and 7 give A with success, B with
        // failure and C with failure (no result) on three lines, and code 0 because A succeeded.
        for (int i = 0; i < deviceList.size(); i++) {
            builder.append(((Device) deviceList.get(i)).getDeviceName());
            if (i < signalValues.size()) {
                int rst = signalValues.get(i).opResult();
                builder.append(rst == 0 ? Kits.getString(R.string.set_succ) : Kits.getString(R.string.set_fail));
            } else {
                builder.append(Kits.getString(R.string.set_fail));
            }
            if (i != deviceList.size() - 1) {
                builder.append(System.lineSeparator());
            }
        }
        // The code reflects any success rather than all, so a partly failed batch still reports 0
        // while the text shows which devices failed.
        code = isAnySetSuccess ? code : -1;
        viewModel.responseLiveData.setValue(new BaseResponse<>(code, builder.toString()));
    }

    @Override
    public void onFailed(int errorCode, @NonNull String msg) {
        AppLogger.error(BelsaZaViewModel.TAG, "switchDeviceCert onFailed code " + errorCode + " msg: " + msg);
        viewModel.responseLiveData.setValue(BaseResponse.fail(Kits.getString(R.string.set_fail)));
    }

    public static boolean isSetSucceeded(SignalValue value) {
        return isOpSucceeded(value);
    }

    /**
     * Only an opResult of 0 counts as success; every other value is a failure.
     */
    public static boolean isOpSucceeded(SignalValue value) {
        return value.opResult() == 0;
    }
}
