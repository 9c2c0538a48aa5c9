/*
 * Walks every tag-to-layout pair in the site mapper's lookup table, inflates each layout under the
 * app theme, binds it and runs its pending bindings. Failures are collected rather than thrown, so
 * one run reports every broken layout. LinkageError is caught too, since a binding class that
 * fails to load throws NoClassDefFoundError, which is not a RuntimeException. The assertion's
 * message joins all collected failures, one per line.
 */
package app.site.databinding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.DataBinderMapperImpl;
import com.velrotia.app.site.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SiteBindingMapperTest {
    @Test
    public void everySiteLayoutInflatesAndBindsThroughTheSiteMapper() {
        // The screens inflate these layouts under the application's theme (the manifest's).
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.EnergyAppTheme);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : DataBinderMapperImpl.LayoutIdLookup.idByTag.entrySet()) {
            try {
                View root = LayoutInflater.from(context).inflate(entry.getValue(), null, false);
                ViewDataBinding binding = mapper.getDataBinder(DataBindingUtil.getDefaultComponent(), root,
                        entry.getValue());
                if (binding == null) {
                    failures.add(entry.getKey() + ": no binding");
                    continue;
                }
                binding.executePendingBindings();
            } catch (RuntimeException | LinkageError e) {
                failures.add(entry.getKey() + ": " + e);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
