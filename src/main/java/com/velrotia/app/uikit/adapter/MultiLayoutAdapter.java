package com.velrotia.app.uikit.adapter;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.AdapterView2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 列表多类型item 布局适配器<br>
 * 通过 addItemLayout 给每个type添加layout
 *
 * @param <T> 列表Item数据类型
 * @param <B> 绑定（可处理绑定数据，事件）的视图Holder
 */
public abstract class MultiLayoutAdapter<T, B extends BaseViewHolder>
        extends AdapterView2<T, B> {
    /**
     * Stays null until the first addItemLayout call.
     */
    SparseIntArray layoutIds;

    /**
     * 构造器
     *
     * @param data 列表数据
     */
    public MultiLayoutAdapter(@Nullable List<T> data) {
        super(0, data);
    }

    /**
     * 构造器
     *
     * @param layoutResId 布局Id
     * @param data        列表数据
     */
    public MultiLayoutAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public B onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type must be registered first. layoutIds is null before any addItemLayout
        // call, and SparseIntArray returns 0 for a type that was never put.
        return createBaseViewHolder(parent, layoutIds.get(viewType));
    }

    /**
     * add item type layout
     *
     * @param type     item type
     * @param layoutId item layout id
     */
    public void addItemLayout(int type, @LayoutRes int layoutId) {
        if (layoutIds == null) {
            layoutIds = new SparseIntArray();
        }
        // Registering the same type again replaces its earlier layout.
        layoutIds.put(type, layoutId);
    }
}
