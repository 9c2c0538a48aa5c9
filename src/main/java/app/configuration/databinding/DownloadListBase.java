/*
 * Declares a download screen's content list, download button and filePathHint text view, each set
 * once by the constructor. The layout declares no bindable variables.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views and variables of the layout that DownloadListBinding binds.
 */
public abstract class DownloadListBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView contentRecycleView;

    @NonNull
    public final Button download;

    @NonNull
    public final TextView filePathHint;

    /**
     * The three views arrive in parameter order, and localFieldCount goes straight to the
     * superclass.
     */
    protected DownloadListBase(Object bindingComponent, View root, int localFieldCount, RecyclerView contentRecycleView, Button download, TextView filePathHint) {
        super(bindingComponent, root, localFieldCount);
        this.contentRecycleView = contentRecycleView;
        this.download = download;
        this.filePathHint = filePathHint;
    }
}
