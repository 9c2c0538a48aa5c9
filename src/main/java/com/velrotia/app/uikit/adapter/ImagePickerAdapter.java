/*
 * Shows a list of picked image paths in a RecyclerView, loading each one with Glide and putting a
 * close button on every tile. The items list is the only data source: addItem, addItems and
 * removeItem change it and then call notifyDataSetChanged, so every visible row is rebound.
 * Tapping a tile passes the whole list and that tile's position to the listener's openPreview. By
 * default this routes to a preview screen with the list in a Bundle. Tapping the close button
 * removes that path first and then reports the old position and path through onItemRemoved.
 */
package com.velrotia.app.uikit.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.uikit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择的适配器
 *
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.PicViewHolder> {
    /**
     * Backing list that the adapter owns and changes in place. It is final, so callers that read
     * it through getItems see later additions and removals.
     */
    public final List<String> items = new ArrayList<>();
    /**
     * May be null, and each callback checks for that before calling it, so the adapter can run
     * with no listener.
     */
    public final OnItemActionListener listener;

    public ImagePickerAdapter(OnItemActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching (false) because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.uikit_item_pic_select, parent, false);
        return new PicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PicViewHolder holder, int position) {
        String item = items.get(position);
        Glide.with(holder.itemView.getContext())
                .load(item)
                .apply(new RequestOptions())
                .into(holder.image);
        // The position is captured at bind time. Each change to the list calls
        // notifyDataSetChanged, which rebinds visible rows, so the listeners below get the new
        // position.
        int currentPosition = holder.getAdapterPosition();
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.openPreview(items, currentPosition);
            }
        });
        holder.closeButton.setOnClickListener(view -> {
            // The path is read before removal so the listener still gets the removed value. For
            // example, removing row 1 of [a, b, c] reports (1, b).
            String old = getItems().get(currentPosition);
            removeItem(currentPosition);
            if (listener != null) {
                listener.onItemRemoved(currentPosition, old);
            }
        });
    }

    /**
     * 根据List中的某一项item移除item
     *
     * @param position item项
     */
    public final void removeItem(int position) {
        // Only an empty list is skipped. A position outside 0..size-1 still throws
        // IndexOutOfBoundsException from List.remove.
        if (CollectionUtil.isEmpty(items)) {
            return;
        }
        items.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns the list size, or 0 if the list is null.
        return items == null ? 0 : items.size();
    }

    /**
     * 根据List添加元素
     *
     * @param paths 需要添加的数据
     */
    public void addItems(List<String> paths) {
        if (CollectionUtil.isEmpty(paths)) {
            return;
        }
        items.addAll(paths);
        notifyDataSetChanged();
    }

    /**
     * 根据item添加元素
     *
     * @param path 需要添加的数据
     */
    public void addItem(String path) {
        // Null or empty paths are ignored, so no blank tile is added.
        if (Kits.isEmptySting(path)) {
            return;
        }
        getItems().add(path);
        notifyDataSetChanged();
    }

    /**
     * 获取item数据
     *
     * @return 数据
     */
    public List<String> getItems() {
        // Returns the live items list, so callers that change it change the adapter's data.
        return items == null ? new ArrayList<>() : items;
    }

    /**
     * 图片ViewHolder
     */
    public static class PicViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageView closeButton;

        public PicViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both views come from uikit_item_pic_select, which onCreateViewHolder inflates.
            image = itemView.findViewById(R.id.item_select_pic);
            closeButton = itemView.findViewById(R.id.item_select_pic_close);
        }
    }

    /**
     * 监听回调接口
     */
    public interface OnItemActionListener {
        /**
         * 图片移除回调
         *
         * @param position 位置
         * @param data 路径
         */
        void onItemRemoved(int position, String data);

        /**
         * 跳转查看大图
         *
         * @param dataList 数据
         * @param currPosition 位置
         */
        default void openPreview(List<String> dataList, int currPosition) {
            // Copies the list into an ArrayList because Bundle.putStringArrayList only accepts
            // that type. The copy also keeps later changes to the adapter's list out of the
            // Bundle.
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("dataList", new ArrayList<>(dataList));
            bundle.putInt("currPosition", currPosition);
            // The receiving screen reads the keys "dataList" and "currPosition" set just above.
            RouterUtils.startActivity("/uikit/PicPreviewActivity", bundle);
        }
    }
}
