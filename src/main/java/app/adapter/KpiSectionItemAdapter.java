/*
 * Multi-type list adapter for KPI sections. Only items of type 2 get extra handling: their
 * about_layout area forwards clicks to an optional AboutIconClickListener. Data comes in through
 * setItems, which passes the list to the base adapter's setList.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.velrotia.app.monitor.R;
import com.velrotia.app.uikit.adapter.MultiTypeAdapter;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;

import java.util.List;

import app.log.AppLogger;

public class KpiSectionItemAdapter extends MultiTypeAdapter<IMultiTypeItem<?>> {
    public static final String TAG = "KpiSectionItemAdapter";

    public AboutIconClickListener mAboutIconClickListener;

    public KpiSectionItemAdapter() {
        // Starts with no data and a layout id of 0. Type 2 is mapped to item_kpi_section_item
        // after registerItemLayouts runs.
        super(null, 0);
        registerItemLayouts();
        addItemType(2, R.layout.item_kpi_section_item);
        KpiSectionHelper.attach(KpiSectionItemAdapter.this);
    }

    @Override
    public void convert(@NonNull BaseBindingViewHolder holder, IMultiTypeItem<?> item) {
        super.convert(holder, item);
        int itemType = item.getItemType();
        // Items of any other type get only the base binding.
        if (itemType != 2) {
            return;
        }
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.about_layout);
        linearLayout.setOnClickListener(this::onAboutIconClick);
    }

    private void onAboutIconClick(View view) {
        // With no listener set, the click is logged and dropped.
        if (mAboutIconClickListener == null) {
            AppLogger.info(TAG, "convert mAboutIconClickListener is empty, default return.");
            return;
        }
        AppLogger.info(TAG, "convert user click about icon.");
        mAboutIconClickListener.onClick();
    }

    /**
     * 设置数据
     *
     * @param list 数据集合
     */
    public void setItems(List<IMultiTypeItem<?>> list) {
        setList(list);
    }

    public interface AboutIconClickListener {
        /**
         * 点击事件的回调
         */
        void onClick();
    }

    public void setAboutIconListener(AboutIconClickListener mAboutIconClickListener) {
        this.mAboutIconClickListener = mAboutIconClickListener;
    }
}
