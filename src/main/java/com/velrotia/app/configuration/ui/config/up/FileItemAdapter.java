/*
 * Binds each FileItemBean to its row layout through data binding, and reports the adapter's list
 * to one optional ListChangeListener. Each add or replace made through this class calls the
 * superclass first and notifies afterwards, so the listener sees the list with the change already
 * applied.
 */
package com.velrotia.app.configuration.ui.config.up;

import app.configuration.databinding.FileAdapterItemBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.commonsetting.upbean.FileItemBean;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;

import adapter.AdapterView2;

import java.util.List;

public class FileItemAdapter extends AdapterView2<FileItemBean,BaseBindingViewHolder> {

    /**
     * Holds a single listener: setting a new one replaces the old, and null turns notification
     * off.
     */
    public ListChangeListener listener;

    public FileItemAdapter(@Nullable List<FileItemBean> data) {
        super(R.layout.co_om_file_adapter_item,data);
    }

    @Override
    public void addDataAt(int position, @NonNull FileItemBean item) {
        super.addDataAt(position,item);
        notifyListChanged();
    }

    @Override
    public void addData(@NonNull FileItemBean data) {
        super.addData(data);
        notifyListChanged();
    }

    @Override
    public void convert(@NonNull BaseBindingViewHolder helper, FileItemBean item) {
        FileAdapterItemBinding binding = helper.getBinding(FileAdapterItemBinding.class);
        binding.setItem(item);
    }

    /**
     * Hands the inherited data list to the listener, and does nothing while no listener is set.
     */
    public final void notifyListChanged() {
        if (listener ==null) {
            return;
        }
        listener .onListChanged(data);
    }

    public void setListChangeListener(ListChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setList(@Nullable List<FileItemBean> newData) {
        replaceList(newData);
        notifyListChanged();
    }

    /**
     * 监听数据集合变化
     */
    public interface ListChangeListener {

        void onListChanged(List<FileItemBean> data);
    }
}
