/*
 * Shows a swipeable, full-screen gallery of images whose locations arrive in the launching
 * intent's extras under "dataList", starting at the index given by "currPosition". initView
 * validates the extras, builds a pager whose adapter creates one ImageView per page and loads it
 * with Glide, and sets the "n/total" counter. registerListener then attaches the activity as the
 * page-change listener, so the counter follows each selected page.
 */
package com.velrotia.app.uikit.picpreview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.base.BaseActivity;

import java.util.ArrayList;

import app.log.AppLogger;

/**
 * 图片预览
 */
@Router(path = "/uikit/PicPreviewActivity")
public class PicPreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    public static final String TAG = "PicPreviewActivity";

    /**
     * Stays null when initView finishes early, which is why registerListener checks it before use.
     */
    public ViewPager viewPager;
    public TextView indexText;

    /**
     * Image locations handed straight to Glide.load; initView guarantees this list is non-empty
     * before the pager is built.
     */
    public ArrayList<String> dataList;
    /**
     * Zero-based start page from the "currPosition" extra; Bundle.getInt yields 0 when the key is
     * absent, so the gallery then opens on the first image.
     */
    public int currentPosition;

    @Override
    public int getLayoutId() {
        return R.layout.uikit_activity_pic_preview;
    }

    @Override
    public void initView() {
        // Each failed check below finishes the page and returns before any view is looked up,
        // leaving viewPager and indexText null.
        Intent intent = getIntent();
        if (intent == null) {
            AppLogger.debug(TAG, "initView get data failed, intent was null, finish!");
            finish();
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            AppLogger.debug(TAG, "initView get data failed, bundle was null, finish!");
            finish();
            return;
        }
        dataList = bundle.getStringArrayList("dataList");
        if (CollectionUtil.isEmpty(dataList)) {
            AppLogger.debug(TAG, "initView get data failed, dataList was empty, finish!");
            finish();
            return;
        }
        currentPosition = bundle.getInt("currPosition");
        viewPager = findViewById(R.id.pic_view_vp);
        indexText = findViewById(R.id.pic_index_tv);
        // The counter is one-based for display, e.g. currentPosition 2 with five images shows
        // "3/5".
        indexText.setText((currentPosition + 1) + "/" + dataList.size());
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return dataList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity
                // comparison is enough to match a page to its view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new view is made per page and dropped in destroyItem, so only the pages the
                // pager keeps alive hold loaded images.
                ImageView photoView = new ImageView(container.getContext());
                container.addView(photoView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Glide.with(container.getContext()).load(dataList.get(position)).into(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Called after setAdapter so the requested index falls within getCount and the pager opens
        // on it.
        viewPager.setCurrentItem(currentPosition);
    }

    @Override
    public void registerListener() {
        super.registerListener();
        // initView finished the page without pictures before the pager was looked up.
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 当页面滚动时调用
    }

    @Override
    public void onPageSelected(int position) {
        // 当页面被选中的时候调用
        indexText.setText((position + 1) + "/" + dataList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 页面滚动状态改变的时候调用
    }
}
