/*
 * Shows a settings dialog whose body depends on the runtime type of the parameter given to the
 * constructor: a text input, a number input with allowed ranges, an enum picker, a plain text
 * field or a time picker. The constructor fixes dataType and keeps the one typed parameter.
 * initView finds the title, tips and button views, clears the content area, builds the matching
 * setting view through createSettingView, and then wires the buttons. On confirm, the view's
 * validity and result go to a SettingCallback, which may keep the dialog open. An enabled input
 * setting also keeps the window secure while it is shown.
 */
package app.ui.settings;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Range;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.util.Kits;
import app.dalvilia.SettingResult;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.app.uikit.dialog.commonsetting.view.ViewEditSetting;
import com.velrotia.app.uikit.dialog.commonsetting.view.ViewEnumSetting;
import com.velrotia.app.uikit.dialog.commonsetting.view.ViewTimeSetting;
import domain.model.DomainParams;
import domain.model.DomainQueryParams;
import domain.model.DomainRangeParams;
import domain.model.ExtrasDomainParams;
import domain.model.PagedDomainParams;
import domain.model.PlainDomainParams;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import android.view.Window;

/**
 * 通用设置弹窗, 参数可接受 {@link DomainParams} 及子类
 * 目前支持以下类型
 * 1. 编辑框设置 {@link DomainQueryParams} {@link  #createEditData()}
 * 2. 数字录入设置 {@link DomainRangeParams} {@link  #createNumberData()}
 * 3. 枚举选择设置 {@link ExtrasDomainParams} {@link  #createEnumData()}
 * 4. 文本设置 {@link PlainDomainParams} {@link  #createTextData()}
 * 5. 时间设置 {@link PagedDomainParams} {@link  #createTimeData()}
 */
public class CommonSettingDialog extends BaseDialogFragment2 {
    public static final int TYPE_INPUT = 0;
    public static final int TYPE_NUMBER = 1;
    public static final int TYPE_ENUM = 2;
    public static final int TYPE_TEXT = 3;
    public static final int TYPE_TIME = 4;
    /**
     * Set once in the constructor to one of the TYPE_ constants. It decides which of the five data
     * fields below is non-null, and which branch createSettingView and onGetLayoutInflater take.
     */
    public final int dataType;
    public DomainQueryParams editData;
    public DomainRangeParams numberData;
    public ExtrasDomainParams enumData;
    public PlainDomainParams textData;
    public PagedDomainParams timeData;
    public TextView titleView;

    public RelativeLayout contentLayout;

    public TextView tipsView;

    public Button cancelButton;

    public Button confirmButton;

    /**
     * The view built by createSettingView. confirmSetting reads its validity and result, so it
     * stays null until initView has run.
     */
    public SettingResult settingView;

    /**
     * Optional. When it is null, a valid confirm closes the dialog without passing the value on.
     */
    public SettingCallback callback;

    /**
     * Read on every confirm click and set through setHideKeyboardOnConfirm.
     */
    public boolean isHideKeyboardOnConfirm;

    /**
     * Whether the input setting raises the soft keyboard when it shows.
     */
    public boolean showSoftInput = true;

