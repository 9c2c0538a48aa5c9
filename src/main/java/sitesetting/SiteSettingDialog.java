/*
 * Dialog that edits two settings at once, each shown as a title, an input field prefilled with the
 * stored value, and a hint built from the setting's first allowed range. Pressing confirm reads
 * both fields, parses the first as an int and the second as a double, and checks them in
 * validateInputs and then checkSecondValue. When a setting has no range list, fixed defaults of
 * 1-36000 and 42-51 apply. Valid input is packed into four bytes and handed to the ResultListener,
 * which must be set through setCallback before confirm is pressed.
 */
package sitesetting;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Range;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.NumberUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.libattery.R;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IDialogRelatedData;
import com.velrotia.app.uikit.base.BaseDialogFragment2;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Optional;

import io.reactivex.rxjava3.annotations.NonNull;

import app.log.AppLogger;

/**
 * 站点部分项设置
 */
public class SiteSettingDialog extends BaseDialogFragment2 {
    public static final String TAG = "SiteSettingDialog";

    /**
     * Most digits allowed after the decimal point of the second value, which matches the factor of
     * 100 used when packing it, so 45.67 packs to exactly 4567.
     */
    public static final int DECIMALS_LIMIT = 2;

    /**
     * Gives the title, stored value, ranges and decimal count for input1. Null only in a
     * dialog that the system recreated, which closes.
     */
    public final ICommonSettingData setting1;

    /**
     * Supplies the same data for input2 and is used only after initView has found setting1
     * non-null.
     */
    public final ICommonSettingData setting2;

    /**
     * Receives the packed four-byte result; onConfirmClicked calls it with no null check, so it
     * has to be set before the confirm button can be pressed.
     */
    public ResultListener callback;

    /**
     * Set in initView; onConfirmClicked and the validation methods read it and move focus to it
     * when its value is rejected.
     */
    public EditText input1;

    public EditText input2;

    /**
     * For the system, which recreates a shown dialog through this constructor. The settings and
     * the callback came from the page that showed it and are not kept, so such a dialog closes
     * (initView) and the page's row opens it again.
     */
    public SiteSettingDialog() {
        this(null, null);
    }

    /**
     * 构造方法
     *
     * @param setting1 ICommonSettingData1
     * @param setting2 ICommonSettingData2
     */
    public SiteSettingDialog(@NonNull ICommonSettingData setting1, @NonNull ICommonSettingData setting2) {
        this.setting1 = setting1;
        this.setting2 = setting2;
    }

    /**
     * 设置回调接口
     *
     * @param callback 回调接口
     */
    public void setCallback(ResultListener callback) {
        this.callback = callback;
    }

    /**
     * A null range counts as a match, so a range list that holds a null accepts any value; the int
     * goes through its decimal text to a double, so 5 is tested as 5.0.
     */
    public static boolean isIntValueInRange(int value, Range<Double> doubleRange) {
        return doubleRange == null
                || doubleRange.contains(Kits.parseDouble(String.valueOf(value)));
    }

