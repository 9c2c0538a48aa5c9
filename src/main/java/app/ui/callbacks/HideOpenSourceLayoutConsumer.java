/*
 * Consumer that forwards each accepted object to VersionInfoActivity.hideOpenSourceLayout, so the
 * call can be passed as a callback.
 */
package app.ui.callbacks;

import com.velrotia.app.profile.ui.VersionInfoActivity;

import java.util.function.Consumer;

/**
 * 用于隐藏开源布局的consumer
 */
public final class HideOpenSourceLayoutConsumer  implements Consumer {
    public HideOpenSourceLayoutConsumer() {}

    @Override
    public final void accept(Object obj) {
        VersionInfoActivity.hideOpenSourceLayout(obj);
    }
}
