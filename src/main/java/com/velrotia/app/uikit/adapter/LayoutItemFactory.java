package com.velrotia.app.uikit.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * 按布局 id 创建 DataBindingViewHolder 的基类.
 *
 */
public abstract class LayoutItemFactory implements ViewHolderAdapter<DataBindingViewHolder> {

    public final int layoutId;

    public LayoutItemFactory(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * 创建布局为 layoutId 的 DataBindingViewHolder
     *
     * @param parent 父 View
     * @return ViewHolder
     */
    @Override
    public DataBindingViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view itself; parent only
        // supplies the layout params.
        return new DataBindingViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false));
    }
}
