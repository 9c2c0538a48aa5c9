/*
 * Consumer that sets an IpdSettingData's valid flag to false by delegating to
 * BranchSettingsConfigModel.markInvalid.
 */
package app.configsync;

import com.velrotia.app.platform.configmanager.bean.IpdSettingData;

import java.util.function.Consumer;

/**
 * BranchSettingsConfigModel 内部交互类，用于将项置为无效
 */
public final class InvalidateItemConsumer implements Consumer<IpdSettingData> {
    public InvalidateItemConsumer() {
    }

    @Override
    public void accept(IpdSettingData o) {
        BranchSettingsConfigModel.markInvalid(o);
    }
}
