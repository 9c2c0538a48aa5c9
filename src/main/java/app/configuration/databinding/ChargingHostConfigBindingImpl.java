/*
 * Gives the twenty-five views of the charging host parameter layout to its superclass as fields,
 * and keeps three variables: whether the section is editable, whether it is read-only, and its
 * view model. Nothing flows from those variables to the views here, because the setters only store
 * them and executeBindings is empty. The generic setVariable also rejects every id, which leaves
 * the typed setters as the only way to assign the variables.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.uikit.phone.hwedittext.widget.HwEditText;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.customview.UnLineFeedTextView;
import com.velrotia.app.uikit.views.CopyableEditText;
import com.velrotia.app.uikit.views.InputLayout;
import com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout;

import app.configuration.opensite.ParamsConfigViewModel;

/**
 * Binding of cfg_layout_params_config_charging_host, the charging host's part of the parameter
 * step: its views are looked up by id; the page's editable/read-only state and its view model are
 * kept as set (the page fills the views itself).
 */
public class ChargingHostConfigBindingImpl extends ChargingHostConfigBinding {
    /**
     * Maps each id to its slot in the bindings array; the slots run from 1 to 25 without gaps, and
     * slot 0 is left out of the map. Example: R.id.second_value_edit goes to slot 14, which is
     * cast to AppCompatEditText below.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.hw_edit_text, 1);
        VIEWS_WITH_IDS.put(R.id.error_tip_layout, 2);
        VIEWS_WITH_IDS.put(R.id.label_text, 3);
        VIEWS_WITH_IDS.put(R.id.icon_image, 4);
        VIEWS_WITH_IDS.put(R.id.value_edit, 5);
        VIEWS_WITH_IDS.put(R.id.container, 6);
        VIEWS_WITH_IDS.put(R.id.input_layout_first, 7);
        VIEWS_WITH_IDS.put(R.id.input_layout_second, 8);
        VIEWS_WITH_IDS.put(R.id.hint_text, 9);
        VIEWS_WITH_IDS.put(R.id.unit_text, 10);
        VIEWS_WITH_IDS.put(R.id.copyable_edit, 11);
        VIEWS_WITH_IDS.put(R.id.remark_text, 12);
        VIEWS_WITH_IDS.put(R.id.input_layout_third, 13);
        VIEWS_WITH_IDS.put(R.id.second_value_edit, 14);
        VIEWS_WITH_IDS.put(R.id.item_recycler, 15);
        VIEWS_WITH_IDS.put(R.id.description_text, 16);
        VIEWS_WITH_IDS.put(R.id.status_text, 17);
        VIEWS_WITH_IDS.put(R.id.title_text, 18);
        VIEWS_WITH_IDS.put(R.id.copyable_edit_second, 19);
        VIEWS_WITH_IDS.put(R.id.tip_text, 20);
        VIEWS_WITH_IDS.put(R.id.input_layout_fourth, 21);
        VIEWS_WITH_IDS.put(R.id.footer_text, 22);
        VIEWS_WITH_IDS.put(R.id.third_value_edit, 23);
        VIEWS_WITH_IDS.put(R.id.input_layout_fifth, 24);
        VIEWS_WITH_IDS.put(R.id.button_text, 25);
    }

    public ChargingHostConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 26 covers slot 0 plus the 25 mapped slots. Adding a view means adding its id
        // here, raising this count and adding a cast at the matching argument position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, VIEWS_WITH_IDS));
    }

    private ChargingHostConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the view type in the layout and the superclass parameter at
        // that position; a mismatch throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (HwEditText) bindings[1]
            , (EnergyErrorTipTextLayout) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (AppCompatEditText) bindings[5]
            , (LinearLayout) bindings[6]
            , (InputLayout) bindings[7]
            , (InputLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (CopyableEditText) bindings[11]
            , (TextView) bindings[12]
            , (InputLayout) bindings[13]
            , (AppCompatEditText) bindings[14]
            , (RecyclerView) bindings[15]
            , (UnLineFeedTextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (CopyableEditText) bindings[19]
            , (TextView) bindings[20]
            , (InputLayout) bindings[21]
            , (TextView) bindings[22]
            , (AppCompatEditText) bindings[23]
            , (InputLayout) bindings[24]
            , (TextView) bindings[25]);
        setRootTag(root);
    }

    @Override
    public void setEditable(@Nullable Boolean editable) {
        // Only stores the value: no rebind is requested, so the views keep their state until the
        // page changes them.
        mEditable = editable;
    }

    @Override
    public void setReadOnly(@Nullable Boolean readOnly) {
        mReadOnly = readOnly;
    }

    @Override
    public void setData(@Nullable ParamsConfigViewModel data) {
        mData = data;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so these variables can only be set through the typed setters
        // above.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
