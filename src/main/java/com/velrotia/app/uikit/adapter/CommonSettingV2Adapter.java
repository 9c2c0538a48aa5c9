/*
 * A RecyclerView adapter that renders configuration items as input, select, group, switch and
 * password rows, and writes user edits back into each item. Group rows build a nested child
 * adapter that points back to this one as its parent, which lets style values, editor listeners
 * and editability come from the top-level adapter. Child adapters are keyed by the group row's
 * position, so later lookups, updates and focus requests address an item by (position,
 * parentPosition), with a negative parent meaning the top level. Focus changes attach a text
 * watcher to the focused field. That watcher validates each edit, updates the hint and divider
 * color and reports the change through the position listener.
 */
package com.velrotia.app.uikit.adapter;

import android.content.Context;
import android.graphics.Point;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Range;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.uikit.databinding.ConfigItemBindingBase;
import app.uikit.databinding.ParamSetAdapterInputBinding;
import app.uikit.databinding.ParamSetSelectBinding;
import app.uikit.databinding.ParamSetSwitchBinding;
import databinding.UikitParamSetAdapter2GroupBindingBase;
import app.log.AppLogger;
import app.siteconfig.support.CommonSettingNonNullPredicate;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LogFormatUtils;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platform.signalmanager.SignalDataType;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.DefaultTextWatcher;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 公用配置适配器
 */
public class CommonSettingV2Adapter<T extends ICommonSettingData> extends BaseConfigAdapter<T, BaseBindingViewHolder> {
    public static final String TAG = "CommonSettingV2Adapter";

    /**
     * Stored value for an unchecked switch when the item has no enum map, and the mapped value
     * that marks an enum key as "off".
     */
    public static final String NO = "0";
    /**
     * Stored value for a checked switch without an enum map, and the mapped value that marks an
     * enum key as "on".
     */
    public static final String YES = "1";
    public final Context context;
    /**
     * The three colors below are resolved once from the context's theme attributes and chosen
     * between by resolveBackgroundColor.
     */
    public final int textColorPrimary;
    public final int dividerColor;
    public final int errorColor;

    // key=signalId or parentTitle, value=position
    public static final TreeMap<String, Integer> itemPositions = new TreeMap<>();

    // key=parent position, value=adapter
    public final TreeMap<Integer, CommonSettingV2Adapter<ICommonSettingData>> childAdapters = new TreeMap<>();

    /**
     * Set only on child adapters created in onBindGroup; a non-null value makes the style and
     * editability getters defer to this adapter.
     */
    public CommonSettingV2Adapter parentAdapter;

    /**
     * Same keys as childAdapters; setEditTextFocus uses it to find a group's inner list.
     */
    public final TreeMap<Integer, RecyclerView> childRecyclerViews = new TreeMap<>();

    /**
     * Snapshot of SignalSettingData copies taken in replaceData, kept apart from the live data
     * that bindings edit.
     */
    public final List<T> dataList = new ArrayList<>();

    // key=edit text, value=text watcher currently attached to it
    private final Map<EditText, TextWatcher> activeWatchers = new WeakHashMap<>();

    public CommonSettingV2Adapter(@NonNull List<T> data, @NonNull Context context) {
        super(data);
        this.context = context;
        this.textColorPrimary = Kits.getAttarColor(context, R.attr.themeTextColorPrimary);
        this.dividerColor = Kits.getAttarColor(context, R.attr.themeListDivider);
        this.errorColor = Kits.getAttarColor(context, R.attr.themeColorError);
        // View types 0, 1, 2, 4 and 5 map to input, select, group, switch and the password layout;
        // the base adapter picks one per item.
        registerLayouts();
    }

    /**
     * Type 3 has no layout registered here.
     */
    private void registerLayouts() {
        addItemLayout(0, R.layout.uikit_param_set_adapter2_input);
        addItemLayout(1, R.layout.uikit_param_set_adapter2_select);
        addItemLayout(2, R.layout.uikit_param_set_adapter2_group);
        addItemLayout(4, R.layout.uikit_param_set_adapter2_switch);
        addItemLayout(5, R.layout.uikit_param_set_adapter2_pd);
    }

    /**
     * Invalid input wins over focus: an invalid value shows the error color even while the field
     * is focused, and a valid one shows the primary color when focused and the divider color
     * otherwise.
     */
    public final int resolveBackgroundColor(boolean isValid, boolean isFocused) {
        if (!isValid) {
            return errorColor;
        } else {
            return isFocused ? textColorPrimary : dividerColor;
        }
    }

