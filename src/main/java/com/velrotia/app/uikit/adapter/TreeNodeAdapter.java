/*
 * Adapts a tree of ITreeNode items into a flat RecyclerView list. mData holds the visible rows in
 * depth-first order. Per-node state lives in decoratorStore: selected, child-selected, expanded
 * and level. toggleExpand inserts or removes a node's subtree rows, and setNodeSelected spreads a
 * check down to descendants and recomputes ancestors in multi-select mode. In single-select mode
 * it clears every other selection. filter swaps mData for a filtered copy and saves the full list
 * in originalData until empty text restores it. While a filter is active, expanding or collapsing
 * keeps originalData in step.
 */
package com.velrotia.app.uikit.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrotia.app.base.bean.ITreeNode;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.TreeDecorator;
import com.velrotia.app.uikit.bean.TreeDecoratorStore;

import app.uikit.databinding.TreeNodeItemBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 树形结构节点适配器
 *
 */
public class TreeNodeAdapter<T extends ITreeNode<T>> extends SimpleListAdapter<T> {
    /**
     * Per-node state keyed by the node object, read on every bind and changed by selection and
     * expansion.
     */
    public final TreeDecoratorStore<T> decoratorStore = new TreeDecoratorStore<>();
    /**
     * Chooses checkboxes with cascading selection (true) or radio buttons with a single selection
     * (false).
     */
    public final boolean multiSelect;
    /**
     * Full visible list saved while a filter is active. It is null when no filter is applied.
     */
    public List<T> originalData;

    public TreeNodeAdapter(boolean multiSelect) {
        super(R.layout.item_tree_node);
        this.multiSelect = multiSelect;
    }

    /**
     * Hook called at the end of each bind so subclasses can style extra views. It does nothing by
     * default.
     */
    public void onBindExtra(TreeNodeItemBinding binding, T item) {
    }

    /**
     * Reads the rows that follow the node in originalData for as long as they are its descendants,
     * which gives its currently expanded subtree. For example, with rows [A, A1, A1a, B], A gives
     * [A1, A1a]. It needs originalData to be set, as filter does before calling it.
     */
    public final List<T> getExpandedDescendants(T selectedNode) {
        List<T> result = new ArrayList<>();
        int index = originalData.indexOf(selectedNode);
        // If the node is absent, indexOf gives -1 and the scan starts at row 0.
        while (index + 1 < originalData.size() && getAllDescendants(selectedNode).contains(originalData.get(index + 1))) {
            result.add(originalData.get(index + 1));
            index++;
        }
        return result;
    }

    /**
     * Titles are matched with a case-sensitive contains. A direct child whose own title matches
     * is kept with its visible subtree, and the scan goes on to the remaining children.
     */
    public final List<T> filterByTitle(T parent, String text) {
        List<T> filtered = new ArrayList<>();
        if (parent.getChildren() == null) {
            return filtered;
        }

        for (T node : parent.getChildren()) {
            if (node.getTitle().contains(text)) {
                filtered.add(node);
                filtered.addAll(getExpandedDescendants(node));
                continue;
            }

            // The node is also kept when any descendant at any depth matches, even if the node's
            // own title does not.
            List<T> allNodes = getAllDescendants(node);
            for (T childNode : allNodes) {
                if (childNode.getTitle().contains(text)) {
                    filtered.add(node);
                    filtered.addAll(getExpandedDescendants(node));
                    // One matching descendant is enough to keep the node, so the rest of the scan
                    // is skipped.
                    break;
                }
            }
        }

        return filtered;
    }

    /**
     * Collects the whole subtree in pre-order. For example, A with children A1 (which has A1a) and
     * A2 gives [A1, A1a, A2]. Null or empty children end the recursion.
     */
    public final List<T> getAllDescendants(T parent) {
        List<T> allNodes = new ArrayList<>();
        if (CollectionUtil.isEmpty(parent.getChildren())) {
            return allNodes;
        }
        for (T node : parent.getChildren()) {
            allNodes.add(node);
            allNodes.addAll(getAllDescendants(node));
        }
        return allNodes;
    }

    /**
     * Ordered from the direct parent up to the root, so the last element is the root.
     */
    public final List<T> getAncestors(T node) {
        List<T> ancestors = new ArrayList<>();
        T parent = node.getParent();
        while (parent != null) {
            ancestors.add(parent);
            parent = parent.getParent();
        }
        return ancestors;
    }

