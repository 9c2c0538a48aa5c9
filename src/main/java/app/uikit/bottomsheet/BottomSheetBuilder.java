package app.uikit.bottomsheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.Kits;
import app.databinding.DragContentBinding;
import com.velrotia.jalrevia.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet builder
 * bottom sheet style dialog builder
 */
public class BottomSheetBuilder {
    public final BottomSheetDialog dialog;

    public final DragContentBinding binding;

    public final Context context;

    /**
     * showCover picks between the style with a cover and the one without. The content binding is
     * set as the dialog's whole view.
     */
    public BottomSheetBuilder(Context context, boolean showCover) {
        this.context = context;
        // 根据是否展示遮罩选择样式
        dialog = new BottomSheetDialog(context, showCover ? R.style.DPBottomSheetDialog : R.style.DPBottomSheetDialogWithoutCover);
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        binding = DragContentBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
    }

    /**
     * set cancel on touch outside
     *
     * @param cancel 是否点击外部可以取消
     * @return this
     */
    public BottomSheetBuilder setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 设置 弹窗顶部距离屏幕顶部的的偏移量
     *
     * @param offset 偏移量
     */
    public void setTopOffset(int offset) {
        // The value passed is the screen height minus the offset. For example, 2400 - 400 = 2000.
        dialog.getBehavior().setPeekHeight(Kits.getScreenHeight(BaseApp.getContext()) - offset);
    }

    /**
     * Inflate content.
     *
     * @param layoutId 布局id
     * @return view
     */
    public View inflateContent(int layoutId) {
        // With attachToRoot true, the returned view is contentContainer, not the inflated layout's
        // root.
        return LayoutInflater.from(context).inflate(layoutId, binding.contentContainer, true);
    }

    /**
     * set cancelable
     *
     * @param cancelable 是否可以取消
     * @return this
     */
    public BottomSheetBuilder setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /**
     * 设置底部弹窗是否可以上下滑动
     *
     * @param draggable 是否可拖动
     */
    public BottomSheetBuilder setDraggable(boolean draggable) {
        dialog.getBehavior().setDraggable(draggable);
        return this;
    }

    /**
     * set cover visible
     *
     * @param visible 是否显示遮罩
     * @return this
     */
    public BottomSheetBuilder setCoverVisible(boolean visible) {
        // Toggles the coverView inside the content, separate from the cover chosen by the dialog
        // style.
        binding.coverView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * set first icon
     * 设置第一个图标的样式和点击事件
     * @param resId    资源id
     * @param listener 点击事件
     * @return this
     */
    public BottomSheetBuilder setFirstIcon(int resId, View.OnClickListener listener) {
        binding.titleBar.setVisibility(View.VISIBLE);
        binding.firstIcon.setVisibility(View.VISIBLE);
        binding.firstIcon.setImageResource(resId);
        binding.firstIcon.setOnClickListener(listener);
        return this;
    }

    /**
     * set second icon
     * 设置第二个图标的样式和点击事件
     * @param resId    the resource that is set
     * @param listener the listener
     * @return this
     */
    public BottomSheetBuilder setSecondIcon(int resId, View.OnClickListener listener) {
        binding.titleBar.setVisibility(View.VISIBLE);
        binding.secondIcon.setVisibility(View.VISIBLE);
        binding.secondIcon.setImageResource(resId);
        binding.secondIcon.setOnClickListener(listener);
        return this;
    }

    /**
     * set third icon
     * 设置第三个图标的样式和点击事件
     * @param resId    the resource that is set
     * @param listener the listener
     * @return this 
     */
    public BottomSheetBuilder setThirdIcon(int resId, View.OnClickListener listener) {
        binding.titleBar.setVisibility(View.VISIBLE);
        binding.thirdIcon.setVisibility(View.VISIBLE);
        binding.thirdIcon.setImageResource(resId);
        binding.thirdIcon.setOnClickListener(listener);
        return this;
    }

    /**
     * set title
     *
     * @param title 标题
     * @return this
     */
    public BottomSheetBuilder setTitle(CharSequence title) {
        binding.titleBar.setVisibility(View.VISIBLE);
        binding.titleText.setText(title);
        return this;
    }

    /**
     * show bottomSheet
     */
    public void show() {
        dialog.show();
    }

    /**
     * dismiss bottomSheet
     */
    public void dismiss() {
        dialog.dismiss();
    }
}
