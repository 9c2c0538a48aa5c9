/*
 * Activity reachable through the router, locked to landscape, that hosts fragments in the
 * R.id.fragment container. initData reads a fragment path from the intent extra keyed by this
 * Activity's own route. It then styles the root ConstraintLayout with a horizontal margin,
 * padding, background and tint taken from the extras. Finally it asks RouterUtils for that
 * fragment and installs it with the intent extras as its arguments. initView also requests a fixed
 * fragment path for the same container, with no arguments. Both calls use replace, so only the
 * fragment committed later stays.
 */
package com.velrotia.app.uikit.mvvm;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.didi.drouter.annotation.Router;
import com.didi.drouter.router.Result;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;

import app.uikit.databinding.LandscapeActivityBinding;

import java.util.Optional;

import app.log.AppLogger;

import app.startup.OptionalBundleUtil;

/**
 * 横屏承载Fragment的Activity
 */
@Router(path = "/uikit/MVVMLandscapeActivity")
public class MVVMLandscapeActivity extends BaseDataBindingActivity<LandscapeActivityBinding> {
    public static final String LOG_TAG = "MVVMLandscapeActivity";

    @Override
    public int getLayoutId() {
        return R.layout.landscape_activity;
    }

    @Override
    public void initOrientation() {
        // Forces landscape whatever the device orientation or sensor.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent intent = getIntent();
        // With no intent there is no fragment path, so the root is left unstyled and no fragment
        // is added here.
        if (intent == null) {
            AppLogger.error(LOG_TAG, "initData but not have params.");
            return;
        }
        // The extra's key is the Activity's own route string, so callers must put the target
        // fragment path under that key.
        final String fragmentUrl = getIntent().getStringExtra("/uikit/MVVMLandscapeActivity");
        if (StringUtils.isNullSting(fragmentUrl)) {
            AppLogger.error(LOG_TAG, "initData but not have fragmentUrl.");
            return;
        }
        // Falls back to an empty Bundle when the intent has no extras, so the getInt call below
        // returns 0 instead of failing.
        final Bundle extras =
                OptionalBundleUtil.orElseEmptyBundle(Optional.ofNullable(getIntent().getExtras()));
        // The margin is read from the intent and the padding from the extras bundle, and both
        // default to 0. For example, a caller that sets only PARAM_KEY_1 = 32 gets 32 px side
        // margins and no side padding.
        final int marginHorizontal = getIntent().getIntExtra("PARAM_KEY_1", 0);
        final int paddingHorizontal = extras.getInt("PARAM_KEY_4");
        AppLogger.info(LOG_TAG, "initData mMarginHorizontal " + marginHorizontal + " paddingHorizontal: "
                + paddingHorizontal);
        final ConstraintLayout rootView = findViewById(R.id.land_fragment_root);
        final ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // Margins are applied only when the parent gives the root margin-capable params; calling
        // setLayoutParams again makes the change take effect in layout.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) layoutParams;
            mlp.leftMargin = marginHorizontal;
            mlp.rightMargin = marginHorizontal;
            rootView.setLayoutParams(mlp);
        }
        // The padding is applied even when it is 0, which clears any horizontal padding set in the
        // layout XML.
        rootView.setPadding(paddingHorizontal, 0, paddingHorizontal, 0);
        // -1 marks a missing resource id, and the checks that follow treat 0 and negative ids as
        // not supplied.
        final int backgroundRes = getIntent().getIntExtra("PARAM_KEY_2", -1);
        final int tintColor = getIntent().getIntExtra("PARAM_KEY_3", -1);
        if (backgroundRes > 0) {
            // A null drawable leaves the root's existing background unchanged.
            final Drawable drawable = ResourcesCompat.getDrawable(getResources(), backgroundRes, getTheme());
            if (drawable != null) {
                // 仅在传入了着色颜色资源时着色
                if (tintColor > 0) {
                    // tintColor is a color resource id resolved against the current theme, not a
                    // raw ARGB value.
                    drawable.setTint(ResourcesCompat.getColor(getResources(), tintColor, getTheme()));
                }
                rootView.setBackground(drawable);
            }
        }
        // The router hands back a Result, and addFragmentWithArgs installs the fragment it holds.
        RouterUtils.getFragment(fragmentUrl, this::addFragmentWithArgs);
    }

    public final void addFragmentWithArgs(Result obj) {
        final Fragment fragment = obj.getFragment();
        // Every intent extra, including the styling keys and the route key, becomes the fragment's
        // arguments.
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
    }

    @Override
    public void initView() {
        super.initView();
        // This fragment gets no arguments and replaces whatever currently occupies R.id.fragment.
        RouterUtils.getFragment("/monitor/LiBatteryBarChartFragment", this::addFragment);
    }

    public final void addFragment(Result obj) {
        final Fragment fragment = obj.getFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
    }
}
