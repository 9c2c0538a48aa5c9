/*
 * Holds an error message and an integer AI mode flag, both write-only through setters and
 * serialized from the fields.
 */
package com.velrotia.app.platform.saas.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class ModuleStatusInfo {
    private String errorMsg;
    private int isAiMode;

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setIsAiMode(int isAiMode) {
        this.isAiMode = isAiMode;
    }
}
