/*
 * Single-choice list dialog. Each row has a radio button that starts checked when its position
 * equals selectedIndex. Checking that button or clicking the row passes the position to the
 * selection listener and then dismisses the dialog. Optional per-row descriptions come from a
 * parallel list. A custom bottom bar with one button replaces the base class's default button
 * area.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.util.Kits;
import com.velrotia.jalrevia.R;

import java.util.List;
import java.util.function.Function;

import app.databinding.ListDialogContentBinding;
import app.databinding.ListDialogContentItemBinding;
import app.databinding.RadioListDialogBottomBinding;
import app.recycler.BindingViewHolder;
import app.recycler.LayoutAdapter;

public class SingleChoiceDialog extends BaseDialogFragment2 {
    public CharSequence title;
    public List<String> items;
    public List<String> descriptions;
    public CharSequence buttonText;
    public View.OnClickListener buttonListener;
    /**
     * -1 means no row starts checked, because no position equals it.
     */
    public int selectedIndex = -1;
    public Function<Integer, Boolean> selectionListener;

    public static SingleChoiceDialog ofItems(@Nullable CharSequence title, @NonNull List<String> items) {
        SingleChoiceDialog dialog = new SingleChoiceDialog();
        dialog.title = title;
        dialog.items = items;
        return dialog;
    }

    /**
     * Descriptions are matched to items by index, so a shorter list leaves the trailing rows
     * without one.
     */
    public static SingleChoiceDialog ofItemsWithDescriptions(@Nullable CharSequence title,
        @NonNull List<String> items, @NonNull List<String> descriptions) {
        SingleChoiceDialog dialog = new SingleChoiceDialog();
        dialog.title = title;
        dialog.items = items;
        dialog.descriptions = descriptions;
        return dialog;
    }

    public SingleChoiceDialog setButton(CharSequence title, View.OnClickListener listener) {
        this.buttonText = title;
        this.buttonListener = listener;
        return this;
    }

    /**
     * 设置默认选中的index
     *
     * @param index 默认选中的index
     * @return dialog本身
     */
    public SingleChoiceDialog setSelectedIndex(int index) {
        this.selectedIndex = index;
        return this;
    }

    public SingleChoiceDialog setSelectionListener(Function<Integer, Boolean> listener) {
        this.selectionListener = listener;
        return this;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public void inflateButton(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // This replaces the base button area, so a buttonSetting consumer is not applied.
        // buttonText and buttonListener stay null unless setButton was called.
        RadioListDialogBottomBinding radioListDialogBottomBinding = RadioListDialogBottomBinding
            .inflateInGroup(layoutInflater, viewGroup, true);
        radioListDialogBottomBinding.button.setText(buttonText);
        radioListDialogBottomBinding.button.setOnClickListener(buttonListener);
    }

    @Override
    public void inflateContent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        ListDialogContentBinding binding = ListDialogContentBinding.inflateAttachDefault(layoutInflater, viewGroup, true);
        binding.list.setAdapter(new LayoutAdapter<String>(R.layout.dp_list_dialog_content_item, items) {
            private RadioButton bindRadioButton(int position, RadioButton rb) {
                // 先清空监听，避免setChecked触发回调
                rb.setOnCheckedChangeListener(null);
                rb.setChecked(selectedIndex == position);
                rb.setOnCheckedChangeListener((buttonView, isChecked) -> onRadioChanged(position, buttonView, isChecked));
                return rb;
            }

            private void onRadioChanged(int pos, CompoundButton buttonView, boolean checked) {
                // Only the newly checked button acts; the unchecked side of a change is ignored.
                if (checked) {
                    if (selectionListener != null) {
                        selectionListener.apply(pos);
                    }
                    // Allowing state loss means a selection made after state was saved still
                    // closes the dialog instead of throwing.
                    dismissAllowingStateLoss();
                }
            }

            private void onItemClicked(int position, View view) {
                if (selectionListener != null) {
                    selectionListener.apply(position);
                }
                dismissAllowingStateLoss();
            }

            @Override
            public void onBindViewHolder(@NonNull BindingViewHolder baseViewHolder, int i) {
                ListDialogContentItemBinding itemBinding = baseViewHolder.bindingAs(ListDialogContentItemBinding.class);
                itemBinding.cell.setTitle(items.get(i)).setRightRadioButton(rb -> bindRadioButton(i, rb));
                // For example, with 3 items and 2 descriptions, rows 0 and 1 get one and row 2
                // gets none. The list may also be absent.
                if (!Kits.isEmpty(descriptions) && descriptions.size() > i) {
                    itemBinding.cell.setDescription(descriptions.get(i));
                }
                // A row click selects directly, without checking its radio button first.
                itemBinding.cell.setOnClickListener(v -> onItemClicked(i, v));
                // Hides the divider under the last row only.
                itemBinding.cell.setDividerVisible(i != getItemCount() - 1);
            }
        });
    }
}
