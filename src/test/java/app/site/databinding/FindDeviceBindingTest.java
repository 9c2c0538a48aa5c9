/*
 * Inflates the Li-battery find layout, binds it through the site module's mapper, and checks what
 * the binding derives from loading and ProgressInfo. With arguments 4, 3, 2 and loading false, the
 * binding shows 75 percent, that is 3 of 4, in both the text and the ring. It also shows the
 * counts 2 and 3 with their unit strings, the search message and a visible cancel button. With all
 * zeros and loading true, it shows 0 without failing, the complete message and a hidden button.
 */
package app.site.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.platform.common.ProgressInfo;
import com.velrotia.app.site.DataBinderMapperImpl;
import com.velrotia.app.site.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FindDeviceBindingTest {
    /**
     * The root is inflated without a parent and then handed to the mapper with its layout id. The
     * check and the cast together require the mapper's result to be both a FindDeviceBinding and a
     * BatteryFindActivityBinding.
     */
    private BatteryFindActivityBinding bind() {
        Context context = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(context).inflate(R.layout.site_hm_li_activity_battery_find, null, false);
        // Bound the way the site module's mapper binds this layout for the Li-battery find screen.
        ViewDataBinding binding = new DataBinderMapperImpl()
                .getDataBinder(DataBindingUtil.getDefaultComponent(), root, R.layout.site_hm_li_activity_battery_find);
        assertTrue(binding instanceof FindDeviceBinding);
        return (BatteryFindActivityBinding) binding;
    }

    @Test
    public void progressShowsCountsAndTruncatedPercentWhileSearching() {
        BatteryFindActivityBinding binding = bind();
        Context context = binding.getRoot().getContext();
        binding.setLoading(false);
        binding.setProgressInfo(new ProgressInfo(4, 3, 2));
        // Applies the variables now; without it the views would still hold their inflated text
        // when asserted.
        binding.executePendingBindings();

        assertEquals("75", binding.statusText.getText().toString());
        assertEquals(75, binding.circleProgress.getProgress());
        assertEquals("2" + context.getString(R.string.monitor_device_unit), binding.timeText.getText().toString());
        assertEquals("3" + context.getString(R.string.monitor_device_total), binding.stateText.getText().toString());
        assertEquals(context.getString(R.string.site_hm_search), binding.messageText.getText().toString());
        assertEquals(View.VISIBLE, binding.cancelBt.getVisibility());
    }

    @Test
    public void zeroTotalShowsZeroAndFinishedSearchHidesTheSubmitButton() {
        BatteryFindActivityBinding binding = bind();
        binding.setLoading(true);
        // A zero total must give 0 rather than an error or a non-number in the status text.
        binding.setProgressInfo(new ProgressInfo(0, 0, 0));
        binding.executePendingBindings();

        assertEquals("0", binding.statusText.getText().toString());
        assertEquals(0, binding.circleProgress.getProgress());
        assertEquals(binding.getRoot().getContext().getString(R.string.monitor_find_complete),
                binding.messageText.getText().toString());
        assertEquals(View.GONE, binding.cancelBt.getVisibility());
    }
}
