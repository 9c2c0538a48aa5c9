/*
 * Builds a bottom-sheet dialog whose list items show a swipeable pager of image resources above a
 * row of dot indicators, with an optional header title and footer area. The constructor sets the
 * header, item and footer layouts and registers the dialog as its own bind callback, so the base
 * dialog calls onBindHeader, onBindItem and onBindFooter here. The DialogOps methods forward to
 * chainable add and set methods that call the base class and return this. indicatorViews is shared
 * state: onBindItem rebuilds it through initIndicators, and the pager callback recolours it
 * through updateIndicator.
 */
package app.dalvilia;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import app.uikit.databinding.HeadSelectDialogBinding;
import app.uikit.databinding.ImageSelectDialogBinding;
import app.uikit.databinding.ItemFootSelectDialogBinding;
import app.uikit.databinding.BannerImageItemBinding;

import app.log.AppLogger;

import com.bumptech.glide.Glide;
import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.bean.dialogbean.BaseDialogCallBack;
import com.velrotia.app.uikit.bean.dialogbean.PicShowBottomMenuBean;
import com.velrotia.app.uikit.dialog.commonsetting.CommBottomBaseDialog;
import com.velrotia.app.uikit.dialog.commonsetting.CommonBottomDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * 底部弹框--页头图片消息框
 */
