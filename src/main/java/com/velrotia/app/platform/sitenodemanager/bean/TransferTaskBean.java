/*
 * Offers a static predicate that keeps a transfer device only when it is non-null, for example
 * inside a stream filter.
 */
package com.velrotia.app.platform.sitenodemanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class TransferTaskBean {

    /**
     * 过滤转移任务中的无效设备(空项)
     *
     * @param device 设备
     * @return 是否保留
     */
    public static boolean filterTransferDevice(TransferDeviceBean device) {
        return device != null;
    }
}
