/*
 * Fills a dialog with a title and a RecyclerView bound to the given adapter, inflating the binding
 * straight into the container the base class passes.
 */
package app.timepicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog2.BaseDialogFragment2;
import app.uikit.databinding.PrivacyChangeDialogBinding;

public class TextAndAdapterContent extends BaseDialogFragment2 {
    public final CharSequence title;
    public final RecyclerView.Adapter<?> adapter;

    public TextAndAdapterContent() {
        // With this constructor the title and adapter stay null, so the dialog shows no title and
        // an empty list.
        this(null, null);
    }

    public TextAndAdapterContent(CharSequence title, RecyclerView.Adapter<?> adapter) {
        this.title = title;
        this.adapter = adapter;
    }



    @Override
    public void inflateContent(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                               @Nullable Bundle savedInstanceState) {
        // attachToRoot is true, so the inflated views are added to the container directly.
        PrivacyChangeDialogBinding binding =
                PrivacyChangeDialogBinding.inflate(inflater, container, true);
        binding.titleText.setText(title);
        binding.recyclerView.setAdapter(adapter);
    }
}
