/*
 * Variant of the version screen that keeps all of the parent's behaviour but uses the
 * profile_activity_version_info layout and a different toolbar. Its title is the profile title, or
 * the "about" string when that is null, and the toolbar has no round bottom.
 */
package com.velrotia.app.profile.ui;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.profile.R;

import java.util.Optional;

import app.monitor.model.ToolbarViewModel;

@Router(path = "/profile/VersionInfoV2Activity")
public class VersionInfoV2Activity extends VersionInfoActivity {
    @Override
    public int getLayoutId() {
        return R.layout.profile_activity_version_info;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Only a null title falls back to the "about" string; an empty title is used as it is.
        String title = Optional.ofNullable(getProfileItemOrEmpty().title).orElse(getString(R.string.profile_about));
        return ToolbarViewModel.fromActivity(this).setTitleSequence(title).setRoundBottom(false);
    }
}
