package app.site.acceptance;

import android.view.View;

import androidx.annotation.DrawableRes;

import com.velrotia.app.site.R;

/**
 * RecyclerView 条目背景与分割线显示的辅助工具类。
 * <p>
 * 根据条目在列表中的位置（首条、中间、底部），动态调整
 * 条目的背景样式以及顶部、底部分割线的可见性。
 */
public class ItemBackgroundHelper {
    /**
     * 根据条目位置设置对应的背景与分割线显示策略。
     * <p>
     * 此方法会依次调用 {@link #setViewVisible(View, boolean)} 和
     * {@link #setBackgroundResource(View, int)} 控制分割线与背景的呈现样式。
     *
     * @param root      条目根视图，用于查找分割线与容器
     * @param isFirst   是否为首条条目
     * @param isLast    是否为末条条目
     */
    public static void applyBackgroundByPosition(View root,
                                          boolean isFirst,
                                          boolean isLast) {
        // Any id missing from the root layout gives null, and the helpers below skip it.
        View viewItemTop = root.findViewById(R.id.viewItemTop);
        View viewItemBottom = root.findViewById(R.id.viewItemBottom);
        View viewDivider = root.findViewById(R.id.viewDivider);
        View llParentView = root.findViewById(R.id.llParentView);
        // The top and bottom views are shown only on the last row of a group and hidden with GONE
        // on the others.
        setViewVisible(viewItemTop, isLast);
        setViewVisible(viewItemBottom, isLast);
        // Every row except the last shows the divider, so there is no divider below a group.
        setViewVisible(viewDivider, !isLast);

        // A group of one row is both first and last and gets the combined top-and-bottom
        // background.
        if (isFirst && isLast) {
            setBackgroundResource(llParentView, R.drawable.site_background_top_bottom);
        } else if (isFirst) {
            setBackgroundResource(llParentView, R.drawable.site_background_top);
        } else if (isLast) {
            setBackgroundResource(llParentView, R.drawable.site_background_bottom);
        } else {
            // Middle rows get the plain white background.
            setBackgroundResource(llParentView, R.drawable.site_hm_white_backgroud);
        }
    }

    /**
     * 为指定 View 设置背景资源。
     * <p>
     * 若 view 为空则安全跳过。
     *
     * @param view               目标视图
     * @param backgroundResource 要设置的背景资源 ID
     */
    public static void setBackgroundResource(View view, @DrawableRes int backgroundResource) {
        if (view != null) {
            view.setBackgroundResource(backgroundResource);
        }
    }

    /**
     * 控制指定 View 的可见性。
     * <p>
     * 若 view 为空则安全跳过。
     *
     * @param view        目标视图
     * @param isItemLast  是否为末条条目，用于决定显隐状态
     */
    public static void setViewVisible(View view, boolean isItemLast) {
        if (view != null) {
            // GONE, not INVISIBLE, so a hidden view takes no space in the layout.
            view.setVisibility(isItemLast ? View.VISIBLE : View.GONE);
        }
    }
}
