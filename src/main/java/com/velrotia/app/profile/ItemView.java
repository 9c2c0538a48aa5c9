/*
 * Builds one tappable row for a ProfileInfo: the row shows the info's name, and a debounced tap on
 * the name opens the info's url through RouterUtils with a Bundle built from its args.
 */
package com.velrotia.app.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.profile.model.ProfileInfo;

import app.monitor.model.DebouncedClickListener;

/**
 * item page view
 */
public class ItemView extends FrameLayout {
    public final View itemRoot;

    /**
     * constructor use context and profile info
     * @param ctx context
     * @param info profile info
     */
    public ItemView(Context ctx, ProfileInfo info) {
        super(ctx);
        // With a non-null root and no attach flag, inflate attaches view_item to this frame and
        // returns the root, so itemRoot and getView() are this ItemView itself.
        itemRoot = LayoutInflater.from(ctx).inflate(R.layout.view_item, this);
        TextView name = itemRoot.findViewById(R.id.name);
        name.setText(info.getName());
        name.setOnClickListener(new ItemClickListener(info));
    }

    /**
     * 隐藏线
     */
    public void hideLine() {
        final View line = itemRoot.findViewById(R.id.view_line);
        // Layouts without view_line are tolerated; the call then does nothing.
        if (line != null) {
            line.setVisibility(View.GONE);
        }
    }

    public View getView() {
        return itemRoot;
    }

    /**
     * item click listener
     */
    public static class ItemClickListener extends DebouncedClickListener {
        public ProfileInfo info;

        public ItemClickListener(ProfileInfo info) {
            this.info = info;
        }

        @Override
        public void onDebouncedClick(View view) {
            Bundle bundle = Kits.mapToBundle(info.getArgs());
            // Put after the args are converted, so an arg keyed profile_info is replaced by the
            // info itself.
            bundle.putSerializable("profile_info", info);
            RouterUtils.startActivity(info.getUrl(), bundle);
        }
    }
}
