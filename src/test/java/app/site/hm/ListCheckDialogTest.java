package app.site.hm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.monitor.model.DebouncedClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The site app's list dialog (as the export screen opens it to remind of power saving): it lists
 * the adapter's rows at the bottom of the screen, hands the "don't remind" tick to its listener and
 * runs the confirm action before it closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ListCheckDialogTest {
    @Test
    public void listsTheRowsReportsTheTickAndConfirmsBeforeClosing() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("step " + position);
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        };
        List<Boolean> ticks = new ArrayList<>();
        List<String> confirmed = new ArrayList<>();
        ListCheckDialog dialog = new ListCheckDialog(rows, true, (button, checked) -> ticks.add(checked),
                v -> confirmed.add("settings"));

        dialog.show(activity.getSupportFragmentManager(), "list");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Gravity.BOTTOM, dialog.getDialog().getWindow().getAttributes().gravity);
        assertEquals(2, dialog.binding.dialogCommonList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, dialog.binding.checkBox.getVisibility());
        dialog.binding.checkBox.setChecked(true);
        assertEquals(List.of(true), ticks);
        // the click debounce is shared by all views of one id: an earlier test's click must not swallow this one
        DebouncedClickListener.lastClickTimes.clear();
        dialog.binding.lanleRioContentDialogButtonsBinding.positiveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("settings"), confirmed);
        assertFalse(dialog.isAdded());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("list") == null);
    }
}
