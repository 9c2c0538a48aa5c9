/*
 * SO version list screen with a different toolbar title, a site background and 16dp side and
 * bottom margins around the scrolling content.
 */
package com.velrotia.app.site.business;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.configuration.opensite.OpenSiteSoVersionsActivity;
import com.velrotia.app.site.R;

import app.monitor.model.ToolbarViewModel;

public class LanleRioOpenSiteSoVersionsActivity extends OpenSiteSoVersionsActivity {

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // The sequence title carries the text and the plain title is cleared.
        return super.getToolBarInfo().setTitleSequence(getString(R.string.so_version_no))
                .setTitle("");
    }

    @Override
    public void initView() {
        super.initView();
        ScrollView scrollView = findViewById(R.id.so_version_layout);
        scrollView.setBackground(ContextCompat.getDrawable(this, R.drawable.site_background));
        ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
        // Margins are set only when the ScrollView sits in a FrameLayout; with other parent params
        // the view keeps its layout margins.
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) layoutParams;
            // 16dp becomes pixels for this display, for example 48px at a density of 3.
            int margin = DisplayUtils.dp2px(this, 16F);
            frameLayoutParams.setMarginStart(margin);
            frameLayoutParams.setMarginEnd(margin);
            // The params object is changed in place and no setLayoutParams call follows.
            frameLayoutParams.bottomMargin = margin;
        }
    }
}
