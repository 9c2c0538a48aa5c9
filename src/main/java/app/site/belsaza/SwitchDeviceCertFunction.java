/*
 * Carries a device list and certificate id into an RxJava flatMap: given the SignalService from
 * ServiceFacade.getServiceAsync, it returns the source from queryCertificates for those devices
 * and that id.
 */
package app.site.belsaza;

import com.velrotia.app.platform.signalmanager.SignalService;

import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Function;

public final class SwitchDeviceCertFunction implements Function {
    public final ArrayList deviceList;
    public final String certId;

    public SwitchDeviceCertFunction(ArrayList deviceList, String certId) {
        this.deviceList = deviceList;
        this.certId = certId;
    }

    @Override
    public final Object apply(Object obj) {
        ArrayList arrayList = this.deviceList;
        String str = this.certId;
        return ((SignalService) obj).queryCertificates(arrayList, str);
    }
}