    /**
     * Builds the nested list for a group row; a group without sub-items only sets the header and
     * logs an error, with no child adapter registered.
     */
    @Override
    public void onBindGroup(BaseBindingViewHolder holder, T item) {
        UikitParamSetAdapter2GroupBindingBase binding = holder.bindingAs(UikitParamSetAdapter2GroupBindingBase.class);
        binding.setSettingData(item);
        List<ICommonSettingData> itemSubList = item.getItemSubList();
        if (CollectionUtil.isEmpty(itemSubList)) {
            AppLogger.error(TAG, "bindGroupData itemSubList is empty");
            return;
        }

        int position = holder.getAbsoluteAdapterPosition();
        CommonSettingV2Adapter childAdapter = new CommonSettingV2Adapter<>(itemSubList, context);
        // The child's selectedPosition becomes the group's position, so events from child rows
        // report (child index, group position) to the shared listeners.
        childAdapter.selectedPosition = position;
        childAdapter.setParentAdapter(this);
        childAdapter.eventListener = getEventListener();
        childAdapter.positionListener = getPositionListener();
        childAdapter.stateListener = getStateListener();
        // Groups are matched by title; leaf items are matched by signal id for identity and by
        // toString for content, so DiffUtil can tell a moved item from an edited one.
        childAdapter.setDiffCallback(
                new DiffUtil.ItemCallback<ICommonSettingData>() {
                    @Override
                    public boolean areContentsTheSame(@NonNull ICommonSettingData oldItem, @NonNull ICommonSettingData newItem) {
                        return isContentSame(oldItem, newItem, childAdapter);
                    }

                    @Override
                    public boolean areItemsTheSame(@NonNull ICommonSettingData oldItem, @NonNull ICommonSettingData newItem) {
                        return isItemSame(oldItem, newItem, childAdapter);
                    }
                });

        childAdapters.put(position, childAdapter);
        childRecyclerViews.put(position, binding.recyclerView);
        binding.recyclerView.setAdapter(childAdapter);
    }

    /**
     * Two groups with equal titles count as unchanged; two ITEM entries count as unchanged only
     * when toString matches; any mix of kinds is reported as different.
     */
    public final boolean isContentSame(@NonNull ICommonSettingData oldItem, @NonNull ICommonSettingData newItem,
        CommonSettingV2Adapter<ICommonSettingData> childAdapter) {
        if (childAdapter.isGroupType(oldItem.getConfigItemType()) && childAdapter.isGroupType(newItem.getConfigItemType())) {
            return TextUtils.equals(oldItem.getItemTitle(), newItem.getItemTitle());
        } else if (oldItem.getConfigItemType() == Type.ITEM && newItem.getConfigItemType() == Type.ITEM) {
            return TextUtils.equals(oldItem.toString(), newItem.toString());
        } else {
            return false;
        }
    }

    /**
     * Identity check paired with isContentSame: groups by title, ITEM entries by signal id, and
     * mixed kinds are never the same item.
     */
    public final boolean isItemSame(@NonNull ICommonSettingData oldItem, @NonNull ICommonSettingData newItem,
        CommonSettingV2Adapter<ICommonSettingData> childAdapter) {
        if (childAdapter.isGroupType(oldItem.getConfigItemType()) && childAdapter.isGroupType(newItem.getConfigItemType())) {
            return TextUtils.equals(oldItem.getItemTitle(), newItem.getItemTitle());
        } else if (oldItem.getConfigItemType() == Type.ITEM && newItem.getConfigItemType() == Type.ITEM) {
            return TextUtils.equals(oldItem.getItemSignalId(), newItem.getItemSignalId());
        } else {
            return false;
        }
    }

    /**
     * Plain input row: sets the text and keyboard type first, then hands shared field setup to
     * bindEditText.
     */
    @Override
    public void onBindDefault(BaseBindingViewHolder holder, T item) {
        ParamSetAdapterInputBinding binding = holder.bindingAs(ParamSetAdapterInputBinding.class);
        binding.setSettingData(item);
        binding.inputEditText.setText(getDisplayValue(item));
        binding.inputEditText.setInputType(resolveInputType(item));

        bindEditText(binding.inputEditText, holder, item, binding.iconImageView, binding.titleTextView);
    }