    /**
     * Same rule as isIntValueInRange, with the double first turned to text by String.valueOf and
     * parsed back.
     */
    public static boolean isDoubleValueInRange(double value, Range<Double> doubleRange) {
        return doubleRange == null
                || doubleRange.contains(Kits.parseDouble(String.valueOf(value)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_setting_dialog;
    }

    @Override
    public void initView(View contentView) {
        // A dialog recreated by the system has no settings, so it closes before touching any view.
        if (setting1 == null) {
            dismissAllowingStateLoss();
            return;
        }
        input1 = contentView.findViewById(R.id.sig_input1);
        input2 = contentView.findViewById(R.id.sig_input2);

        String currentValue1 = setting1.getItemValue();
        String currentValue2 = setting2.getItemValue();
        // An empty stored value leaves whatever text the layout gives the field.
        if (!TextUtils.isEmpty(currentValue1)) {
            input1.setText(currentValue1);
        }
        if (!TextUtils.isEmpty(currentValue2)) {
            input2.setText(currentValue2);
        }

        TextView nameText1 = contentView.findViewById(R.id.sig_name1);
        TextView nameText2 = contentView.findViewById(R.id.sig_name2);

        String name1 = setting1.getItemTitle();
        String name2 = setting2.getItemTitle();

        nameText1.setText(name1);
        nameText2.setText(name2);

        TextView hintText1 = contentView.findViewById(R.id.sig_hint1);
        TextView hintText2 = contentView.findViewById(R.id.sig_hint2);

        // The closing bracket is appended only together with the bounds, and only the first range
        // of each list is shown.
        String rangeHint1 = "[";
        String rangeHint2 = "[";
        List<Range<Double>> rangeList1 = setting1.getInputValueRange();
        String rangeTag = getString(R.string.uikit_number_limit_seprator);
        if (!Kits.isEmpty(rangeList1)) {
            int decimalsCount = setting1.getInputDecimalsCount();
            Range<Double> range1 = rangeList1.get(0);
            if (range1 != null) {
                // For a range of 1.0 to 36000.0 with zero decimals, this gives "[1" plus the
                // separator plus "36000]".
                rangeHint1 += formatWithScale(range1.getLower(), decimalsCount) + rangeTag
                        + formatWithScale(range1.getUpper(), decimalsCount) + "]";
            }
        }
        List<Range<Double>> rangeList2 = setting2.getInputValueRange();
        if (!Kits.isEmpty(rangeList2)) {
            int decimalsCount = setting2.getInputDecimalsCount();
            Range<Double> range2 = rangeList2.get(0);
            if (range2 != null) {
                rangeHint2 += formatWithScale(range2.getLower(), decimalsCount) + rangeTag
                        + formatWithScale(range2.getUpper(), decimalsCount) + "]";
            }
        }
        hintText1.setText(getString(R.string.li_range, rangeHint1));
        hintText2.setText(getString(R.string.li_range, rangeHint2));

        bindButtons(contentView);

        // applyDecimalInputType runs afterwards and calls setInputType again, so its type replaces
        // this one and the final keyboard depends only on the decimal count.
        applyInputType(setting1.getDialogType(), input1);
        applyInputType(setting2.getDialogType(), input2);

        applyDecimalInputType(setting1.getInputDecimalsCount(), input1);
        applyDecimalInputType(setting2.getInputDecimalsCount(), input2);
    }

    /**
     * Builds a DecimalFormat pattern with exactly scale zeros after the point, so 1.5 at scale 2
     * uses "0.00" and gives "1.50". A scale of 0 shows no point, and a negative scale throws.
     */
    private String formatWithScale(double num, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        } else if (scale == 0) {
            return new DecimalFormat("0").format(num);
        } else {
            StringBuilder formatStr = new StringBuilder("0.");
            for (int i = 0; i < scale; i++) {
                formatStr.append("0");
            }
            return new DecimalFormat(formatStr.toString()).format(num);
        }
    }

    public final void bindButtons(View contentView) {
        Button cancelButton = contentView.findViewById(R.id.btn_cancel);
        Button okButton = contentView.findViewById(R.id.btn_confirm);
        // Cancel closes the dialog without calling the listener.
        cancelButton.setOnClickListener(view -> dismiss());
        okButton.setOnClickListener(this::onConfirmClicked);
    }

    /**
     * TEXT and IP get a plain text keyboard, and every other dialog type gets a signed decimal
     * number keyboard.
     */
    public final void applyInputType(IDialogRelatedData.DialogType dialogType, EditText input) {
        if (dialogType == IDialogRelatedData.DialogType.TEXT || dialogType == IDialogRelatedData.DialogType.IP) {
            input.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                    | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    /**
     * With zero decimals the decimal flag is dropped, so the keyboard offers no decimal point; any
     * other count keeps it.
     */
    public final void applyDecimalInputType(int mMaxDecimalsCount, EditText input) {
        if (mMaxDecimalsCount == 0) {
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            AppLogger.info(TAG, "setAllowedSignedAndDecimalNumber mMaxDecimalsCount = 0.");
        } else {
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                    | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    public final void onCancelClicked(View view) {
        dismiss();
    }

    public final void onConfirmClicked(View view) {
        // The keyboard is hidden first, so it is gone even when validation keeps the dialog open.
        Kits.hideSoftInputFromWindow(view, 0);
        String inputValue1 = input1.getText().toString();
        // An empty field stops the confirm with a toast, and the second field is read only after
        // the first has passed.
        if (StringUtils.isEmptySting(inputValue1)) {
            ToastUtils.show(Kits.getString(R.string.hint_the_input_content_is_required));
            return;
        }
        String inputValue2 = input2.getText().toString();
        if (StringUtils.isEmptySting(inputValue2)) {
            ToastUtils.show(Kits.getString(R.string.hint_the_input_content_is_required));
            return;
        }

        int sigValue1 = Kits.parseInt(inputValue1);
        double sigValue2 = Kits.parseDouble(inputValue2);

        if (!validateInputs(sigValue1, sigValue2)) {
            return;
        }

        // Layout: bytes 0-1 hold the first value and bytes 2-3 hold the second value times 100,
        // each with the high byte first.
        byte[] result = new byte[4];

        byte[] bytes1 = toTwoBytes(sigValue1);
        // The product is rounded to the nearest whole number, so a product just below a whole
        // number keeps its unit.
        byte[] bytes2 = toTwoBytes((int) Math.round(sigValue2 * 100));
        // For inputs of 36000 and 49.99, the result is 0x8C 0xA0 0x13 0x87, because 49.99 becomes
        // 4999.
        System.arraycopy(bytes1, 0, result, 0, 2);
        System.arraycopy(bytes2, 0, result, 2, 2);

        // The listener runs before dismiss, while the dialog is still attached.
        callback.onResult(result);
        dismiss();
    }

    /**
     * Returns false after showing a toast when the first value fails. With no range list it must
     * lie in 1-36000; otherwise it must fall in at least one range of the list. The second value
     * is then checked by checkSecondValue.
     */
    public final boolean validateInputs(int sigValue1, double sigValue2) {
        if (setting1.getInputValueRange() == null && (sigValue1 < 1 || sigValue1 > 36000)) {
            ToastUtils.show(Kits.getString(R.string.dialog_input_content_range_colon) + "1-36000");
            AppLogger.error(TAG, "checkInputValueRange not in range sigValue1 = " + sigValue1);
            input1.requestFocus();
            return false;
        }

        if (setting1.getInputValueRange() != null
                && setting1.getInputValueRange().stream().filter(item -> isIntValueInRange(sigValue1, item)).count() == 0) {
            StringBuilder rangeValueStr = new StringBuilder();
            // The toast lists each non-null range as " lower-upper", one after another.
            for (Range<Double> item : setting1.getInputValueRange()) {
                if (item == null) {
                    continue;
                }
                rangeValueStr.append(" ")
                        .append(NumberUtils.normalizeNumber(item.getLower()))
                        .append("-")
                        .append(NumberUtils.normalizeNumber(item.getUpper()));
            }
            ToastUtils.show(Kits.getString(R.string.dialog_input_content_range_colon) + rangeValueStr);
            input1.requestFocus();
            return false;
        }

        return checkSecondValue(sigValue2);
    }

    /**
     * Checks are run in order: the default 42-51 bounds when there is no range list, then at most
     * DECIMALS_LIMIT decimals, then the configured ranges. The first failure shows a toast and
     * returns false.
     */
    public final boolean checkSecondValue(double value) {
        if (setting2.getInputValueRange() == null && (value < 42 || value > 51)) {
            ToastUtils.show(Kits.getString(R.string.dialog_input_content_range_colon) + "42-51");
            AppLogger.error(TAG, "checkInputValueRange not in range sigValue2 = " + value);
            input2.requestFocus();
            return false;
        }

        // The decimal digits come from the double's text, not from what was typed. 45 is read as
        // "45.0" and passes, while 45.125 yields "125" and is rejected.
        String sigValueStr = String.valueOf(value);
        String decimalPart = sigValueStr.substring(sigValueStr.lastIndexOf(".") + 1);
        if (decimalPart.length() > DECIMALS_LIMIT) {
            ToastUtils.show(Kits.getString(R.string.dialog_max_input_decimal_count_x, DECIMALS_LIMIT));
            return false;
        }

        if (setting2.getInputValueRange() != null
                && setting2.getInputValueRange().stream().filter(item -> isDoubleValueInRange(value, item)).count() == 0) {
            StringBuilder rangeValueStr = new StringBuilder();
            for (Range<Double> item : setting2.getInputValueRange()) {
                if (item == null) {
                    continue;
                }
                rangeValueStr.append(" ")
                        .append(NumberUtils.normalizeNumber(item.getLower()))
                        .append("-")
                        .append(NumberUtils.normalizeNumber(item.getUpper()));
            }
            ToastUtils.show(Kits.getString(R.string.dialog_input_content_range_colon) + rangeValueStr);
            input2.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Keeps only the lowest 16 bits of value, high byte first, so 4999 gives 0x13 then 0x87.
     */
    public final byte[] toTwoBytes(int value) {
        return new byte[]{(byte) ((value >> 8) & 0xFF), (byte) (value & 0xFF)};
    }

    @Override
    public void onStart() {
        super.onStart();
        Optional.ofNullable(getDialog())
                .map(Dialog::getWindow)
                .map(this::setupWindow);
    }

    /**
     * Makes the window the full screen width with a light dim, a transparent background and 16dp
     * of padding on the sides and bottom. It returns true so it can be passed to Optional.map.
     */
    private Boolean setupWindow(Window window) {
        if (getActivity() != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = getResources().getDisplayMetrics().widthPixels;
            wlp.dimAmount = 0.2F;
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            int padding = getResources().getDimensionPixelSize(R.dimen.common_size_16dp);
            window.getDecorView().setPadding(padding, 0, padding, padding);
            window.setAttributes(wlp);
        }
        return true;
    }

    /**
     * 回调接口
     */
    public interface ResultListener {
        /**
         * 设置结果
         *
         * @param setting 设置值
         */
        void onResult(byte[] setting);
    }
}
