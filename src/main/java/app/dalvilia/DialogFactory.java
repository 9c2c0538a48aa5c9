package app.dalvilia;

import android.content.Context;

import androidx.annotation.StyleRes;

import com.velrotia.app.uikit.bean.dialogbean.ChooseDialogBaseItem;
import com.velrotia.app.uikit.bean.dialogbean.DialogBean;
import com.velrotia.app.uikit.bean.dialogbean.PicBottomMenuBean;
import com.velrotia.app.uikit.bean.dialogbean.PicShowBottomMenuBean;

/**
 * 对话框创建工厂
 */
public class DialogFactory {
    /**
     * 创建PairEditDialog
     *
     * @param context                   Activity
     * @param cancelable                是否可以被取消
     * @param cancelableOnTouchOutside  点击弹框外是否可以取消
     * @return DialogOps
     */
    public static DialogOps<PairEditDialog, DialogBean> createDialog(Context context,
                                                                         boolean cancelable,
                                                                         boolean cancelableOnTouchOutside) {
        // Each call builds a new dialog. The first DialogOps type argument is the concrete dialog
        // that the setters return for chaining. The second is the item type handed to callbacks.
        return new PairEditDialog(context, cancelable,
                cancelableOnTouchOutside);
    }
    /**
     * 创建TextEditDialog
     *
     * @param context                   Activity
     * @param cancelable                是否可以被取消
     * @param cancelableOnTouchOutside  点击弹框外是否可以取消
     * @return DialogOps
     */
    public static DialogOps<TextEditDialog, String> createStringDialog(Context context,
                                                                         boolean cancelable,
                                                                         boolean cancelableOnTouchOutside) {
        // Callbacks of this dialog receive the entered String rather than a DialogBean.
        return new TextEditDialog(context, cancelable,
                cancelableOnTouchOutside);
    }
    /**
     * 创建图片底部菜单
     *
     * @param context 上下文
     * @param cancelable 是否可以被取消
     * @param cancelableOnTouchOutside 点击弹框外是否可以取消
     *
     * @return DialogOps
     */
    public static DialogOps<DalviLiaDialog, PicBottomMenuBean> createPicBottomMenu(Context context,
                                                               boolean cancelable,
                                                               boolean cancelableOnTouchOutside) {
        return new DalviLiaDialog(context, cancelable, cancelableOnTouchOutside);
    }

    /**
     * createChooseDialog
     *
     * @param context 上下文
     * @param cancelable 是否可以被取消
     * @param cancelableOnTouchOutside 点击弹框外是否可以取消
     *
     * @return DialogOps
     */
    public static DialogOps<SingleChooseDialog, ChooseDialogBaseItem> createChooseDialog(Context context,
                                                                                     boolean cancelable,
                                                                                     boolean cancelableOnTouchOutside) {
        // Passes style 0, while createChooseDialogWithStyle passes the caller's style resource to
        // the same constructor. Otherwise the two are identical.
        return new SingleChooseDialog(context, cancelable, cancelableOnTouchOutside, 0);
    }

    /**
     * createChooseDialog
     *
     * @param context 上下文
     * @param cancelable 是否可以被取消
     * @param cancelableOnTouchOutside 点击弹框外是否可以取消
     * @param styleRes dialog样式
     *
     * @return DialogOps
     */
    public static DialogOps<SingleChooseDialog, ChooseDialogBaseItem> createChooseDialogWithStyle(Context context,
                                                                                     boolean cancelable,
                                                                                     boolean cancelableOnTouchOutside,
                                                                                     @StyleRes int styleRes) {
        // styleRes must be a style resource id, as marked by @StyleRes.
        return new SingleChooseDialog(context, cancelable, cancelableOnTouchOutside, styleRes);
    }

    /**
     * 创建图片展示的底部菜单
     *
     * @param context 上下文
     * @param cancelable 是否可以被取消
     * @param cancelableOnTouchOutside 点击弹框外是否可以取消
     *
     * @return DialogOps
     */
    public static DialogOps<PicShowBottomDialog, PicShowBottomMenuBean>
                    createPicShowBottomMenu(Context context,
                                            boolean cancelable,
                                            boolean cancelableOnTouchOutside) {
        return new PicShowBottomDialog(context, cancelable, cancelableOnTouchOutside);
    }

    /**
     * 创建底部选择弹框
     *
     * @param context 上下文
     * @param cancelable 是否可以被取消
     * @param cancelableOnTouchOutside 点击弹框外是否可以取消
     *
     * @return DialogOps
     */
    public static DialogOps<ChooseBottomDialog, ChooseDialogBaseItem>
            createCommonChooseDialog(Context context,
                                     boolean cancelable,
                                     boolean cancelableOnTouchOutside) {
        // The two flags go to separate steps in the ChooseBottomDialog constructor. cancelable
        // goes to the header set-up and cancelableOnTouchOutside to the footer set-up.
        return new ChooseBottomDialog(context, cancelable, cancelableOnTouchOutside);
    }
}
