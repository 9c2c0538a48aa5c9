/*
 * Contract for views that show a dialog, toggle loading and accept keyed values.
 */
package evnodex;

/**
 * 加载对话框
 */
public interface LoadingDialogView<P> {
    void showDialog(String msg, String cancelText, String okText);

    void showLoading();

    void dismissLoading();

    <D> void notifyValue(String key, D value);
}
