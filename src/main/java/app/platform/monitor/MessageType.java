/*
 * Message kinds sent through MessageHolder's type channel, where NONE marks that no message is
 * pending.
 */
package app.platform.monitor;

/**
 * 消息类型
 *
 */
public enum MessageType {
    SESSION_EXPIRE, TIME_EXPIRE, WIFI_EXPIRE, LINK_DISCONNECTED_BEFORE_LOGIN, RECONNECT_FAIL, SIGNAL_REFRESH, NONE, RECONNECT_SUCCESS_AND_LOGIN, RECONNECTING, NEED_DELAY_SHOW_DISCONNECT_DIALOG;

    /**
     * 获取所有类型
     *
     * @return 获取所有类型
     */
    public static MessageType[] getAllTypes() {
        // Builds a new array on every call, in declaration order, including NONE; callers may
        // change it freely.
        return new MessageType[]{SESSION_EXPIRE, TIME_EXPIRE, WIFI_EXPIRE, LINK_DISCONNECTED_BEFORE_LOGIN, RECONNECT_FAIL, SIGNAL_REFRESH,NONE, RECONNECT_SUCCESS_AND_LOGIN, RECONNECTING, NEED_DELAY_SHOW_DISCONNECT_DIALOG};
    }
}
