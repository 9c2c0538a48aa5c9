/*
 * Wraps one of three input widgets behind a single view. It can show a rounded text field with
 * start and end icons, a dropdown that picks a role from a list of FunInfo, or a bottom-line text
 * field. setType inflates the chosen layout into the ViewStub and binds the child views; until it
 * runs, the widget fields are null and the mode-dependent getters and setters have nothing to act
 * on. The text field can be switched between plain and masked input through applyEditStyle, which
 * installs AcceptedCharsKeyListener. In dropdown mode, selectRole keeps the displayed name and
 * selectedFunId in step, and getText returns that id.
 */
package com.velrotia.app.login.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.NumberKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatEditText;

import com.velrotia.app.base.bean.FunInfo;
import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.login.R;
import com.velrotia.app.uikit.bean.DefaultTextWatcher;
import com.velrotia.app.uikit.views.CopyableEditText;
import com.velrotia.app.uikit.views.InputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import app.log.AppLogger;

import app.monitor.model.SelectionActionCallback;
import app.monitor.model.SingleChoicePopup;

/**
 * 输入框或下拉选择框的封装
 *
 */
public class InputSelectView extends LinearLayout {
    public static final String TAG = "InputSelectView";

    /**
     * Preference key whose stored value is compared case-insensitively against each FunInfo id to
     * choose the initial dropdown entry.
     */
    public static final String FUSION_ROLE_KEY = "fusionRole";

    public LinearLayout inputLayout;

    public ImageView startIcon;

    public ImageView endIcon;

    public CopyableEditText roundedEdit;

    public AppCompatEditText dropdownEdit;

    public AppCompatEditText bottomLineEdit;

    public InputLayout codeInputLayout;

    public final ViewStub viewStub;

    public View contentView;

    /**
     * Defaults to the rounded field, so mode-dependent calls made before setType go through the
     * roundedEdit branch.
     */
    public InputMode inputMode = InputMode.ROUNDED_CORNERS_EDIT;

    /**
     * Backing list for the dropdown; selectRole and showDropdownPopup index into it by position,
     * and setType appends to it rather than replacing it.
     */
    public final List<FunInfo> roleList = new ArrayList<>();

    /**
     * Id of the role currently shown in the dropdown; it is set only by selectRole and returned by
     * getText in dropdown mode.
     */
    public String selectedFunId = "";

    /**
     * Characters the key listener allows; null or empty falls back to a string resource (see
     * AcceptedCharsKeyListener.getAcceptedChars).
     */
    public String customAcceptableChars;

    /**
     * Decides what a tap on the end icon does: true clears the rounded field, false toggles
     * password visibility.
     */
    public boolean clearOnEndIcon = true;

    public InputSelectView(Context context) {
        this(context, null);
    }

