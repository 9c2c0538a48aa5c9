/*
 * Consumer that forwards each accepted object to VersionInfoActivity.hideUpdateLayoutLine, so the
 * call can be passed as a callback.
 */
package app.ui.callbacks;

import com.velrotia.app.profile.ui.VersionInfoActivity;

import java.util.function.Consumer;

/**
 * 用于隐藏更新布局分割线的consumer
 */
public final class HideUpdateLayoutLineConsumer implements Consumer {
    public HideUpdateLayoutLineConsumer() {}

    @Override
    public final void accept(Object obj) {
        VersionInfoActivity.hideUpdateLayoutLine(obj);
    }
}
