/*
 * Observer callback for the poll started by startReadConnectStatus. It hands each successful
 * signal-query response to dealConnectResult as an add result, which checks it against the IP
 * address captured at construction.
 */
package app.electricity.meter;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.bean.IObserverCallBack;

import java.util.LinkedHashMap;
import java.util.List;

public final class ConnectStatusCallback implements IObserverCallBack<List<LinkedHashMap<String, String>>> {
    public final ElectricityMeterManageViewModel viewModel;

    public final String address;

    public ConnectStatusCallback(ElectricityMeterManageViewModel viewModel, String address) {
        this.viewModel = viewModel;
        this.address = address;
    }

    @Override
    public void onSucceed(BaseResponse<List<LinkedHashMap<String, String>>> response) {
        viewModel.dealConnectResult(response, true, address);
    }
}
