/*
 * Receives the reply to an Ipd config write: an error code plus, for each piece of equipment, the
 * result of setting each signal. Field visibility ANY on all three classes lets Jackson fill their
 * private fields, which have no setters.
 */
package com.velrotia.app.platform.configmanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.velrotia.app.platform.configmanager.bean.IpdPostResp;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class IpdPostResp {
    /**
     * An int, so a reply without errCode reads as 0.
     */
    private int errCode;
    private List<IpdPostResp.ConfigResult> resultList;

    public int getErrCode() {
        return errCode;
    }

    public List<IpdPostResp.ConfigResult> getResultList() {
        return resultList;
    }

    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
    public static class ConfigResult {
        private int equipId;
        private int equipTypeId;
        private List<IpdPostResp.SigResult> sigResultList;

        public int getEquipId() {
            return equipId;
        }

        public int getEquipTypeId() {
            return equipTypeId;
        }

        public List<IpdPostResp.SigResult> getSigResultList() {
            return sigResultList;
        }
    }

    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
    public static class SigResult {
        /**
         * Integer, so a reply without setResult leaves it null, distinct from 0; unboxing it to
         * int when it is null throws NullPointerException.
         */
        private Integer setResult;
        private int sigId;

        public Integer getSetResult() {
            return setResult;
        }

        public int getSigId() {
            return sigId;
        }
    }
}
