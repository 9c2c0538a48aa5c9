/*
 * Renders CheckData items as radio rows in single mode and as long or short checkbox rows in the
 * multiple modes. The CheckMode value is the view type of every position, and that type picks the
 * registered layout. Checkbox clicks go through onCheckBoxClick, which applies the cap through
 * canCheck and, in the at-least-one mode, refuses to uncheck the last checked item before it flips
 * the flag, moves the shared counter and tells the listener. Radio mode records the checked row in
 * mLastCheckedPos. A new check clears the recorded row's item and redraws that row with the check
 * payload. getCheckedList and deleteCheckedData read or reset that position.
 */
package com.velrotia.app.uikit.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.dialogbean.CheckData;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;

import app.uikit.databinding.CheckListCheckboxBinding;
import app.uikit.databinding.CheckListRadioBinding;
import app.uikit.databinding.UikitCheckListDialogShortCheckboxBinding;
import app.log.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 可用于多量数据选择或选一个数据
 */
public class CommonCheckV2Adapter<T extends CheckData> extends BaseCheckV2Adapter<T, BaseBindingViewHolder> {
    public static final String TAG = "CommonCheckV2Adapter";

    /**
     * -1 means no radio row is recorded; otherwise an adapter position set while binding or
     * clicking in single mode.
     */
    public int mLastCheckedPos = -1;

    public CommonCheckV2Adapter(@Nullable List<T> data, CheckStateListener listener,
        @NonNull CheckMode checkMode) {
        super(data, listener, checkMode);
        // Layouts are keyed by CheckMode value so they match getItemViewType; both long modes
        // share the plain checkbox layout.
        registerItemLayouts();
    }

    private void registerItemLayouts() {
        // getRadioLayoutRes is overridable and is called from the constructor, so an override runs
        // before the subclass's own fields are initialised.
        addItemLayout(CheckMode.SINGLE_CHECK.getValue(), getRadioLayoutRes());
        addItemLayout(CheckMode.LONG_MULTIPLE_CHECK.getValue(), R.layout.uikit_check_list_dialog_checkbox);
        addItemLayout(CheckMode.LONG_MULTIPLE_AT_LEAST_ONE_CHECK.getValue(),
            R.layout.uikit_check_list_dialog_checkbox);
        addItemLayout(CheckMode.SHORT_MULTIPLE_CHECK.getValue(), R.layout.uikit_check_list_dialog_short_checkbox);
    }

    @Override
    public boolean deleteCheckedData() {
        boolean flag = super.deleteCheckedData();
        // 单选模式下删除成功后重置mLastCheckedPos
        if (flag && isSingleCheck()) {
            // Deleting shifts rows, so the recorded position no longer points at the checked item
            // and is cleared.
            mLastCheckedPos = -1;
        }
        return flag;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, so all rows use the layout registered for the
        // adapter's mode.
        return getCheckMode().getValue();
    }

    /**
     * Sets the click handlers first. Checked items are already counted (from the data given to the
     * constructor or to replaceData), so a rebind counts nothing; a checked item bound while the
     * count is over the cap is unchecked in both the data and the view and uncounted.
     */
    public final void bindCheckBox(View root, CheckBox checkBox, @NonNull BaseBindingViewHolder helper, T item) {
        root.setOnClickListener(view -> onCheckBoxItemClick(checkBox, helper, item, view));
        checkBox.setOnClickListener(view -> onCheckBoxViewClick(helper, item, checkBox, view));
        if (!item.isItemChecked()) {
            return;
        }
        // Strictly greater: with a cap of 2 and a count of 3, the checked item being bound is
        // unchecked and the count drops to 2; the next checked item bound sees 2 > 2 as false and
        // stays checked.
        if (getCheckedCount() > getMaxCheckedCount()) {
            item.updateItemValue(false);
            checkBox.setChecked(false);
            decreaseCheckedCount();
        }
    }

