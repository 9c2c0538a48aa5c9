/*
 * Shows a device's active alarms as one stacked card list, with no toolbar and no pull-to-refresh,
 * on top of ActiveAlarmListFragment2. newInstance passes the device id through the argument
 * bundle. initView adds a list divider. createAdapter supplies an adapter that picks each row's
 * background by its position, so the rows join into a single card. It then sets side margins and
 * hands the rest of the binding to the parent adapter.
 */
package app.alarm.active;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.velrotia.app.alarm.R;
import app.alarm.databinding.ActiveAlarmItemBinding;
import com.velrotia.app.base.util.DisplayUtils;
import app.monitor.model.ListDividerDecoration;
import app.monitor.model.ToolbarViewModel;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.LoadMoreAdapter;

public class AlarmListFragment extends ActiveAlarmListFragment2 {
    /**
     * Stores the device id in the fragment's arguments under the key "device_id".
     */
    public static AlarmListFragment newInstance(String deviceId) {
        AlarmListFragment fragment = new AlarmListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("device_id", deviceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Keeps the parent's toolbar settings but makes the toolbar invisible.
        return super.getToolBarInfo().setVisible(false);
    }

    @Override
    public void initView() {
        super.initView();
        // Runs after super.initView so the binding is ready, then turns off pull-to-refresh for
        // this list.
        mDataBinding.refreshLayout.setEnabled(false);
        // 列表分割线
        ListDividerDecoration decoration = ListDividerDecoration.createDefault(getContext());

        mDataBinding.alarmList.addItemDecoration(decoration);
    }

    @Override
    public LoadMoreAdapter<AlarmItemBase> createAdapter() {
        return new AlarmCardAdapter();
    }


    public class AlarmCardAdapter extends AlarmItemAdapter {
        @Override
        public void bindItem(DataBindingViewHolder holder, int position) {
            // The item count is read on each bind, so a row's corners depend on how many rows
            // there are when that row is bound.
            ActiveAlarmItemBinding activeAlarmItemBinding = holder.bindingAs(ActiveAlarmItemBinding.class);
            int totalCount = getItemCount();

            // 只有一条数据时，四角都是圆角
            if(totalCount==1){
                // This case is checked first because a lone row is both first and last. With three
                // rows, position 0 gets top corners, 1 none and 2 bottom corners.
                setCardBackground(holder, R.drawable.uikit_shape_card_panel_bg_rounded);
            }else if(position==0){
                // 头添加圆角
                setCardBackground(holder, R.drawable.uikit_shape_card_panel_bg_rounded_top);
            }else if(position==totalCount-1){
                // 底添加圆角
                setCardBackground(holder, R.drawable.uikit_shape_card_panel_bg_rounded_bottom);
            }else{
                // 无圆角背景
                setCardBackground(holder, R.drawable.uikit_shape_card_panel_bg_un_rounded);
            }

            // 左右添加边距
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Converts 16dp to pixels for the current display density. The new layout params
            // replace whatever params the item layout declared.
            int margin = DisplayUtils.dp2px(mActivity, 16);
            layoutParams.setMargins(margin,0,margin,0);
            activeAlarmItemBinding.rootLayout.setLayoutParams(layoutParams);
            // The parent's binding runs after the background and margins are set.
            super.bindItem(holder, position);
        }

        public final void setCardBackground(DataBindingViewHolder holder, int resId) {
            // Loads the drawable with the fragment's theme, so theme attributes in the shape
            // resolve. It replaces the item root's previous background.
            Drawable drawable = ResourcesCompat.getDrawable(AlarmListFragment.this.getResources(), resId,
                    AlarmListFragment.this.getContext().getTheme());
            holder.getBinding().getRoot().setBackground(drawable);
        }
    }
}