    /**
     * Example: a FLOAT item with 2 decimals gets a signed decimal keypad, a FLOAT with 0 decimals
     * gets a signed integer keypad, PWD gets masked text, and anything else gets plain text; all
     * of them allow multiple lines.
     */
    public final int resolveInputType(T item) {
        int input;
        Type type = getItemType(item);
        boolean isNumber = isNumberType(type);
        if (type == Type.PWD) {
            input = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        } else if (isNumber) {
            if ((Type.FLOAT == type || Type.DOUBLE == type) && item.getInputDecimalsCount() != 0) {
                input = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED
                        | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
            } else {
                input = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
            }
        } else {
            input = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        return input;
    }

    /**
     * Shared setup for input and password fields: colors, length limit, IME handling, hint,
     * enabled state, a position tag and the focus listener that attaches the watcher.
     */
    public final void bindEditText(EditText editText, BaseBindingViewHolder holder, T item, ImageView divider,
        TextView titleText) {
        boolean isEditable = isItemEditable(item);
        applyTextColors(editText, isEditable);
        int maxLength = item.getInputMaxLength();
        // A missing or non-positive max length, such as 0 or -1, falls back to a 5000-character
        // limit.
        if (maxLength < 1) {
            maxLength = 5000;
        }
        int maxInputCount = getMaxSubItems();
        editText.setOnEditorActionListener(getEditorActionListener());
        // The value from getMaxSubItems is passed straight in as the IME options flags.
        editText.setImeOptions(maxInputCount);
        int position = holder.getAbsoluteAdapterPosition();
        setDividerVisibility(divider, position);
        InputFilter[] inputFilters = {
            new InputFilter.LengthFilter(maxLength)
        };
        editText.setFilters(inputFilters);

        String itemUnit = getUnitText(item);
        titleText.setText(itemUnit);
        String hint = getTitleText(item);
        editText.setHint(hint);
        editText.setEnabled(isEditable);

        // The tag holds (item position, parent position); an existing Point is reused in place so
        // a recycled view does not allocate again.
        Object oldTag = editText.getTag();
        if (oldTag instanceof Point) {
            Point oldPoint = (Point) oldTag;
            oldPoint.set(position, getSelectedPosition());
            editText.setTag(oldPoint);
        } else {
            editText.setTag(new Point(position, getSelectedPosition()));
        }

        // All validation and watcher attachment is deferred to focus changes, so typing is only
        // watched while the field holds focus.
        editText.setOnFocusChangeListener((v, isFocused) -> updateEditState(editText, holder, item, titleText, divider, isFocused, position));
    }

    /**
     * Each getter returns -1 for "unset". The value is used directly as a color, the card value
     * overrides the section value for the text, and the switch value overrides both when the field
     * is not editable.
     */
    public final void applyTextColors(EditText editText, boolean isEditable) {
        int sectionColor = getSectionIndex();
        if (sectionColor != -1) {
            editText.setTextColor(sectionColor);
        }

        int cardIndex = getCardIndex();
        if (cardIndex != -1) {
            editText.setTextColor(cardIndex);
        }

        int itemIndex = getItemIndex();
        if (itemIndex != -1) {
            editText.setHintTextColor(itemIndex);
        }
        int switchIndex = getSwitchIndex();
        if (!isEditable && switchIndex != -1) {
            editText.setTextColor(switchIndex);
        }
    }

    /**
     * Runs on every focus gain or loss: revalidates the current value, shows or hides the tip
     * text, recolors the divider and swaps the text watcher.
     */
    public final void updateEditState(EditText editText, BaseBindingViewHolder holder, T item,
        TextView titleText, ImageView divider, boolean isFocused, int position) {
        boolean isValid = isDataValid(item);
        boolean isDecimalValid = isDecimalValid(item);
        if (!isDecimalValid) {
            int count = item.getInputDecimalsCount();
            titleText.setText(Kits.getString(R.string.dialog_max_input_decimal_count_x, count));
            isValid = false;
        } else {
            String itemUnit = getUnitText(item);
            titleText.setText(itemUnit);
        }

        // Text equal to the item's real value is accepted even if validation failed, so restoring
        // the original value never shows an error.
        if (editText.getText() != null && editText.getText().toString().equals(item.getItemRealValue())) {
            isValid = true;
        }

        // The tip is shown only for editable items whose value is invalid.
        titleText.setVisibility(isItemEditable(item) && !isValid ? View.VISIBLE : View.GONE);
        boolean finalIsValid = isValid;
        divider.setBackgroundColor(resolveBackgroundColor(finalIsValid, isFocused));

        CommonSettingV2Adapter.EditContext<T> editContext = CommonSettingV2Adapter.EditContext.<T>builder()
                .adapter(this)
                .editText(editText)
                .holder(holder)
                .data(item)
                .divider(divider)
                .textView(titleText)
                .build();
        TextWatcher textWatcher = new ValueTextWatcher<>(editContext);
        Type type = getItemType(item);
        boolean isNumber = isNumberType(type);
        boolean isInt = Type.UINT.equals(type) || Type.INT.equals(type);
        // Integer types with no decimals get the watcher that also strips leading zeros; all
        // others get the plain value watcher.
        if (isNumber && isInt && item.getInputDecimalsCount() == 0) {
            textWatcher = new ZeroTrimTextWatcher<>(editContext);
        }

        // The previous watcher is detached first so a recycled field never keeps writing into an
        // item it no longer shows; a new one is attached only on focus gain.
        TextWatcher oldWatcher = activeWatchers.remove(editText);
        if (oldWatcher != null) {
            editText.removeTextChangedListener(oldWatcher);
        }
        if (isFocused) {
            editText.addTextChangedListener(textWatcher);
            activeWatchers.put(editText, textWatcher);
        }
        SelectableAdapter.OnItemStateListener listener = getStateListener();
        if (listener != null) {
            listener.onItemState(editText, isFocused, position, getSelectedPosition());
        }
    }

    /**
     * Groups the views and item a text watcher needs, since the watcher outlives the bind call
     * that created it.
     */
    @Builder
    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    public static class EditContext<T extends ICommonSettingData> {
        private CommonSettingV2Adapter<T> adapter;
        private EditText editText;
        private BaseBindingViewHolder holder;
        private T data;
        private ImageView divider;
        private TextView textView;
    }

    /**
     * Applies only to FLOAT items. Example: value "1.234" with 2 allowed decimals has the fraction
     * "234" of length 3 > 2, so it returns false. A negative decimal count disables the check, and
     * empty values or values without a dot pass.
     */
    public boolean isDecimalValid(@NonNull T item) {
        if (SignalDataType.FLOAT != item.getItemDateType()) {
            return true;
        }
        // 当前数据
        String tempEditValue = item.getItemValue();
        // 支持小数位数
        int maxDecimalCount = item.getInputDecimalsCount();
        return !(!TextUtils.isEmpty(tempEditValue)
                && tempEditValue.contains(".")
                && maxDecimalCount >= 0
                && tempEditValue.substring(tempEditValue.lastIndexOf(".") + 1).length() > maxDecimalCount);
    }

    /**
     * A click reads the switch state after it has toggled, stores the matching value, and then
     * either reports a data change or, for items that need a second confirmation, an item click.
     */
    @Override
    public void onBindSwitch(BaseBindingViewHolder holder, T item) {
        ParamSetSwitchBinding binding = holder.bindingAs(ParamSetSwitchBinding.class);
        int sectionColor = getSectionIndex();
        if (sectionColor != -1) {
            binding.titleText.setTextColor(sectionColor);
        }
        binding.setSettingData(item);
        boolean isCheck = isSwitchOn(item);
        // The binding's enabled variable receives the current on/off state, while the switch's
        // clickability comes from isItemEditable below.
        binding.setEnabled(isCheck);

        int position = holder.getAbsoluteAdapterPosition();
        setDividerVisibility(binding.iconImage, position);

        boolean isEditable = isItemEditable(item);
        binding.switchView.setEnabled(isEditable);
        binding.switchView.setOnClickListener(v -> {
            if (!isEditable) {
                return;
            }
            boolean isChecked = binding.switchView.isChecked();
            String enumValue = resolveEnumValue(item, isChecked);
            item.updateData(enumValue);
            if (!item.isItemSecondConfirm()) {
                sendDataChangeEvent(holder);
            } else {
                sendItemClickEvent(holder);
            }
        });
    }

    /**
     * 将开关项的值切换为相反状态
     *
     * @param item 开关项
     * @return 更新后的开关项
     */
    public T toggleSwitchData(T item) {
        // Uses the same on/off rule as binding, including the enum map.
        item.updateData(resolveEnumValue(item, !isSwitchOn(item)));
        return item;
    }

    /**
     * With map {"on":"1","off":"0"}, checked returns "on" and unchecked returns "off". The first
     * key in insertion order whose mapped value is YES or NO is chosen, and if no key matches it
     * falls back to "1" or "0".
     */
    public final String resolveEnumValue(T item, boolean isChecked) {
        LinkedHashMap<String, String> map = item.getItemEnumMap();
        if (CollectionUtil.isEmpty(map)) {
            return isChecked ? YES : NO;
        } else {
            Set<String> keys = map.keySet();
            if (CollectionUtil.isEmpty(keys)) {
                return isChecked ? YES : NO;
            }
            return new ArrayList<>(keys).stream()
                    .filter(enumValue -> isValueSelected(isChecked, map, enumValue))
                    .findFirst()
                    .orElse(isChecked ? YES : NO);
        }
    }

    /**
     * A key is chosen when its mapped value equals YES for the checked state or NO for the
     * unchecked state; a missing key matches neither.
     */
    public static boolean isValueSelected(boolean isChecked, LinkedHashMap<String, String> map, String enumValue) {
        if (isChecked) {
            return YES.equals(map.get(enumValue));
        } else {
            return NO.equals(map.get(enumValue));
        }
    }

    /**
     * With an enum map, the switch is on when the entry stored under the item value is YES.
     */
    public final boolean isSwitchOn(T item) {
        // Example: with map {"A":"1","B":"0"}, the value "A" is on and "B" is off; without a map,
        // only the literal "1" is on.
        String dataValue = item.getItemValue();
        LinkedHashMap<String, String> map = item.getItemEnumMap();
        boolean isCheck;
        if (CollectionUtil.isEmpty(map)) {
            isCheck = YES.equals(dataValue);
        } else {
            isCheck = YES.equals(map.get(dataValue));
        }
        return isCheck;
    }

    /**
     * Select row: the current display value sits in the unit text, and tapping it sends an item
     * click event for the listener to open a chooser.
     */
    @Override
    public void onBindSelected(BaseBindingViewHolder holder, T item) {
        ParamSetSelectBinding binding = holder.bindingAs(ParamSetSelectBinding.class);
        String value = getDisplayValue(item);
        binding.unitText.setText(value);

        int sectionColor = getSectionIndex();
        if (sectionColor != -1) {
            binding.titleText.setTextColor(sectionColor);
        }

        int position = holder.getAbsoluteAdapterPosition();
        setDividerVisibility(binding.iconImage, position);
        int cardIndex = getCardIndex();
        if (cardIndex != -1) {
            binding.unitText.setTextColor(cardIndex);
        }

        binding.setSettingData(item);
        binding.unitText.setEnabled(isItemEditable(item));
        binding.unitText.setOnClickListener(v -> sendItemClickEvent(holder));
    }

    /**
     * Password row: bindEditText runs first, and the section and card colors are then reapplied to
     * the title and input over its defaults.
     */
    @Override
    public void onBindPassword(BaseBindingViewHolder holder, T item) {
        ConfigItemBindingBase binding = holder.bindingAs(ConfigItemBindingBase.class);
        binding.setItem(item);
        String value = getDisplayValue(item);
        binding.inputEdit.setText(value);

        bindEditText(binding.inputEdit, holder, item, binding.iconImage, binding.unitText);
        int sectionColor = getSectionIndex();
        if (sectionColor != -1) {
            binding.titleText.setTextColor(sectionColor);
        }
        setDividerVisibility(binding.iconImage, holder.getAbsoluteAdapterPosition());
        int cardIndex = getCardIndex();
        if (cardIndex != -1) {
            binding.inputEdit.setTextColor(cardIndex);
        }
        binding.inputEdit.setEnabled(isItemEditable(item));
        // Tapping the field also sends an item click event, in addition to whatever editing the
        // field allows.
        binding.inputEdit.setOnClickListener(v -> sendItemClickEvent(holder));
    }

    /**
     * Records the item's position under its key in the shared static map; getItemPositionInGroup
     * reads it back when there are no groups.
     */
    @Override
    public void onBindItem(BaseBindingViewHolder holder, T item) {
        String key = getItemKey(item);
        itemPositions.put(key, holder.getAbsoluteAdapterPosition());
    }

    /**
     * Hides the divider on the last row only; with 3 items, position 2 gets GONE.
     */
    public final void setDividerVisibility(ImageView divider, int position) {
        divider.setVisibility(position == data.size() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * The second argument is this adapter's selectedPosition, which for a child adapter is its
     * group's position; with no listener, the event is only logged.
     */
    public final void sendItemClickEvent(BaseBindingViewHolder holder) {
        SelectableAdapter.OnItemEventListener listener = getEventListener();
        if (listener == null) {
            AppLogger.error(TAG, "sendClickEvent listener is null");
            return;
        }
        listener.onItemEvent(holder.getAbsoluteAdapterPosition(), getSelectedPosition());
    }

    /**
     * Reports an edited value through the position listener in the same (position, parent
     * position) form as sendItemClickEvent.
     */
    public final void sendDataChangeEvent(BaseBindingViewHolder holder) {
        SelectableAdapter.OnPositionChangeListener listener = getPositionListener();
        if (listener == null) {
            AppLogger.error(TAG, "sendDataChangeEvent listener is null");
            return;
        }
        listener.onPositionChanged(holder.getAbsoluteAdapterPosition(), getSelectedPosition());
    }

    @Override
    public void replaceData(@NonNull Collection<? extends T> newData) {
        copySignalData((List<T>) newData);
        super.replaceData(newData);
    }

    /**
     * An empty or null list leaves the previous snapshot untouched. Items that are not
     * SignalSettingData are skipped, so the snapshot can be shorter than the data.
     */
    public final void copySignalData(List<T> data) {
        if (CollectionUtil.isEmpty(data)) {
            return;
        }

        dataList.clear();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            T source = data.get(i);
            if (!(source instanceof SignalSettingData)) {
                continue;
            }
            SignalSettingData signalDataCopy = new SignalSettingData();
            ((SignalSettingData) source).copy(signalDataCopy);
            dataList.add((T) signalDataCopy);
        }
    }


    /**
     * Returns (index, parent position). Without groups it reads the static position map and uses
     * this adapter's selectedPosition as the parent; with groups it scans each child list in key
     * order for a matching key. (-1, -1) means not found.
     */
    public Point getItemPositionInGroup(ICommonSettingData item) {
        if (item == null) {
            AppLogger.error(TAG, "getItemPos item is null");
            return new Point(-1, -1);
        }
        String signalId = getItemKey(item);
        if (CollectionUtil.isEmpty(childAdapters)) {
            Integer position = itemPositions.get(signalId);
            if (position == null) {
                position = -1;
            }
            return new Point(position, getSelectedPosition());
        } else {
            for (Map.Entry<Integer, CommonSettingV2Adapter<ICommonSettingData>> entry : childAdapters.entrySet()) {
                CommonSettingV2Adapter<ICommonSettingData> adapter = entry.getValue();
                if (adapter == null) {
                    continue;
                }
                List<T> items = (List<T>) adapter.data;
                if (CollectionUtil.isEmpty(items)) {
                    continue;
                }

                for (int i = 0; i < items.size(); i++) {
                    String id = getItemKey(items.get(i));
                    if (signalId.equals(id)) {
                        int parentPos = entry.getKey();
                        return new Point(i, parentPos);
                    }
                }
            }

            return new Point(-1, -1);
        }
    }

    /**
     * 获取对应子项的数据
     *
     * @param parentPosition 父项位置
     */
    public List<ICommonSettingData> getChildData(int parentPosition) {
        // An unknown parent position yields a new empty list rather than null; a known one returns
        // the child adapter's live data.
        CommonSettingV2Adapter<ICommonSettingData> adapter = childAdapters.get(parentPosition);
        if (adapter == null) {
            return new ArrayList<>();
        } else {
            return adapter.data;
        }
    }

    /**
     * A negative parentPosition reads from this adapter; otherwise the child list is used with a
     * bounds check, and null is returned, after logging, for an unknown group or an index out of
     * range.
     */
    public ICommonSettingData getItemData(int position, int parentPosition) {
        if (parentPosition < 0) {
            return getItem(position);
        } else if (!childAdapters.containsKey(parentPosition)) {
            AppLogger.error(TAG, "getItemData parentPos " + parentPosition + " is error");
            return null;
        } else {
            CommonSettingV2Adapter<ICommonSettingData> adapter = childAdapters.get(parentPosition);
            if (adapter == null) {
                AppLogger.error(TAG, "getItemData parentPos " + parentPosition + " adapter is null");
                return null;
            }
            int size = adapter.data.size();
            if (position < 0 || position >= size) {
                AppLogger.error(TAG, "getItemData pos " + position + " is error size: " + size);
                return null;
            } else {
                return adapter.getItem(position);
            }
        }
    }

    @Override
    public void clearSourceValues() {
        // Also empties the static position map, which affects every instance, and drops all child
        // adapters and their list views until groups are bound again.
        super.clearSourceValues();
        itemPositions.clear();
        childAdapters.clear();
        childRecyclerViews.clear();
    }

    /**
     * Empty data and unknown parent positions are ignored with no log.
     */
    public void setChildData(int parentPosition, List<ICommonSettingData> data) {
        if (CollectionUtil.isEmpty(data)) {
            return;
        }
        CommonSettingV2Adapter<ICommonSettingData> adapter = childAdapters.get(parentPosition);
        if (adapter == null) {
            return;
        }
        adapter.setGroupData(data);
    }

    /**
     * A negative parentPosition replaces an item in this adapter; otherwise the item goes to the
     * matching child adapter, and an unknown group is only logged.
     */
    public void updateItem(int position, int parentPosition, T newItem) {
        if (parentPosition < 0) {
            setData(position, newItem);
        } else if (!childAdapters.containsKey(parentPosition)) {
            AppLogger.error(TAG, "updateItem parentPos: " + parentPosition + " adapter is not exist");
        } else {
            CommonSettingV2Adapter<ICommonSettingData> adapter = childAdapters.get(parentPosition);
            if (adapter == null) {
                return;
            }
            adapter.setData(position, newItem);
        }
    }

    /**
     * 获取已更改或全部可用的数据
     *
     * @return 可能为空
     */
    @Override
    public List<ICommonSettingData> getEffectiveItems(boolean isSubmit) {
        // Reads the live adapter data, not the copied snapshot.
        Collection<T> data = this.data;
        // An empty list is returned after logging rather than null.
        if (CollectionUtil.isEmpty(data)) {
            return LogFormatUtils.logAndCreateList(TAG, "getChangedOrAllEnabledData , list is null");
        }
        List<ICommonSettingData> resultList = data.stream()
                .filter(new CommonSettingNonNullPredicate())
                .flatMap(this::flattenEnabledData)
                .collect(Collectors.toList());
        // On submit every enabled leaf is returned; otherwise only leaves whose value differs from
        // the recorded source value are kept.
        if (isSubmit) {
            return resultList;
        }

        return resultList.stream().filter(this::isValueChanged2).collect(Collectors.toList());
    }

    /**
     * Keeps enabled non-group entries and drops nested groups, so flattening goes only one level
     * deep.
     */
    public final boolean isLeafEnabled(ICommonSettingData data) {
        return !isGroupType(getItemType(data)) && data.isItemEnable();
    }

    /**
     * An enabled leaf yields itself. A group or a disabled leaf yields its enabled leaf children,
     * and with no sub-list it yields null, which flatMap treats as an empty stream.
     */
    public final Stream<ICommonSettingData> flattenEnabledData(ICommonSettingData item) {
        if (!isGroupType(getItemType(item)) && item.isItemEnable()) {
            return Stream.of(item);
        }
        List<ICommonSettingData> subList = item.getItemSubList();
        if (CollectionUtil.isEmpty(subList)) {
            AppLogger.error("CommonSettingV2Adapter", "getChangedOrAllEnabledData, itemSubList is null");
            return null;
        }
        return subList.stream().filter(this::isLeafEnabled);
    }

    /**
     * 获取所有数据
     *
     * @return 可能为空
     */
    public List<T> getDataList() {
        return dataList;
    }

    /**
     * An empty user value counts as unchanged. Example: source "5" and user value "7" on an
     * enabled item counts as changed.
     */
    public final boolean isValueChanged2(ICommonSettingData item) {
        String key = getItemKey(item);
        String originValue = getSourceValue(key);
        String userValue = getItemSourceValue(item);
        return item.isItemEnable() && !StringUtils.isEmptySting(userValue) && !userValue.equals(originValue);
    }

    /**
     * These getters walk up to the parent, so a child adapter uses the root adapter's style
     * values, editor listener and editability instead of its own fields.
     */
    @Override
    public int getItemIndex() {
        return hasParentAdapter() ? parentAdapter.getItemIndex() : itemIndex;
    }

    @Override
    public int getSectionIndex() {
        return hasParentAdapter() ? parentAdapter.getSectionIndex() : sectionIndex;
    }

    @Override
    public int getCardIndex() {
        return hasParentAdapter() ? parentAdapter.getCardIndex() : cardIndex;
    }

    @Override
    public int getSwitchIndex() {
        return hasParentAdapter() ? parentAdapter.getSwitchIndex() : switchIndex;
    }

    @Override
    public int getMaxSubItems() {
        return hasParentAdapter() ? parentAdapter.getMaxSubItems() : maxSubItems;
    }

    @Override
    public TextView.OnEditorActionListener getEditorActionListener() {
        return hasParentAdapter() ? parentAdapter.getEditorActionListener() : editorActionListener;
    }

    @Override
    public boolean isItemEditable(T item) {
        return hasParentAdapter() ? parentAdapter.isItemEditable(item) : super.isItemEditable(item);
    }

    public final boolean hasParentAdapter() {
        return parentAdapter != null;
    }

    public void setParentAdapter(CommonSettingV2Adapter parentAdapter) {
        this.parentAdapter = parentAdapter;
    }

    /**
     * Looks up the group's inner list and uses position as an index among its currently attached
     * child views, then focuses the first EditText inside that row.
     */
    public void setEditTextFocus(int position, int parentPosition) {
        RecyclerView groupRecyclerView = childRecyclerViews.get(parentPosition);
        if (groupRecyclerView == null) {
            AppLogger.error(TAG, "setEditTextFocus groupRecyclerView is null");
            return;
        }

        View view = groupRecyclerView.getChildAt(position);
        if (view == null) {
            AppLogger.error(TAG, "setEditTextFocus view is null");
            return;
        }

        if (view instanceof ViewGroup) {
            focusFirstEditText((ViewGroup) view);
        }
    }

    /**
     * Depth-first search through nested ViewGroups. Clearing focus before requesting it makes the
     * focus listener fire again even if the field already had focus.
     */
    public void focusFirstEditText(ViewGroup parent) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = parent.getChildAt(i);
            if (childView instanceof ViewGroup) {
                focusFirstEditText((ViewGroup) childView);
            } else if (childView instanceof EditText) {
                childView.clearFocus();
                childView.requestFocus();
                return;
            }
        }
    }

