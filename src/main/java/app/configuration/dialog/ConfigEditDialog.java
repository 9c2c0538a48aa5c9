/*
 * Shows one editing dialog for a configuration signal, and returnType picks its body: 0 a
 * validated text field, 1 a tips text, 2 a radio list of the signal's options, 3 an IP address
 * view. Callers call configure, setCallback and the optional setters (preset value, regex, radio
 * layout) before the fragment builds its view, because initView, onGetLayoutInflater and onStart
 * all read that state. initTitleAndContent picks the widgets for the type, and onConfirm uses the
 * same type to build a string, dismisses, then passes it to the callback. Password signals get
 * masked input, a secure window and a masked log entry.
 */
package app.configuration.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.customview.IpAddressView;
import app.configuration.support.SignalInputWatcher;
import app.configuration.support.SignalSettingHelper;
import app.format.RangeChecker;
import app.log.AppLogger;
import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;
import com.velrotia.app.platform.signalmanager.SignalDataType;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.jalrevia.choicewidget.DPRadioButton;

import java.util.Map;
import java.util.Optional;
import java.util.regex.Pattern;

/**
 * Dialog for editing or selecting a signal value
 */
public class ConfigEditDialog extends BaseDialogFragment2 {
    /**
     * Callback interface for returning signal value
     */
    public interface ResultCallback {
        /**
         * Return result string
         *
         * @param result result string
         */
        void onResult(String result);
    }

    public static final String TAG = "ConfigEditDialog";
    /**
     * Read once when the class loads. It selects the alternate styling paths used throughout the
     * dialog: hint placement, custom radio buttons and the title text.
     */
    public static final boolean hsMetaData = Kits.getIsHsMetaData();

