/*
 * Time window of begin and end strings, used as the occurrence filter of AlarmNewQuestParam; no
 * format or ordering between the two is enforced.
 */
package com.velrotia.app.platform.renbedor.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class AlarmOccurParam {
    private String begin;
    private String end;

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
