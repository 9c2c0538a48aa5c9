/*
 * Shows a profile section as a list. The title bar gets the toolbar title and a debounced back
 * action, and a RecyclerView lists the ProfileInfo entries of the bean from getProfileItemBean.
 * Each row shows the entry's name with a right arrow. A tap routes to the entry's own URL, passing
 * its arguments plus the entry itself in a Bundle. The screen registers under the same route
 * string that getRouterPath returns.
 */
package com.velrotia.app.site.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.profile.model.ProfileInfo;
import com.velrotia.app.profile.model.ProfileItemBean;
import com.velrotia.app.profile.ui.ProfileDetailActivity;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.site.databinding.GeneralListItemBaseBinding;

import java.util.ArrayList;
import java.util.List;

import app.monitor.model.DebouncedClickListener;
import app.monitor.model.ListDividerDecoration;
import app.monitor.model.ToolbarViewModel;

@Router(path = "/mine/LanleRioProfileDetailActivity")
public class LanleRioProfileDetailActivity extends ProfileDetailActivity {

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_profile_detail;
    }

    /**
     * Runs the base class's intent handling and then returns no toolbar model, because the title
     * bar in this layout is configured by hand in initView.
     */
    @Override
    public ToolbarViewModel getToolBarInfo() {
        super.initIntent();
        return null;
    }

    @Override
    public void initView() {
        ((DPTitleBar) findViewById(R.id.title_bar))
            .setSubTitle(getToolBarTitle())
            .getBinding()
            .navIcon
            .setOnClickListener(new DebouncedClickListener(view -> {
                onBackPressed();
            }));
        RecyclerView listViews = findViewById(R.id.listContentCard);
        listViews.setLayoutManager(new LinearLayoutManager(this));
        ListDividerDecoration decoration = ListDividerDecoration.createDefault(this);
        decoration.setHorizontalInset(0);
        // Rows are separated by a divider that spans the full width (zero horizontal inset) and
        // has a 12dp bottom inset.
        decoration.setBottomInset(getResources().getDimensionPixelOffset(R.dimen.common_size_12dp));
        decoration.setDividerColorRes(R.color.color_ccc);
        listViews.addItemDecoration(decoration);
        listViews.setAdapter(createProfileAdapter());
    }

    private SimpleListAdapter<ProfileInfo> createProfileAdapter() {
        ProfileItemBean profileItemBean = getProfileItemBean();
        // With no bean the list is empty rather than null, so the screen opens with zero rows.
        List<ProfileInfo> infoList =
            profileItemBean == null ? new ArrayList<>() : profileItemBean.getProfileInfos();
        return new ProfileItemAdapter(R.layout.site_hm_general_text_item, infoList);
    }

    @Override
    public String getRouterPath() {
        return "/mine/LanleRioProfileDetailActivity";
    }

    /**
     * profile adapter
     */
    public static class ProfileItemAdapter extends SimpleListAdapter<ProfileInfo> {
        public ProfileItemAdapter(int layoutResId, @Nullable List<ProfileInfo> data) {
            super(layoutResId, data);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            GeneralListItemBaseBinding binding = holder.bindingAs(GeneralListItemBaseBinding.class);
            binding.view0.getBinding().contentLayout.setBackgroundResource(0);
            binding.view0.setDividerVisible(false);
            binding.view0.setRightIcon(R.drawable.icon_right_arrow, null);
            ProfileInfo item = getData().get(position);
            // Copies the name into the title on every bind, so the ProfileInfo later serialized
            // into the detail Bundle also carries the name as its title.
            item.setTitle(item.getName());
            binding.view0.setTitle(item.getName());
            binding.view0.setOnClickListener(new DebouncedClickListener(view -> {
                openProfileDetail(item, view);
            }));
        }

        private static void openProfileDetail(ProfileInfo item, View view) {
            // The entry's argument map becomes the Bundle. Putting profile_info afterwards
            // replaces any argument with that key, and the route comes from the entry's URL rather
            // than from a fixed path.
            Bundle bundle = Kits.mapToBundle(item.getArgs());
            bundle.putSerializable("profile_info", item);
            RouterUtils.startActivity(item.getUrl(), bundle);
        }
    }
}
