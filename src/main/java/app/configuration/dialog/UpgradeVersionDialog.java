/*
 * Shows a list of upgrade version entries in a vertical RecyclerView, with one button that closes
 * the dialog. The items passed to the constructor are handed to the adapter when the view is
 * built.
 */
package app.configuration.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.ui.UpgradeVersionAdapter;
import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;

import com.velrotia.app.uikit.adapter.MultiTypeAdapter;

import java.util.List;
import java.util.Optional;

/**
 * Shows upgrade version info in a RecyclerView.
 */
public class UpgradeVersionDialog extends BaseDialogFragment2 {
    public List<IMultiTypeItem<?>> items;

    /**
     * Android needs a public no-argument constructor to recreate the fragment; this one leaves
     * items null.
     */
    public UpgradeVersionDialog() {
    }

    /**
     * Constructor for passing the version items.
     *
     * @param items list of upgrade version items.
     */
    public UpgradeVersionDialog(List<IMultiTypeItem<?>> items) {
        this.items = items;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_dialog_upgrade_version;
    }

    @Override
    public void initView(View view) {
        // map runs only for its side effect, and a missing dialog or window skips it.
        Optional.ofNullable(getDialog()).map(Dialog::getWindow).map(UpgradeVersionDialog::setTransparentBackground);
        Button btnOK = view.findViewById(R.id.btn_ok);
        btnOK.setOnClickListener(v -> dismiss());

        RecyclerView rvUpgradeVersion = view.findViewById(R.id.rvUpgradeVersion);
        MultiTypeAdapter<IMultiTypeItem<?>> adapter = new UpgradeVersionAdapter();
        rvUpgradeVersion.setLayoutManager(new LinearLayoutManager(getContext()));
        rvUpgradeVersion.setAdapter(adapter);
        // The data is set after the layout manager and adapter are attached, using the list given
        // to the constructor.
        adapter.setData(items);
    }

    /**
     * Sets the window background to transparent.
     *
     * @param window current dialog window
     */
    public static Boolean setTransparentBackground(Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return Boolean.TRUE;
    }
}
