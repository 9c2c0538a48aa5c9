/*
 * Fragment delegate contract for showing and hiding a loading indicator and for showing a toast.
 */
package delegate;

public interface LoadingDelegate extends FragmentListener {
  void showLoading();

  void dismissLoading();

  void showToast(String res);
}