    /**
     * An explicit range hint takes priority; otherwise the hint is built from the item's min and
     * max values or its input range.
     */
    @Override
    public String getTitleText(T item) {
        String title = item.getItemRangeHint();
        if (!StringUtils.isEmptySting(title)) {
            return title;
        }
        return buildRangeText(item);
    }

    /**
     * The first entry of the input range overrides the min and max strings. Non-FLOAT values are
     * truncated, so [1.9, 10.0] gives "1" and "10"; FLOAT values are formatted to the decimal
     * count, so [0.5, 100] with 2 decimals gives "0.50" and "100.00". Only number types return
     * "min~max"; others, or an empty min, return the please-input text.
     */
    public final String buildRangeText(T item) {
        String minValue = item.getItemMinValue();
        String maxValue = item.getItemMaxValue();

        List<Range<Double>> rangeList = item.getInputValueRange();
        if (!CollectionUtil.isEmpty(rangeList)) {
            Range<Double> range = rangeList.get(0);
            SignalDataType type = item.getItemDateType();
            if (SignalDataType.FLOAT != type) {
                int minValueData = range.getLower().intValue();
                minValue = minValueData + "";
                int maxValueData = range.getUpper().intValue();
                maxValue = maxValueData + "";
            } else {
                int decimalCount = item.getInputDecimalsCount();
                // A negative decimal count is treated as 0, so formatDecimal then rounds to whole
                // numbers.
                if (decimalCount < 0) {
                    decimalCount = 0;
                }
                minValue = formatDecimal(range.getLower(), decimalCount);
                maxValue = formatDecimal(range.getUpper(), decimalCount);
            }
        }

        Type type = getItemType(item);
        if (StringUtils.isEmptySting(minValue)) {
            return Kits.getString(R.string.uikit_please_input);
        }

        boolean isNumberType = isNumberType(type);
        String rangeText = minValue + Kits.getString(R.string.uikit_wavy_line) + maxValue;
        if (isNumberType) {
            return rangeText;
        } else {
            return Kits.getString(R.string.uikit_please_input);
        }
    }

