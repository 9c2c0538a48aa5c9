package app.charger2;

import gj.k0_2;
import gj.l0_2;

public class HouseholdCapacityLimitSource implements l0_2 {
    @Override
    public void a(k0_2 emitter) throws Throwable {
        // Hands the emitter to the static query, which emits one value and then completes.
        ChargerLimitAdapterService.queryHouseholdCapacityLimit(emitter);
    }
}
