/*
 * Dialog content showing a title above a list: inflateContent inflates the binding attached to the
 * parent, sets the stored title text and gives the stored adapter to the recycler view.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.uikit.databinding.PrivacyChangeDialogBinding;

import app.dialog2.BaseDialogFragment2;

public class RecyclerContent extends BaseDialogFragment2 {
    public final CharSequence title;
    public final RecyclerView.Adapter<?> adapter;

    /**
     * Leaves title and adapter null, so the dialog shows an empty title and a list with no
     * adapter.
     */
    public RecyclerContent() {
        this(null, null);
    }

    public RecyclerContent(CharSequence title, RecyclerView.Adapter<?> adapter) {
        this.title = title;
        this.adapter = adapter;
    }

    @Override
    public void inflateContent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        PrivacyChangeDialogBinding binding = PrivacyChangeDialogBinding.inflate(inflater, parent, true);
        binding.titleText.setText(title);
        binding.recyclerView.setAdapter(adapter);
    }
}
