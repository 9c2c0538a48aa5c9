/*
 * Receives an Ipd config read reply: an error code plus IpdConfigInfo records. The annotation lets
 * Jackson fill the private fields without setters.
 */
package com.velrotia.app.platform.configmanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class IpdGetResp {
    private List<IpdConfigInfo> configs;
    private int errCode;

    public List<IpdConfigInfo> getConfigs() {
        return configs;
    }

    public int getErrCode() {
        return errCode;
    }
}
