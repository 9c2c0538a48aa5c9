/*
 * Holds a bind flag, a URL and one nested WxSettingVo setting. @Keep stops code shrinking from
 * removing or renaming the class. WxSettingVo keeps its on/off state as an int status, and isOpen
 * and setOpen convert between that int and a boolean.
 */
package com.velrotia.app.platform.saas.bean;

import androidx.annotation.Keep;

import io.reactivex.rxjava3.annotations.NonNull;

@Keep
public class WxSettingBean {


    public static class WxSettingVo{

        public static final int STATUS_CLOSE = 0;

        public static final int STATUS_OPEN = 1;

        private String type;

        /**
         * Starts as STATUS_CLOSE; setStatus accepts any int, and isOpen is true only for exactly
         * 1, so a value such as 2 reads as closed.
         */
        private int status = STATUS_CLOSE;
        private String additions;

        public String getAdditions() {
            return additions;
        }

        public int getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public boolean isOpen(){
            return STATUS_OPEN == status;
        }

        public void setAdditions(String additions) {
            this.additions = additions;
        }

        public void setOpen(boolean open) {
            status = open ? STATUS_OPEN : STATUS_CLOSE;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        @NonNull
        public String toString() {
            // Prints all three fields, and a null type or additions appears as the text null
            // inside the quotes.
            return "WxSettingVo{" +
                    "type='" + type + '\'' +
                    ", status=" + status +
                    ", additions='" + additions + '\'' +
                    '}';
        }
    }


    private boolean bind;

    private String url;

    /**
     * Starts null, so getWxSettingVo returns null until setWxSettingVo has been called.
     */
    private WxSettingVo wxSettingVo;

    public String getUrl() {
        return url;
    }

    public WxSettingVo getWxSettingVo() {
        return wxSettingVo;
    }

    public boolean isBind() {
        return bind;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWxSettingVo(WxSettingVo wxSettingVo) {
        this.wxSettingVo = wxSettingVo;
    }
}
