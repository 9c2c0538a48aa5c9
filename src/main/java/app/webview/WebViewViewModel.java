package app.webview;

import com.velrotia.app.uikit.mvvm.LoadingViewModel;

/**
 * 通用WebViewViewModel
 */
public class WebViewViewModel extends LoadingViewModel {
}
