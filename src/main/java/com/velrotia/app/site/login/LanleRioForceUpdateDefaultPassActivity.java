/*
 * Customizes the forced default-password update screen. The parent supplies the data and the
 * edit-password dialog; this class supplies the layout, the title bar and the row rendering. Each
 * user row shows the name, a result message colored by PassResultHelper, and a user-type label
 * derived from loginSrc. Tapping a row opens showEditPasswordDialog for that row's item.
 */
package com.velrotia.app.site.login;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrotia.app.login.ui.activity.ForceUpdateDefaultPassActivity;
import com.velrotia.app.platform.usermanager.bean.ForceUpdateDefaultPass;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.site.databinding.ForceUpdateDefaultPassItemBinding;

import java.util.ArrayList;

import app.login.helper.PassResultHelper;

import app.monitor.model.ListDividerDecoration;
import app.monitor.model.ToolbarViewModel;

public class LanleRioForceUpdateDefaultPassActivity extends ForceUpdateDefaultPassActivity {
    @Override
    public SimpleListAdapter<ForceUpdateDefaultPass.UserInfo> createUserAdapter() {
        return new SimpleListAdapter<ForceUpdateDefaultPass.UserInfo>(R.layout.site_hm_login_item_force_update_default_pass, new ArrayList<>()) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ForceUpdateDefaultPassItemBinding binding = holder.bindingAs(ForceUpdateDefaultPassItemBinding.class);
                ForceUpdateDefaultPass.UserInfo item = getItem(position);
                // A null item leaves the row exactly as super bound it, with no click handler
                // added.
                if (item == null) {
                    return;
                }
                binding.itemCell.setTitle(item.getUserName())
                        .setRightText("", PassResultHelper.getResultMessage(holder.itemView.getContext(), item), null);
                binding.itemCell.setAssistText(PassResultHelper.getUserTypeName(holder.itemView.getContext(), item.getLoginSrc()));
                // The right view may be missing, so the color is applied only when it exists.
                TextView subtitleView = (TextView) binding.itemCell.findRightView(0);
                if (subtitleView != null) {
                    subtitleView.setTextColor(PassResultHelper.getResultColor(holder.itemView.getContext(), item));
                }
                binding.itemCell.setDividerVisible(isNotLastItem(position));
                // The item is looked up again at click time rather than captured from the bind.
                binding.getRoot().setOnClickListener(v -> showEditPasswordDialog(getItem(position)));
            }

            private boolean isNotLastItem(int position) {
                int totalItemNum = getItemCount();
                // With 3 items, positions 0 and 1 return true and position 2 returns false, so
                // only the last row has no divider.
                return position >= 0 && position < totalItemNum - 1;
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_force_update_default_pass;
    }

    @Override
    public ListDividerDecoration createItemDecoration() {
        // No item decoration is used; rows are separated by the cell dividers set in
        // onBindViewHolder.
        return null;
    }

    /**
     * 初始化View，也设置点击监听
     */
    @Override
    public void initView() {
        // super.initView runs first, then the layout's own title bar gets the back action and
        // title.
        super.initView();
        final String titleStr = getString(com.velrotia.app.login.R.string.login_default_pass_update);
        ((DPTitleBar) findViewById(R.id.site_hm_force_titleBar))
                .setLeftIcon(R.drawable.hwappbarpattern_selector_public_back, view -> onBackPressed())
                .setSubTitle(titleStr);
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return null;
    }
}