    public EditText inputView;
    public ImageView eyeIcon;
    public Context context;
    public TextView hintView;
    public ResultCallback callback;
    /**
     * Holds the chosen option's key, taken from the button tag, not its position. -1 means nothing
     * is chosen, and onConfirm then refuses type 2.
     */
    public int selectedIndex = -1;
    /**
     * togglePasswordVisibility flips this. False goes with masked text and true with plain text.
     */
    public boolean passwordVisible = false;
    /**
     * Selects both the widgets built in initTitleAndContent and the branch onConfirm takes. Values
     * outside 0 to 3 add no content and return an empty string through the callback.
     */
    public int returnType;
    /**
     * Set only by setPresetValue for non-null values. setupHintAndWatcher reads it once, so it
     * must be set before the view is built.
     */
    public boolean hasPresetValue;
    public String presetValue;
    public ConfigSignalInfo signalInfo;
    public IpAddressView ipAddressView;
    /**
     * Extra check on text input. A null or empty regex skips it; otherwise the whole input must
     * match.
     */
    public String regex;
    /**
     * When true, types other than 0 and 3 open as a bottom panel. Radio choices then submit on tap
     * without the confirm button, and the title is restyled.
     */
    public boolean radioLayout;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common_edit;
    }

    @Override
    public void initListener(View view) {
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> onConfirm());
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> onCancel());
        super.initListener(view);
    }

    @Override
    public void initView(View view) {
        // map is used only for its side effect and the Boolean result is dropped. A missing dialog
        // or window skips the call.
        Optional.ofNullable(getDialog()).map(Dialog::getWindow).map(ConfigEditDialog::makeBackgroundTransparent);
        inputView = view.findViewById(R.id.et_input_sig);
        eyeIcon = view.findViewById(R.id.ivViewPass);
        hintView = view.findViewById(R.id.et_hint_view);
        // Runs after the three lookups because setupHintAndWatcher and the password branch use
        // inputView, eyeIcon and hintView.
        initTitleAndContent(view);
        applyTitleStyle(view);
    }

    /**
     * Validate the text input
     *
     * @return true if the input is valid
     */
    public boolean validateInput() {
        String input = inputView.getText().toString();
        boolean errorFlag = false;
        // The checks run in this order and only the first failing one shows a toast, so an empty
        // field never reaches the range or regex checks.
        if (TextUtils.isEmpty(input)) {
            errorFlag = true;
            showErrorAndFocus(R.string.input_cannot_null, inputView);
        } else if (signalInfo.getDataType() != SignalDataType.STRING
                && !RangeChecker.isInRange(input, signalInfo.getRange())) {
            // Non-string types are checked as a value against the range text, while the next
            // branch checks a string's length against it.
            errorFlag = true;
            showErrorAndFocus(R.string.invalid_edit_input, inputView);
        } else if (signalInfo.getDataType() == SignalDataType.STRING
                && !RangeChecker.isLengthInRange(input, signalInfo.getRange())) {
            errorFlag = true;
            showErrorAndFocus(R.string.invalid_edit_input, inputView);
        } else if (signalInfo.getDataType() == SignalDataType.PASSWORD && input.length() < 6) {
            // Reached only when the range checks above passed. A 5-character password, for
            // example, is rejected here.
            errorFlag = true;
            showErrorAndFocus(R.string.password_too_short, inputView);
        } else if (!TextUtils.isEmpty(regex) && !Pattern.compile(regex).matcher(input).matches()) { // regex check
            // The pattern is compiled on each call, and matches requires the entire input to
            // match, not just a substring.
            errorFlag = true;
            showErrorAndFocus(R.string.invalid_edit_input, inputView);
        }

        return !errorFlag; // return false if error occurs
    }

    /**
     * Hide the soft keyboard and show an error toast
     */
    public void showErrorAndFocus(@StringRes int messageId, View focusView) {
        // The view is used only for hiding the keyboard; nothing here moves focus to it.
        Kits.hideSoftInputFromWindow(focusView, 0);
        ToastUtils.show(messageId);
    }

    /**
     * Handle confirm action
     */
    public void onConfirm() {
        String result;
        switch (returnType) {
            case 0:
                // Invalid text keeps the dialog open; validateInput has already shown the reason.
                if (!validateInput()) {
                    return;
                }
                result = inputView.getText().toString();
                break;
            case 1:
                // Tips mode has no user input, so the helper derives the value from the signal.
                result = SignalSettingHelper.resolveSignalValue(signalInfo);
                break;
            case 2:
                // No option matched the current value when the list was built, and the user has
                // not picked one yet.
                if (selectedIndex == -1) {
                    showErrorAndFocus(R.string.select_cannot_null, inputView);
                    return; // if input null
                }
                // Returns the option key as text; picking the option keyed 3 returns "3".
                result = String.valueOf(selectedIndex);
                break;
            case 3:
                result = ipAddressView.getIpAddress();
                break;
            default:
                result = "";
                break;
        }
        // never write a password value to the log
        String loggedValue = signalInfo.getDataType() == SignalDataType.PASSWORD ? "******" : result;
        AppLogger.info(TAG, "get return type : " + returnType + " [value == " + loggedValue + "] ");
        // Dismiss is requested before the callback runs, in the same order as
        // submitRadioSelection.
        dismiss();
        callback.onResult(result);
    }

    /**
     * Handle cancel action
     */
    public final void onCancel() {
        // cancelCallback comes from the base dialog and may be absent.
        if (cancelCallback != null) {
            cancelCallback.cancelCallBack();
        }
        dismiss();
    }

    /**
     * Make dialog background transparent
     *
     * @param window current dialog window
     */
    public static Boolean makeBackgroundTransparent(Window window) {
        // Returns a Boolean only so it can be passed to Optional.map in initView.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return Boolean.TRUE;
    }

    /**
     * Configure signal dialog
     *
     * @param context current context
     * @param signal signal to edit
     * @param type dialog type
     */
    public void configure(Context context, ConfigSignalInfo signal, int type) {
        // Stores references only. Calling it after the view exists rebuilds nothing.
        this.context = context;
        this.signalInfo = signal;
        this.returnType = type;
    }

    /**
     * Initialize signal title and setup input field
     *
     * @param view current fragment view
     */
    public final void initTitleAndContent(View view) {
        TextView dialogTitle = view.findViewById(R.id.dialog_title);
        switch (returnType) {
            case 0:
                dialogTitle.setText(signalInfo.getSignalName());
                setupHintAndWatcher();
                // The eye toggle is shown only for password signals; other types leave the
                // layout's visibility unchanged.
                if (signalInfo.getDataType() == SignalDataType.PASSWORD) {
                    eyeIcon.setVisibility(View.VISIBLE);
                    eyeIcon.setOnClickListener(v -> togglePasswordVisibility());
                }
                break;
            case 1:
                dialogTitle.setVisibility(View.GONE);
                TextView tvTips = view.findViewById(R.id.tv_tips);
                tvTips.setVisibility(View.VISIBLE);
                // Uses the signal's own tips when present; otherwise the helper looks up a hint by
                // signal id.
                if (!TextUtils.isEmpty(signalInfo.getTips())) {
                    tvTips.setText(signalInfo.getTips()); // display the signal's own tips if not empty
                } else {
                    tvTips.setText(SignalSettingHelper.getUpsHintText(context, signalInfo.getSignalId()));
                }
                break;
            case 2:
                // The alternate styling titles the list with the signal name; the default shows a
                // generic prompt.
                dialogTitle.setText(hsMetaData ? signalInfo.getSignalName() : getString(R.string.please_select));
                initRadioGroup(view);
                break;
            case 3:
                dialogTitle.setText(signalInfo.getSignalName());
                addIpAddressView(view);
                break;
            default:
                break;
        }
    }

    /**
     * Show the range hint and attach the input watcher
     */
    public void setupHintAndWatcher() {
        // With no range text no hint is shown, but the watcher below is still attached.
        if (!TextUtils.isEmpty(signalInfo.getRange())) {
            String hintText;
            if (signalInfo.getDataType() == SignalDataType.STRING) {
                // String signals present the range as a length limit; other types present it as a
                // value range.
                hintText = context.getString(R.string.cfg_range_length) + signalInfo.getRange();
            } else {
                hintText = context.getString(R.string.range) + signalInfo.getRange();
            }
            // The default style puts the range in the field's own hint. The alternate style shows
            // it in a separate view and gives the field a generic hint.
            if (!hsMetaData) {
                inputView.setHint(hintText);
            } else {
                hintView.setText(hintText);
                inputView.setHint(R.string.uikit_edit_text_common_hint);
                hintView.setVisibility(View.VISIBLE);
            }
        }
        // Attached before the preset text is set, so the preset value also passes through the
        // watcher.
        inputView.addTextChangedListener(new SignalInputWatcher(context, inputView, signalInfo));
        inputView.setVisibility(View.VISIBLE);

        if (hasPresetValue) {
            inputView.setText(presetValue);
        }
    }

    /**
     * Toggle password visibility
     */
    private void togglePasswordVisibility() {
        // Each call flips the state, and the icon and transformation change together so they stay
        // in step.
        if (passwordVisible) {
            passwordVisible = false;
            eyeIcon.setImageResource(R.drawable.skin_icon_eye_closed);
            inputView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            passwordVisible = true;
            eyeIcon.setImageResource(R.drawable.icon_eye_open);
            inputView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the transformation is swapped.
        inputView.setSelection(inputView.getText().length());
    }

    /**
     * Set the initial text of the input field
     *
     * @param value initial text when opening dialog
     */
    public void setPresetValue(String value) {
        // A null value leaves any earlier preset in place.
        if (value == null) {
            return;
        }
        hasPresetValue = true;
        presetValue = value;
    }

    /**
     * Block screenshots while a password signal is edited
     */
    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        // signalInfo is read here, so configure must have run before the fragment inflates. A
        // missing window skips the flag.
        LayoutInflater inf = super.onGetLayoutInflater(savedInstanceState);
        Optional<Window> strWindow = Optional.ofNullable(getDialog()).map(Dialog::getWindow);
        if (strWindow.isPresent() && signalInfo.getDataType() == SignalDataType.PASSWORD) {
            strWindow.get().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        return inf;
    }

    /**
     * Set callback
     *
     * @param callback callback to return string result
     */
    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Clear flag to allow screenshots again
     */
    public static void clearSecureFlag(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Release SECURE flag after dialog destroyed
     */
    @Override
    public void onDestroyView() {
        // Clears the flag for every signal type; clearing a flag that was never set changes
        // nothing.
        Optional.ofNullable(getDialog()).map(Dialog::getWindow).ifPresent(ConfigEditDialog::clearSecureFlag);
        super.onDestroyView();
    }

    /**
     * Set a regex the text input must match
     *
     * @param regex regex pattern
     */
    public void setRegex(String regex) {
        this.regex = regex;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Types 0 and 3 keep the layout's default window placement. Other types get the bottom
        // panel only when radio layout is on.
        boolean coverScreen = false;
        if (3 == returnType || 0 == returnType) {
            coverScreen = true;
        }
        if (radioLayout && !coverScreen) {
            Optional.ofNullable(getDialog()).map(Dialog::getWindow).ifPresent(this::applyDialogLayout);
        }
    }

    /**
     * Set layout style
     *
     * @param layout radio layout style
     */
    public void setRadioLayout(boolean layout) {
        radioLayout = layout;
    }

    /**
     * Builds one button per signal option. In radio layout a tap submits at once; otherwise the
     * list is checkable and the confirm button submits it.
     */
    public final void initRadioGroup(View view) {
        RadioGroup rgGroup = view.findViewById(R.id.rg_choices);
        rgGroup.setVisibility(View.VISIBLE);
        if (radioLayout) {
            // Tapping an option submits directly, so the confirm button is hidden.
            view.findViewById(R.id.btn_confirm).setVisibility(View.GONE);
            initRadioButtons(rgGroup);
        } else {
            Map<Integer, String> options = signalInfo.getOptions();
            ViewGroup.MarginLayoutParams layoutParams = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, DisplayUtils.dp2px(getContext(), 16.0f), 0, 0);
            // Ids run 0, 1, 2 and so on. Because this branch adds no dividers, each id equals the
            // button's child position, which onRadioChecked relies on.
            int radioId = 0;
            for (Map.Entry<Integer, String> opt : options.entrySet()) {
                RadioButton radio = hsMetaData ? new DPRadioButton(context) : new RadioButton(context);
                radio.setId(radioId++);
                // The tag carries the option key, and the key is what gets returned.
                radio.setTag(opt.getKey());
                radio.setText(opt.getValue());
                if (hsMetaData) {
                    radio.setButtonDrawable(R.drawable.cfg_config_edit_dialog_rdbutton_bg);
                    radio.setPadding(DisplayUtils.dp2px(getContext(), 12.0f), 0, 0, 0);
                }
                // Preselects the option whose key equals the signal's current value parsed as an
                // int. If none matches, selectedIndex stays -1.
                if (opt.getKey() == Kits.parseInt(signalInfo.getSignalValue())) {
                    radio.setChecked(true);
                    selectedIndex = (int) radio.getTag();
                }
                if (hsMetaData) {
                    rgGroup.addView(radio, layoutParams);
                } else {
                    rgGroup.addView(radio);
                }
            }
            rgGroup.setOnCheckedChangeListener(this::onRadioChecked);
        }
    }

    /**
     * Radio layout: stretches the group with 20dp side margins and adds full-width 48dp rows
     * separated by thin dividers.
     */
    public final void initRadioButtons(RadioGroup rgGroup) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        int padding = DisplayUtils.dp2px(getContext(), 20.0f);
        layoutParams.setMarginStart(padding);
        layoutParams.setMarginEnd(padding);
        rgGroup.setLayoutParams(layoutParams);

        // Add radio buttons dynamically with dividers
        int radioId = 0;
        Map<Integer, String> options = signalInfo.getOptions();
        int totalOptions = signalInfo.getOptions().size();
        for (Map.Entry<Integer, String> opt : options.entrySet()) {
            RadioButton radio = new RadioButton(context);
            styleRadioButton(radio);

            // Ids count options only, so with dividers in the group they no longer match child
            // positions. Selection goes through each button's click listener instead.
            radio.setId(radioId); // Use 'id' as the unique ID
            radio.setTag(opt.getKey());    // Store additional data in 'tag'
            radio.setText(opt.getValue());

            if (opt.getKey() == Kits.parseInt(signalInfo.getSignalValue())) {
                radio.setChecked(true);
                selectedIndex = (int) radio.getTag();
            }

            // A click submits at once, without the confirm button.
            radio.setOnClickListener(v -> submitRadioSelection(radio));
            rgGroup.addView(radio); // Add the radio button

            // Add a divider between radio buttons except after the last one
            if (radioId < totalOptions - 1) {
                // A divider follows every option except the last. With 3 options, dividers are
                // added after ids 0 and 1, giving option, divider, option, divider, option.
                rgGroup.addView(createDividerView()); // Add a divider
            }
            radioId++;
        }
    }

    public final void styleRadioButton(RadioButton radioButton) {
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(getContext(), 48.0f));
        radioButton.setLayoutParams(params);
        // Right-to-left layout moves the radio mark to the row's right side, while the text still
        // reads left to right.
        radioButton.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        radioButton.setTextDirection(View.TEXT_DIRECTION_LTR);
    }

    public final View createDividerView() {
        View divider = new View(getContext());
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.dp2px(getContext(), 0.5f));
        divider.setLayoutParams(layoutParams);
        divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.dp_color_divider));
        return divider;
    }

    /**
     * Only the radio layout gets the larger title, the start-aligned input and the patterned
     * background, and its separator line is hidden.
     */
    public final void applyTitleStyle(View view) {
        if (!radioLayout) {
            return;
        }
        // Modify title style
        TextView title = view.findViewById(R.id.dialog_title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);

        inputView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        inputView.setGravity(Gravity.START);

        View contentLayout = view.findViewById(R.id.rootLayoutView);
        contentLayout.setBackground(Kits.getDrawable("dp_dialog_pattern_bg"));
        view.findViewById(R.id.viewLine).setVisibility(View.GONE);
    }

    /**
     * The IP view starts with the signal's current address and is centred in the placeholder
     * container. onConfirm later reads the address back from it.
     */
    public final void addIpAddressView(View view) {
        ipAddressView = new IpAddressView(context, signalInfo.getIpAddress());
        RelativeLayout rlAddView = view.findViewById(R.id.rl_add_view);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rlAddView.addView(ipAddressView, lp);
    }

    /*
     * If not cover mode, set dialog width, gravity, background color and dimAmount
     */
    public final void applyDialogLayout(Window window) {
        // Bottom panel: full screen width, wrap height and 40% dim. Padding on the decor view
        // gives the side and bottom margins.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.dimAmount = 0.4F;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int marginStart = getResources().getDimensionPixelSize(com.velrotia.jalrevia.R.dimen.dp_padding_dialog_start);
        int marginBottom = getResources().getDimensionPixelSize(
                com.velrotia.jalrevia.R.dimen.dp_dp_padding_dialog_bottom);
        window.getDecorView().setPadding(marginStart, 0, marginStart, marginBottom);
        // setAttributes is needed for the edited fields to be applied to the window.
        window.setAttributes(layoutParams);
    }

    public final void onRadioChecked(RadioGroup group, int checkedId) {
        // Valid only for the non-radio-layout list, where ids equal child positions.
        RadioButton radio = (RadioButton) group.getChildAt(checkedId);
        selectedIndex = (int) radio.getTag();
    }

    public final void submitRadioSelection(RadioButton button) {
        selectedIndex = (int) button.getTag();
        // The tag is the option key, so this branch is taken only for an option whose key is -1.
        if (selectedIndex == -1) {
            showErrorAndFocus(R.string.select_cannot_null, inputView);
            return; // if input null
        }
        String result = String.valueOf(selectedIndex);
        dismiss();
        callback.onResult(result);
    }

    /**
     * Get signal info
     *
     * @return signal info
     */
    public ConfigSignalInfo getSignalInfo() {
        return signalInfo;
    }

    /**
     * Return input view control
     *
     * @return input view control
     */
    public EditText getInputView() {
        return inputView;
    }

    /**
     * Get hint view control
     *
     * @return hint view control
     */
    public TextView getHintView() {
        return hintView;
    }
}
