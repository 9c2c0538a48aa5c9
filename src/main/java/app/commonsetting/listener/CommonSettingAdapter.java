/*
 * Turns a list of setting entries into RecyclerView rows of two kinds, section titles and value
 * rows, and turns clicks on them into edit dialogs. Creation and binding first go to
 * createCustomViewHolder and interceptBind, then fall back to the built-in layouts. A click is
 * bounds-checked, stored in mCurrentItem, offered to interceptItemClick and the listener, and
 * optionally confirmed. It is then routed by dialog type to a single-choice, text-input or date
 * path, and chosen values reach onSettingChanged.
 */
package app.commonsetting.listener;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IDialogRelatedData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.log.AppLogger;
import app.dialog2.EditTextDialog;
import app.dialog2.SingleChoiceDialog;
import app.site.databinding.CommonConfigurableTitleViewBinding;
import app.site.databinding.ConfigurableItemViewBinding;
import app.ui.settings.SettingCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.function.Function;

/**
 * CommonSettingAdapter
 * 通用设置适配器
 */
public class CommonSettingAdapter<T extends ICommonSettingData> extends app.ui.settings.CommonSettingAdapter<T> implements SettingCallback {
    /**
     * Built by the input dialog's configurator and read by that dialog's confirm button; each
     * showInputDialog replaces it, so it refers to whichever input dialog was configured last.
     */
    public DialogInputHelper mDialogInputHelper;

    // 当前点击的item位置
    public int mCurrentItem;

    public static final String TAG = "CommonSettingAdapter";

    /**
     * Uses neighbouring view types to decide whether a row opens or closes a run of value rows,
     * then picks dividers and corner background to match. For rows [SECTION, A, B, SECTION, C], A
     * (1) is first only, B (2) is last only, and C (4) is both, so it gets the top-and-bottom
     * background. Only view types are checked, so a row hidden by its visibility setting still
     * counts as a neighbour.
     */
    public final void updateSectionItemBackground(ConfigurableItemViewBinding binding, int position) {
        // 是否是第一个普通类型item
        boolean isFirstItem = position == 0
            || getItemViewType(position - 1) == Type.SECTION.ordinal();
        // 是否是最后一个普通类型item
        boolean isLastItem = position == items.size() - 1
            || getItemViewType(position + 1) == Type.SECTION.ordinal();

        binding.bottomDivider.setVisibility(isFirstItem ? View.VISIBLE : View.GONE);
        binding.topDivider.setVisibility(isLastItem ? View.VISIBLE : View.GONE);
        // The cell's own divider is hidden only on the last row of a run.
        binding.itemCell.setDividerVisible(!isLastItem);
        if (isFirstItem && isLastItem) {
            binding.container.setBackgroundResource(R.drawable.site_background_top_bottom);
        } else if (isFirstItem) {
            binding.container.setBackgroundResource(R.drawable.site_background_top);
        } else if (isLastItem) {
            binding.container.setBackgroundResource(R.drawable.site_background_bottom);
        } else {
            binding.container.setBackgroundResource(R.drawable.site_hm_white_backgroud);
        }
    }

    /**
     * Seeds the editor with getDefaultContentValue rather than getItemValue, passed through the
     * item's value function when one is set. ENUM goes to the single-choice dialog, TIME to
     * showDateDialog, and every other dialog type, null included, to the text-input dialog.
     */
    private void openEditorForItem(View view, int position) {
        T item = items.get(position);
        String displayValue = item.getDefaultContentValue();
        Function<String, String> function = item.getItemAnonymousValueFunction();
        if (function != null) {
            displayValue = function.apply(displayValue);
        }
        if (item.getDialogType() == IDialogRelatedData.DialogType.ENUM) {
            showEnumDialog(view, item, displayValue);
        } else if (item.getDialogType() == IDialogRelatedData.DialogType.TIME) {
            showDateDialog(item);
        } else {
            showInputDialog(view, item, displayValue);
        }
    }

    public void bindSectionViewHolder(@NonNull DataBindingViewHolder holder, int position) {
        T item = items.get(position);
        CommonConfigurableTitleViewBinding binding = holder.bindingAs(CommonConfigurableTitleViewBinding.class);
        binding.titleView.setText(item.getItemTitle());
        binding.getRoot().setEnabled(item.isItemEnable());
        binding.getRoot().setOnClickListener((v) -> onItemClick(v, position));
    }

