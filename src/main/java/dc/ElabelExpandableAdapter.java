/*
 * Renders electronic-label groups as list cells with an expand arrow, each expanding to child rows
 * built by the inherited adapter. getGroupView reuses or inflates a cell, then sets its arrow,
 * title and divider from the group's state and bean. getChildView adds a divider rule so that
 * lines separate groups without doubling next to expanded or last groups.
 */
package dc;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velrotia.app.base.bean.ElabelBean;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.list.DPGeneralListCell;

import java.util.List;
import java.util.Optional;

import app.alarm.ui.ElabelBeanSupplier;

/**
 * 电子标签嵌套列表适配器
 */
public class ElabelExpandableAdapter extends app.alarm.ui.ElabelExpandableAdapter {
    /**
     * 构造器
     *
     * @param context 上下文
     * @param beans 标签列表
     */
    public ElabelExpandableAdapter(Context context, List<ElabelBean> beans) {
        super(context, beans);
    }

    @Override
    public View createChildView() {
        // Inflated without a parent, so the inherited getChildView receives a detached row.
        return inflater.inflate(R.layout.site_hm_item_electronics_label_child, null);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = super.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        //仅在非最后一组的最后一个子项显示分割线
        View dividerView = view.findViewById(R.id.view_divider);
        if (dividerView != null) {
            // Only the last child of a non-last group shows the divider. For example, with 3
            // groups, the last child of group 0 shows it, and every child of group 2 hides it.
            // INVISIBLE keeps the row height the same either way.
            if (groupPosition == getGroupCount() - 1 || !isLastChild) {
                dividerView.setVisibility(View.INVISIBLE);
            } else {
                dividerView.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    @Override
    public View getGroupView(int groupPosition,
                             boolean isExpanded,
                             View convertView,
                             ViewGroup parent) {
        final View view;
        if (convertView == null) {
            view = inflater.inflate(R.layout.site_hm_item_electronics_label, null);

        } else {
            view = convertView;
        }
        //展开或隐藏箭头
        DPGeneralListCell listCell = view.findViewById(R.id.dpListCell);
        // Style, arrow, title and divider are set on every call, because a reused convertView may
        // still carry another group's state.
        listCell.getBinding().cellContainer.setBackgroundResource(R.drawable.site_hm_general_list_cell_bg);
        listCell.applyStyle(16);
        if (isExpanded) {
            listCell.setRightIcon(R.drawable.site_hm_up_arrow_icon, null);
        } else {
            listCell.setRightIcon(R.drawable.site_hm_down_arrow_icon, null);
        }
        if (CollectionUtil.isNotEmpty(getElabelBeans())) {
            // A null bean falls back to one from ElabelBeanSupplier, and a null equipment name
            // becomes "". Once the list is non-empty, get(groupPosition) needs the list to hold
            // that index.
            listCell.setTitle(Optional.ofNullable(Optional.ofNullable(getElabelBeans().get(groupPosition)).orElseGet(new ElabelBeanSupplier()).getEquipName()).orElse(""));
        } else {
            listCell.setTitle("");
        }
        //分割线
        if (isExpanded || groupPosition == getGroupCount() - 1) {
            // Expanded groups and the last group hide the cell divider; only collapsed, non-last
            // groups show it.
            listCell.setDividerVisible(false);
        } else {
            listCell.setDividerVisible(true);
        }
        return view;

    }

    public ElabelExpandableAdapter(Context context, List list, int i) {
        super(context, list);
    }
}
