/*
 * Consumer that forwards each accepted object to VersionInfoActivity.hideHotLineLine, so the call
 * can be passed as a callback.
 */
package app.ui.callbacks;

import com.velrotia.app.profile.ui.VersionInfoActivity;

import java.util.function.Consumer;

/**
 * 用于隐藏热线分割线的consumer
 */
public final class HideHotLineLineConsumer implements Consumer {
    public HideHotLineLineConsumer() {}

    @Override
    public final void accept(Object obj) {
        VersionInfoActivity.hideHotLineLine(obj);
    }
}