    /**
     * A password item shows a fixed dot mask instead of its value, and the summary line appears
     * only for a non-empty tip.
     */
    public void bindItemViewHolder(@NonNull DataBindingViewHolder holder, int position) {
        T item = items.get(position);
        String itemValue = item.getItemValue();
        Function<String, String> function = item.getItemAnonymousValueFunction();
        String displayValue = function != null ? function.apply(itemValue) : itemValue;
        ConfigurableItemViewBinding binding = holder.bindingAs(ConfigurableItemViewBinding.class);
        binding.itemCell.getBinding().actionLayout.setBackgroundResource(R.drawable.site_hm_general_list_cell_bg);
        binding.itemCell.getBinding().header.rightGroup.setTextSize(16);
        binding.itemCell.setTitle(item.getItemTitle());
        // 密码类型只显示掩码
        binding.itemCell.setRightText("",
            item.isPassword() ? "\u00b7 \u00b7 \u00b7 \u00b7 \u00b7 \u00b7 \u00b7" : displayValue, null);
        binding.itemCell.getBinding().actionLayout.setBackgroundColor(Color.TRANSPARENT);
        if (TextUtils.isEmpty(item.getItemTip())) {
            binding.itemCell.getBinding().summaryText.setVisibility(View.GONE);
        } else {
            binding.itemCell.setDescription(item.getItemTip());
        }
        binding.getRoot().setOnClickListener(new ItemClickListener(this, position));
        // A disabled item hides the summary even when it has a tip, and no right arrow image is
        // set for it.
        if (!item.isItemEnable()) {
            binding.itemCell.getBinding().summaryText.setVisibility(View.GONE);
        } else {
            binding.itemCell.setRightImage(item.isItemEnable() ? R.drawable.dp_right_direction_icon : 0, null);
        }
        binding.itemCell.setActionIcon(
            TextUtils.isEmpty(item.getAboutTip()) ? 0 : R.drawable.uikit_icon_about_explain, null);
        // Backgrounds and dividers are set before the visibility check so a hidden row can then
        // clear both dividers.
        updateSectionItemBackground(binding, position);
        if (item.getItemVisibility() == View.VISIBLE) {
            binding.container.setVisibility(View.VISIBLE);
        } else {
            binding.container.setVisibility(View.GONE);
            binding.bottomDivider.setVisibility(View.GONE);
            binding.topDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Out-of-range positions are ignored. interceptItemClick returning true, or a set listener
     * whose isDataAllowed returns true, stops the click before any dialog opens. With no confirm
     * message the editor opens at once; otherwise it opens only when the confirm dialog is
     * accepted.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (position >= items.size() || position < 0) {
            return;
        }
        mCurrentItem = position;
        // 给客户预留点击操作
        if (interceptItemClick(view, position)) {
            return;
        }
        if (listener != null && listener.isDataAllowed(items.get(position))) {
            return;
        }
        String confirm = items.get(position).getConfirmMessage();
        if (Kits.isEmptySting(confirm)) {
            openEditorForItem(view, mCurrentItem);
        } else {
            CommonDialog2 confirmDialog = new CommonDialog2(confirm);
            // Only this one message gets an explicit confirm-button text.
            if (TextUtils.equals(confirm, Kits.getString(
                com.velrotia.app.uikit.R.string.plf_libattery_scan_change_will_power_down))) {
                confirmDialog = new CommonDialog2(confirm,
                    Kits.getString(com.velrotia.app.uikit.R.string.uikit_confirm));
            }

            confirmDialog.setConfirmListener(() -> openEditorForItem(view, mCurrentItem));
            // The view's context must be a FragmentActivity or the cast throws ClassCastException;
            // showEnumDialog and showInputDialog cast the same way.
            confirmDialog.show(((FragmentActivity) view.getContext()).getSupportFragmentManager(), "");
        }
    }

    /**
     * When interceptBind returns true nothing else is bound; otherwise the section type goes to
     * the title binder and any other type to the value-row binder.
     */
    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
        T item = items.get(position);
        if (interceptBind(holder, position, getItemViewType(position), item)) {
            return;
        }
        if (getItemViewType(position) == Type.SECTION.ordinal()) {
            bindSectionViewHolder(holder, position);
        } else {
            bindItemViewHolder(holder, position);
        }
    }

