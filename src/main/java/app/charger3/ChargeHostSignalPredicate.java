/*
 * Stream predicate bound to one LiveBinMonitorService and one SignalDefinition; it keeps a
 * ChargeHostSignalInfo element only when the service's isSameSignal reports a match with that
 * definition.
 */
package app.charger3;

import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;

import app.signal.model.SignalDefinition;

import java.util.function.Predicate;

public final /* synthetic */ class ChargeHostSignalPredicate implements Predicate {
    /**
     * Both fields are fixed at construction, so a single instance checks every element against the
     * same definition through the same service.
     */
    public final /* synthetic */ LiveBinMonitorService monitorService;
    public final /* synthetic */ SignalDefinition signalDefinition;

    public /* synthetic */ ChargeHostSignalPredicate(LiveBinMonitorService liveBinMonitorService, SignalDefinition signalDefinition) {
        this.monitorService = liveBinMonitorService;
        this.signalDefinition = signalDefinition;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        LiveBinMonitorService liveBinMonitorService = this.monitorService;
        SignalDefinition signalDefinition = this.signalDefinition;
        return liveBinMonitorService.isSameSignal((ChargeHostSignalInfo) obj, signalDefinition);
    }
}
