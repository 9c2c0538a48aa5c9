/*
 * Declares an empty class and an empty nested MessageSettingInfo, both open to Jackson field
 * binding.
 */
package com.velrotia.app.platform.saas.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class EdcmMassageSettingBean {

    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
    public static class MessageSettingInfo {
    }
}
