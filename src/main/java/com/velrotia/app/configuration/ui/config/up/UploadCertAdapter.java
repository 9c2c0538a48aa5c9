/*
 * Renders a list of certificate-upload settings rows in a RecyclerView, choosing a layout and
 * binder per row from the item's type. Group and switch-group rows host a nested instance of this
 * adapter over their sub-items, password rows bind an edit field, switch rows bind a toggle, and
 * all remaining types bind a select row with a file list. Nested adapters and per-row file
 * adapters are kept in maps keyed by the adapter position at bind time, so lookups by position
 * only find rows that have been bound. Value changes flow upward: a child adapter reports to the
 * PositionListener its parent registered, which forwards the group and child positions to the
 * parent's ItemValueListener.
 */
package com.velrotia.app.configuration.ui.config.up;

import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.annotation.NonNull;

import com.velrotia.app.base.def.DefaultTextWatcher;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.commonsetting.bean.UploadCertConfigData;
import com.velrotia.app.platform.commonsetting.upbean.DataType;
import com.velrotia.app.platform.commonsetting.upbean.FileItemBean;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;

import app.configuration.databinding.InputItemBinding;
import app.configuration.databinding.OmUpAdapterItemGroupBinding;
import app.configuration.databinding.SwitchItemBinding;
import app.configuration.databinding.UpAdapterItemSelectBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import app.log.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 证书上传配置列表适配器
 */
