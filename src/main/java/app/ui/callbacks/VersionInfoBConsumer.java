/*
 * Consumer that hands each item, untyped, to VersionInfoActivity.hideTopLineLayout and adds no
 * logic of its own.
 */
package app.ui.callbacks;

import com.velrotia.app.profile.ui.VersionInfoActivity;

import java.util.function.Consumer;

/**
 * Consumer wrapper for VersionInfoActivity::hideTopLine.
 */
public final class VersionInfoBConsumer implements Consumer<Object> {
    @Override
    public void accept(Object item) {
        VersionInfoActivity.hideTopLineLayout(item);
    }
}
