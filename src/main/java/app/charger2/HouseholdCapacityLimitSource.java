/*
 * Observable source that, on each subscription, emits the min/max range from signal definition
 * 40004 via ChargerLimitAdapterService, then completes.
 */
package app.charger2;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public class HouseholdCapacityLimitSource implements ObservableOnSubscribe {
    @Override
    public void subscribe(ObservableEmitter emitter) throws Throwable {
        ChargerLimitAdapterService.queryHouseholdCapacityLimit(emitter);
    }
}