public class UploadCertAdapter
        extends BaseMultiItemQuickAdapter<UploadCertConfigData, BaseBindingViewHolder> {
    /**
     * View type registered with the same select layout used for SELECT and ENUM rows.
     */
    public static final int EMPTY_TYPE = -255;

    public static final String TAG = "UpLoadCertAdapter";

    /**
     * File adapters created in bindSelectItem, keyed by the row's adapter position when it was
     * bound; each rebind of a position replaces the entry, and addFileItem and getFileList read
     * from it.
     */
    public final Map<Integer, FileItemAdapter> mFileAdapters = new HashMap<>();

    /**
     * Nested adapters created for GROUP and SWITCH_GROUP rows, keyed by the parent row's position;
     * a rebind replaces the entry with a fresh adapter.
     */
    public final Map<Integer, UploadCertAdapter> mChildAdapters = new HashMap<>();

    public ItemClickListener mItemClickListener;

    public ItemValueListener mItemValueListener;

    /**
     * Created lazily by addValueListener, with parent row positions as keys; notifyValueChanged
     * looks up the listener under this adapter's group position. It stays null on an adapter that
     * never had a listener added.
     */
    public Map<Integer, PositionListener> mListenerMap;

    /**
     * 外层列表的所处位置
     */
    public int mGroupPosition;

    /**
     * 构造
     *
     * @param data 数据
     */
    public UploadCertAdapter(List<UploadCertConfigData> data) {
        super(data);
        registerItemTypes();
    }

    /**
     * Used for nested adapters: groupPosition is the parent row's position and becomes the key
     * notifyValueChanged uses, matching the PositionListener the parent registers under that same
     * position.
     */
    public UploadCertAdapter(List<UploadCertConfigData> data, int groupPosition) {
        super(data);
        mGroupPosition = groupPosition;
        registerItemTypes();
    }

    /**
     * 增加文件类型数据
     *
     * @param position 父位置
     * @param itemBean item数据
     */
    public void addFileItem(int position, FileItemBean itemBean) {
        if (itemBean == null) {
            AppLogger.error(TAG, "addFileItem itemBean is null!");
            return;
        }
        UploadCertConfigData item = getItem(position);
        if (item == null) {
            AppLogger.error(TAG, "addFileItem item is null! position= " + position);
            return;
        }
        // Requires the row at this position to have been bound by bindSelectItem; otherwise there
        // is no file adapter and the bean is dropped with a log.
        FileItemAdapter fileItemAdapter = mFileAdapters.get(position);
        if (fileItemAdapter == null) {
            AppLogger.error(TAG, "addFileItem adapter is null! position= " + position);
            return;
        }
        // 此item不支持多文件,清除之前保存的file列表.
        if (!item.isItemSupportMultipleFile()) {
            // Single-file rows replace rather than append: with [a] already shown, adding b leaves
            // [b], while a multi-file row would hold [a, b].
            fileItemAdapter.setList(new ArrayList<>());
        }
        fileItemAdapter.addData(itemBean);
        // Runs after the bean has been passed to addData, so the item's value is taken from the adapter
        // state that includes it.
        item.updateFileListValue(fileItemAdapter.getData());
    }

    /**
     * 拦截数据，不进行绑定
     *
     * @param holder holder
     * @param itemData 数据
     * @return boolean
     */
    public boolean interceptBind(BaseBindingViewHolder holder, UploadCertConfigData itemData) {
        // Hook for subclasses; returning true makes convert skip all binding for that row. The
        // base version binds every row.
        return false;
    }

    @Override
    public void convert(@NonNull BaseBindingViewHolder holder, UploadCertConfigData itemData) {
        // 拦截数据，不进行绑定
        if (interceptBind(holder, itemData)) {
            return;
        }
        // Dispatch by type: SWITCH and SWITCH_GROUP share bindSwitchItem, PWD gets an input row,
        // and every other type, including SELECT, ENUM and EMPTY_TYPE, falls through to the select
        // binder.
        int itemViewType = itemData.getItemType();
        if (itemViewType == DataType.GROUP.getId()) {
            bindGroupItem(holder, itemData);
        } else if (itemViewType == DataType.SWITCH.getId()
                || itemViewType == DataType.SWITCH_GROUP.getId()) {
            bindSwitchItem(holder, itemData);
        } else if (itemViewType == DataType.PWD.getId()) {
            bindInputItem(holder, itemData);
        } else {
            bindSelectItem(holder, itemData);
        }
    }

    /**
     * 处理数据， GROUP类型的
     *
     * @param holder holder
     * @param itemData 数据
     */
    public void bindGroupItem(BaseBindingViewHolder holder, UploadCertConfigData itemData) {
        List<UploadCertConfigData> uploadCertAdapters = itemData.getItemGroupList();
        // A group with no sub-items returns before any view is touched.
        if (CollectionUtil.isEmpty(uploadCertAdapters)) {
            AppLogger.error(TAG, "dataBindGroupDate pos= " + holder.getAdapterPosition()
                    + " itemGroupList is empty");
            return;
        }

        OmUpAdapterItemGroupBinding parent = holder.getBinding(OmUpAdapterItemGroupBinding.class);
        parent.actionText.setText(itemData.getItemGroupTitle());
        if (!TextUtils.isEmpty(itemData.getItemGroupBottomTips())) {
            parent.titleText.setText(itemData.getItemGroupBottomTips());
            parent.titleText.setVisibility(View.VISIBLE);
        }
        int position = holder.getAdapterPosition();
        // A new child adapter is built on every bind, with its group position set to this row's
        // position so its input rows report changes under that position.
        UploadCertAdapter childAdapter = new UploadCertAdapter(
                uploadCertAdapters, position);
        mChildAdapters.put(position, childAdapter);
        // The listener is keyed by the same position, so a child's notifyValueChanged(position,
        // childPos) reaches it and forwards (position, childPos) to this adapter's
        // ItemValueListener.
        childAdapter.addValueListener(new PositionListener(this, position));
        parent.itemList.setAdapter(childAdapter);
    }

    /**
     * 处理数据， PWD类型的
     *
     * @param holder holder
     * @param itemData 数据
     */
    public void bindInputItem(BaseBindingViewHolder holder, UploadCertConfigData itemData) {
        if (itemData == null) {
            return;
        }
        InputItemBinding itemInput = holder.getBinding(InputItemBinding.class);
        String itemLeftTitle = itemData.getItemLeftTitle();
        if (!TextUtils.isEmpty(itemLeftTitle)) {
            itemInput.titleText.setText(itemLeftTitle);
            itemInput.titleText.setVisibility(View.VISIBLE);
        } else {
            itemInput.titleText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(itemData.getItemRightHint())) {
            itemInput.editText.setHint(itemData.getItemRightHint());
        }
        // 密码不可见模式
        itemInput.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Caps input at the item's maximum length; the new filter array replaces any filters the
        // recycled field carried.
        itemInput.editText.setFilters(
                new InputFilter[]{new InputFilter.LengthFilter(itemData.getItemMaxLength())});
        String itemRightValue = itemData.getItemRightValue();
        // The previous binding's watcher is kept in the field's tag; removing it before setText
        // stops this item's text from being written into the item the holder showed before.
        Object previousWatcher = itemInput.editText.getTag();
        if (previousWatcher instanceof TextWatcher) {
            itemInput.editText.removeTextChangedListener((TextWatcher) previousWatcher);
        }
        if (!TextUtils.isEmpty(itemRightValue)) {
            itemInput.editText.setText(itemRightValue);
        } else {
            itemInput.editText.setText("");
        }
        // Reads the position when the text changes rather than capturing it, so the watcher
        // updates whichever item the holder currently shows; the new value is stored on the item
        // before listeners are told.
        DefaultTextWatcher textWatcher = new DefaultTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                int position = holder.getAdapterPosition();
                UploadCertConfigData item = getItem(position);
                if (item == null) {
                    AppLogger.error(TAG, position, "omUpItemInputContent onTextChanged item is null");
                    return;
                }
                item.updateValue(itemInput.editText.getText().toString());
                // Only reaches an ItemValueListener when this adapter has a listener registered
                // under its group position, as child adapters created by bindGroupItem or
                // bindSwitchItem do; an adapter without listeners just logs.
                notifyValueChanged(getGroupPosition(), position);
            }
        };
        itemInput.editText.addTextChangedListener(textWatcher);
        // Stored so the next bind of this holder can remove it.
        itemInput.editText.setTag(textWatcher);
        if (!TextUtils.isEmpty(itemData.getNotMatchTips())) {
            itemInput.inputLayout.setError(itemData.getNotMatchTips());
        }
    }

    /**
     * 处理数据， SELECT, ENUM类型的
     *
     * @param holder holder
     * @param itemData 数据
     */
    public void bindSelectItem(BaseBindingViewHolder holder, UploadCertConfigData itemData) {
        UpAdapterItemSelectBinding itemSelect = holder.getBinding(UpAdapterItemSelectBinding.class);
        itemSelect.secondaryTextView.setText(itemData.getItemLeftTitle());
        String rightValue = itemData.getItemRightValue();
        // An empty value shows the generic please-select prompt instead.
        String displayValue = TextUtils.isEmpty(rightValue) ? Kits.getString(R.string.uikit_please_select) : rightValue;
        itemSelect.textView.setText(displayValue);

        List<FileItemBean> fileItemBeanList = itemData.getItemListValue();
        // A fresh file adapter over the item's file list is created per bind and registered under
        // the position, replacing any earlier one for that position.
        FileItemAdapter fileItemAdapter = new FileItemAdapter(fileItemBeanList);
        itemSelect.recyclerView.setAdapter(fileItemAdapter);
        updateFileListVisibility(itemSelect, fileItemBeanList);

        int position = holder.getAdapterPosition();

        // Keeps the file list visible only while it has entries, as file changes arrive from the
        // file adapter.
        fileItemAdapter.listener = files -> {
            updateFileListVisibility(itemSelect, files);
        };
        mFileAdapters.put(position, fileItemAdapter);
        // The click reports the position captured at bind time, not the holder's current position.
        itemSelect.rootLayout.setOnClickListener((v) -> notifyItemClick(position, v));
    }

    public static void updateFileListVisibility(UpAdapterItemSelectBinding itemSelect,
                                                List<?> files) {
        // Null or empty lists hide the file list.
        int visibility = !CollectionUtil.isEmpty(files) ? View.VISIBLE : View.GONE;
        itemSelect.recyclerView.setVisibility(visibility);
    }

    /**
     * 处理数据， SWITCH类型的, 切换开关
     *
     * @param holder holder
     * @param itemData 数据
     */
    public void bindSwitchItem(BaseBindingViewHolder holder, UploadCertConfigData itemData) {
        // 判断枚举数据是否为null，为null则做日志打印，不显示
        if (CollectionUtil.isEmpty(itemData.getItemEnumMap())
                && itemData.getItemType() == DataType.ENUM.getId()) {
            AppLogger.error(TAG, "dataBindSwitchDate pos= " + holder.getAdapterPosition()
                    + " itemEnumMap is empty");
            return;
        }

        SwitchItemBinding itemSwitch = holder.getBinding(SwitchItemBinding.class);
        itemSwitch.omUpItemSwitchTitle.setText(itemData.getItemGroupTitle());
        // Clearing the listener first keeps setChecked on a recycled switch from firing the
        // previous row's listener.
        itemSwitch.omUpItemSwitchContent.setOnCheckedChangeListener(null);
        itemSwitch.omUpItemSwitchContent.setChecked(itemData.isItemCheck());

        // 纯切换开关，那么不显示二级列表
        if (itemData.getItemType() == DataType.SWITCH.getId()) {
            // A plain switch never shows a sub-list.
            itemSwitch.recyclerView.setVisibility(View.GONE);
        } else {
            List<UploadCertConfigData> uploadCertAdapters = itemData.getItemGroupList();
            int position = holder.getAdapterPosition();
            if (CollectionUtil.isEmpty(uploadCertAdapters)) {
                AppLogger.error(TAG, "dataBindSwitchDate pos= "
                        + position + " itemGroupList is empty");
                return;
            }
            // 非纯切换开关，则显示二级列表
            UploadCertAdapter childAdapter = new UploadCertAdapter(uploadCertAdapters, position);
            // The child adapter is keyed and its listener registered under the holder's position,
            // matching the group position passed to its constructor.
            mChildAdapters.put(holder.getAdapterPosition(), childAdapter);
            childAdapter.addValueListener(new PositionListener(this, holder.getAdapterPosition()));
            itemSwitch.recyclerView.setAdapter(childAdapter);
        }
        itemSwitch.omUpItemSwitchContent.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // When a listener exists and the item submits on change, the toggle is reported with
            // child position -1 to mark the switch row itself and the sub-list visibility is left
            // unchanged; otherwise the toggle only shows or hides the sub-list.
            if (mItemValueListener != null && itemData.isItemChangeToSubmit()) {
                mItemValueListener.onItemValueChanged(holder.getAdapterPosition(), -1);
            } else {
                itemSwitch.recyclerView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 获取文件列表的数据
     *
     * @param parentFilePos 父布局锁对应child的位置
     * @return 列表数据
     */
    public List<FileItemBean> getFileList(int parentFilePos) {
        // Returns a new empty list instead of null for positions with no bound file adapter.
        FileItemAdapter adapter = mFileAdapters.get(parentFilePos);
        if (adapter == null) {
            return new ArrayList<>();
        }
        return adapter.getData();
    }

    public int getGroupPosition() {
        return mGroupPosition;
    }

    public UploadCertAdapter getChildAdapter(int position) {
        // Null when no group or switch-group row has been bound at that position.
        return mChildAdapters.get(position);
    }

    /**
     * Sub-items held by the nested adapter bound at that position, or a new empty list if there is
     * none.
     */
    public List<UploadCertConfigData> getChildData(int parentFilePos) {
        UploadCertAdapter childAdapter = mChildAdapters.get(parentFilePos);
        if (childAdapter == null) {
            return new ArrayList<>();
        }
        return childAdapter.getData();
    }

    /**
     * Final because both constructors call it. EMPTY_TYPE, SELECT and ENUM share the select
     * layout, and SWITCH and SWITCH_GROUP share the switch-group layout.
     */
    public final void registerItemTypes() {
        addItemType(EMPTY_TYPE, R.layout.co_om_up_adapter_item_select);
        addItemType(DataType.GROUP.getId(), R.layout.co_om_up_adapter_item_group);
        addItemType(DataType.SWITCH.getId(), R.layout.co_om_up_adapter_item_switch_group);
        addItemType(DataType.SWITCH_GROUP.getId(), R.layout.co_om_up_adapter_item_switch_group);
        addItemType(DataType.PWD.getId(), R.layout.co_om_up_adapter_item_input);
        addItemType(DataType.SELECT.getId(), R.layout.co_om_up_adapter_item_select);
        addItemType(DataType.ENUM.getId(), R.layout.co_om_up_adapter_item_select);
    }

    /**
     * The view is not passed on; only the position reaches the ItemClickListener, and clicks are
     * ignored while none is set.
     */
    public final void notifyItemClick(int position, View view) {
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(position);
        }
    }

    /**
     * Null listeners are ignored and the first listener for a position is kept; later ones for the
     * same position are dropped.
     */
    public final void addValueListener(PositionListener positionListener) {
        if (positionListener == null) {
            return;
        }
        if (mListenerMap == null) {
            mListenerMap = new HashMap<>();
        }
        if (!mListenerMap.containsKey(positionListener.position)) {
            mListenerMap.put(positionListener.position, positionListener);
        }
    }

    /**
     * Looks up the listener registered under groupPosition and passes it the child position.
     */
    public final void notifyValueChanged(int groupPosition, int position) {
        if (mListenerMap == null) {
            AppLogger.info(TAG, "mListenerMap is null");
            return;
        }
        if (mListenerMap.containsKey(groupPosition)) {
            PositionListener positionListener = mListenerMap.get(groupPosition);
            if (positionListener != null) {
                positionListener.onValueChanged(position);
            }
        }
    }

    public void setGroupPosition(int groupPosition) {
        mGroupPosition = groupPosition;
    }

    @Override
    public int getItemViewType(int position) {
        // A missing item maps to SELECT, whose layout is registered, so the row binds as a select
        // row.
        UploadCertConfigData item = getItem(position);
        if (item == null) {
            return DataType.SELECT.getId();
        }
        return item.getItemType();
    }

    /**
     * 点击事件
     */
    public interface ItemClickListener {
        /**
         * 点击事件
         *
         * @param position 位置
         */
        void onItemClick(int position);
    }

    /**
     * value 变化事件
     */
    public interface ValueListener {
        /**
         * value 变化事件
         *
         * @param position 位置
         */
        void onValueChanged(int position);
    }

    /**
     * value 变化事件
     */
    public interface ItemValueListener {
        /**
         * 值改变
         *
         * @param groupPosition 组位置
         * @param position item位置
         */
        void onItemValueChanged(int groupPosition, int position);
    }

    /**
     * 设置点击事件回调
     *
     * @param itemClickListener 点击事件回调
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * 设置数据改变回调
     *
     * @param itemValueListener 数据改变回调
     */
    public void setItemValueListener(ItemValueListener itemValueListener) {
        mItemValueListener = itemValueListener;
    }

    /**
     * Bridges a child adapter to its parent: it holds the parent adapter and the parent row
     * position, and on a child change calls the parent's ItemValueListener with (parent position,
     * child position).
     */
    public static class PositionListener implements ValueListener {
        public final UploadCertAdapter adapter;

        public final int position;

        public PositionListener(UploadCertAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onValueChanged(int position) {
            // Reads the parent's listener at call time, so one set after binding is still used.
            if (adapter.mItemValueListener != null) {
                adapter.mItemValueListener.onItemValueChanged(this.position, position);
            }
        }
    }
}
