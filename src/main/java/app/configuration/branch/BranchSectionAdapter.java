/*
 * Binds the header row of a branch group in a node-based list, and a tap on its expand area folds
 * or unfolds the group's children through the owning node adapter. Each bind sets the expanded
 * flag from clickExpandable, the background from backgroundColorRes, and a top margin of zero for
 * the first row and 8dp for every other row. Both settings are read at bind time, so a change only
 * reaches rows bound afterwards.
 */
package app.configuration.branch;

import app.configuration.databinding.BranchSectionItemBindingBase;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.BranchSection;
import com.velrotia.app.uikit.adapter.BaseBindingAdapter;

import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * 支路分组的节点适配器
 */
public class BranchSectionAdapter extends BaseBindingAdapter {
    public int backgroundColorRes = R.color.white;

    /**
     * When false, taps on the expand area return at once and every bind sets the binding's
     * expanded flag to false.
     */
    public boolean clickExpandable = true;

    public BranchSectionAdapter() {
        super();
    }

    @Override
    public int getItemViewType() {
        return 179;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_item_ipd_step1_section;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @io.reactivex.rxjava3.annotations.NonNull BaseNode node) {
        // 绑定ViewHolder，这个holder就是onCreateViewHolder()返回的值
        BaseDataBindingHolder dataBindingHolder = (BaseDataBindingHolder) holder;
        BranchSectionItemBindingBase binding = (BranchSectionItemBindingBase) dataBindingHolder.getDataBinding();
        // 这个item就是我们的实体类
        BranchSection item = (BranchSection) node;

        // The flag comes from the adapter-wide setting, not from the node's own expanded state.
        binding.setExpanded(clickExpandable);
        binding.expandArea.setOnClickListener(v -> onSectionClick(dataBindingHolder, item, binding, v));
        View topView = binding.rootLayout;
        topView.setBackgroundColor(Kits.getColor(backgroundColorRes));

        // The first adapter position sits flush with the top; for example, position 0 gets 0 px
        // and position 3 gets the common 8dp size converted to pixels.
        int top = dataBindingHolder.getAdapterPosition() == 0
            ? 0 : getContext().getResources().getDimensionPixelSize(R.dimen.common_size_8dp);
        ((ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams()).topMargin = top;

        binding.setBranchSection(item);
        binding.executePendingBindings();
    }

    private void onSectionClick(BaseDataBindingHolder holder, BranchSection adapter, BranchSectionItemBindingBase binding,
        View view) {
        if (!clickExpandable) {
            return;
        }
        // The position is read when the tap happens, not captured at bind time, because expanding
        // or collapsing earlier groups moves this row.
        int itemPosition = holder.getLayoutPosition();
        // The node's own expanded state picks the direction, so each tap flips it.
        if (adapter.isExpanded()) {
            getAdapter().collapse(itemPosition);
        } else {
            getAdapter().expand(itemPosition);
        }
        // This reads isExpanded() after the toggle, so it sees the new state.
        binding.setExpanded(!adapter.isExpanded());
    }

    public void setBackgroundColorRes(int colorRes) {
        backgroundColorRes = colorRes;
    }

    /**
     * 是否可以点击bar展开/收起节点
     *
     * @param clickExpandable 是否可以点击展开/收起
     */
    public void setClickExpandable(boolean clickExpandable) {
        this.clickExpandable = clickExpandable;
    }
}
