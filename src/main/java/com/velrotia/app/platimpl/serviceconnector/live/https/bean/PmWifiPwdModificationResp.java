package com.velrotia.app.platimpl.serviceconnector.live.https.bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The device's answer to a password or Wi-Fi change over HTTP: its error code, and for a Wi-Fi
 * change the stations with each one's WLAN name and connection status.
 */
@Getter
@Setter
public class PmWifiPwdModificationResp {
    private String errCode;

    private StaData staData;

    /**
     * The stations part of the answer.
     */
    @Getter
    @Setter
    public static class StaData {
        private List<StaInfo> staInfoList;
    }

    /**
     * One station: the WLAN it uses and its connection status.
     */
    @Getter
    @Setter
    public static class StaInfo {
        private String wlanName;

        private String status;
    }
}
