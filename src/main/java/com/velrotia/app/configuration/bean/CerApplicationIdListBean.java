package com.velrotia.app.configuration.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * An entry of the certificate application list file (assets cfg_cer_manage_list.json): the
 * application's id and its display name.
 */
@Getter
@Setter
public class CerApplicationIdListBean {
    private int applicationId;
    private String applicationName;
}
