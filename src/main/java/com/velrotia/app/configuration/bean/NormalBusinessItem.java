/*
 * Describes one business entry with an id, a name, an optional icon resource and a page path, and
 * builds the Bundle to pass with it on demand. Lombok generates the other accessors, and getBundle
 * is written by hand.
 */
package com.velrotia.app.configuration.bean;

import android.os.Bundle;
import android.text.TextUtils;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NormalBusinessItem {
    private String id;
    private String name;
    private int iconResId;

    private String pagePath;

    private Bundle bundle;

    public NormalBusinessItem(String id, String name, int iconResId, String pagePath) {
        this.id = id;
        this.name = name;
        this.iconResId = iconResId;
        this.pagePath = pagePath;
    }

    /**
     * Leaves iconResId at 0.
     */
    public NormalBusinessItem(String id, String name, String pagePath) {
        this.id = id;
        this.name = name;
        this.pagePath = pagePath;
    }

    /**
     * Builds the bundle once, on demand, when none is set and the id is non-empty: one Device
     * carrying the id, under "key_device_list". With a null or empty id and no bundle set, it
     * returns null.
     */
    public Bundle getBundle() {
        if (bundle == null && !TextUtils.isEmpty(getId())) {
            bundle = new Bundle();
            ArrayList<Device> devices = new ArrayList<>();
            Device device = new Device();
            device.setDeviceId(getId());
            devices.add(device);
            bundle.putParcelableArrayList("key_device_list", devices);
        }
        return bundle;
    }
}
