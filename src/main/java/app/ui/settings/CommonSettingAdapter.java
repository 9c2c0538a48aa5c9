/*
 * Backs a RecyclerView list of setting rows. updateData keeps the full list in sourceItems and the
 * visible subset in items, and every position used for binding, clicks and edits indexes items.
 * Each row is either a section header or a value row, chosen by the ordinal of its Type. A click
 * records selectedPos, may first show a confirm dialog, then opens an input dialog built from the
 * item's dialog type with this adapter as callback, so the entered value returns through
 * onSettingChanged. Subclasses can take over view creation, binding and click handling through the
 * create and intercept hooks.
 */
package app.ui.settings;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.util.Kits;
import domain.model.DomainParams;
import app.log.AppLogger;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import app.uikit.databinding.CommonConfigurableItemBinding;
import app.uikit.databinding.ConfigurableHeaderBinding;
import com.velrotia.app.uikit.views.CommonDialog2;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 通用设置Adapter
 *
 */
public class CommonSettingAdapter<T extends ICommonSettingData> extends RecyclerView.Adapter<DataBindingViewHolder>
        implements SettingCallback {
    public static final String TAG = "CommonSettingAdapter";
    /**
     * Holds visible rows only; updateData rebuilds it, and every position-based method reads it.
     */
    public List<T> items = new ArrayList<>();

    /**
     * 可变可见的数组，items里的数据始终都是展示内容
     */
    public List<T> sourceItems = new ArrayList<>();

    /**
     * Index into items of the last clicked row, written by onItemClick before any hook or dialog
     * runs and read again when the edit result arrives.
     */
    public int selectedPos;

    /**
     * When set, a click is dropped if isDataAllowed returns true for the item, and edited values
     * go to it instead of being written into the item.
     */
    public SettingCallback listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View types are Type ordinals, so onCreateViewHolder and onBindViewHolder tell headers
        // from value rows by comparing with Type.SECTION.ordinal().
        return items.get(position).getConfigItemType().ordinal();
    }

    /**
     * 拦截点击事件
     *
     * @param view     点击的view
     * @param position 点击的位置
     * @return true 拦截后自己处理，默认false
     */
    public boolean interceptItemClick(View view, int position) {
        // Runs after selectedPos is set; returning true skips the listener check, the confirm
        // dialog and the editor.
        return false;
    }

    /**
     * 拦截数据绑定自己实现
     *
     * @param holder     ViewHolder
     * @param position   绑定数据位置
     * @param type       数据类型
     * @param data       数据
     * @return 是否拦截
     */
    public boolean interceptBind(DataBindingViewHolder holder, int position, int type, T data) {
        // Returning true skips all default binding, including the click listener, so an override
        // must wire its own.
        return false;
    }

    /**
     * 根据条件返回可点击的位置
     * 有分段标题跳过
     *
     * @param position 位置
     * @return true 可点击 false 反之
     */
    public boolean isClickableAt(int position) {
        // A row directly followed by a section header is never clickable; any other row is
        // clickable only if it is not the last one. For items [SECTION, A, SECTION, B]: 0 gives
        // true, 1 gives false because row 2 is a section, and 3 gives false as the last row.
        if (!(position + 1 < getItemCount() && getItemAt(position + 1).getConfigItemType() == Type.SECTION)) {
            return position >= 0 && position < getItemCount() - 1;
        }
        return false;
    }

    /**
     * 根据自定义类型创建ViewHolder
     *
     * @param parent   父布局
     * @param viewType 类型
     * @return DataBindingViewHolder 持有的ViewHolder
     */
    public DataBindingViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        // Null makes onCreateViewHolder fall back to the built-in header or item layout.
        return null;
    }

    /**
     * 更新数据
     *
     * @param data 数据
     */
    public void updateData(List<T> data) {
        if (data == null) {
            AppLogger.error(TAG, "updateData data = null.");
            return;
        }
        // The caller's list is kept as is, hidden entries included, while items becomes a new
        // filtered list, so a position in items can differ from the same item's position in
        // sourceItems.
        sourceItems = data;
        items =
                data.stream()
                .filter(new VisibleItemPredicate())
                .collect(Collectors.toList());
        // A full refresh, since the filtered list may differ in length from the previous one.
        notifyDataSetChanged();
    }

    @Override
    public DataBindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 先尝试创建自定义的ViewHolder
        final DataBindingViewHolder viewHolder = createCustomViewHolder(parent, viewType);
        if (viewHolder != null) {
            return viewHolder;
        }
        if (viewType == Type.SECTION.ordinal()) {
            return new DataBindingViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.common_configurable_header_view, parent, false));
        }
        // Every type other than SECTION, including custom ordinals the hook did not handle, gets
        // the standard value-row layout.
        return new DataBindingViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.common_configurable_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
        if (interceptBind(holder, position, getItemViewType(position), items.get(position))) {
            return;
        }
        final ICommonSettingData data = items.get(position);
        if (getItemViewType(position) == Type.SECTION.ordinal()) {
            ConfigurableHeaderBinding binding = holder.bindingAs(ConfigurableHeaderBinding.class);
            binding.headerTitle.setText(data.getItemTitle());
            binding.getRoot().setEnabled(data.isItemEnable());
            // The position is captured at bind time and passed to onItemClick.
            binding.getRoot().setOnClickListener(v -> onItemClick(v, position));
        } else {
            String value = data.getItemValue();
            // Optional transform applied to the value before display; showDialogForItem applies
            // the same transform to the dialog hint.
            Function<String, String> itemAnonymousValueFunction = data.getItemAnonymousValueFunction();
            if (itemAnonymousValueFunction != null) {
                value = itemAnonymousValueFunction.apply(value);
            }
            final String formattedValue = value;

            CommonConfigurableItemBinding binding = holder.bindingAs(CommonConfigurableItemBinding.class);
            binding.subtitleText.setText(data.getItemTitle());
            // Password items always show a fixed mask, whatever the value.
            binding.valueText.setText(data.isPassword() ? "********" : formattedValue);
            binding.titleText.setText(data.getItemTip());
            binding.titleText.setVisibility(TextUtils.isEmpty(data.getItemTip()) ? View.GONE : View.VISIBLE);
            binding.getRoot().setOnClickListener(v -> onItemClick(v, position));
            // Disabled rows keep the action icon's space (INVISIBLE rather than GONE) and dim the
            // value to 60% opacity.
            binding.ivAction.setVisibility(data.isItemEnable() ? View.VISIBLE : View.INVISIBLE);
            binding.valueText.setAlpha(data.isItemEnable() ? 1f : 0.6f);
            // Any visibility other than VISIBLE collapses the row; this is read at every bind, so
            // it follows changes made after updateData filtered the list.
            binding.rootLayout.setVisibility(data.getItemVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
            binding.getRoot().setEnabled(data.isItemEnable());
            // The info icon appears only when the item has an about tip, and tapping it shows that
            // tip in a dialog.
            binding.icon.setVisibility(TextUtils.isEmpty(data.getAboutTip()) ? View.GONE : View.VISIBLE);
            binding.icon.setOnClickListener(v -> showAboutDialog(data, v));
        }
    }

    private void showAboutDialog(ICommonSettingData data, View v) {
        showAboutTipDialog(data.getAboutTip(), v);
    }

    /**
     * 获取对应位置的数据
     *
     * @param position 位置
     * @return T
     */
    public T getItemAt(int position) {
        // Returns null rather than throwing for a null list or any position outside 0 to size - 1.
        return items != null && position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /**
     * 点击事件处理
     * 1.获取点击位置
     * 2.弹出对应弹窗
     * 3.触发监听
     *
     * @param view     弹出弹窗锚点
     * @param position 选择的位置
     */
    public void onItemClick(View view, int position) {
        // Positions outside items are ignored before selectedPos changes.
        if (position >= items.size() || position < 0) {
            return;
        }
        selectedPos = position;
        AppLogger.info(TAG, "onItemClick mSelectedPos " + selectedPos);

        if (interceptItemClick(view, position)) {
            return;
        }
        // A listener returning true from isDataAllowed ends the click here, with no dialog shown.
        if (listener != null && listener.isDataAllowed(items.get(position))) {
            return;
        }

        final String confirmMessage = items.get(position).getConfirmMessage();
        // With no confirm message the editor opens at once; otherwise it opens only after the user
        // confirms.
        if (Kits.isEmptySting(confirmMessage)) {
            openEditorForItem(view, selectedPos);
            return;
        }
        CommonDialog2 dialog = new CommonDialog2(confirmMessage);
        // One specific message gets the two-argument dialog form with an explicit confirm label.
        if (confirmMessage.equals(Kits.getString(R.string.plf_libattery_scan_change_will_power_down))) {
            dialog = new CommonDialog2(confirmMessage, Kits.getString(R.string.uikit_confirm));
        }
        // The lambda reads selectedPos when confirm is pressed, not the position at click time.
        dialog.setConfirmListener(() -> openEditorForItem(view, selectedPos));
        // The view's context must be a FragmentActivity, or the cast throws.
        dialog.show(((FragmentActivity) view.getContext()).getSupportFragmentManager(), "");
    }

    private void openEditorForItem(View view, int position) {
        showDialogForItem(items.get(position), view);
    }

    /**
     * Overridable hook that turns the built params into the dialog; showInputDialog calls it after
     * adding the title and tips.
     */
    public CommonSettingDialog createDialog(DomainParams params) {
        return params.build();
    }

    public void showDialogForItem(@NonNull ICommonSettingData data, View view) {
        // The hint starts from the default content value and goes through the same display
        // transform as the row value.
        String hint = data.getDefaultContentValue();
        Function<String, String> itemAnonymousValueFunction = data.getItemAnonymousValueFunction();
        if (itemAnonymousValueFunction != null) {
            hint = itemAnonymousValueFunction.apply(hint);
        }
        DomainParams params;
        // Each dialog type picks a builder and copies matching input constraints from the item; IP
        // rows get only a hint, and any unlisted type falls to the edit builder with length
        // limits, password flag, character support and regex fields.
        switch (data.getDialogType()) {
            case NUMBER:
                params = CommonSettingDialog.createNumberData()
                        .setHint(hint)
                        .setRanges(data.getInputValueRange())
                        .setInputType(data.getInputDecimalsCount())
                        .setRegex(data.getInputRegex())
                        .setDigits(data.getInputRegexMismatchTips());
                break;
            case ENUM:
                params = CommonSettingDialog.createEnumData()
                        .setHint(hint)
                        .setExtras(data.getDialogEnumMap());
                break;
            case TIME:
                params = CommonSettingDialog.createTimeData()
                        .setHint(hint)
                        .setSortField(data.getDateFormat())
                        .setPageNumber(data.getInputMinYear())
                        .setPageSize(data.getInputMaxYear());
                break;
            case IP:
                params = CommonSettingDialog.createTextData()
                        .setHint(hint);
                break;
            default:
                params = CommonSettingDialog.createEditData()
                        .setHint(hint)
                        .setOffset(data.getInputMinLength())
                        .setLimit(data.getInputMaxLength())
                        .setEnabled(data.isPassword())
                        .setRequired(data.isSupportChineseCharacters())
                        .setKeyword(data.getInputRegex())
                        .setCategory(data.getInputRegexMismatchTips());
                break;
        }
        // Same FragmentActivity requirement as onItemClick.
        showInputDialog(params, data, ((FragmentActivity) view.getContext()).getSupportFragmentManager(), view);
    }

    /**
     * 展示输入弹窗
     *
     * @param params 请求参数
     * @param data   提示内容
     * @param fm     获取fragment
     * @param anchor 弹出的锚点，可为空
     */
    public void showInputDialog(DomainParams params, ICommonSettingData data, FragmentManager fm, View anchor) {
        CommonSettingDialog dialog = createDialog(params
                .setValue(data.getDialogTitle())
                .setLabel(data.getDialogTips()));
        // Registering the adapter means the confirmed value arrives in onSettingChanged, which
        // applies it to the row at selectedPos.
        dialog.setCallback(this);
        dialog.setHideKeyboardOnConfirm(true);
        dialog.show(fm, "");
    }

    @Override
    public void onSettingChanged(String pValue) {
        // With a listener, the edit is only forwarded and neither the item nor the row is updated
        // here; without one, the item stores the value and only that row rebinds.
        if (listener != null) {
            listener.onSettingEdited(items.get(getSelectedPosition()), pValue);
            return;
        }
        items.get(getSelectedPosition()).updateData(pValue);
        notifyItemChanged(getSelectedPosition());
    }

    /**
     * 获取原始的数据
     *
     * @return List<T>
     */
    public List<T> getSourceItems() {
        // The full list last passed to updateData, hidden items included; an empty list until
        // then.
        return sourceItems;
    }

    public int getSelectedPosition() {
        return selectedPos;
    }

    /**
     * 获取被点击的索引位置
     *
     * @return item index
     */
    public int getSelectedIndex() {
        // Returns the same value as getSelectedPosition.
        return selectedPos;
    }

    public void setListener(SettingCallback listener) {
        this.listener = listener;
    }

    public SettingCallback getListener() {
        return listener;
    }

    /**
     * 检测数据是否可见
     *
     * @param data ICommonSettingData
     * @return true 可见 false 反之
     */
    public static boolean isItemVisible(ICommonSettingData data) {
        final int visibility = data.getItemVisibility();
        // Only View.VISIBLE counts as visible; every other value is hidden.
        return visibility == View.VISIBLE;
    }

    /**
     * 展示关于弹窗
     *
     * @param aboutTip 提示信息
     * @param v        弹窗锚点
     */
    public void showAboutTipDialog(String aboutTip, View v) {
        AppLogger.info(TAG, "showAboutDialog aboutTip= " + aboutTip);
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.message = aboutTip;
        builder.hideLeftButton = true;
        // Shown with hideLeftButton set and tagged showAboutDialog; the view's context must be a
        // FragmentActivity.
        builder.build().show(((FragmentActivity) v.getContext()).getSupportFragmentManager(), "showAboutDialog");
    }
}
