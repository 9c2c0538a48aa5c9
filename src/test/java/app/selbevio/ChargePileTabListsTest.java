/*
 * Two Robolectric tests build views on a plain Activity rather than opening app pages. The first
 * binds the business-list layout, gives its list two items through NormalBusinessAdapter2, then
 * runs a measure and layout pass so the list creates its rows. The second loads a function group
 * from an asset file into FunAdapter and binds a single grid holder by hand.
 */
package app.selbevio;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.alarm.ui.NormalBusinessAdapter2;
import app.configuration.databinding.ToolSettingBaseBinding;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.bean.NormalBusinessItem;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.funview.FunGroup;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The charging pile's Maintenance and Me tabs: the maintenance list lays out its entries, and the Me
 * tab's function list (charge_pile_me.json) shows each function's name.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargePileTabListsTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void theMaintenanceListShowsItsEntries() {
        ToolSettingBaseBinding binding = DataBindingUtil.bind(LayoutInflater.from(activity)
            .inflate(com.velrotia.app.configuration.R.layout.cfg_fragment_business, null));
        binding.omToolList.setAdapter(new NormalBusinessAdapter2(com.velrotia.app.configuration.R.layout.item_biz_line_normal_v2,
            new ArrayList<>(Arrays.asList(new NormalBusinessItem("101", "Export file", 0, "/a"),
                new NormalBusinessItem("103", "Upgrade manage", 0, "/b"))), 0));
        View root = binding.getRoot();
        // The list adds its child rows only during layout. Without this pass and the layout call
        // below, getChildCount would still be 0.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);

        // Both items fit in 720x1280, so both rows are laid out. Child 1 is the second item,
        // "Upgrade manage".
        assertEquals(2, binding.omToolList.getChildCount());
        assertEquals("Upgrade manage",
            ((TextView) binding.omToolList.getChildAt(1).findViewById(com.velrotia.app.configuration.R.id.tv_title))
                .getText().toString());
    }

    @Test
    public void theMeListShowsItsFunctionsNames() {
        FunAdapter adapter = new FunAdapter();
        adapter.setGroup(Kits.getDataFromAssetFile(FunGroup.class, "charge_pile_me.json"));
        // The FrameLayout serves only as the parent for inflation. TYPE_GRID selects the grid item
        // view type.
        DataBindingViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), FunAdapter.TYPE_GRID);

        adapter.onBindViewHolder(holder, 1);
        // Data binding applies bound values later by default. Executing the pending bindings now
        // puts the function's name into bound_2 before it is read.
        holder.getBinding().executePendingBindings();

        assertEquals("Change password", ((TextView) holder.itemView.findViewById(R.id.bound_2)).getText().toString());
    }
}
