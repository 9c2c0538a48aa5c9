/*
 * Multi-select list dialog. Each row's check box adds or removes its position in
 * selectedPositions. selectedList is then rebuilt from that set and passed to the
 * onSelectionChanged hook and then to the selection listener. An optional maximum, enforced only
 * when a limit listener was given, rejects new checks once the set is full and reports the limit.
 * A row click toggles its check box, so both inputs take the same path.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.jalrevia.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;

import app.databinding.ListDialogContentBinding;
import app.databinding.ListDialogContentItemBinding;
import app.recycler.BindingViewHolder;
import app.recycler.LayoutAdapter;

/**
 * 多选对话框，能够传入一个方法作为checkListener，在选择时回调
 *
 */
public class MultiChoiceDialog extends BaseDialogFragment2 {
    public CharSequence title;
    public List<String> items;
    /**
     * The record of which rows are checked; a rebound row reads its state from here.
     */
    public Set<Integer> selectedPositions = new HashSet<>();
    /**
     * A snapshot rebuilt after every change, in the set's iteration order rather than click order.
     * getSelectedList returns this same object, which is cleared and refilled each time.
     */
    public List<Integer> selectedList = new ArrayList<>();
    public Function<List<Integer>, Boolean> selectionListener;
    /**
     * Defaults to 0. Without a call to setMaxSelection the limit listener stays null and no limit
     * applies.
     */
    public int maxSelection;
    public Consumer<Integer> maxExceededListener;

    public ListDialogContentBinding binding;

    public static MultiChoiceDialog ofTitleAndItems(@Nullable CharSequence title, @NonNull List<String> items) {
        MultiChoiceDialog dialog = new MultiChoiceDialog();
        dialog.title = title;
        dialog.items = items;
        return dialog;
    }

    /**
     * 设置选中位置
     *
     * @param selectedPositions 设置选中项
     * @return 对话框本身
     */
    public MultiChoiceDialog setSelectedPositions(@NonNull Set<Integer> selectedPositions) {
        // The given set itself is stored, so the user's checks modify the caller's set.
        this.selectedPositions = selectedPositions;
        return this;
    }

    /**
     * 拿到选中列表
     *
     * @return 选中列表
     */
    public List<Integer> getSelectedList() {
        return selectedList;
    }

    /**
     * 检查是否超出最大选择数量
     *
     * @param position 选择的位置
     * @param isChecked 是否选中
     * @return 是否超出最大选择数量，超出返回true，否则返回false
     */
    public final boolean isOverLimit(int position, boolean isChecked) {
        // Only a new check is rejected. For example, with maxSelection 2 and {0, 3} selected,
        // checking 5 calls the listener with 2 and returns true. Unchecking 3 or re-checking 0
        // passes.
        if (maxExceededListener != null && isChecked && !selectedPositions.contains(position) && selectedPositions.size() >= maxSelection) {
            maxExceededListener.accept(maxSelection);
            return true;
        }
        return false;
    }

    /**
     * 选择回调监听
     *
     * @param callback 回调对象
     * @return 对话框对象本身
     */
    public MultiChoiceDialog setSelectionListener(Function<List<Integer>, Boolean> callback) {
        this.selectionListener = callback;
        return this;
    }

    /**
     * 设置最大数量
     *
     * @param max 最大数量
     * @param runnable 超出最大数量回调函数
     */
    public void setMaxSelection(int max, Consumer<Integer> runnable) {
        this.maxSelection = max;
        maxExceededListener = runnable;
    }

    /**
     * 选择发生变化时的额外逻辑
     * 该方法为钩子方法，默认不实现，由子类决定是否需要实现钩子方法。
     *
     * @param checked 选中的列表
     */
    public void onSelectionChanged(List<Integer> checked) {

    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public void inflateContent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        binding = ListDialogContentBinding.inflateAttachDefault(layoutInflater, viewGroup, true);
        binding.list.setAdapter(new LayoutAdapter<String>(R.layout.dp_list_dialog_content_item, items) {
            private CheckBox bindCheckBox(int pos, CheckBox cb) {
                cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    bindCheckedChange(pos, buttonView, isChecked);
                });
                return cb;
            }

            private void bindCheckedChange(int position, CompoundButton buttonView, boolean isChecked) {
                // A rejected check is undone on the button so the view matches the unchanged set.
                if (isOverLimit(position, isChecked)) {
                    buttonView.setChecked(false);
                    return;
                }
                if (isChecked) {
                    selectedPositions.add(position);
                } else {
                    selectedPositions.remove(position);
                }
                // The list is rebuilt rather than edited, so it always mirrors the set exactly.
                selectedList.clear();
                selectedList.addAll(selectedPositions);
                onSelectionChanged(selectedList);
                if (selectionListener != null) {
                    // The listener's Boolean result is not used.
                    selectionListener.apply(selectedList);
                }
            }

            private void toggleCheckBox(CheckBox cb, View view) {
                cb.setChecked(!cb.isChecked());
            }

            @Override
            public void onBindViewHolder(@NonNull BindingViewHolder baseViewHolder, int i) {
                ListDialogContentItemBinding binding = baseViewHolder.bindingAs(ListDialogContentItemBinding.class);
                binding.cell.setTitle(items.get(i)).setRightCheckBox(cb -> bindCheckBox(i, cb));
                // Fetches the check box that setRightCheckBox placed in the cell.
                CheckBox checkBox = (CheckBox) binding.cell.findRightView(7);
                // A recycled row takes its checked state from the set, not from the position it
                // showed before.
                checkBox.setChecked(selectedPositions.contains(i));
                // Clicking anywhere on the row flips the box, which fires the same change
                // listener.
                binding.cell.setOnClickListener(v -> toggleCheckBox(checkBox, v));
                // Hides the divider under the last row only.
                binding.cell.setDividerVisible(i != getItemCount() - 1);
            }
        });
    }
}
