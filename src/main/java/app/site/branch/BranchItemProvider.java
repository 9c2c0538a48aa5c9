/*
 * Binds one branch row in a node list. The list cell gets the branch name and group name, and
 * tapping the row reports the branch's device type id, device id and name to the AdapterHost. The
 * card background is chosen from the row's adapter position: position 1 gets the rounded top, the
 * last position the rounded bottom, and any other position the flat middle. The divider is hidden
 * only on the last row, unless that row is also position 1.
 */
package app.site.branch;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.bean.BranchItem;
import com.velrotia.app.site.R;

import app.configuration.branch.BranchItemAdapter;
import app.site.databinding.BranchItemBinding;

import com.chad.library.adapter.base.BaseNodeAdapter;

import com.chad.library.adapter.base.entity.node.BaseNode;

import host.AdapterHost;

/**
 * 支路站点列表item
 *
 */
public class BranchItemProvider extends BranchItemAdapter {
    public final AdapterHost callback;

    /**
     * constructor
     *
     * @param callback 回调
     */
    public BranchItemProvider(AdapterHost callback) {
        super(callback);
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_item_branch;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull BaseNode node) {
        ViewDataBinding viewDataBinding = holder.getBinding();
        // Holders carrying any other binding type are left unbound.
        if (!(viewDataBinding instanceof BranchItemBinding)) {
            return;
        }
        BranchItemBinding binding = (BranchItemBinding) viewDataBinding;
        // The cast assumes this provider only receives BranchItem nodes.
        BranchItem item = (BranchItem) node;
        binding.listCell.setTitle(item.getBranchName());
        binding.listCell.setRightText(item.getBranchGroupName(), "", null);
        binding.listCell.getBinding().contentLayout.setBackgroundColor(Color.TRANSPARENT);
        binding.listCell.setRightIcon(R.drawable.dp_right_direction_icon, null);
        View rootView = binding.getRoot().findViewById(R.id.root_layout);
        // The listener is replaced on each bind, so a recycled view reports the item it shows now;
        // a null callback makes taps do nothing.
        rootView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onBranchItemClick(item.getDevTypeId(), item.getDevId(), item.getBranchName());
            }
        });
        // Applies pending binding changes at once, before the background is chosen.
        binding.executePendingBindings();
        int position = holder.getLayoutPosition();
        // With no adapter attached, or with empty data, the row keeps its text but gets no
        // background or divider change.
        BaseNodeAdapter supportBean = getAdapter();
        if (supportBean == null) {
            return;
        }
        if (Kits.isEmpty(supportBean.getData())) {
            return;
        }
        // Position 0 is never styled as the first branch row. For example, with 5 data entries,
        // position 1 is the top, 4 the bottom, and 2 and 3 the middle; with exactly 2 entries,
        // position 1 takes the top shape.
        if (position == 1) {
            binding.listCell.setDividerVisible(true);
            rootView.setBackgroundResource(R.drawable.uikit_shape_card_panel_bg_rounded_top);
        } else if (position == supportBean.getData().size() - 1) {
            rootView.setBackgroundResource(R.drawable.uikit_shape_card_panel_bg_rounded_bottom);
            binding.listCell.setDividerVisible(false);
        } else {
            rootView.setBackgroundResource(R.drawable.uikit_shape_card_panel_bg_un_rounded);
            binding.listCell.setDividerVisible(true);
        }
    }

}