    public InputSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates the shell layout into this view (attachToRoot true) so the ViewStub can be
        // found right away; the real content is inflated later by setType.
        LayoutInflater.from(context).inflate(R.layout.input_select_view, this, true);
        viewStub = findViewById(R.id.view_stub);
    }

    public static void clearLayoutEndIcon(final InputLayout layout) {
        layout.setEndIconMode(0);
    }

    public static ImageView getEndIcon(InputSelectView view) {
        return view.endIcon;
    }

    public static CopyableEditText getRoundedEdit(InputSelectView view) {
        return view.roundedEdit;
    }

    public static void resetLayoutEndIcon(final InputLayout layout) {
        layout.setEndIconMode(0);
    }

    /**
     * A ViewStub can be inflated only once, so this and therefore setType are expected to run a
     * single time per instance.
     */
    private void setViewStubLayout(@LayoutRes int layoutId) {
        viewStub.setLayoutResource(layoutId);
        contentView = viewStub.inflate();
    }

    /**
     * Returns the index of the first entry whose funId equals the stored fusionRole preference,
     * ignoring case, or 0 if none matches or the list is empty. For example, with a stored value
     * of "b" and ids ["a","B"], the result is 1.
     */
    public static Integer findDefaultRolePosition(List<FunInfo> funInfos, List<FunInfo> finalRoleList) {
        for (int i = 0; i < funInfos.size(); i++) {
            AppLogger.info(TAG, "setType " + FUSION_ROLE_KEY + 1 + ":"
                    + SharedPreferencesUtils.getInstances().getString(FUSION_ROLE_KEY, "") + " ;"
                    + FUSION_ROLE_KEY + i + ":" + funInfos.get(i).getFunId());
            if (SharedPreferencesUtils.getInstances().getString(FUSION_ROLE_KEY, "")
                    .equalsIgnoreCase(funInfos.get(i).getFunId())) {
                AppLogger.info(TAG, "setType position:" + i);
                return i;
            }
        }
        return 0;
    }

    /**
     * 提供输入的View
     *
     * @return View or null
     */
    @Nullable
    public View getInputEditView() {
        // Only the two text modes have an editable view to return; dropdown mode yields null.
        View editView;
        if (inputMode == InputMode.ROUNDED_CORNERS_EDIT) {
            editView = roundedEdit;
        } else if (inputMode == InputMode.BOTTOM_LINE_EDIT) {
            editView = bottomLineEdit;
        } else {
            editView = null;
        }
        return editView;
    }

    /**
     * 如果是输入框，则返回文本信息，如果是下拉框，则返回角色id
     *
     * @return input or inputLayout text
     */
    public String getText() {
        // In dropdown mode this returns the selected role id, not the visible name, so callers get
        // the id even though the field shows the name.
        String text;
        if (inputMode == InputMode.ROUNDED_CORNERS_EDIT) {
            text = roundedEdit.getText().toString();
        } else if (inputMode == InputMode.BOTTOM_LINE_EDIT) {
            text = bottomLineEdit.getText().toString();
        } else {
            text = selectedFunId;
        }
        return text;
    }

    public View getView() {
        View view;
        // Unlike getInputEditView, dropdown mode returns the dropdown field here instead of null.
        if (inputMode == InputMode.ROUNDED_CORNERS_EDIT) {
            view = roundedEdit;
        } else if (inputMode == InputMode.BOTTOM_LINE_EDIT) {
            view = bottomLineEdit;
        } else {
            view = dropdownEdit;
        }
        return view;
    }

    /**
     * 重置文字左距离为0
     */
    public void resetLeftMargin() {
        // The margin is changed only when the rounded field exists and sits in a parent that uses
        // margin layout params.
        if (roundedEdit == null) {
            return;
        }
        ViewGroup.LayoutParams lp = roundedEdit.getLayoutParams();
        if (!(lp instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ((ViewGroup.MarginLayoutParams) lp).leftMargin = 0;
        roundedEdit.setLayoutParams(lp);
    }

    public final void onEndIconClick() {
        // With the default true the icon acts as a clear button; when false it acts as an eye
        // toggle for masking.
        if (clearOnEndIcon) {
            roundedEdit.setText("");
        } else {
            togglePasswordVisibility();
        }
    }

    public void hideStartIcon() {
        if (startIcon != null) {
            startIcon.setVisibility(GONE);
        }
    }

    /**
     * 设置是否显示清除按钮
     *
     * @param clearOnEndIcon 默认 true
     */
    public void setClearOnEndIcon(boolean clearOnEndIcon) {
        this.clearOnEndIcon = clearOnEndIcon;
        // The flag is passed on as showPlainText, so true gives plain text and false gives masked
        // password input. Modes other than rounded are applied to bottomLineEdit.
        if (inputMode == InputMode.ROUNDED_CORNERS_EDIT) {
            applyEditStyle(roundedEdit, clearOnEndIcon);
        } else {
            applyEditStyle(bottomLineEdit, clearOnEndIcon);
        }
    }

    /**
     * 自定义可接收的字符
     *
     * @param customAcceptableChars 字符列表
     */
    public void setCustomAcceptableChars(String customAcceptableChars) {
        this.customAcceptableChars = customAcceptableChars;
    }

    /**
     * 设置文本输入框提示文本
     *
     * @param stringRes stringRes
     */
    public void setHint(@StringRes int stringRes) {
        // Every mode other than rounded targets bottomLineEdit.
        if (inputMode == InputMode.ROUNDED_CORNERS_EDIT) {
            roundedEdit.setHint(stringRes);
        } else {
            bottomLineEdit.setHint(stringRes);
        }
    }

    /**
     * 背景资源
     *
     * @param id 资源 ID
     */
    public void setInputBackground(@DrawableRes int id) {
        if (inputLayout != null) {
            inputLayout.setBackgroundResource(id);
        }
    }

    /**
     * 背景资源
     *
     * @param id 资源 ID
     */
    public void setInputBackgroundResource(@DrawableRes int id) {
        if (inputLayout != null) {
            inputLayout.setBackgroundResource(id);
        }
    }

    /**
     * 监听输入变化的Listener
     *
     * @param watcher watcher
     */
    public void setOuterWatcher(TextWatcher watcher) {
        // The watcher is attached only to the dropdown field; a null watcher, or a mode that has
        // no dropdown, leaves the watcher unattached.
        if (watcher != null && dropdownEdit != null) {
            dropdownEdit.addTextChangedListener(watcher);
        }
    }

    /**
     * 设置文本
     *
     * @param text 文本
     */
    public void setText(String text) {
        // A null text is ignored. In dropdown mode only the displayed text changes and
        // selectedFunId keeps its old value.
        if (text == null) {
            return;
        }
        if (inputMode == InputMode.ROUNDED_CORNERS_EDIT) {
            roundedEdit.setText(text);
        } else if (inputMode == InputMode.BOTTOM_LINE_EDIT) {
            bottomLineEdit.setText(text);
        } else {
            dropdownEdit.setText(text);
        }
    }

    /**
     * 加载布局View
     *
     * @param enumType enumType
     */
    public void setType(InputMode enumType) {
        // Same as the full overload with no role list and the creation-guide flag off.
        setType(enumType, null, false);
    }

    /**
     * 加载布局View
     *
     * @param enumType enumType
     */
    public void setType(InputMode enumType, List<FunInfo> finalRoleList, boolean isFromCreationGuide) {
        this.inputMode = enumType;
        // The roles are appended, so the list must be filled before selectRole runs below.
        if (finalRoleList != null) {
            roleList.addAll(finalRoleList);
        }
        AppLogger.info(TAG, "setType fromCreationGuide:" + isFromCreationGuide + " ;"
                + "setType enumType:" + enumType + " ;setType mRoleList:" + JsonUtil.objectToJson(roleList));
        if (enumType == InputMode.ROUNDED_CORNERS_EDIT) {
            setViewStubLayout(R.layout.input_rounded_corners_view);
            startIcon = contentView.findViewById(R.id.iv_start);
            inputLayout = contentView.findViewById(R.id.user_input_layout);
            endIcon = contentView.findViewById(R.id.iv_end);
            roundedEdit = contentView.findViewById(R.id.user_input);
            // The end-icon click runs onEndIconClick, and ClearIconWatcher shows the icon only
            // while the field has text.
            endIcon.setOnClickListener(this::onEndIconClicked);
            roundedEdit.addTextChangedListener(new ClearIconWatcher());
        } else if (enumType == InputMode.DROPDOWN_SELECT) {
            setViewStubLayout(R.layout.dropdown_select_view);
            dropdownEdit = contentView.findViewById(R.id.edt_drop_name);
            ImageView endView = contentView.findViewById(R.id.iv_arrow_down);
            // In the creation-guide flow the arrow is hidden and no click listener is set, so the
            // selection is fixed at the default entry.
            endView.setVisibility(isFromCreationGuide ? GONE : VISIBLE);
            if (!isFromCreationGuide) {
                dropdownEdit.setOnClickListener(this::onDropdownClick);
            }
            // A null list gives position 0. Otherwise the saved preference picks the index, for
            // example position 2 if the third role's id matches. selectRole(0) still needs a
            // non-empty roleList, or the get call throws.
            Integer pos = Optional.ofNullable(finalRoleList)
                    .map(innerFinalRoleList -> findDefaultRolePosition(finalRoleList, innerFinalRoleList))
                    .orElse(0);
            AppLogger.info(TAG, "setType pos:" + pos);
            selectRole(pos);
        } else {
            setViewStubLayout(R.layout.input_bottom_line_view);
            codeInputLayout = contentView.findViewById(R.id.code_input_layout);
            bottomLineEdit = contentView.findViewById(R.id.code_et);
        }
    }

    /**
     * Requires rounded mode, because only that layout binds startIcon and endIcon.
     */
    public void setIconResources(@DrawableRes int startIconRes, @DrawableRes int endIconRes) {
        startIcon.setImageResource(startIconRes);
        endIcon.setImageResource(endIconRes);
    }

    public void setInputHeight(Context context, int dpHeight) {
        if (context == null) {
            return;
        }
        if (inputLayout == null) {
            return;
        }
        ViewGroup.LayoutParams lp = inputLayout.getLayoutParams();
        if (!(lp instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        // A height of zero or less keeps the current height. Any other value is converted from dp
        // to pixels, so 48 becomes dp2px(context, 48).
        if (dpHeight > 0) {
            ((ViewGroup.MarginLayoutParams) lp).height = DisplayUtils.dp2px(context, dpHeight);
        }
        inputLayout.setLayoutParams(lp);
    }

    public final void onEndIconClicked(View v) {
        onEndIconClick();
    }

    public final void onDropdownClick(View v) {
        // The arrow view is the popup's anchor, so the list lines up under the arrow rather than
        // under the text field.
        showDropdownPopup(contentView.findViewById(R.id.iv_arrow_down));
    }

    /**
     * Updates the id first and then the displayed name from the same entry, keeping getText and
     * the visible text in agreement.
     */
    public final void selectRole(int position) {
        selectedFunId = roleList.get(position).getFunId();
        dropdownEdit.setText(roleList.get(position).getNameRes());
        AppLogger.info(TAG, "upDateRole " + selectedFunId);
    }

    public final void showDropdownPopup(View anchorView) {
        final List<String> nameRes = new ArrayList<>();
        // The current choice is found by comparing the trimmed visible text with each name. If
        // names repeat, the last match wins; if none matches, position 0 is preselected.
        final String current = dropdownEdit.getText().toString().trim();
        int currentPosition = 0;
        for (int i = 0; i < roleList.size(); i++) {
            final String name = roleList.get(i).getNameRes();
            if (!TextUtils.isEmpty(current) && current.equals(name)) {
                currentPosition = i;
            }
            nameRes.add(name);
        }

        // The 15dp value is used both as the popup's corner radius and as the last argument when
        // showing it. The horizontal offset of minus the anchor's end padding shifts the popup
        // relative to the anchor.
        final int radius = DisplayUtils.dp2px(getContext(), 15.0F);
        final SingleChoicePopup popup = SingleChoicePopup.PopupHelper.createTextPopup(anchorView.getContext());
        // Choosing an item calls selectRole with its position, which works because nameRes was
        // built in the same order as roleList.
        popup.setSelectionListener((s, position) -> selectRole(position))
                .updateDataWithSelection(nameRes, currentPosition);
        popup.setCustomItemBackground(true);
        SingleChoicePopup.PopupHelper.setCornerRadiusWithPadding(popup, radius, DisplayUtils.dp2px(getContext(), 4.0F));
        SingleChoicePopup.PopupHelper.showDropDownAligned(popup,
                anchorView, -anchorView.getPaddingEnd(), radius);
    }

    /**
     * Installs SelectionActionCallback as the custom selection action-mode callback for the field.
     */
    public final void disableSelectionActionMode(AppCompatEditText editText) {
        editText.setCustomSelectionActionModeCallback(new SelectionActionCallback());
    }

    /**
     * 加入mask属性，加入方式是通过改变transformationMethod
     *
     * @param editText editText
     * @param showPlainText 为 true 时明文显示，否则按密码方式显示
     */
    public final void applyEditStyle(AppCompatEditText editText, boolean showPlainText) {
        // In plain mode, any end-icon mode on the bottom-line layout is cleared, and line breaks
        // are shown as typed instead of being masked.
        if (showPlainText) {
            Optional.ofNullable(codeInputLayout).ifPresent(InputSelectView::clearLayoutEndIcon);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // In masked mode, long-press and text selection are turned off, and the IME is asked
            // not to use its full-screen extract editor.
            editText.setLongClickable(false);
            editText.setTextIsSelectable(false);
            editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        }
        editText.setTypeface(Typeface.MONOSPACE);
        // The listener limits typed characters to the accepted set and reports a password or
        // email-address input type that matches the mask flag.
        editText.setKeyListener(new AcceptedCharsKeyListener(customAcceptableChars, !showPlainText));
        disableSelectionActionMode(editText);

        // The password transformation is applied last, after the input type and key listener are
        // set, so it is the one left in place.
        if (!showPlainText) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * 输入模式
     */
    public enum InputMode {
        /**
         * 圆角输入框
         */
        ROUNDED_CORNERS_EDIT,
        /**
         * 下拉选择框
         */
        DROPDOWN_SELECT,
        /**
         * 底线输入框
         */
        BOTTOM_LINE_EDIT;

        /**
         * Returns a new array on every call, listing the modes in declaration order.
         */
        public static InputMode[] listModes() {
            return new InputMode[]{ROUNDED_CORNERS_EDIT, DROPDOWN_SELECT, BOTTOM_LINE_EDIT};
        }
    }

    public final void togglePasswordVisibility() {
        // The check compares against the shared PasswordTransformationMethod instance, so any
        // other transformation, or none at all, counts as visible and gets masked. The eye icon is
        // updated to match.
        if (roundedEdit.getTransformationMethod() != PasswordTransformationMethod.getInstance()) {
            endIcon.setImageResource(R.drawable.skin_icon_eye_closed);
            roundedEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            endIcon.setImageResource(R.drawable.icon_eye_open);
            roundedEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Puts the cursor at the end of the text after the transformation changes; for "abc" the
        // selection goes to 3.
        roundedEdit.setSelection(Optional.ofNullable(roundedEdit.getText().toString())
                .map(String::length)
                .orElse(0));
    }

    /**
     * 监听清除按钮的展示
     *
     */
    public class ClearIconWatcher extends DefaultTextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            // Reads roundedEdit directly instead of the Editable, so this watcher assumes it is
            // attached to the rounded field.
            if (TextUtils.isEmpty(roundedEdit.getText().toString())) {
                endIcon.setVisibility(View.GONE);
            } else {
                endIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    public static class AcceptedCharsKeyListener extends NumberKeyListener {
        public final String acceptedChars;

        public final boolean masked;

        public AcceptedCharsKeyListener(String acceptedChars, boolean masked) {
            this.acceptedChars = acceptedChars;
            this.masked = masked;
        }

        @Override
        public char[] getAcceptedChars() {
            // Null or empty custom characters fall back to the allowed-characters string resource.
            // Otherwise each character of the custom string is accepted.
            return TextUtils.isEmpty(acceptedChars)
                    ? Kits.getString(R.string.uikit_digits_input_chars_allowed).toCharArray()
                    : acceptedChars.toCharArray();
        }

        @Override
        public int getInputType() {
            // Always the text class, with the password variation when masked and the email-address
            // variation when not.
            return InputType.TYPE_CLASS_TEXT | (masked ? InputType.TYPE_TEXT_VARIATION_PASSWORD
                    : InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
    }
}
