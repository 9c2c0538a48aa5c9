/*
 * Two-level expandable device list built on BaseNodeAdapter. Section rows show an abnormal/total
 * count summary, and their arrow expands or collapses the children. Item rows bind a DeviceItem
 * through data binding. getItemType maps each node class to the view type that the matching
 * provider returns from getItemViewType, so the numbers in both places must stay equal; any other
 * node type yields -1.
 */
package app.communication.network;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.DeviceItem;
import com.velrotia.app.configuration.bean.DeviceSection;
import com.velrotia.app.configuration.databinding.PmOsStep3ItemBinding;
import app.configuration.databinding.PmOsStep3SectionBinding;
import com.velrotia.app.uikit.adapter.BaseBindingAdapter;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 设备适配器
 */
public class DeviceAdapter extends BaseNodeAdapter {
    /**
     * Constructor
     */
    public DeviceAdapter() {
        addNodeProvider(new SectionProvider());
        addNodeProvider(new ItemProvider());
    }

    @Override
    public int getItemType(@NonNull List<? extends BaseNode> list, int position) {
        BaseNode treeNode2 = list.get(position);
        // 与各 Provider 的 getItemType 对应
        if (treeNode2 instanceof DeviceItem) {
            // Must equal ItemProvider.getItemViewType.
            return 180;
        } else if (treeNode2 instanceof DeviceSection) {
            // Must equal SectionProvider.getItemViewType.
            return 179;
        }
        return -1;
    }

    public static class SectionProvider extends BaseBindingAdapter {
        public SectionProvider() {
            super();
        }

        @Override
        public int getItemViewType() {
            return 179;
        }

        @Override
        public int getLayoutId() {
            return R.layout.cfg_item_pm_os_step3_section;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, @io.reactivex.rxjava3.annotations.NonNull BaseNode treeNode2) {
            BaseDataBindingHolder bindingHolder = (BaseDataBindingHolder) holder;
            // Nodes of other types are skipped without binding.
            if (!(treeNode2 instanceof DeviceSection)) {
                return;
            }
            PmOsStep3SectionBinding itemBinding = (PmOsStep3SectionBinding) bindingHolder.getDataBinding();
            DeviceSection section = (DeviceSection) treeNode2;
            itemBinding.titleText.setText(buildSummaryText(section));
            itemBinding.arrowImage.setOnClickListener(view ->
                    handleExpandClick(bindingHolder, section, view));
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemBinding.getRoot().getLayoutParams();
            // The first row has no top margin; every later section gets 8dp.
            layoutParams.topMargin = bindingHolder.getAdapterPosition() == 0 ? 0 : getContext().getResources()
                    .getDimensionPixelSize(R.dimen.common_size_8dp);
            // 数据绑定
            itemBinding.setDeviceSection(section);
        }

        /**
         * E.g. 3 abnormal out of 10 gives "3/10" with "3" in red; 0 abnormal gives just "10", with
         * no span. The span ends at the abnormal count's digit length, so "12/40" colors "12".
         */
        public final SpannableStringBuilder buildSummaryText(DeviceSection section) {
            int abnormalCnt = section.getAbnormalCnt();
            StringBuilder builder = new StringBuilder();
            if (abnormalCnt > 0) {
                builder.append(abnormalCnt + "/");
            }
            builder.append(section.getTotalCnt());
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                    builder.toString());
            if (abnormalCnt > 0) {
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_red)), 0,
                        String.valueOf(abnormalCnt).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableStringBuilder;
        }

        public final void handleExpandClick(BaseDataBindingHolder dataBindingHolder, DeviceSection deviceSection, View view) {
            // The position is read at click time, because earlier sections expanding or collapsing
            // shift the position this row had when it was bound.
            int position = dataBindingHolder.getLayoutPosition();
            if (deviceSection.isExpanded()) {
                getAdapter().collapse(position);
            } else {
                getAdapter().expand(position);
            }
        }
    }

    public static class ItemProvider extends BaseBindingAdapter {
        public ItemProvider() {
            super();
        }

        @Override
        public int getItemViewType() {
            return 180;
        }

        @Override
        public int getLayoutId() {
            return R.layout.cfg_item_pm_os_step3_item;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, @io.reactivex.rxjava3.annotations.NonNull BaseNode treeNode2) {
            BaseDataBindingHolder dataBindingHolder = (BaseDataBindingHolder) holder;
            // Nodes of other types are skipped without binding.
            if (!(treeNode2 instanceof DeviceItem)) {
                return;
            }
            PmOsStep3ItemBinding itemBinding = (PmOsStep3ItemBinding) dataBindingHolder.getDataBinding();
            itemBinding.setDeviceItem((DeviceItem) treeNode2);
        }
    }
}
