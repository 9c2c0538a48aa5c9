/*
 * Holds an error the server reports as a mutable bean with a getter and setter per field; the
 * class annotation makes Jackson skip unknown JSON properties, so extra server fields do not fail
 * parsing, and both lists are kept as given, possibly null.
 */
package com.velrotia.http.api.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 服务端返回的异常信息: 异常 id 及其描述参数和详细参数.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExceptionData implements Serializable {
    private String exceptionId;
    private List<String> descArgs;
    private List<String> detailArgs;

    public String getExceptionId() {
        return exceptionId;
    }

    public void setExceptionId(String exceptionId) {
        this.exceptionId = exceptionId;
    }

    public List<String> getDescArgs() {
        return descArgs;
    }

    public void setDescArgs(List<String> descArgs) {
        this.descArgs = descArgs;
    }

    public List<String> getDetailArgs() {
        return detailArgs;
    }

    public void setDetailArgs(List<String> detailArgs) {
        this.detailArgs = detailArgs;
    }
}
