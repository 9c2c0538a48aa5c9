package com.velrotia.app.configuration.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * What a setting's write answered, for its screen to show: the code picks the reaction
 * (0 plain message, 1 to 5 the confirm/verify dialogs), msg is the text.
 */
@Getter
@Setter
public class SettingMessage {
    private int code;
    private String msg;

    public SettingMessage(int code) {
        this.code = code;
    }

    public SettingMessage(String msg) {
        this.msg = msg;
    }

    public SettingMessage(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
