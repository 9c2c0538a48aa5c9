// Stand-in for Huawei UpdateSDK's UpdateParams (no registry here serves Huawei's SDKs): how an
// update check behaves, here whether the store's dialog shows at once.
package com.huawei.updatesdk.service.otaupdate;

public class UpdateParams {
    private final boolean mShowImmediate;

    private UpdateParams(boolean showImmediate) {
        mShowImmediate = showImmediate;
    }

    public boolean isShowImmediate() {
        return mShowImmediate;
    }

    public static class Builder {
        private boolean mShowImmediate;

        public Builder setIsShowImmediate(boolean showImmediate) {
            mShowImmediate = showImmediate;
            return this;
        }

        public UpdateParams build() {
            return new UpdateParams(mShowImmediate);
        }
    }
}