    /**
     * 绑定单选数据
     *
     * @param holder holder
     */
    public final void bindRadioData(@NonNull BaseBindingViewHolder holder, T item) {
        bindRadioBinding(holder, item);
        int position = holder.getAbsoluteAdapterPosition();
        RadioButton radioButton = getRadioButton(holder);
        // Once a row is recorded, any other checked row met while binding is cleared in data and
        // view, so at most one radio shows as checked.
        if (mLastCheckedPos >= 0) {
            if (mLastCheckedPos != position && item.isItemChecked()) {
                AppLogger.error(TAG,
                    "bindRadioData only one can be checked pos "
                        + " name: "
                        + item.getItemName()
                        + " mLastCheckedPos: "
                        + mLastCheckedPos
                        + " position: "
                        + position);
                item.updateItemValue(false);
                radioButton.setChecked(false);
            }
        }
        // The first checked row bound while none is recorded becomes the recorded one. Example:
        // with items 1 and 3 checked, binding 1 records it and binding 3 then clears item 3.
        if (mLastCheckedPos < 0 && item.isItemChecked()) {
            mLastCheckedPos = holder.getAbsoluteAdapterPosition();
        }
        // Both the row and the button lead to onRadioChecked; the row handler first checks the
        // button itself.
        getRadioRoot(holder).setOnClickListener(view -> onRadioItemClick(radioButton, holder, item, view));
        radioButton.setOnClickListener(view -> onRadioViewClick(holder, item, view));
    }

    /**
     * 给单选的binding设置数据
     *
     * @param holder holder
     * @param item 数据实体
     */
    public void bindRadioBinding(@NonNull BaseBindingViewHolder holder, T item) {
        // getRadioLayoutRes, this method, getRadioButton and getRadioRoot are overridable, and by
        // default all four use the CheckListRadioBinding layout.
        holder.getBinding(CheckListRadioBinding.class).setCheckData(item);
    }

    public final void onCheckBoxClick(BaseBindingViewHolder helper, T item, CheckBox radioButton) {
        if (!item.isItemChecked()) {
            // Checking at the cap is refused, and the view, already toggled by the click, is set
            // back to unchecked.
            if (!canCheck()) {
                AppLogger.error(TAG, "checkBoxClick cannot checked");
                radioButton.setChecked(false);
                return;
            }
        } else if (getCheckedCount() <= 1 && getCheckMode().getValue() == CheckMode.LONG_MULTIPLE_AT_LEAST_ONE_CHECK
            .getValue()) {
            // In the at-least-one mode, unchecking the only checked item is refused; the view is
            // forced back to checked and a toast is shown.
            AppLogger.error(TAG, "checkBoxClick cannot checked");
            radioButton.setChecked(true);
            ToastUtils.show(R.string.plt_select_at_least_one_alarm_severity);
            return;
        }
        // increaseCheckedCount checks the cap again here; it passed just above, so the count
        // always rises on a check.
        boolean isChecked = !item.isItemChecked();
        item.updateItemValue(isChecked);
        if (isChecked) {
            increaseCheckedCount();
        } else {
            decreaseCheckedCount();
        }
        CheckStateListener listener = getListener();
        if (listener == null) {
            return;
        }
        // The listener gets the holder's current adapter position, read at click time rather than
        // at bind time.
        listener.onItemCheckChanged(helper.getAbsoluteAdapterPosition(), isChecked);
    }

    @Override
    public void convert(@NonNull BaseBindingViewHolder helper, T item) {
        if (item == null) {
            AppLogger.error(TAG, "convert item is null");
            return;
        }
        if (isSingleCheck()) {
            bindRadioData(helper, item);
        } else {
            // Both long modes bind through CheckListCheckboxBinding; the remaining multiple mode
            // uses the short checkbox binding.
            if (getCheckMode().getValue() == CheckMode.LONG_MULTIPLE_CHECK.getValue() || getCheckMode()
                .getValue() == CheckMode.LONG_MULTIPLE_AT_LEAST_ONE_CHECK.getValue()) {
                CheckListCheckboxBinding binding = helper.getBinding(CheckListCheckboxBinding.class);
                binding.setCheckData(item);
                bindCheckBox(binding.rootLayout, binding.checkBox, helper, item);
            } else {
                UikitCheckListDialogShortCheckboxBinding binding =
                    helper.getBinding(UikitCheckListDialogShortCheckboxBinding.class);
                binding.setCheckData(item);
                bindCheckBox(binding.rootLayout, binding.checkBox, helper, item);
            }
        }
    }

    @Override
    public void convertPayloads(@NonNull BaseBindingViewHolder helper, T item, @NonNull List<?> payloads) {
        // The superclass runs first, even when the item turns out to be null.
        super.convertPayloads(helper, item, payloads);
        // notEmpty holds the result of CollectionUtil.isEmpty(payloads) as returned; when it is
        // true the row is rebound fully through convert, otherwise only the check view is set from
        // the item.
        boolean notEmpty = CollectionUtil.isEmpty(payloads);
        if (item == null) {
            AppLogger.error(TAG, "convertPayloads item is null");
            return;
        }
        if (isSingleCheck()) {
            if (notEmpty) {
                convert(helper, item);
            } else {
                getRadioButton(helper).setChecked(item.isItemChecked());
            }
        } else {
            if (notEmpty) {
                convert(helper, item);
            } else if (getCheckMode().getValue() == CheckMode.SHORT_MULTIPLE_CHECK.getValue()) {
                helper.getBinding(UikitCheckListDialogShortCheckboxBinding.class).checkBox
                    .setChecked(item.isItemChecked());
            } else {
                CheckListCheckboxBinding binding = helper.getBinding(CheckListCheckboxBinding.class);
                binding.checkBox.setChecked(item.isItemChecked());
            }
        }
    }

