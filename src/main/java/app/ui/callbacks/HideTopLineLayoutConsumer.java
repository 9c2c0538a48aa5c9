/*
 * Consumer that forwards each accepted object to VersionInfoActivity.hideTopLineLayout, so the
 * call can be passed as a callback.
 */
package app.ui.callbacks;

import com.velrotia.app.profile.ui.VersionInfoActivity;

import java.util.function.Consumer;

/**
 * 用于隐藏顶部分割线布局的consumer
 */
public final class HideTopLineLayoutConsumer implements Consumer {
    public HideTopLineLayoutConsumer() {}

    @Override
    public final void accept(Object obj) {
        VersionInfoActivity.hideTopLineLayout(obj);
    }
}
