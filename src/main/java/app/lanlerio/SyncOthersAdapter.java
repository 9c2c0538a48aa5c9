/*
 * Lists devices and their branches as rows with a checkbox. BranchSection nodes show the device
 * name, BranchItem nodes show the branch name, and each box is checked from its isSelected flag.
 * Each bind sets a change listener that reports the holder's current layout position and new state
 * to the optional ItemCheckListener. Only the last row hides its divider.
 */
package app.lanlerio;

import android.graphics.Color;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrotia.app.configuration.bean.BranchItem;
import com.velrotia.app.configuration.bean.BranchSection;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.choicewidget.DPCheckBox;
import com.velrotia.jalrevia.list.DPGeneralListCell;

/**
 * 同步其他设备适配Adapter
 */
public class SyncOthersAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<com.chad.library.adapter.base.entity.node.BaseNode, BaseViewHolder> {
    /**
     * Null until setCheckListener is called; while it is null, toggles are dropped.
     */
    public ItemCheckListener checkListener;

    public SyncOthersAdapter() {
        super(R.layout.site_hm_item_sync_others);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, com.chad.library.adapter.base.entity.node.BaseNode item) {
        DPGeneralListCell listCell = holder.getView(R.id.cell);
        DPCheckBox checkBox = holder.getView(R.id.dpCheckBox);
        // A node of any other type leaves the title and checkbox as the recycled view had them.
        if (item instanceof BranchItem) {
            BranchItem branchItem = (BranchItem) item;
            listCell.setTitle(branchItem.getBranchName());
            checkBox.setChecked(branchItem.isSelected());
        } else if (item instanceof BranchSection) {
            BranchSection branchSection = (BranchSection) item;
            listCell.setTitle(branchSection.getDeviceName());
            checkBox.setChecked(branchSection.isSelected());
        }
        // With 3 items, positions 0 and 1 show a divider and position 2 hides it.
        listCell.setDividerVisible(getData().size() - 1 != holder.getLayoutPosition());
        listCell.getBinding().contentLayout.setBackgroundColor(Color.TRANSPARENT);
        // Set on every bind, replacing the listener from the view's earlier use, since a
        // CompoundButton holds one change listener.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> dispatchChecked(holder, buttonView, isChecked));
    }

    /**
     * Reads the holder's layout position when the toggle happens, not when the row was bound.
     */
    public final void dispatchChecked(BaseViewHolder holder, CompoundButton buttonView, boolean isChecked) {
        if (checkListener != null) {
            checkListener.onCheckChanged(holder.getLayoutPosition(), isChecked);
        }
    }

    /**
     * Replaces any earlier listener; null turns off forwarding.
     */
    public void setCheckListener(ItemCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * CheckListener
     */
    public interface ItemCheckListener {
        /**
         * onCheckChanged
         *
         * @param position  position
         * @param isChecked isChecked
         */
        void onCheckChanged(int position, boolean isChecked);
    }
}