    /**
     * The LinkedHashMap keeps insertion order, so the key and label lists line up by index. For
     * {"0":"Off","1":"On"} with displayValue "On" the preselected index is 1, and picking index 0
     * sends "0" to onSettingChanged.
     */
    public void showEnumDialog(View view, ICommonSettingData item, String displayValue) {
        LinkedHashMap<String, String> enumMap = item.getDialogEnumMap();
        if (enumMap == null) {
            AppLogger.error(TAG, "showEnumDialog map is null");
            return;
        }
        ArrayList<String> enumKeys = new ArrayList<>(enumMap.keySet());
        ArrayList<String> enumValues = new ArrayList<>(enumMap.values());
        SingleChoiceDialog enumDialog = SingleChoiceDialog.ofItems(item.getDialogTitle(), enumValues);
        // displayValue is matched against the labels, not the keys; when it is absent, indexOf
        // gives -1.
        int checkedItem = enumValues.indexOf(displayValue);
        enumDialog.setSelectedIndex(checkedItem);
        enumDialog.setSelectionListener(selectedIndex -> {
                onSettingChanged(enumKeys.get(selectedIndex));
            return true;
        });
        enumDialog.setButton(Kits.getString(R.string.cancel), v -> enumDialog.dismiss());
        enumDialog.show(((FragmentActivity) view.getContext()).getSupportFragmentManager());
    }

    /**
     * The configurator builds the helper from the dialog content s, the item and displayValue.
     * Confirm does nothing while mDialogInputHelper is null and keeps the dialog open while
     * validateInput fails; otherwise it sends getSettingResult to onSettingChanged and dismisses.
     */
    public void showInputDialog(View view, ICommonSettingData item, String displayValue) {
        EditTextDialog dpDialog = EditTextDialog.ofTitle(item.getDialogTitle());

        dpDialog.setConfigurator(s -> {
            mDialogInputHelper = DialogInputHelper.create(
                view.getContext(), s, dpDialog, item, displayValue);
            return s;
        });

        dpDialog.buttonSetting(combine -> {
            combine.appendFlatButton(2,
                Kits.getString(R.string.cancel), v -> dpDialog.dismiss());
            combine.appendBottomRightButton(2,
                Kits.getString(R.string.confirm), v -> {
                    if (mDialogInputHelper == null) {
                        AppLogger.error(TAG, "mDpEditText == null || mDialogInputHelper == null");
                        return;
                    }
                    if (!mDialogInputHelper.validateInput()) {
                        return;
                    }
                    onSettingChanged(mDialogInputHelper.getSettingResult());
                    dpDialog.dismiss();
                });
        });

        dpDialog.show(((FragmentActivity) view.getContext()).getSupportFragmentManager());
    }

    /**
     * The stored value is first read as a number; when that gives 0 it is parsed as a date string
     * with the item's date format.
     */
    public void showDateDialog(ICommonSettingData item) {
        String defaultContentValue = item.getDefaultContentValue();
        String dateFormat = item.getDateFormat();
        AppLogger.info(TAG, "showDateDialog " + item.getItemTitle() + " defaultContentValue: "
            + defaultContentValue + " dateFormat: " + dateFormat);
        long defaultTime = Kits.parseLong(defaultContentValue);
        if (defaultTime == 0L) {
            defaultTime = DateUtils.formatDataToLong(defaultContentValue, dateFormat);
        }
        AppLogger.info(TAG, "showDateDialog defaultTime: " + defaultTime);
    }

    /**
     * A non-null custom holder wins; otherwise the layout follows the view type and is inflated
     * without attaching to parent, as RecyclerView requires.
     */
    @Override
    @NonNull
    public DataBindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DataBindingViewHolder customHolder = createCustomViewHolder(parent, viewType);
        if (customHolder != null) {
            return customHolder;
        } else {
            if (viewType == Type.SECTION.ordinal()) {
                return new DataBindingViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.site_hm_common_configurable_title_view, parent, false));
            } else {
                return new DataBindingViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.site_hm_common_configurable_item_view, parent, false));
            }
        }
    }
}