    /**
     * Builds a DecimalFormat pattern with exactly decimalCount zeros after the point; for example,
     * 3 gives "0.000", and 1.5 is formatted as "1.500".
     */
    public final String formatDecimal(double value, int decimalCount) {
        if (decimalCount == 0) {
            return new DecimalFormat("0").format(value);
        } else {
            StringBuilder pattern = new StringBuilder("0.");
            for (int i = 0; i < decimalCount; i++) {
                pattern.append("0");
            }
            return new DecimalFormat(pattern.toString()).format(value);
        }
    }

    /**
     * Produces the tip shown under the field when the value is invalid: the range for number
     * types, then the item's regex mismatch tip, then a generic tip for the type.
     */
    @Override
    public String getUnitText(T item) {
        if (item == null) {
            AppLogger.error(TAG, "getItemInputRegexMismatchTips data is null");
            return "";
        }

        Type type = getItemType(item);
        if (isNumberType(type)) {
            String rangeText = buildRangeText(item);
            return Kits.getString(R.string.uikit_input_range_error, rangeText);
        }

        String inputRegexMismatchTips = item.getInputRegexMismatchTips();
        if (!StringUtils.isEmptySting(inputRegexMismatchTips)) {
            return Kits.getString(R.string.uikit_input_range_error, inputRegexMismatchTips);
        }
        return getInvalidTips(getItemType(item));
    }