    /**
     * 构造方法
     *
     * @param param 设置参数
     */
    public CommonSettingDialog(DomainParams param) {
        // The checks run in this order and the first match wins. A null param matches none of them
        // and throws IllegalArgumentException, like any other unsupported type, so each
        // constructed dialog has exactly one data field assigned.
        if (param instanceof DomainQueryParams) {
            editData = (DomainQueryParams) param;
            dataType = TYPE_INPUT;
        } else if (param instanceof DomainRangeParams) {
            numberData = (DomainRangeParams) param;
            dataType = TYPE_NUMBER;
        } else if (param instanceof ExtrasDomainParams) {
            enumData = (ExtrasDomainParams) param;
            dataType = TYPE_ENUM;
        } else if (param instanceof PlainDomainParams) {
            textData = (PlainDomainParams) param;
            dataType = TYPE_TEXT;
        } else if (param instanceof PagedDomainParams) {
            timeData = (PagedDomainParams) param;
            dataType = TYPE_TIME;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * 创建数字设置数据.
     *
     * @return 数字设置数据
     */
    public static DomainRangeParams createNumberData() {
        return new DomainRangeParams();
    }

    /**
     * 创建编辑参数
     *
     * @return 编辑参数
     */
    public static DomainQueryParams createEditData() {
        return new DomainQueryParams();
    }

    /**
     * 创建枚举设置数据
     *
     * @return 枚举设置数据
     */
    public static ExtrasDomainParams createEnumData() {
        return new ExtrasDomainParams();
    }

    /**
     * 创建时间选择数据
     *
     * @return 时间设置数据
     */
    public static PagedDomainParams createTimeData() {
        return new PagedDomainParams();
    }

    /**
     * createTextData
     *
     * @return 数据
     */
    public static PlainDomainParams createTextData() {
        return new PlainDomainParams();
    }

    /**
     * Formats a value with exactly inputType decimal places by building a DecimalFormat pattern.
     * For example, inputType 2 gives "0.00", so 3.5 becomes "3.50". inputType 0 uses "0", so no
     * fraction is shown and DecimalFormat's default half-even rounding applies, turning 2.5 into
     * "2". A negative scale throws.
     */
    private String formatDecimal(double decimal,int inputType) {
        if (inputType < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        if (inputType != 0) {
            StringBuilder builder = new StringBuilder("0.");
            for (int i = 0; i < inputType; ++i) {
                builder.append("0");
            }

            return new DecimalFormat(builder.toString()).format(decimal);
        } else {
            return new DecimalFormat("0").format(decimal);
        }
    }

    /**
     * Fills the shared parts of the dialog from the parameter: getValue becomes the title,
     * getLabel becomes the tips, and a non-empty getTitle replaces the confirm button text. It
     * writes into titleView, tipsView and confirmButton, so those must already be found, which
     * initView does before calling createSettingView.
     */
    public final void bindSettingItem(DomainParams data) {
        titleView.setText(data.getValue());
        String tips = data.getLabel();
        // When there is no explicit label, only a number setting with a range list gets a tip,
        // built from its ranges. Every other case hides the tips view.
        if (TextUtils.isEmpty(tips)) {
            if (dataType == TYPE_NUMBER && numberData != null && numberData.getRanges() != null) {
                List<Range<Double>> ranges = numberData.getRanges();
                int inputtype = numberData.getInputType();
                StringBuilder tipsBuilder = new StringBuilder();
                // Each non-null range is written as "[ lower-upper ]" using the decimal count the
                // input allows. For example, ranges 1–10 and 20–30 with inputType 1 give "[
                // 1.0-10.0 ]、[ 20.0-30.0 ]" after the localized prefix.
                for (int i = 0; i < ranges.size(); i++) {
                    Range<Double> range = ranges.get(i);
                    if (range != null) {
                        tipsBuilder.append("[ ");
                        tipsBuilder.append(formatDecimal(range.getLower(), inputtype));
                        tipsBuilder.append("-");
                        tipsBuilder.append(formatDecimal(range.getUpper(), inputtype));
                        tipsBuilder.append(" ]");
                        if (i != ranges.size() - 1) {
                            tipsBuilder.append("、");
                        }
                    }
                }
                tips = requireContext().getString(R.string.input_content_range_colon)
                        + tipsBuilder.toString();
                // If the list was empty or held only null entries, nothing was appended, so the
                // view stays hidden even though its text is set.
                tipsView.setVisibility(TextUtils.isEmpty(tipsBuilder) ? View.GONE : View.VISIBLE);
                tipsView.setText(tips);
            } else {
                tipsView.setVisibility(View.GONE);
            }
        } else {
            tipsView.setVisibility(View.VISIBLE);
            tipsView.setText(tips);
        }

        String title = data.getTitle();
        // An empty title keeps the layout's own confirm label.
        if (!TextUtils.isEmpty(title)) {
            confirmButton.setText(title);
        }
    }

    /**
     * setCallBack
     *
     * @param callBack callBack
     */
    public void setCallback(SettingCallback callBack) {
        this.callback = callBack;
    }

    /**
     * 获取布局
     *
     * @return 布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.dialog_common_setting;
    }

    /**
     * 设置背景
     *
     * @return 背景资源
     */
    public Drawable getWindowBackground() {
        return null;
    }

    /**
     * 设置dialog特征
     *
     * @param view view
     */
    public static Boolean makeWindowTransparent(Window window) {
        // A ColorDrawable with color 0 is fully transparent, so only the layout's own background
        // shows. Returning TRUE lets the call serve as the result of a mapping step.
        window.setBackgroundDrawable(new ColorDrawable(0));
        return Boolean.TRUE;
    }

    /**
     * The Optional chain skips the window step when there is no dialog or window. Views must be
     * found before createSettingView because bindSettingItem writes into them. removeAllViews
     * keeps a repeated call from stacking a second setting view in the content area.
     */
    @Override
    public void initView(View view) {
        // 弹窗窗口背景设为透明
        Optional.ofNullable(getDialog()).map(Dialog::getWindow)
                .map(new SettingTransparentWindowFunction());
        titleView = view.findViewById(R.id.dialog_title);
        contentLayout = view.findViewById(R.id.view_content);
        contentLayout.removeAllViews();
        tipsView = view.findViewById(R.id.tv_tips);
        cancelButton = view.findViewById(R.id.btn_cancel);
        confirmButton = view.findViewById(R.id.btn_confirm);
        createSettingView();
        registerListener();
    }

    private void registerListener() {
        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    /**
     * Notifies the cancel callback from the base dialog, if one is set, and then closes. The
     * setting value is never read here.
     */
    private void onCancelClick(View view) {
        if (cancelCallback != null) {
            cancelCallback.cancelCallBack();
        }
        dismiss();
    }

    private void onConfirmClick(View v) {
        // The keyboard is hidden through the clicked button before validation, so it also closes
        // when the value is then rejected.
        if (isHideKeyboardOnConfirm) {
            Kits.hideSoftInputFromWindow(v, 0);
        }
        confirmSetting();
    }

    /**
     * 确认设置
     */
    public final void confirmSetting() {
        // An invalid value leaves the dialog open and nothing is reported to the callback.
        if (!settingView.isValid()) {
            return;
        }
        // Without a callback, a valid value is dropped and the dialog simply closes.
        if (callback == null) {
            dismiss();
            return;
        }
        String result = settingView.getSettingResult();
        // 结果以+号开头时去掉+号再传递
        if (result.startsWith("+")) {
            // replace drops each '+' character in the text, so "+12" is passed on as "12".
            result = result.replace("+", "");
        }
        // acceptValue can refuse the value. On false the dialog stays open and onSettingChanged is
        // not called. The interface default accepts every value.
        if (callback.acceptValue(result)) {
            callback.onSettingChanged(result);
            dismiss();
        }
    }

    /**
     * 键盘隐藏
     *
     * @param hideKeyboard 确认时是否隐藏键盘
     * */
    public void setHideKeyboardOnConfirm(boolean hideKeyboard) {
        this.isHideKeyboardOnConfirm = hideKeyboard;
    }

    /**
     * Builds the one setting view for dataType, stores it in settingView for confirmSetting, adds
     * it to the content area, and then binds the shared labels. getContext must be non-null, so
     * this only works while the fragment is attached; otherwise requireNonNull throws.
     */
    public final void createSettingView() {
        Context context = getContext();
        Objects.requireNonNull(context);
        if (dataType == TYPE_INPUT) {
            // The enabled flag picks between the two edit modes passed as the second argument.
            // limit and offset set the maximum and minimum input length, required toggles Chinese
            // character support, and keyword and category become the validation pattern and its
            // message.
            ViewEditSetting editSetting = new ViewEditSetting(context, editData.getEnabled()
                    ? 1
                    : 0, editData.getHint(), showSoftInput);
            editSetting.setInputMaxLength(editData.getLimit());
            editSetting.setInputMinLength(editData.getOffset());
            editSetting.setSupportChineseCharacters(editData.getRequired());
            editSetting.regex = editData.getKeyword();
            editSetting.regexTips = editData.getCategory();
            settingView = editSetting;
            contentLayout.addView(editSetting);
            bindSettingItem(editData);
        } else if (dataType == TYPE_NUMBER) {
            ViewEditSetting numberSetting = new ViewEditSetting(context,
                    3, numberData.getHint(), false);
            // getInputType is the allowed decimal count. bindSettingItem formats the range tip
            // with the same value, so the tip and the accepted input show the same precision.
            numberSetting.setAllowedMaxDecimalsCount(numberData.getInputType());
            numberSetting.setNumInputRange(numberData.getRanges());
            numberSetting.applyNumberConfig();
            numberSetting.regex = numberData.getRegex();
            numberSetting.regexTips = numberData.getDigits();
            settingView = numberSetting;
            contentLayout.addView(numberSetting);
            bindSettingItem(numberData);
        } else if (dataType == TYPE_TEXT) {
            ViewEditSetting editSetting =
                    new ViewEditSetting(context, 2, textData.getHint(), false);
            settingView = editSetting;
            contentLayout.addView(editSetting);
            bindSettingItem(textData);
        } else if (dataType == TYPE_ENUM) {
            ViewEnumSetting enumSetting = new ViewEnumSetting(context, enumData.getExtras(),
                    enumData.getHint());
            settingView = enumSetting;
            // Only the enum view gets explicit match-parent width and wrap-content height. The
            // other views are added with the content layout's default parameters.
            contentLayout.addView(enumSetting,
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            bindSettingItem(enumData);
        } else {
            // Because the constructor rejects every other type, dataType here is always TYPE_TIME.
            if (dataType != TYPE_TIME) {
                throw new IllegalArgumentException();
            }
            ViewTimeSetting timeSetting = new ViewTimeSetting(context, timeData.getSortField(),
                    timeData.getHint());
            // pageNumber and pageSize are passed as the two bounds of the time range.
            timeSetting.setTimeRange(timeData.getPageNumber(), timeData.getPageSize());
            settingView = timeSetting;
            contentLayout.addView(timeSetting);
            bindSettingItem(timeData);
        }
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getTipsView() {
        return tipsView;
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    /**
     * onDestroyView
     */
    @Override
    public void onDestroyView() {
        // Clears the FLAG_SECURE that onGetLayoutInflater may have added. Clearing a flag that was
        // never set has no effect.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        super.onDestroyView();
    }

    /**
     * onGetLayoutInflater
     *
     * @param savedInstanceState savedInstanceState
     * @return LayoutInflater
     */
    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        // DialogFragment creates its dialog inside this super call, so getDialog is only non-null
        // afterwards. FLAG_SECURE is added only for an enabled input setting. It keeps the window
        // content out of screenshots and non-secure displays until onDestroyView clears it.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null && dataType == TYPE_INPUT && editData.getEnabled()) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        return layoutInflater;
    }
}
