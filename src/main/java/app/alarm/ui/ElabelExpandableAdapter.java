/*
 * Feeds an expandable list from a list of ElabelBean. Each bean is a group row that shows its
 * equipment name and an arrow rotated by its expansion state. Each entry of the bean's child list
 * is a child row that shows a signal name and trimmed tip content. The list lives in elabelBeans,
 * and setElabelBeans replaces it and triggers a redraw. getGroupView and getChildView reuse a
 * recycled view's holder through its tag and keep the last bound holder in groupHolder or
 * childHolder, which getChildRootLayout reads.
 */
package app.alarm.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrotia.app.base.bean.ElabelBean;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.configuration.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * 电子标签
 */
public class ElabelExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Rotations in degrees for the arrow image: 180 when the group is expanded and 90 when it is
     * collapsed.
     */
    public static final int ARROW_UP_ROTATION = 180;
    public static final int ARROW_DOWN_ROTATION = 90;
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Holder of the child row bound most recently; it stays null until getChildView first runs,
     * which is why getChildRootLayout can return null.
     */
    public ChildViewHolder childHolder;
    public GroupViewHolder groupHolder = null;
    public List<ElabelBean> elabelBeans;

    public ElabelExpandableAdapter(Context context, List<ElabelBean> elabelBeans) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // A null or empty input is swapped for a new ArrayList, so elabelBeans is non-null after
        // construction; setElabelBeans can still set it to null, which the null checks below
        // cover.
        this.elabelBeans = CollectionUtil.isEmpty(elabelBeans) ? new ArrayList<>() : elabelBeans;
    }

    public LinearLayout getChildRootLayout() {
        if (childHolder == null) {
            return null;
        }
        return childHolder.childRoot;
    }

    /**
     * Inflated with a null parent, so the layout root's own layout parameters are not applied;
     * getChildView calls this only when no recycled view is passed in.
     */
    public View createChildView() {
        return inflater.inflate(R.layout.cfg_item_electronics_label_child, null);
    }

    public List<ElabelBean> getElabelBeans() {
        return elabelBeans;
    }

    @Override
    public ElabelBean getGroup(int groupPosition) {
        // The null check only covers a list set to null through setElabelBeans; a position outside
        // the list throws IndexOutOfBoundsException from List.get.
        return elabelBeans == null ? null : elabelBeans.get(groupPosition);
    }

    public void setElabelBeans(List<ElabelBean> elabelBeans) {
        // Keeps the caller's list reference as given, null or empty included, unlike the
        // constructor; notifyDataSetChanged then makes the list view ask again for counts and
        // rows.
        this.elabelBeans = elabelBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return CollectionUtil.isEmpty(elabelBeans) ? 0 : elabelBeans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group bean or a null child list counts as zero children, so that group offers no
        // child rows.
        if (CollectionUtil.isEmpty(elabelBeans) || elabelBeans.get(groupPosition) == null
            || elabelBeans.get(groupPosition).getChildElabelBeanArrayList() == null) {
            return 0;
        }
        return elabelBeans.get(groupPosition).getChildElabelBeanArrayList().size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (CollectionUtil.isEmpty(elabelBeans) || elabelBeans.get(groupPosition) == null
            || elabelBeans.get(groupPosition).getChildElabelBeanArrayList() == null) {
            return null;
        }
        return elabelBeans.get(groupPosition).getChildElabelBeanArrayList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves; with hasStableIds returning false, the list view does
        // not rely on them across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, e.g. child 0 of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The first use of a row inflates the group layout and caches its views in a holder set as
        // the view's tag; recycled rows read that holder back instead of calling findViewById
        // again.
        if (convertView == null) {
            groupHolder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.cfg_item_electronics_label, null);
            groupHolder.nameText = convertView.findViewById(R.id.name);
            groupHolder.arrowImage = convertView.findViewById(R.id.arrowImg);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) convertView.getTag();
        }

        if (isExpanded) {
            groupHolder.arrowImage.setRotation(ARROW_UP_ROTATION);
        } else {
            groupHolder.arrowImage.setRotation(ARROW_DOWN_ROTATION);
        }
        if (CollectionUtil.isNotEmpty(elabelBeans)) {
            // A null bean becomes an empty ElabelBean and a null equipment name becomes an empty
            // string, so a recycled row never keeps old text.
            groupHolder.nameText
                    .setText(Optional.ofNullable(Optional.ofNullable(elabelBeans.get(groupPosition)).
                            orElseGet(ElabelBean::new)).map(ElabelBean::getEquipName).orElse(""));
        } else {
            groupHolder.nameText.setText("");
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            childHolder = new ChildViewHolder();
            convertView = createChildView();
            childHolder.nameText = convertView.findViewById(R.id.name);
            childHolder.contentText = convertView.findViewById(R.id.content);
            childHolder.childRoot = convertView.findViewById(R.id.childRoot);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }

        // Both texts are filled only when the group bean exists and has a non-empty child list;
        // otherwise both are cleared so a recycled row shows nothing old.
        if (CollectionUtil.isNotEmpty(elabelBeans) && Optional.ofNullable(elabelBeans.get(groupPosition)).isPresent()
                && CollectionUtil.isNotEmpty(elabelBeans.get(groupPosition).getChildElabelBeanArrayList())) {
            childHolder.nameText.setText(Optional.ofNullable(elabelBeans.get(groupPosition).
                    getChildElabelBeanArrayList().get(childPosition).getSigName()).orElse(""));
            // A null tip becomes an empty string, and the text is then trimmed of leading and
            // trailing whitespace.
            childHolder.contentText.setText(Optional.ofNullable(elabelBeans.get(groupPosition).
                    getChildElabelBeanArrayList().get(childPosition).getTipContent()).orElse("").trim());
        } else {
            childHolder.nameText.setText("");
            childHolder.contentText.setText("");
        }
        return convertView;
    }

    /**
     * 设备列表
     */
    public static class GroupViewHolder {
        public TextView nameText;

        public ImageView arrowImage;
    }

    /**
     * Caches the child row's two text views and its root layout, which getChildRootLayout exposes.
     */
    public static class ChildViewHolder {
        public TextView nameText;
        public TextView contentText;
        public LinearLayout childRoot;
    }
}
