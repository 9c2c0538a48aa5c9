/*
 * RxJava Function that holds one ServiceEngineer and, given a CommissioningService, returns the
 * result of assignEngineer for that engineer.
 */
package app.login.adapters;

import com.velrotia.app.platform.commissioningmanager.bean.ServiceEngineer;

import io.reactivex.rxjava3.functions.Function;

import app.commissioning.api.CommissioningService;

public final class ServiceEngineerFunction implements Function {

    /**
     * Fixed at construction, so every apply call assigns this same engineer.
     */
    public final ServiceEngineer serviceEngineer;

    public ServiceEngineerFunction(ServiceEngineer serviceEngineer) {
        this.serviceEngineer = serviceEngineer;
    }

    @Override
    public final Object apply(Object obj) {
        return ((CommissioningService) obj).assignEngineer(this.serviceEngineer);
    }
}
