/*
 * Binds device tree rows: each row receives its wrapped item and a background colour chosen from
 * the adapter's tree level and the row's checked state, then the base class's click handling is
 * attached.
 */
package app.lanlerio;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.bean.DeviceSectionItemWrapper;
import com.velrotia.app.site.R;

import app.adapter.DeviceTreeAdapter;
import app.site.databinding.SectionItemCheckBinding;
import app.log.AppLogger;

/**
 * 设备树适配器
 */
public class HmDeviceTreeAdapter extends DeviceTreeAdapter {
    /**
     * 日志tag
     */
    public static final String TAG = "LanleRioDeviceTreeAdapter";

    public HmDeviceTreeAdapter(int index, int resId) {
        super(index, resId);
    }

    public HmDeviceTreeAdapter(int index, int resId, int mode) {
        // mode is ignored, so this behaves the same as the two-argument constructor.
        super(index, resId);
    }

    @Override
    public void onBindViewHolder(@NonNull TreeViewHolder holder, int position) {
        final DeviceSectionItemWrapper item = getItem(position);
        bindItem(item, holder.binding);

        bindClickListener(holder, item);
    }

    public final void bindItem(DeviceSectionItemWrapper itemWrapper, ViewDataBinding dataBinding) {
        // A binding of any other type is logged and skipped, and the row gets no item or
        // background.
        if (!(dataBinding instanceof SectionItemCheckBinding)) {
            AppLogger.error(TAG, "bindViews dataBinding not instanceof LanleRioDeviceTreeItemBinding.");
            return;
        }
        SectionItemCheckBinding binding = (SectionItemCheckBinding) dataBinding;
        // At level 1 a checked row uses the second-tree background and an unchecked row uses the
        // line colour; at level 2 a checked row is white and an unchecked row uses the second-tree
        // background; every other level is white.
        if (level == 1) {
            binding.rootFrame.setBackgroundResource(itemWrapper.isChecked() ? R.color.color_second_device_tree_bg :
                    R.color.color_line);
        } else if (level == 2) {
            binding.rootFrame.setBackgroundResource(itemWrapper.isChecked() ? R.color.white :
                    R.color.color_second_device_tree_bg);
        } else {
            binding.rootFrame.setBackgroundResource(R.color.white);
        }
        binding.setItem(itemWrapper);
    }
}
