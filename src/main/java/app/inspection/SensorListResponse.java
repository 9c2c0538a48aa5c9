/*
 * Jackson-bound sensor list response: errcode maps to errorCode and sensorList to a list of
 * SensorSettingItem. A property missing from the JSON leaves its field at the default, 0 or null.
 */
package app.inspection;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class SensorListResponse {

    @JsonProperty("errcode")
    private int errorCode;

    @JsonProperty("sensorList")
    private List<SensorSettingItem> sensorList;

    public int getErrorCode() {
        return errorCode;
    }

    public List<SensorSettingItem> getSensorList() {
        return sensorList;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setSensorList(List<SensorSettingItem> sensorList) {
        this.sensorList = sensorList;
    }
}
