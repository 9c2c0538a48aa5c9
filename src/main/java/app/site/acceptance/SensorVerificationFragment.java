/*
 * Adapts the shared sensor verification screen to this module. Tapping a row opens an edit dialog
 * that accepts digits only. Confirm stores the typed text in that row's item, redraws the row,
 * calls refreshNextEnabled and closes the dialog; cancel only closes it. The adapter maps section,
 * sensor and footer types to local layouts, styles sensor rows by their neighbours and recolours
 * the footer hint. initView sets the next-step hint text.
 */
package app.site.acceptance;

import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.MultiTypeAdapter;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;
import com.velrotia.jalrevia.button.DPCombineButton;
import com.velrotia.jalrevia.edittext.DPEditText;

import app.site.databinding.HintFooterItemBinding;
import app.site.databinding.SensorVerificationBinding;

import app.inspection.SensorSettingItem;

import app.ui.dialog.EditTextDialog;

/**
 * 传感器校验
 */
public class SensorVerificationFragment extends acceptance.ui.SensorVerificationFragment {

    /**
     * Contains only the ASCII digits, so only whole numbers without a sign can be typed.
     */
    public static final String DIGITS = "0123456789";

    @Override
    public acceptance.ui.SensorVerificationFragment.SensorVerificationAdapter createAdapter() {
        return new SensorVerificationAdapter();
    }

    @Override
    public void showVerifyDialog(@NonNull MultiTypeAdapter<?> adapter,
                                    int position,
                                    @NonNull GenericItem<SensorSettingItem> item) {
        // The dialog shows the item's title as its message and a device-count hint. transform is
        // set to configureNumberInput, so the edit field accepts digits only.
        EditTextDialog.Builder builder = new EditTextDialog.Builder();
        builder.message = item.getTitle();
        builder.hint = Kits.getString(R.string.hint_input_the_number_of_device);
        builder.transform = this::configureNumberInput;
        final EditTextDialog verificationDialog = new EditTextDialog(builder);
        // Every button closure captures this dialog, item, adapter and position, which lets
        // confirm update the right row later.
        verificationDialog.buttonSetting(button -> setupVerificationButtons(verificationDialog, item, adapter, position, button));
        // The tag includes the position, so dialogs for different rows get different tags.
        verificationDialog.show(getChildFragmentManager(), "verification_dialog" + position);
    }

    public class SensorVerificationAdapter extends acceptance.ui.SensorVerificationFragment.SensorVerificationAdapter {

        /**
         * Type 0 is a section header, type 1 a sensor row and type 2 a hint footer.
         */
        public SensorVerificationAdapter() {
            addItemType(0, R.layout.site_hm_item_multi_type_generic_section);
            addItemType(1, R.layout.site_hm_item_sensor_verfication);
            addItemType(2, R.layout.site_hm_item_hint_footer);
        }

        private void applyItemBackground(BaseBindingViewHolder holder, GenericItem<SensorSettingItem> item) {
            //获取当前位置以及前一个 type 的值 判断是否添加背景
            int position = items.indexOf(item);
            boolean isISatisfy = false;
            boolean isIsSatisfyDown = false;
            // A sensor row is top when it is at index 0 or follows a non-sensor row, and bottom
            // when it is last or precedes one. Example: types [0,1,2] make index 1 both top and
            // bottom.
            if (position == 0 ||
                    getItemViewType(position - 1) != 1) {
                isISatisfy = true;
            }
            if (position == items.size() - 1 || getItemViewType(position + 1) != 1) {
                isIsSatisfyDown = true;
            }
            ItemBackgroundHelper.applyBackgroundByPosition(holder.getBinding().getRoot(), isISatisfy, isIsSatisfyDown);
        }

        @Override
        public void bindItem(@NonNull BaseBindingViewHolder holder, GenericItem<SensorSettingItem> item) {
            super.bindItem(holder, item);
            // For rows other than sensor rows, only a hint footer binding gets its text
            // recoloured; section headers keep their base binding.
            if (item.getItemType() != 1) {
                ViewDataBinding binding = holder.getBinding();
                if (!(binding instanceof HintFooterItemBinding)) {
                    return;
                }
                ((HintFooterItemBinding) binding).hintText.setTextColor(Kits.getColor(R.color.color_bg));
                return;
            }
            applyItemBackground(holder, item);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_fragment_acceptance_sensor_verification;
    }

    @Override
    public void initView() {
        // The step hint text is set after the base setup, and only if the layout produced this
        // binding class.
        super.initView();
        ViewDataBinding mDataBinding = this.mDataBinding;
        if (mDataBinding instanceof SensorVerificationBinding) {
            ((SensorVerificationBinding) mDataBinding).verificationText
                    .setText(Kits.getString(R.string.hint_sensor_verification_next_step));
        }
    }

    /**
     * 保存所输入的设备数量
     * @param item 当前列表项
     * @param dialog 弹窗
     * @param adapter 适配器
     * @param position 数据源下标
     * @param view 触发点击事件的view
     */
    public final void saveSensorValue(GenericItem<SensorSettingItem> item,
                                 EditTextDialog dialog,
                                 MultiTypeAdapter<?> adapter,
                                 int position,
                                 View view) {
        // The value is stored first so that the row redraw and refreshNextEnabled both see it; the
        // dialog closes last.
        item.setValue(dialog.getInputText());
        adapter.notifyItemChanged(position);
        refreshNextEnabled();
        dialog.dismiss();
    }

    /**
     * 设置显示设备数量弹窗的按钮
     * @param verificationDialog 弹窗
     * @param item 当前列表项
     * @param adapter 适配器
     * @param position 数据源下标
     * @param button 按钮
     */
    public final void setupVerificationButtons(EditTextDialog verificationDialog,
                                          GenericItem<SensorSettingItem> item,
                                          MultiTypeAdapter<?> adapter,
                                          int position,
                                          DPCombineButton button) {
        // Cancel closes the dialog without saving, while confirm goes through saveSensorValue for
        // this row.
        button.appendFlatButton(2, Kits.getString(R.string.cancel),
                        view -> dismissVerificationDialog(verificationDialog, view))
                .appendBottomRightButton(2, Kits.getString(R.string.confirm),
                        view -> saveSensorValue(item, verificationDialog, adapter, position, view));
    }

    /**
     * 关闭校验弹窗
     *
     * @param verificationDialog 弹窗
     * @param view               触发点击事件的view
     */
    public static void dismissVerificationDialog(EditTextDialog verificationDialog, View view) {
        // Closes the dialog whichever button was pressed, leaving the item unchanged.
        verificationDialog.dismiss();
    }

    /**
     * 将输入框配置为数字输入模式。
     *
     * <p>该方法会：
     * <ul>
     *     <li>启用文本框的清除按钮</li>
     *     <li>设置输入类型为数字</li>
     *     <li>限制可输入字符为 {@link #DIGITS}</li>
     * </ul>
     *
     * @param text 待配置的 {@link DPEditText} 实例
     * @return 返回同一实例，便于链式调用
     */
    public final DPEditText configureNumberInput(DPEditText text) {
        // setClearable returns the same DPEditText, so the inner TextView can be fetched in one
        // chain.
        TextView editText = text.setClearable(true).getEditText();
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Keys are limited to DIGITS, so no minus sign, decimal point or space can be typed.
        editText.setKeyListener(DigitsKeyListener.getInstance(DIGITS));
        return text;
    }
}
