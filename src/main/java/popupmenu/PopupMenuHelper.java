/*
 * Builds and shows a popup menu anchored to a view, with text items, optional icons, colored
 * labels, an optional title and an optional highlighted item. The public show methods end in
 * showPopupMenu. It creates the PopupWindow, has buildMenuView inflate the content and bind a
 * RecyclerView adapter, then measures it. It then picks a horizontal offset inside the screen
 * margins and opens the menu below the anchor, or above it when there is no room. Item clicks
 * report the position and dismiss that same window, so the window is created before the view is
 * built.
 */
package popupmenu;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.PopupMenuViewBinding;
import app.databinding.PopupMenuViewItemBinding;
import app.recycler.BindingViewHolder;
import app.recycler.LayoutAdapter;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ScreenUtil;
import com.velrotia.jalrevia.R;

import java.util.List;

/**
 * 弹出菜单显示工具类
 *
 */
public class PopupMenuHelper {
    /**
     * Receives the zero-based index into the titles list of the clicked item.
     */
    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }

    /**
     * 显示弹出菜单
     *
     * @param anchor       锚点
     * @param titleText    标题文本
     * @param iconResource icon list
     * @param titles       标题列表
     * @param index        选中状态
     * @param listener     监听器
     * @return 弹窗
     */
    public static PopupWindow showMenuWithIcons(View anchor, CharSequence titleText,
                                                List<Integer> iconResource, @NonNull List<String> titles,
                                                int index, OnItemClickListener2 listener) {
        // Passes no labels; a non-empty icon list needs an entry for every title position.
        return showPopupMenu(anchor, titleText, iconResource, titles, index, listener, null);
    }

    /**
     * 仅标题无icon且标题中没有高亮标签
     *
     * @param anchor       位置锚定控件
     * @param titleText    标题文案
     * @param titles       所有弹窗项目的文案
     * @param itemListener 监听器
     * @return 提示弹窗实例
     */
    public static PopupWindow showMenu(View anchor, CharSequence titleText,
                                       List<String> titles, OnItemClickListener2 itemListener) {
        return showSimpleMenu(anchor, titleText, null, titles, itemListener);
    }

    /**
     * 仅标题的弹出提示菜单，不显示图标，无选中项
     *
     * @param anchor       位置锚定控件
     * @param titleText    标题文案
     * @param iconResource 未使用
     * @param titles       所有弹窗项目的文案
     * @param itemListener 监听器
     * @return 提示弹窗实例
     */
    public static PopupWindow showSimpleMenu(View anchor, CharSequence titleText,
                                             List<Integer> iconResource, @NonNull List<String> titles,
                                             OnItemClickListener2 itemListener) {
        // Passes null icons and index -1, which matches no row, so no row is highlighted or shows
        // an icon.
        return showPopupMenu(anchor, titleText, null, titles, -1, itemListener, null);
    }

    /**
     * Inflates the menu content for displayWindow without showing it; each row click calls
     * itemListener and then dismisses displayWindow, so the window must not be null. iconResource
     * and labels, when non-empty, are indexed by row and must cover every title.
     */
    @NonNull
    public static PopupMenuViewBinding buildMenuView(@NonNull View anchor,
                                                      CharSequence titleText,
                                                      List<Integer> iconResource,
                                                      @NonNull List<String> titles,
                                                      int index,
                                                      OnItemClickListener2 itemListener,
                                                      PopupWindow displayWindow,
                                                      List<Pair<String, Integer>> labels) {
        PopupMenuViewBinding menuViewBinding = PopupMenuViewBinding.inflate(LayoutInflater.from(anchor.getContext()));
        // With no title, the plain top strip takes the title's place.
        if (TextUtils.isEmpty(titleText)) {
            menuViewBinding.titleText.setVisibility(View.GONE);
            menuViewBinding.topText.setVisibility(View.VISIBLE);
        } else {
            menuViewBinding.titleText.setText(titleText);
            menuViewBinding.topText.setVisibility(View.GONE);
        }
        // The top and bottom strips share the selected background of the first and last items,
        // e.g. with three titles index 0 colors the top strip and index 2 the bottom; with an
        // empty list index -1 equals size - 1, so the bottom strip is colored.
        menuViewBinding.topText.setBackgroundResource(index == 0 ? R.drawable.dp_popup_menu_view_item_select_bg
                : R.drawable.dp_popup_menu_view_item_bg);
        menuViewBinding.bottomText.setBackgroundResource(index == titles.size() - 1
                ? R.drawable.dp_popup_menu_view_item_select_bg : R.drawable.dp_popup_menu_view_item_bg);
        menuViewBinding.list.setLayoutManager(new LinearLayoutManager(anchor.getContext()));
        menuViewBinding.list.setAdapter(new LayoutAdapter<String>(R.layout.dp_popup_menu_view_item, titles) {
            @Override
            public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
                PopupMenuViewItemBinding itemBinding = holder.bindingAs(PopupMenuViewItemBinding.class);
                // position is captured at bind time; a null listener just dismisses the window.
                itemBinding.getRoot().setOnClickListener(vm -> {
                    if (itemListener != null) {
                        itemListener.onItemClick(position);
                    }
                    displayWindow.dismiss();
                });
                itemBinding.container.setBackgroundResource(index == position ? R.drawable.dp_popup_menu_view_item_select_bg
                        : R.drawable.dp_popup_menu_view_item_bg);
                itemBinding.titleText.setText(titles.get(position));
                if (!Kits.isEmpty(iconResource)) {
                    itemBinding.icon.setVisibility(View.VISIBLE);
                    itemBinding.icon.setImageResource(iconResource.get(position));
                }
                // Hides the divider under the last row.
                itemBinding.divider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
                if (!Kits.isEmpty(labels)) {
                    Pair<String, Integer> pair = labels.get(position);
                    // A null pair, or one whose text Kits.isEmptySting rejects, leaves the label
                    // as inflated; pair.second goes to setTextColor as a color value, not a
                    // resource id.
                    if (pair != null && !Kits.isEmptySting(pair.first)) {
                        itemBinding.label.setVisibility(View.VISIBLE);
                        itemBinding.label.setText(pair.first);
                        itemBinding.label.setTextColor(pair.second);
                    }
                }
            }
        });
        return menuViewBinding;
    }

    /**
     * 显示PopupMenu
     *
     * @param anchor        位置锚定控件
     * @param titleText     标题文案
     * @param iconResource  icon
     * @param title       标题列表
     * @param index         选中状态
     * @param listener      监听器
     * @param labelsAndIcon label text
     * @return 提示弹窗实例
     */
    public static PopupWindow showPopupMenu(@NonNull View anchor, CharSequence titleText,
                                             List<Integer> iconResource, @NonNull List<String> title,
                                             int index, OnItemClickListener2 listener,
                                             List<Pair<String, Integer>> labelsAndIcon) {
        // The size starts as wrap content; the width is fixed after measuring.
        PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int[] location = new int[2];
        // location holds the anchor's screen x and y, used for both axes below.
        anchor.getLocationOnScreen(location);
        PopupMenuViewBinding menuViewBinding = buildMenuView(anchor, titleText, iconResource, title, index, listener,
                popupWindow, labelsAndIcon);
        int screenMarginStart = ScreenUtil.dip2px(anchor.getContext(), 24F);
        screenMarginStart = anchor.getResources().getDimensionPixelSize(R.dimen.dp_margin_default_start);
        // The window is at least 180 dp wide, widened to the measured content width.
        int popWidth = ScreenUtil.dip2px(anchor.getContext(), 180F);
        DisplayMetrics displayMetrics = anchor.getResources().getDisplayMetrics();
        // Content is measured at most the screen width minus the margin on both sides, e.g. 1080 -
        // 2 * 48 = 984 px, with unbounded height so viewHeight is the full content height.
        int maxWidth = displayMetrics.widthPixels - screenMarginStart * 2;
        int widthSpec =
                View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST);
        int heightSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        menuViewBinding.getRoot().measure(widthSpec, heightSpec);
        int viewWidth = menuViewBinding.getRoot().getMeasuredWidth();
        int viewHeight = menuViewBinding.getRoot().getMeasuredHeight();
        popWidth = Math.max(popWidth, viewWidth);
        // 最多显示到与右边屏幕margin边缘
        int availableWidth = anchor.getResources().getDisplayMetrics().widthPixels - screenMarginStart;
        // Otherwise the popup starts at the anchor's x but no nearer the left edge than the
        // margin, e.g. anchor x 10 with margin 48 gives xOff 48.
        int xOff;
        // If the popup can't fit between the anchor's left edge and the right margin, it is
        // aligned to the right margin. Example: with screen 1080, margin 48, popup 500 and
        // anchor x 700, only 332 px remain, so xOff is 532.
        if (popWidth > availableWidth - location[0]) {
            xOff = anchor.getResources().getDisplayMetrics().widthPixels - screenMarginStart - popWidth;
        } else {
            // 要么有多余的空间后者靠左显示
            xOff = Math.max(location[0], screenMarginStart);
        }
        popupWindow.setWidth(popWidth);
        // Focusable with a non-null transparent background, so the window takes key input such as
        // back and closes on outside touches; animation style 0 turns off the show and hide
        // animations.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(0);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setContentView(menuViewBinding.getRoot());
        // Space under the anchor decides placement: with screen height 2000, anchor y 1500 and
        // height 100 it is 400, so a 500 px menu opens above at y 1000; an exact fit also goes
        // above.
        int bottomSpace = anchor.getResources().getDisplayMetrics().heightPixels - location[1] - anchor.getHeight();
        if (bottomSpace > viewHeight) {
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xOff, location[1] + anchor.getHeight());
        } else {
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xOff, location[1] - viewHeight);
        }
        return popupWindow;
    }
}
