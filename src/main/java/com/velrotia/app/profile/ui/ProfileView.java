/*
 * Builds a vertical list with one ItemView row per ProfileInfo, in list order. The separator line
 * is hidden on the final row only, so no line trails the list. An empty list leaves the view with
 * no children.
 */
package com.velrotia.app.profile.ui;

import android.content.Context;
import android.widget.LinearLayout;

import com.velrotia.app.profile.ItemView;
import com.velrotia.app.profile.model.ProfileInfo;

import java.util.List;

/**
 * 个人中心子条目列表 (UX2 detail page): one ItemView per profile info, the last without its line.
 */
public class ProfileView extends LinearLayout {
    public ProfileView(Context context, List<ProfileInfo> profileInfos) {
        super(context);
        setOrientation(VERTICAL);
        for (int i = 0; i < profileInfos.size(); i++) {
            ItemView itemView = new ItemView(context, profileInfos.get(i));
            if (i == profileInfos.size() - 1) {
                itemView.hideLine();
            }
            addView(itemView);
        }
    }
}
