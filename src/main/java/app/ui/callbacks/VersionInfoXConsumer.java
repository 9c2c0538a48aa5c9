/*
 * Consumer that passes its untyped argument to VersionInfoActivity.hideCopyRightDescription
 * without checking it before the call.
 */
package app.ui.callbacks;

import com.velrotia.app.profile.ui.VersionInfoActivity;

import java.util.function.Consumer;

/**
 * Consumer wrapper for VersionInfoActivity::hideCopyRightDescription.
 */
public final class VersionInfoXConsumer implements Consumer<Object> {
    @Override
    public void accept(Object views) {
        VersionInfoActivity.hideCopyRightDescription(views);
    }
}
