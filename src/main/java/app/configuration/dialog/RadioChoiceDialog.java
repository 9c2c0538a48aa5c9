package app.configuration.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.base.BaseDialogFragment2;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Dialog for selecting a single option from a list of radio buttons.
 */
public class RadioChoiceDialog extends BaseDialogFragment2 {
    public RadioGroup radioGroup;
    public List<String> items = new ArrayList<>();
    /**
     * This is the position of the chosen item in items. Radio ids equal positions, so a click
     * stores its position here.
     */
    public int selectedId = 0;
    public SelectionListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.cfg_dialog_radio;
    }

    @Override
    public void initView(View view) {
        Optional.ofNullable(getDialog()).map(Dialog::getWindow).map(RadioChoiceDialog::setTransparentBackground);
        radioGroup = view.findViewById(R.id.rg_choices);

        // Cancelling only dismisses; the listener is not notified.
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());

        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // The dialog is dismissed before notifying. The listener is optional and receives
            // selectedId even when no button matched it, such as a default of 5 with three items.
            dismiss();
            if (listener != null) {
                listener.onSelected(selectedId);
            }
        });

        addRadioButtons();
    }

    /**
     * Interface to handle the selection event.
     */
    public interface SelectionListener {
        /**
         * Called when an item is selected.
         *
         * @param index The index of the selected item.
         */
        void onSelected(int index);
    }

    /**
     * Set the items to be displayed in the dialog.
     *
     * @param options The list of items to display.
     * @param defaultId The ID of the default selected item.
     */
    public void setItems(List<String> options, int defaultId) {
        // The options are copied, so later changes to the caller's list do not show. This must be
        // called before the view is built, because buttons are added only once, in initView.
        items.clear();
        items.addAll(options);
        selectedId = defaultId;
    }

    /**
     * Set the listener for selection events.
     *
     * @param listener The selection listener.
     */
    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public final void addRadioButtons() {
        // Without a group or without items the dialog shows no buttons.
        if (radioGroup == null || Kits.isEmpty(items)) {
            return;
        }
        int radioId = 0;
        int totalOptions = items.size();
        ViewGroup.MarginLayoutParams layoutParams = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DisplayUtils.dp2px(getContext(), 16.0f), 0, 0);
        for (String item : items) {
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setId(radioId);
            radioButton.setTag(item + radioId);
            radioButton.setText(item);
            // A defaultId outside 0..size-1 leaves every button unchecked.
            if (selectedId == radioId) {
                radioButton.setChecked(true);
            }
            radioButton.setOnClickListener(view -> onRadioSelected(radioButton));
            // All buttons here share one LayoutParams with a 16dp top margin.
            if (Kits.getIsHsMetaData()) {
                radioButton.setButtonDrawable(R.drawable.cfg_config_edit_dialog_rdbutton_bg);
                radioButton.setPadding(DisplayUtils.dp2px(getContext(), 12.0f), 0, 0, 0);
                radioGroup.addView(radioButton, layoutParams);
            } else {
                radioGroup.addView(radioButton);
            }
            radioId++;
        }
    }

    private void onRadioSelected(RadioButton radioButton) {
        selectedId = radioButton.getId();
    }

    /**
     * Set the window background to transparent.
     *
     * @param window The dialog window.
     */
    public static Boolean setTransparentBackground(Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return Boolean.TRUE;
    }
}
