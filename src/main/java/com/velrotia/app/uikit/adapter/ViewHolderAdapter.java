package com.velrotia.app.uikit.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pairs creating a holder with binding it at a position, for one ViewHolder type.
 */
public interface ViewHolderAdapter<VH extends RecyclerView.ViewHolder> {
    /**
     * 创建ViewHolder类
     *
     * @param parent parent
     * @return ViewHolder类 type
     */
    VH createViewHolder(@NonNull ViewGroup parent);

    /**
     * 绑定ViewHolder类
     *
     * @param viewHolder ViewHolder类 type
     * @param position position
     */
    void bindViewHolder(@NonNull VH viewHolder, int position);
}