    public RadioButton getRadioButton(@NonNull BaseBindingViewHolder helper) {
        return helper.getBinding(CheckListRadioBinding.class).radioButton;
    }

    public View getRadioRoot(@NonNull BaseBindingViewHolder helper) {
        return helper.getBinding(CheckListRadioBinding.class).container;
    }

    public int getRadioLayoutRes() {
        return R.layout.uikit_check_list_dialog_radio;
    }

    @Override
    public List<T> getCheckedList() {
        List<T> all = getData();
        if (!isSingleCheck()) {
            return super.getCheckedList();
        }
        // A recorded position inside the list yields just that item. An unset or out-of-range one,
        // such as 7 in a list of 5, falls back to scanning the items' checked flags.
        if (mLastCheckedPos >= 0 && mLastCheckedPos < all.size()) {
            List<T> selectedItem = new ArrayList<>();
            selectedItem.add(getItem(mLastCheckedPos));
            return selectedItem;
        }
        AppLogger.error(TAG, "getCheckedList mLastCheckedPos: " + mLastCheckedPos);
        return super.getCheckedList();
    }

    public int getLastCheckedPos() {
        return this.mLastCheckedPos;
    }

    public final void onCheckBoxItemClick(CheckBox checkBox, BaseBindingViewHolder helper, CheckData item,
        View itemView) {
        // The row click toggles the box first so it matches the intended new state, and
        // onCheckBoxClick may then set it back.
        checkBox.setChecked(!checkBox.isChecked());
        onCheckBoxClick(helper, (T) item, checkBox);
    }

    public final void onCheckBoxViewClick(BaseBindingViewHolder helper, CheckData item, CheckBox checkBox,
        View view) {
        onCheckBoxClick(helper, (T) item, checkBox);
    }

    public final void onRadioItemClick(RadioButton radioButton, BaseBindingViewHolder helper, CheckData item,
        View view) {
        // A row click on a button that is already checked is ignored, so a radio row cannot be
        // unchecked by clicking it.
        if (radioButton.isChecked()) {
            return;
        }
        radioButton.setChecked(!radioButton.isChecked());
        onRadioChecked(helper, (T) item);
    }

    public final void onRadioViewClick(BaseBindingViewHolder helper, CheckData item, View view) {
        onRadioChecked(helper, (T) item);
    }

    public void onRadioChecked(BaseBindingViewHolder helper, T item) {
        // Already checked items are ignored. After this guard isChecked is always true, so the
        // listener only ever receives true from here.
        if (item.isItemChecked()) {
            return;
        }
        boolean isChecked = !item.isItemChecked();
        item.updateItemValue(isChecked);
        if (isChecked) {
            updateLastCheckedItem(helper);
        }
        CheckStateListener listener = getListener();
        if (listener == null) {
            return;
        }
        listener.onItemCheckChanged(helper.getAbsoluteAdapterPosition(), isChecked);
    }

    public final void updateLastCheckedItem(BaseBindingViewHolder helper) {
        // First check with nothing recorded: the clicked position is recorded and its row redrawn
        // with the check payload.
        if (mLastCheckedPos < 0) {
            mLastCheckedPos = helper.getAbsoluteAdapterPosition();
            T item = getItem(mLastCheckedPos);
            item.updateItemValue(true);
            notifyItemChanged(mLastCheckedPos, PAYLOAD_CHECK_CHANGED);
        } else {
            // The recorded position may have no item any more, for example after the list shrank;
            // then the clicked position is simply recorded.
            T item = getItemOrNull(mLastCheckedPos);
            if (item == null) {
                mLastCheckedPos = helper.getAbsoluteAdapterPosition();
                AppLogger.error(TAG, "updateLastCheckedItem item is null");
                return;
            }
            item.updateItemValue(false);
            notifyItemChanged(mLastCheckedPos, PAYLOAD_CHECK_CHANGED);
            // The newly checked row itself is not notified in this branch; its button was already
            // set by the click.
            mLastCheckedPos = helper.getAbsoluteAdapterPosition();
        }
    }
}