    /**
     * 获取选中节点
     *
     * @return 节点集合
     */
    public List<T> getSelectedNodes() {
        // Every node with a decorator marked selected is returned, including nodes not currently
        // visible. The order follows the store's map.
        List<T> selectedList = new ArrayList<>();
        for (Map.Entry<T, TreeDecorator<T>> entry : decoratorStore.getStore().entrySet()) {
            if (entry.getValue().isSelected()) {
                selectedList.add(entry.getKey());
            }
        }
        return selectedList;
    }

    /**
     * Flips the visible control first, then records that state, so the control and the store
     * agree.
     */
    public final void onCheckClick(TreeNodeItemBinding binding, int position, View view) {
        if (multiSelect) {
            boolean newState = !binding.checkBox.isChecked();
            binding.checkBox.setChecked(newState);
            setNodeSelected(position, newState);
        } else {
            boolean newState = !binding.radioButton.isChecked();
            binding.radioButton.setChecked(newState);
            setNodeSelected(position, newState);
        }
    }

    public final void toggleExpand(int position) {
        T node = getItem(position);
        TreeDecorator<T> decorator = decoratorStore.getDecorator(node);

        // Collapsing removes every descendant and clears their expanded flags, so nested branches
        // reopen closed the next time.
        if (decorator.isExpanded()) {
            List<T> descendants = getAllDescendants(node);
            for (T desNode : descendants) {
                decoratorStore.getDecorator(desNode).setExpanded(false);
            }

            // The size is taken before removal so the removed count can be worked out. For
            // example, 10 rows dropping to 6 removes 4 rows starting at position + 1.
            int total = mData.size();
            if (originalData != null) {
                originalData.removeAll(descendants);
            }
            mData.removeAll(descendants);
            notifyItemRangeRemoved(position + 1, total - mData.size());
        } else {
            if (originalData != null) {
                // Keeps the saved full list in step so the expansion survives when the filter is
                // cleared.
                originalData.addAll(originalData.indexOf(node) + 1, node.getChildren());
            }
            // Expanding inserts only direct children, and each child keeps its own collapsed
            // state.
            mData.addAll(position + 1, node.getChildren());
            notifyItemRangeInserted(position + 1, node.getChildren().size());
        }
        // Rows from this position to the end are rebound because their indexes shifted and the
        // click listeners hold bound positions.
        notifyItemRangeChanged(position, mData.size() - position);
        // The flag is flipped last, after the branch above has read the old state.
        decorator.setExpanded(!decorator.isExpanded());
    }

    public final void setNodeSelected(int position, boolean isSelected) {
        T selectedNode = getItem(position);
        decoratorStore.getDecorator(selectedNode).setSelected(isSelected);
        // Multi-select spreads the new state to the node and its whole subtree, then recomputes
        // each ancestor from its descendants.
        if (multiSelect) {
            decoratorStore.getDecorator(getItem(position)).setChildSelected(isSelected);
            for (T node : getAllDescendants(getItem(position))) {
                decoratorStore.getDecorator(node).setSelected(isSelected);
                decoratorStore.getDecorator(node).setChildSelected(isSelected);
            }
            int index = -1;
            for (T node : getAncestors(getItem(position))) {
                // An ancestor becomes child-selected if any descendant is selected, and selected
                // only if all of them are. For example, with children X selected and Y not, the
                // parent is child-selected but not selected.
                decoratorStore.getDecorator(node).setChildSelected(false);
                boolean flag = true;
                for (T childNode : getAllDescendants(node)) {
                    if (decoratorStore.getDecorator(childNode).isSelected()) {
                        decoratorStore.getDecorator(node).setChildSelected(true);
                    } else {
                        flag = false;
                    }
                    // Once one unselected and one selected descendant have been seen, neither flag
                    // can change, so the scan stops.
                    if (!flag && decoratorStore.getDecorator(node).isChildSelected()) {
                        break;
                    }
                }
                decoratorStore.getDecorator(node).setSelected(flag);
                // Ancestors run nearest first, so index ends at the root's row and the refresh
                // below covers the whole tree.
                index = mData.indexOf(node);
            }
            if (index == -1) {
                // A node with no ancestors refreshes from its own row.
                index = position;
            }
            // The range is the root row plus its full descendant count, and it is rebound as one
            // block.
            notifyItemRangeChanged(index, getAllDescendants(getItem(index)).size() + 1);
        } else {
            for (Map.Entry<T, TreeDecorator<T>> entry : decoratorStore.getStore().entrySet()) {
                // Single-select clears every other selected node by reference and rebinds its row,
                // leaving only this one selected.
                if (entry.getKey() != getItem(position) && entry.getValue().isSelected()) {
                    entry.getValue().setSelected(false);
                    notifyItemChanged(mData.indexOf(entry.getKey()));
                }
            }
        }
    }

