/*
 * Starts CertTypeListActivity with two titled CertConfigs under KEY_CONFIG_LIST. It checks that
 * the page shows one row per config, in input order, by binding row 1 by hand and reading its
 * title.
 */
package com.huawei.digitalpower.comp.cert.v2;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.digitalpower.comp.cert.bean.CertConfig;
import com.velrotia.comp.cert.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CertTypeListActivityTest {
    @Test
    public void listsOneRowPerCertificateKindWithItsTitle() {
        ArrayList<CertConfig> configs = new ArrayList<>();
        for (String title : new String[]{"Server certificate", "Device certificate"}) {
            CertConfig config = new CertConfig();
            config.setTitle(title);
            configs.add(config);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CertTypeListActivity.class)
                .putParcelableArrayListExtra("KEY_CONFIG_LIST", configs);
        CertTypeListActivity page = Robolectric.buildActivity(CertTypeListActivity.class, intent).setup().get();

        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is the second config added, so this also shows that input order is kept.
        assertEquals("Device certificate",
                ((TextView) row(list, 1).findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * Creates and binds a holder for the position through the adapter's view type and returns its
     * item view, so no layout pass is needed.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
