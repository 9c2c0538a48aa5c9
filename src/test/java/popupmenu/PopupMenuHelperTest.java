/*
 * Tests PopupMenuHelper twice. The first test builds the menu view directly with two titles and a
 * listener that stores the clicked position. It measures and lays the view out 720 pixels wide so
 * the RecyclerView creates its rows, then checks the second row's title, its hidden divider and
 * that clicking it reports position 1. The second test places a 10-pixel anchor 200 pixels from
 * the left in an activity and shows a one-item menu from it. The window's left position plus its
 * width must stay within the screen width minus the default start margin.
 */
package popupmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PopupMenuViewBinding;
import app.databinding.PopupMenuViewItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The popup menu (as the site login page's menu) draws a row per title; a row's click hands its
 * position on and closes the window.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupMenuHelperTest {
    @Test
    public void rowsShowTheirTitlesAndClickTheirPosition() {
        // A themed context, so appcompat attributes used by the layouts resolve.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light);
        View anchor = new FrameLayout(context);
        // Starts at -1, a value no row position can take, so any click changes it.
        AtomicInteger clicked = new AtomicInteger(-1);
        PopupWindow window = new PopupWindow(context);
        PopupMenuViewBinding menu = PopupMenuHelper.buildMenuView(anchor, null, null,
                Arrays.asList("Login faq", "Login history"), -1, clicked::set, window, null);
        // Exactly 720 wide with unbounded height, so the list measures all its rows; without
        // measure and layout the RecyclerView would have no children.
        menu.getRoot().measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        menu.getRoot().layout(0, 0, 720, menu.getRoot().getMeasuredHeight());
        RecyclerView list = menu.list;
        // Two titles give two rows.
        assertEquals(2, list.getChildCount());
        // getBinding returns the binding attached when the row was inflated through data binding.
        PopupMenuViewItemBinding second = androidx.databinding.DataBindingUtil.getBinding(list.getChildAt(1));
        assertEquals("Login history", second.titleText.getText().toString());
        // The second row, which is also the last, shows no divider.
        assertEquals(View.GONE, second.divider.getVisibility());

        // The listener receives the row's position, 1 for the second title.
        second.getRoot().performClick();
        assertEquals(1, clicked.get());
    }

    @Test
    public void narrowMenuNearTheRightEdgeStaysInsideTheMargin() {
        // A real activity window gives the popup a window to attach to.
        Activity activity = Robolectric.setupActivity(Activity.class);
        ContextThemeWrapper context = new ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat_Light);
        FrameLayout root = new FrameLayout(context);
        View anchor = new View(context);
        FrameLayout.LayoutParams anchorParams = new FrameLayout.LayoutParams(10, 10);
        anchorParams.leftMargin = 200;
        root.addView(anchor, anchorParams);
        activity.setContentView(root);
        // Idles so the content is laid out and the anchor sits at x 200 before the menu is placed.
        shadowOf(Looper.getMainLooper()).idle();

        PopupWindow window = PopupMenuHelper.showPopupMenu(anchor, null, null, List.of("A"), -1, null, null);
        // The popup's root view carries WindowManager params, whose x is the window's left edge.
        WindowManager.LayoutParams shown = (WindowManager.LayoutParams) window.getContentView().getRootView().getLayoutParams();
        // The limit is the screen width minus the default start margin; the window's right edge, x
        // plus width, must not pass it.
        int rightLimit = activity.getResources().getDisplayMetrics().widthPixels
                - activity.getResources().getDimensionPixelSize(com.velrotia.jalrevia.R.dimen.dp_margin_default_start);
        assertTrue(shown.x + window.getWidth() <= rightLimit);
    }
}