    /**
     * 筛选
     *
     * @param text 文本
     */
    public void filter(String text) {
        // Empty text restores the saved full list. With no active filter there is nothing to
        // restore.
        if (TextUtils.isEmpty(text)) {
            if (originalData == null) {
                return;
            }
            mData = originalData;
            originalData = null;
        } else {
            if (originalData == null) {
                // The unfiltered list is saved only on the first filter, so refining the text
                // always filters from the full list.
                originalData = mData;
            }
            List<T> mDataCopy = new ArrayList<>();
            ArrayList<T> parents = new ArrayList<>();

            for (T parent : originalData) {
                // Only root nodes are scanned here, and their subtrees are handled by
                // filterByTitle.
                if (parent.getParent() != null) {
                    continue;
                }
                if (parent.getTitle().contains(text)) {
                    mDataCopy.add(parent);
                    mDataCopy.addAll(getExpandedDescendants(parent));
                } else {
                    List<T> filteredData = filterByTitle(parent, text);
                    if (!CollectionUtil.isEmpty(filteredData)) {
                        mDataCopy.add(parent);
                        // Roots kept only because of a matching descendant are remembered so they
                        // can be marked expanded below.
                        parents.add(parent);
                    }
                    mDataCopy.addAll(filteredData);
                }
            }

            for (T node : parents) {
                if (!decoratorStore.getDecorator(node).isExpanded()) {
                    decoratorStore.getDecorator(node).setExpanded(true);
                    // The root's children are added to the saved list as well, so clearing the
                    // filter shows the branch open, matching its expanded flag.
                    originalData.addAll(originalData.indexOf(node) + 1, node.getChildren());
                }
            }
            mData = mDataCopy;
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TreeNodeItemBinding binding = holder.bindingAs(TreeNodeItemBinding.class);
        // Both controls keep their space (INVISIBLE, not GONE) so labels line up in both modes.
        binding.checkBox.setVisibility(multiSelect ? View.VISIBLE : View.INVISIBLE);
        binding.radioButton.setVisibility(multiSelect ? View.INVISIBLE : View.VISIBLE);
        if (multiSelect) {
            binding.checkBox.setChecked(decoratorStore.getDecorator(getItem(position)).isSelected());
            // The partial-selection mark appears only on an unchecked node that has children and
            // at least one selected descendant.
            binding.arrow.setVisibility(!binding.checkBox.isChecked() && !CollectionUtil.isEmpty(getItem(position).getChildren()) && decoratorStore.getDecorator(getItem(position)).isChildSelected() ? View.VISIBLE : View.GONE);
        } else {
            binding.radioButton.setChecked(decoratorStore.getDecorator(getItem(position)).isSelected());
            binding.arrow.setVisibility(View.GONE);
        }

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.checkBox.getLayoutParams();
        // Indents 20dp per tree level. For example, level 2 becomes a 40dp left margin on the
        // checkbox.
        layoutParams.leftMargin = DisplayUtils.dp2px(binding.radioButton.getContext(), decoratorStore.getDecorator(getItem(position)).getLevel() * 20);
        binding.checkBox.setLayoutParams(layoutParams);
        binding.label.setText(getItem(position).getTitle());
        // The divider acts as the row's selection tap target and passes the position captured at
        // this bind.
        binding.divider.setOnClickListener(v -> onCheckClick(binding, position, v));
        binding.icon.setImageResource(decoratorStore.getDecorator(getItem(position)).isExpanded() ? R.drawable.up_arrow_icon : R.drawable.down_arrow_icon);
        // Leaf nodes hide the expand icon, so toggleExpand is never reached for a node with no
        // children.
        binding.icon.setVisibility(CollectionUtil.isEmpty(getItem(position).getChildren()) ? View.GONE : View.VISIBLE);
        binding.icon.setOnClickListener(v -> toggleExpand(position));
        onBindExtra(binding, getItem(position));
    }
}
