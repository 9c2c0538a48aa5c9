/*
 * Consumer that forwards each accepted object to VersionInfoActivity.hideOpenSourceDescription, so
 * the call can be passed as a callback.
 */
package app.ui.callbacks;

import com.velrotia.app.profile.ui.VersionInfoActivity;

import java.util.function.Consumer;

/**
 * 用于隐藏开源字样的consumer
 */
public final class HideOpenSourceDescriptionConsumer  implements Consumer {
    public HideOpenSourceDescriptionConsumer() {}

    @Override
    public final void accept(Object obj) {
        VersionInfoActivity.hideOpenSourceDescription(obj);
    }
}