    /**
     * Writes every focused edit into the item, so the item value follows the field text; the
     * attached adapter must be the one that owns the item.
     */
    public static class ValueTextWatcher<T extends ICommonSettingData> extends DefaultTextWatcher {
        public final EditContext<T> params;

        public ValueTextWatcher(@NonNull EditContext<T> params) {
            this.params = params;
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            T item = params.getData();
            EditText editText = params.getEditText();
            String newText = s.toString();
            String value = item.getItemValue();
            // Skips text equal to the stored value and changes made while the field is unfocused,
            // such as setText during binding, so only user typing updates the item.
            if (newText.equals(value) || !editText.hasFocus()) {
                return;
            }

            CommonSettingV2Adapter adapter = params.getAdapter();
            item.updateData(newText);
            // 输入内容格式校验
            boolean isValid = adapter.isDataValid(item);
            // 更新输入框提示文本
            TextView unitText = params.getTextView();
            boolean isDecimalValid = adapter.isDecimalValid(item);
            if (!isDecimalValid) {
                int count = item.getInputDecimalsCount();
                unitText.setText(Kits.getString(R.string.dialog_max_input_decimal_count_x, count));
                isValid = false;
            } else {
                String itemUnit = adapter.getUnitText(item);
                unitText.setText(itemUnit);
            }

            boolean finalIsValid = isValid;
            // As in updateEditState, the original real value is always accepted as valid.
            String oriEditValue = item.getItemRealValue();
            if (s.toString().equals(oriEditValue)) {
                finalIsValid = true;
            }

            unitText.setVisibility(finalIsValid ? View.GONE : View.VISIBLE);
            // 更新输入框底部分割线的颜色
            ImageView divider = params.getDivider();
            // Runs for every accepted edit, so the listener hears each keystroke rather than only
            // the final value.
            divider.setBackgroundColor(adapter.resolveBackgroundColor(finalIsValid, editText.hasFocus()));
            adapter.sendDataChangeEvent(params.getHolder());
        }
    }

