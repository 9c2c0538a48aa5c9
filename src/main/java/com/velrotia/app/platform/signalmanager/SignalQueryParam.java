/*
 * Query parameter with the signal ids to read and a service id, both public.
 */
package com.velrotia.app.platform.signalmanager;

import java.util.List;

public class SignalQueryParam {
    public List<String> signalIds;
    public String serviceId;

    public List<String> getSignalIds() {
        return signalIds;
    }
}
