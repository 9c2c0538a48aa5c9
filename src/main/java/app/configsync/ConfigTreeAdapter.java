/*
 * Builds a two-level tree adapter by registering a section provider and an item provider, then
 * sends each node to one of them by its runtime class. The constructor calls initAdapters, which
 * creates the section provider before the item provider through overridable factory methods and
 * keeps both in fields. updateItem and setExpanded later forward to those fields. getItemType
 * returns the view type 179 for BranchSection, 180 for BranchItem and -1 for anything else.
 */
package app.configsync;

import androidx.annotation.NonNull;

import com.velrotia.app.configuration.bean.BranchItem;
import com.velrotia.app.configuration.bean.BranchSection;
import app.configuration.branch.BranchItemAdapter;
import app.configuration.branch.BranchSectionAdapter;

import host.AdapterHost;

import com.chad.library.adapter.base.BaseNodeAdapter;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * config tree adapter
 */
public class ConfigTreeAdapter extends BaseNodeAdapter {
    public BranchItemAdapter itemAdapter;
    public BranchSectionAdapter sectionAdapter;

    /**
     * constructor
     *
     * @param context context
     */
    public ConfigTreeAdapter(AdapterHost context) {
        initAdapters(context);
    }

    /**
     * The factory methods run from the constructor, so a subclass override executes before that
     * subclass's own field initializers have run.
     */
    public final void initAdapters(AdapterHost adapterHost) {
        sectionAdapter = createSectionAdapter();
        addNodeProvider(sectionAdapter);
        itemAdapter = createItemAdapter(adapterHost);
        addNodeProvider(itemAdapter);
    }

    public BranchItemAdapter createItemAdapter(@NonNull AdapterHost context) {
        return new BranchItemAdapter(context);
    }

    public BranchSectionAdapter createSectionAdapter() {
        return new BranchSectionAdapter();
    }

    /**
     * updateItem
     *
     * @param position position
     */
    public void updateItem(int position) {
        // Both fields are public and may be reassigned, so each call checks them for null before
        // forwarding the position.
        if (sectionAdapter != null) {
            sectionAdapter.setBackgroundColorRes(position);
        }
        if (itemAdapter != null) {
            itemAdapter.setBackgroundColorRes(position);
        }
    }

    /**
     * set expanded
     *
     * @param expanded expanded
     */
    public void setExpanded(boolean expanded) {
        if (sectionAdapter != null) {
            sectionAdapter.setClickExpandable(expanded);
        }
    }

    @Override
    public int getItemType(@NonNull List<? extends BaseNode> list, int position) {
        BaseNode bean = list.get(position);
        // view types of the section and item providers
        if (bean instanceof BranchSection) {
            return 179;
        } else if (bean instanceof BranchItem) {
            return 180;
        }
        // -1 is returned for any node that is neither a BranchSection nor a BranchItem.
        return -1;
    }
}
