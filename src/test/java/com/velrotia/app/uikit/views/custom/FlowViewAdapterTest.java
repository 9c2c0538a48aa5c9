/*
 * Builds EnergyViewProcessor.FlowViewAdapter twice over the same single item, once with each row
 * layout, creates and binds a holder at position 0, and reads the label and value texts through
 * each layout's own binding class. The two layouts name the label view differently: labelText in
 * one and titleText in the other.
 */
package com.velrotia.app.uikit.views.custom;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import app.uikit.databinding.FlowViewItemBinding;
import app.uikit.databinding.FlowViewTextBinding;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.bean.FlowViewBean;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlowViewAdapterTest {
    @Test
    public void bothFlowRowLayoutsShowTheBoundItem() {
        // The energy-flow lists' rows: uikit_item_flow_view in image mode, item_flow_view_text otherwise.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        FlowViewBean item = new FlowViewBean("Remaining capacity", "100%", true);

        DataBindingViewHolder holder = bind(R.layout.uikit_item_flow_view, parent, item);
        FlowViewItemBinding imageRow = (FlowViewItemBinding) holder.getBinding();
        assertEquals("Remaining capacity", imageRow.labelText.getText().toString());
        assertEquals("100%", imageRow.valueText.getText().toString());

        holder = bind(R.layout.item_flow_view_text, parent, item);
        FlowViewTextBinding textRow = (FlowViewTextBinding) holder.getBinding();
        assertEquals("Remaining capacity", textRow.titleText.getText().toString());
        assertEquals("100%", textRow.valueText.getText().toString());
    }

    /**
     * Creates a one-item adapter for the given layout, asks it for a holder of view type 0 under
     * the parent, and binds position 0; the binding casts in the caller depend on the layout id
     * chosen here.
     */
    private static DataBindingViewHolder bind(int layoutId, FrameLayout parent, FlowViewBean item) {
        EnergyViewProcessor.FlowViewAdapter adapter =
                new EnergyViewProcessor.FlowViewAdapter(layoutId, Collections.singletonList(item));
        DataBindingViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }
}
