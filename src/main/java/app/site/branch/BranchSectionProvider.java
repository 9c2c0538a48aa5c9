/*
 * Binds a branch section header: the title, at level 2, shows the section's device name followed
 * by its child count in brackets, and the right-hand text is cleared.
 */
package app.site.branch;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.bean.BranchSection;
import com.velrotia.app.site.R;

import app.configuration.branch.BranchSectionAdapter;
import app.site.databinding.SectionBranchItemBinding;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 支路选中
 *
 */
public class BranchSectionProvider extends BranchSectionAdapter {

    public BranchSectionProvider() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_item_section_branch;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull BaseNode node) {
        ViewDataBinding viewDataBinding = holder.getBinding();
        // Holders with any other binding type are left untouched.
        if (!(viewDataBinding instanceof SectionBranchItemBinding)) {
            return;
        }
        SectionBranchItemBinding binding = (SectionBranchItemBinding) viewDataBinding;
        BranchSection section = (BranchSection) node;
        List<BaseNode> children = node.getChildNode();
        // Counts the node's current children, treating a null or empty list as 0; a section with
        // three children shows its device name followed by "(3)".
        binding.titleView.setTitleWithLevel(2, section.getDeviceName() + "(" + (Kits.isEmpty(children) ? 0 : children.size()) + ")");
        // Right text is cleared on each bind, so recycled headers show none.
        binding.titleView.setRightText("", "", null);
        binding.executePendingBindings();
    }
}
