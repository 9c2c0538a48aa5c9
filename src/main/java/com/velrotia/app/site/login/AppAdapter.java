/*
 * Binds each AppInfo in the list to a row card, showing the app's icon (resolved from its icon
 * name through Kits.getDrawable) and its name. The adapter keeps the hosting select-app activity
 * so that the AppClickListener created for each row can launch the chosen app's start activity
 * from it.
 */
package com.velrotia.app.site.login;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;

import app.site.databinding.SelectAppItemBinding;

import java.util.List;

public class AppAdapter extends SimpleListAdapter<AppInfo> {
    /**
     * Held so that each row's AppClickListener can reach the activity used to start the app's
     * screen.
     */
    public final LanleRioSelectAppActivity activity;

    public AppAdapter(LanleRioSelectAppActivity activity, int layoutId, List<AppInfo> data) {
        super(layoutId, data);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder holder, @SuppressLint("RecyclerView") int position) {
        SelectAppItemBinding binding = holder.bindingAs(SelectAppItemBinding.class);
        AppInfo appInfo = getItem(position);
        binding.listCell.setTrailingIcon(R.drawable.site_hm_site);
        binding.listCell.getBinding().actionLayout.setBackgroundResource(0);

        // The outer card's press animation is turned off, and the click listener is set on the
        // list cell instead.
        DPCardBaseCell.bindClickAnimationEnable(binding.cardCell, false);

        binding.listCell.getBinding().leftIcon.setImageDrawable(Kits.getDrawable(appInfo.getAppIconName()));
        binding.listCell.setTitle(appInfo.getAppName());
        binding.listCell.setDividerVisible(false);

        binding.listCell.setOnClickListener(new AppClickListener(this, appInfo, position));
    }
}
