/*
 * Replaces the signal service in experience mode: it keeps ElvomexSignalService's connector-based
 * construction but overrides every method shown to return null. As a result, no data provider,
 * signal lookup, signal list or definition query yields a value.
 */
package app.account.api;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.signalmanager.MenuItem2;
import com.velrotia.app.platform.signalmanager.SignalDefinition;
import com.velrotia.app.platform.signalmanager.SignalValue;

import alarm.ElvomexServiceConnector;
import alarm.ElvomexSignalService;

import app.equip.protocol.EquipInfo;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * 体验模式下的信号资源管理
 */
public class ExperienceSignalService extends ElvomexSignalService {
    /**
     * ExperienceServiceConnector.init passes itself in here.
     */
    public ExperienceSignalService(ElvomexServiceConnector connector) {
        super(connector);
    }

    @Override
    public EquipInfo getDataProvider() {
        // Callers get null here and from each query below, including those typed as Observable, so
        // they must check for null before subscribing.
        return null;
    }

    @Override
    public SignalValue findSignal(int id) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<SignalValue>>> querySignalList(int equipId, String deviceSn) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<SignalValue>>> setSignals(int signalId, String equipId, List<SignalValue> values) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<SignalValue>>> querySignalsByIds(int signalId, String equipId, List<Integer> ids) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<SignalDefinition>>> queryDefinitions(int signalId, String equipId, List<Integer> ids, boolean acked) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<MenuItem2>>> querySignalBatch(int signalId, String equipId, int withExtra) {
        return null;
    }
}
