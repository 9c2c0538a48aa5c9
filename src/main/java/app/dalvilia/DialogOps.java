package app.dalvilia;

import com.velrotia.app.uikit.bean.dialogbean.BaseDialogCallBack;

/**
 * 对话框的通用操作
 */
public interface DialogOps<T, D> {
    /**
     * 设置title
     *
     * @param title 标题title
     * @return DialogOps<T, D>
     */
    T setTitle(String title);
    /**
     * 设置底部左右两个button内容及监听
     *
     * @param leftButtonText    leftButtonText
     * @param leftCallback      leftCallback
     * @param rightButtonText   rightButtonText
     * @param rightCallback     rightCallback
     * @return DialogOps<T, D>
     */
    T setButtons(String leftButtonText,
                 BaseDialogCallBack<D> leftCallback,
                 String rightButtonText,
                 BaseDialogCallBack<D> rightCallback);

    /**
     * 设置底部左边的button内容及监听
     *
     * @param buttonText buttonText
     * @param callback   callback
     * @return DialogOps<T, D>
     */
    T setLeftButton(String buttonText, BaseDialogCallBack<D> callback);

    /**
     * 设置item的监听
     *
     * @param callback callback
     * @return DialogOps<T, D>
     */
    T setItemCallback(BaseDialogCallBack<D> callback);

    /**
     * 隐藏该dialog
     */
    void dismiss();
    /**
     * 显示该dialog
     */
    void show();
}
