package com.velrotia.app.uikit.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.startup.OptionalListUtil;

import com.velrotia.app.base.util.Kits;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import app.log.AppLogger;

/**
 * RecyclerView Adapter data binding Helper class.
 *
 * <br>
 * 所有 data binding adapter 均可继承此类后实现, 类似 BaseQuickAdapter 的运用方式,
 * 仅简化为需要编写:
 * <li> 构造方法实现: 构造参数即为 R.layout.id 与数据集合
 * <li> onBindViewHolder: 将实例绑定到 data binding
 *
 * <br>
 *
 */
public class SimpleListAdapter<T> extends RecyclerView.Adapter<DataBindingViewHolder> {
    private static final String TAG = "c";

    protected List<T> mData;
    private int layoutId;

    /**
     * 构造函数.
     * @param layoutId  布局id
     */
    public SimpleListAdapter(int layoutId) {
        this(layoutId, null);
    }

    /**
     * 构造函数, 接收插入初始化数据.
     * @param layoutId  布局id
     */
    public SimpleListAdapter(int layoutId, List<T> data) {
        this.layoutId = layoutId;
        // mData is never null after construction. A passed list is kept by reference, so adapter
        // changes show up in the caller's list.
        mData = data == null ? new ArrayList<>() : data;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public DataBindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new DataBindingViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false));
    }

    /**
     * This binds nothing; subclasses set their variables on ref.binding.
     */
    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder ref, int position) {
    }

    /**
     * 类似 List.add 插入一条列表数据.
     * @param item 一条同类型适配数据
     */
    public void addItem(T item) {
        // Null items are ignored.
        if (item == null) {
            return;
        }
        mData = OptionalListUtil.orElseEmptyList(Optional.ofNullable(mData));
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * removeItem根据index删除
     *
     * @param index 下标
     */
    public void removeItem(int index) {
        // Out-of-range indexes are ignored without logging.
        if (index >= 0 && index < getData().size()) {
            mData.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * removeOneItem: 移除指定元素
     * @param item 指定删除元素
     */
    public void removeOneItem(T item) {
        // Only the first element equal to item, by equals, is removed.
        int index = mData.indexOf(item);
        if (index != -1) {
            mData.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * 更新 mData 为数据 data, 并调用 notifyDataSetChanged
     *
     * @param data 数据
     */
    public void updateData(List<T> data) {
        // The whole list is swapped, so item-level notifications cannot describe the change.
        mData = OptionalListUtil.orElseEmptyList(Optional.ofNullable(data));
        AppLogger.info(TAG, "updateData size:" + mData.size());
        notifyDataSetChanged();
    }

    /**
     * 类似 List.add添加多条数据
     *
     * @param data 数据
     */
    public void addData(List<T> data) {
        // A null or empty list does nothing. Items are appended to mData in place.
        if (Kits.isNotEmpty(data)) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * 修改指定下标的数据
     *
     * @param pos    下标
     * @param object 新的数据
     */
    public void updateItem(int pos, T object) {
        if (pos >= 0 && pos < mData.size()) {
            mData.set(pos, object);
            notifyItemChanged(pos);
        } else {
            AppLogger.error(TAG, "updateItem position= " + pos + " is error!");
        }
    }

    /**
     * 清空当前data中的内容并刷新页面
     */
    public void clearData() {
        if (mData != null) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 获取全部数据
     *
     * @return {@link  List<T>}
     */
    public List<T> getData() {
        return mData;
    }

    /**
     * 根据position获取对应的子数据项
     */
    public T getItem(int position) {
        // An out-of-range position logs an error and returns null instead of throwing.
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        AppLogger.error(TAG, "IndexOutOfBoundsException position = " + position);
        return null;
    }
}