    /**
     * Extends the value watcher. The base logic runs first on each change and stores the raw text,
     * and then any leading zeros are trimmed from the field.
     */
    public static class ZeroTrimTextWatcher<T extends ICommonSettingData> extends ValueTextWatcher<T> {
        // 防止 setText 再次触发时重复处理
        public boolean isUpdating = false;
        /**
         * Matches one or more zeros at the start of the text.
         */
        public static final String ZERO_PREFIX_PATTERN = "^(0)+";

        public ZeroTrimTextWatcher(@NonNull EditContext<T> params) {
            super(params);
        }

        /**
         * Example: "007" becomes "7" and "000" becomes "0", because a zero value collapses to a
         * single "0". Text that RegexUtils.isNumber rejects is returned unchanged, and a leading
         * minus sign stops the pattern from matching.
         */
        public final String stripLeadingZeros(String current) {
            boolean isNumber = RegexUtils.isNumber(current);
            if (!isNumber) {
                return current;
            }

            BigDecimal currentValue = new BigDecimal(current);
            if (BigDecimal.ZERO.compareTo(currentValue) == 0) {
                return "0";
            }

            Matcher matcher = Pattern.compile(ZERO_PREFIX_PATTERN).matcher(current);
            if (matcher.find()) {
                return current.substring(matcher.end());
            }
            return current;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The super call runs even on the re-entrant pass, so the trimmed text set below is
            // also written into the item.
            super.afterTextChanged(s);
            EditText editText = params.getEditText();
            String current = s.toString();
            // The flag marks the nested call caused by setText and resets itself; empty text is
            // left for the user to finish typing.
            if (isUpdating || Kits.isEmptySting(current)) {
                isUpdating = false;
                return;
            }

            String result = stripLeadingZeros(current);
            if (!current.equals(result)) {
                isUpdating = true;
                // setText re-enters afterTextChanged before returning, and the cursor is then
                // moved to the end of the trimmed text.
                editText.setText(result);
                editText.setSelection(result.length());
            } else {
                isUpdating = false;
            }
        }
    }
}
