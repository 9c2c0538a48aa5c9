package app.device;

import com.velrotia.app.platform.common.BaseResponse;

import app.renbedor.api.UnsupportedResults;
import reactive.Observable2;

import java.util.List;

public interface BatteryInfoApi {
    Observable2<BaseResponse<BatteryGroupInfo>> getBatteryInfo(int index);

    /**
     * Optional. Implementations without per-cell data inherit this unsupported result.
     */
    default Observable2<BaseResponse<List<BatteryCellInfo>>> getBatteryCells(String moId) {
        return UnsupportedResults.unsupported();
    }
}
