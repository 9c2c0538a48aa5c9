/*
 * Shows the product feature help screen as a list of app cards. Each card shows an app's name and
 * description, and its button hands that app to the parent's onAppClick. initAppList sets the
 * title bar and fills the list from getAllApps; the back icon goes through onBackClick to
 * onBackPressed.
 */
package com.velrotia.app.site.login;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.login.ui.activity.HelpActivity;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.site.databinding.AppDescBinding;

import java.util.List;

import app.monitor.model.DebouncedClickListener;
import app.monitor.model.ToolbarViewModel;

public class LanleRioHelpActivity extends HelpActivity {
    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_help;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return null;
    }

    @Override
    public int getBackgroundColor() {
        // Transparent, so the layout's own background shows through.
        return Color.TRANSPARENT;
    }

    @Override
    public void initAppList() {
        // The title bar and the list both come from site_hm_activity_help, so this must run after
        // that layout is set.
        DPTitleBar appbar = findViewById(R.id.title_bar);
        appbar.setSubTitle(getString(R.string.product_feature_description));
        appbar.getBinding().navIcon.setOnClickListener(new DebouncedClickListener(this::onBackClick));
        RecyclerView listContent = findViewById(R.id.listContent);
        List<AppInfo> apps = getAllApps();
        listContent.setLayoutManager(new LinearLayoutManager(this));
        listContent.setAdapter(new SimpleListAdapter<AppInfo>(R.layout.site_hm_app_des, apps) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                AppDescBinding binding = holder.bindingAs(AppDescBinding.class);
                // The item is taken by position from the adapter's data, the same list passed in
                // from getAllApps.
                AppInfo item = getData().get(position);
                binding.listCell.setTitle(item.getAppName()).setAssistText(item.getDesc()).setDividerVisible(false);
                // Only the card's button is clickable; the card itself has its click animation
                // turned off.
                binding.cardView.setClickAnimationEnable(false);
                binding.button.setOnClickListener(new DebouncedClickListener(v -> onItemClick(item, v)));
            }

            public final void onItemClick(AppInfo item, View v) {
                onAppClick(item);
            }
        });
    }

    public final void onBackClick(View view) {
        onBackPressed();
    }
}
