/*
 * Binds one branch row in a node-based list: each bind attaches the entry's data through data
 * binding, paints the row with the color held in backgroundColorRes, and sets a click handler that
 * passes the entry's device type id, device id and branch name to the AdapterHost.
 */
package app.configuration.branch;

import app.configuration.databinding.BranchItemBinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.BranchItem;
import com.velrotia.app.uikit.adapter.BaseBindingAdapter;

import com.chad.library.adapter.base.entity.node.BaseNode;

import host.AdapterHost;

/**
 * 支路条目的节点适配器
 */
public class BranchItemAdapter extends BaseBindingAdapter {
    /**
     * Read on every bind, so a change made through setBackgroundColorRes only shows on rows bound
     * after it.
     */
    public int backgroundColorRes = R.color.white;

    public AdapterHost listener;

    public BranchItemAdapter(AdapterHost listener) {
        super();
        this.listener = listener;
    }

    @Override
    public int getItemViewType() {
        // Differs from the 179 returned by BranchSectionAdapter.
        return 180;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_item_ipd_step1_item;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @io.reactivex.rxjava3.annotations.NonNull BaseNode node) {
        BranchItemBinding binding = (BranchItemBinding) ((BaseDataBindingHolder) holder).getDataBinding();
        BranchItem item = (BranchItem) node;

        View root = binding.getRoot();
        // The listener is set again on every bind, so a recycled row reports the entry it now
        // shows and not the one it showed before.
        root.setOnClickListener(v -> onItemClick(item, v));

        View topView = binding.branchItemLayout;
        topView.setBackgroundColor(Kits.getColor(backgroundColorRes));

        binding.setBranchItem(item);
        // Applies the bound values at once instead of on the next frame, so a recycled row never
        // briefly shows the previous entry's data.
        binding.executePendingBindings();
    }

    private void onItemClick(BranchItem item, View view) {
        // With no host, taps are ignored.
        if (listener != null) {
            listener.onBranchItemClick(item.getDevTypeId(), item.getDevId(), item.getBranchName());
        }
    }

    public void setBackgroundColorRes(int colorRes) {
        backgroundColorRes = colorRes;
    }
}
