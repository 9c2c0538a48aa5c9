/*
 * Consumer that forwards its argument, untyped, to VersionInfoActivity.hideServiceLayout and adds
 * no checks of its own.
 */
package app.ui.callbacks;

import com.velrotia.app.profile.ui.VersionInfoActivity;

import java.util.function.Consumer;

/**
 * Consumer wrapper for VersionInfoActivity::hideServiceLayout.
 */
public final class VersionInfoTConsumer implements Consumer<Object> {
    @Override
    public void accept(Object activity) {
        VersionInfoActivity.hideServiceLayout(activity);
    }
}
