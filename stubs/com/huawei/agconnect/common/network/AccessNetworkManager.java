// Stand-in for the AppGallery Connect SDK's AccessNetworkManager (no registry here serves Huawei's
// SDKs): whether the SDK may use the network; this stand-in never does either way.
package com.huawei.agconnect.common.network;

public class AccessNetworkManager {
    private static final AccessNetworkManager INSTANCE = new AccessNetworkManager();
    private volatile boolean mAccessNetwork;

    public static AccessNetworkManager getInstance() {
        return INSTANCE;
    }

    public void setAccessNetwork(boolean accessNetwork) {
        mAccessNetwork = accessNetwork;
    }
}
