/*
 * Bottom-anchored list dialog. The page passes either display strings or string resource ids;
 * initView turns ids into text through the held context and fills the list. A tapped row's
 * position goes to the ItemSelectListener, and then the dialog closes. onStart lets outside taps
 * cancel the dialog and passes its window through two window Functions; the second anchors the
 * window to the bottom at full width with a transparent background. The inner adapter reads
 * selectedIndex to draw one row in the highlight colour, so the listener and the selection should
 * be set before the dialog is shown.
 */
package app.monitor.model;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.base.BaseDialogFragment2;

import app.configuration.dialog.DialogWindowFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

public class BottomListDialog extends BaseDialogFragment2 implements View.OnClickListener, AdapterView.OnItemClickListener {
    public Context context;
    /**
     * String resource ids, read instead of items when useIds is true.
     */
    public List<Integer> ids;

    public List<String> items;
    /**
     * Set by whichever list constructor was used: true for ids, false for strings. initView reads
     * the matching field.
     */
    public boolean useIds;
    public ItemSelectListener listener;

    /**
     * -1 matches no position, so no row is highlighted until setSelectedIndex is called.
     */
    public int selectedIndex = -1;

    /**
     * For the system, which recreates a shown dialog through this constructor. The rows and the
     * listener came from the page that showed it and are not kept, so such a dialog closes
     * (initView) and the page offers its list again.
     */
    public BottomListDialog() {
    }

    /**
     * Strings are shown as given, in list order.
     */
    public BottomListDialog(Context context, @io.reactivex.rxjava3.annotations.NonNull ArrayList<String> items) {
        this.context = context;
        this.items = items;
        this.useIds = false;
    }


    /**
     * Ids are only resolved to text in initView, using this context.
     */
    public BottomListDialog(Context context, @io.reactivex.rxjava3.annotations.NonNull List<Integer> ids) {
        this.context = context;
        this.ids = ids;
        this.useIds = true;
    }

    /**
     * Always returns true, so the Optional chain in onStart ends with a non-empty value.
     */
    public static Boolean setupBottomDialog(Window window) {
        return applyWindowStyle(window);
    }

    /**
     * The transparent background lets the layout's own shape show. The window is pinned to the
     * bottom, spans the full width, wraps its content height and uses the BottomDialog animation.
     */
    private static Boolean applyWindowStyle(Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = window.getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return true;
    }

    /**
     * Needs the context from a list constructor. The no-argument constructor leaves it null, but
     * initView closes such a dialog before this method is reached.
     */
    public final String getItemText(Integer id) {
        return context.getString(id);
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom;
    }

    @Override
    public void initListener(View view) {
        super.initListener(view);
        // Cancel taps and row taps both come back to this dialog's own onClick and onItemClick.
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        ((ListView) view.findViewById(R.id.list_view)).setOnItemClickListener(this);
    }

    @Override
    public void initView(View view) {
        // Both fields are null only when the no-argument constructor was used.
        if (items == null && ids == null) {
            dismissAllowingStateLoss();
            return;
        }
        ListView listView = view.findViewById(R.id.list_view);
        // Ids map to text one for one, in order, so adapter position n is the text of ids[n].
        List<String> itemsList = useIds
                ? ids.stream().map(this::getItemText).collect(Collectors.toList())
                : items;
        // Each row is inflated from list_view_item, and the adapter recolours it by selectedIndex.
        ListItemAdapter adapter = new ListItemAdapter(context, R.layout.list_view_item, itemsList);
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            Objects.requireNonNull(getDialog()).dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A listener must have been set through setItemSelectListener. The position is the
        // zero-based index into the list built in initView.
        listener.onItemSelected(position);
        // Dismissal comes after the callback, so the listener runs while the dialog is still
        // showing.
        Objects.requireNonNull(getDialog()).dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Outside taps cancel the dialog. requireNonNull throws if the dialog has not been created
        // yet.
        Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(true);
        // The Optional's result is discarded; the chain runs only for its side effects on the
        // window. Whatever DialogWindowFunction returns is cast to Window by the next step, and if
        // it returns null, the bottom styling is skipped.
        Optional.ofNullable(getDialog())
            .map(new DialogWindowFunction())
            .map(new BottomDialogWindowFunction());

    }

    /**
     * Non-static inner class, so getView can read the enclosing dialog's selectedIndex.
     */
    public class ListItemAdapter extends ArrayAdapter {
        public ListItemAdapter(Context context, int resource, List objects) {
            super(context, resource, objects);
        }

        @Override
        @NonNull
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // The row layout's root must be a TextView, because ArrayAdapter's default getView
            // with this constructor binds text into it.
            TextView retval = (TextView) super.getView(position, convertView, parent);
            // Both colours are set explicitly because row views are recycled. For example, with
            // selectedIndex 2, the blue view from row 2 reused for row 5 is set back to color_333.
            if (selectedIndex == position) {
                retval.setTextColor(getContext().getColor(R.color.blue));
            } else {
                retval.setTextColor(getContext().getColor(R.color.color_333));
            }
            return retval;
        }
    }

    /**
     * Receives the zero-based position of the tapped row.
     */
    public interface ItemSelectListener {
        void onItemSelected(int position);
    }

}