public class PicShowBottomDialog
        extends CommBottomBaseDialog<PicShowBottomMenuBean, HeadSelectDialogBinding, ImageSelectDialogBinding, ItemFootSelectDialogBinding>
        implements DialogOps, CommonBottomDialog.Callback<PicShowBottomMenuBean, HeadSelectDialogBinding, ImageSelectDialogBinding, ItemFootSelectDialogBinding> {
    /**
     * Log tag used by addTitle and updateIndicator.
     */
    public static final String TAG = "x";

    /**
     * 指示图标集合
     */
    public final List<ImageView> indicatorViews = new ArrayList<>();

    /**
     * 构造函数
     *
     * @param context     上下文
     * @param hasHeader   是否含页头
     * @param hasBottom   是否含页尾
     */
    public PicShowBottomDialog(Context context, boolean hasHeader, boolean hasBottom) {
        super(context);

        configureHeader(hasHeader, R.layout.uikit_item_head_select_dialog);
        setItemLayoutRes(R.layout.uikit_item_img_select_dialog);
        configureFooter(hasBottom, R.layout.uikit_item_foot_select_dialog);
        // Registering this instance routes the base dialog's header, item and footer binding to
        // the onBind methods below.
        setListener(this);
        // Opens the sheet fully expanded rather than at its collapsed peek height.
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public Object setTitle(String title) {
        return addTitle(title);
    }

    /**
     * 添加标题
     *
     * @param title 标题
     */
    @Override
    public PicShowBottomDialog addTitle(String title) {
        // The header is switched on before the title is checked, so a title the check rejects
        // still shows a header, and onBindHeader then displays the old subtitle or an empty
        // string.
        setHasHeader(true);
        // A rejected title only writes a debug log and leaves the stored subtitle unchanged.
        if (Kits.isEmptySting(title)) {
            AppLogger.debug(TAG, "addTitle failed, title = null");
        } else {
            getDialogBean().setSubtitle(title);
        }
        return this;
    }

    @Override
    public Object setButtons(String firstBtnName, BaseDialogCallBack firstCallBack, String secondBtnName, BaseDialogCallBack secondCallBack) {
        return addTwoButtons(firstBtnName, firstCallBack, secondBtnName, secondCallBack);
    }

    @Override
    public Object setLeftButton(String btnName, BaseDialogCallBack callBack) {
        // The left button maps to the single-button footer variant.
        return addBottomButtons(btnName, callBack);
    }

    /**
     * 添加底部弹框单按钮
     *
     * @param btnName  按钮文本内容
     * @param callBack 按钮回调事件
     */
    public PicShowBottomDialog addBottomButtons(String btnName, BaseDialogCallBack<PicShowBottomMenuBean> callBack) {
        // The base call's result is dropped and this is returned so chained calls keep the
        // PicShowBottomDialog type.
        super.addBottomButtons(btnName, callBack);
        return this;
    }

    /**
     * 添加底部弹框双按钮
     *
     * @param firstBtnName   按钮1文本内容
     * @param firstCallBack  按钮1回调事件
     * @param secondBtnName  按钮2文本内容
     * @param secondCallBack 按钮2回调事件
     */
    public PicShowBottomDialog addTwoButtons(String firstBtnName, BaseDialogCallBack<PicShowBottomMenuBean> firstCallBack,
                                             String secondBtnName, BaseDialogCallBack<PicShowBottomMenuBean> secondCallBack) {
        super.addTwoButtons(firstBtnName, firstCallBack, secondBtnName, secondCallBack);
        return this;
    }

    @Override
    public Object setItemCallback(BaseDialogCallBack callBack) {
        return setListItemCallback(callBack);
    }

    /**
     * 列表项回调
     *
     * @param callBack 列表项的回调
     */
    public PicShowBottomDialog setListItemCallback(BaseDialogCallBack<PicShowBottomMenuBean> callBack) {
        super.setListItemCallback(callBack);
        return this;
    }

    /**
     * 页尾绑定
     */
    @Override
    public void onBindFooter(ItemFootSelectDialogBinding binding, DialogListBuilder<PicShowBottomMenuBean> dialogBean, int position) {
        // A null title is shown as empty text instead of being passed to setText.
        binding.titleView.setText(Optional.ofNullable(dialogBean.getTitle()).orElse(""));

        // Tapping the footer title dismisses the dialog.
        binding.titleView.setOnClickListener(this::onCloseClicked);
        // 是否显示页尾全部布局
        if (dialogBean.isCancelable()) {
            binding.actionView.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        } else {
            binding.titleView.setVisibility(View.VISIBLE);
            binding.actionView.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 页头绑定
     */
    @Override
    public void onBindHeader(HeadSelectDialogBinding binding, DialogListBuilder<PicShowBottomMenuBean> dialogBean, int position) {
        // Shows the subtitle stored by addTitle, or empty text when none was set.
        binding.titleText.setText(Optional.ofNullable(dialogBean.getSubtitle()).orElse(""));
    }

    /**
     * 创建指示标识
     *
     * @param pageSize 页码大小
     */
    public final void initIndicators(int pageSize) {
        // Clearing first stops dots from an earlier bind from piling up in the list.
        indicatorViews.clear();
        // One dot per page; a pageSize of zero or less leaves the list empty.
        for (int i = 0; i < pageSize; i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    DisplayUtils.dp2px(getContext(), 8.0F),
                    DisplayUtils.dp2px(getContext(), 8.0F));
            // setMargins takes raw pixels, unlike the 8dp size converted above.
            layoutParams.setMargins(10, 0, 10, 0);
            imageView.setLayoutParams(layoutParams);
            indicatorViews.add(imageView);
        }
    }

    /**
     * 列表项绑定
     */
    @Override
    public void onBindItem(ImageSelectDialogBinding binding, DialogListBuilder<PicShowBottomMenuBean> dialogBean,
                           PicShowBottomMenuBean item, int position) {
        List<Integer> imgs = item.getPicResIds();
        // Old dots are removed and the container is hidden when the item has no images, e.g. an
        // empty list gives GONE and no dots.
        binding.container.removeAllViews();
        binding.container.setVisibility(imgs.size() == 0 ? View.GONE : View.VISIBLE);
        initIndicators(imgs.size());
        indicatorViews.forEach(binding.container::addView);
        // Page 0 is highlighted up front because the page callback may not have fired yet.
        updateIndicator(0);
        // A fresh adapter is built on every bind from the item's resource id list.
        PicBannerAdapter adapter = new PicBannerAdapter(R.layout.uikit_item_banner_img, imgs);
        binding.pager.setAdapter(adapter);
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the highlighted dot in step with the page the user swipes to.
                updateIndicator(position);
            }
        });
    }

    /**
     * 设置指示标识
     *
     * @param pageCount 当前选中页码
     */
    public final void updateIndicator(int pageCount) {
        // For example, with three dots and pageCount 1, index 1 turns blue and indexes 0 and 2
        // turn gray; a pageCount outside the range leaves every dot gray.
        for (int i = 0; i < indicatorViews.size(); i++) {
            ImageView imageView = indicatorViews.get(i);
            // Null entries are logged and skipped so the remaining dots are still updated.
            if (imageView == null) {
                AppLogger.error(TAG, "updateIndicator imageView is null");
                continue;
            }
            if (i == pageCount) {
                imageView.setBackgroundResource(R.drawable.uikit_indicate_point_blue);
            } else {
                imageView.setBackgroundResource(R.drawable.uikit_indicate_point_gray);
            }
        }
    }

    /**
     * Used as a method reference for the footer title click in onBindFooter.
     */
    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * 轮播图适配器
     */
    public static class PicBannerAdapter extends SimpleListAdapter<Integer> {
        /**
         * @param layoutResId 资源布局id
         * @param datas       数据集合
         */
        public PicBannerAdapter(int layoutResId, List<Integer> datas) {
            // Each entry in datas is a drawable resource id for one banner page.
            super(layoutResId, datas);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            // Views the holder's binding as the banner item layout so its image view can be
            // reached.
            BannerImageItemBinding binding = holder.bindingAs(BannerImageItemBinding.class);
            // Glide loads the Integer resource id for this position into the page's image view.
            Glide.with(binding.getRoot().getContext())
                    .load(getItem(position))
                    .into(binding.image);
        }
    }
}
