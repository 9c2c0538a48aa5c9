/*
 * Adds three optional listener slots and a selected position to a multi-layout adapter, for
 * subclasses to read and fire. The methods here only store and return these references: none of
 * them calls a listener or changes the selection by itself. Subclasses therefore decide when item
 * events, state changes and position changes are reported. selectedPosition starts at
 * RecyclerView.NO_POSITION, meaning no row is selected.
 */
package com.velrotia.app.uikit.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 列表多类型item 自定义(继承MultiLayoutAdapter)<br>
 * 支持自定义事件回调（手势、状态、位置改变）<br>
 *
 * @param <T> 列表Item数据类型
 * @param <B> 绑定（可处理绑定数据，事件）的视图Holder
 */
public abstract class SelectableAdapter<T, B extends BaseViewHolder>
        extends MultiLayoutAdapter<T, B> {
    /**
     * 自定义项回调事件监听器
     */
    public interface OnItemEventListener {
        /**
         * 自定义事件处理回调
         *
         * @param eventType 响应事件
         * @param position  位置
         */
        void onItemEvent(int eventType, int position);
    }

    /**
     * 自定义项状态回调事件监听器
     */
    public interface OnItemStateListener {
        /**
         * 状态回调事件处理
         *
         * @param itemView  当前视图
         * @param selected  选中状态
         * @param position  位置
         * @param itemState 项状态（可以根据此值获取当前视图其他信息）
         */
        void onItemState(View itemView, boolean selected, int position, int itemState);
    }

    /**
     * 位置变化监听器
     */
    public interface OnPositionChangeListener {
        /**
         * 位置记录回调事件处理
         *
         * @param position    位置
         * @param oldPosition 原位置
         */
        void onPositionChanged(int position, int oldPosition);
    }

    // SECTION表示item在Adapter中为TYPE_SECTION类型，一般HEAD做分类等标签用
    static final int TYPE_DEFAULT = 0, TYPE_SECTION = TYPE_DEFAULT + 1,
            TYPE_HEADER = TYPE_SECTION + 1, TYPE_FOOTER = TYPE_HEADER + 1, TYPE_EMPTY = TYPE_FOOTER + 1,
            TYPE_LOADING = TYPE_EMPTY + 1, TYPE_ERROR = TYPE_LOADING + 1, TYPE_CUSTOM = TYPE_ERROR + 1;  //自定义类型用
    /**
     * 自定义项事件回调
     */
    protected OnItemEventListener eventListener;

    /**
     * 自定义项状态回调
     */
    protected OnItemStateListener stateListener;

    /**
     * 位置变化回调
     */
    protected OnPositionChangeListener positionListener;

    /**
     * 当前选中的position
     */
    protected int selectedPosition = RecyclerView.NO_POSITION;

    /**
     * 构造器
     *
     * @param data 列表数据
     */
    public SelectableAdapter(@Nullable List<T> data) {
        // Passes layout id 0, so rows take their layout from the view type map filled by
        // addItemLayout rather than from a single layout.
        super(0, data);
    }

    @Nullable
    public OnItemEventListener getEventListener() {
        // Null until setEventListener is called, so callers must check before use.
        return eventListener;
    }

    @Nullable
    public OnItemStateListener getStateListener() {
        return stateListener;
    }

    public int getSelectedPosition() {
        // Returns RecyclerView.NO_POSITION until a position is set.
        return selectedPosition;
    }

    @Nullable
    public OnPositionChangeListener getPositionListener() {
        return positionListener;
    }

    /**
     * 设置自定义项事件监听器
     */
    public void setEventListener(@Nullable OnItemEventListener eventListener) {
        // Passing null clears the listener.
        this.eventListener = eventListener;
    }

    /**
     * 设置自定义项状态监听器
     */
    public void setStateListener(@Nullable OnItemStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Stores the value as given, with no range check and no notify call, so rows are not
        // rebound here and callers must refresh the old and new rows themselves.
        this.selectedPosition = selectedPosition;
    }

    /**
     * 设置位置变化监听器
     */
    public void setPositionListener(@Nullable OnPositionChangeListener positionListener) {
        // Passing null clears the listener.
        this.positionListener = positionListener;
    }
}
