/*
 * Error state view for an ItemInfo with id 4 and any count except -4; NoNetworkStateView matches
 * the -4 case. attachView looks up the tv_error TextView once, right after the view is added.
 * After the base show builds or reveals the view, each show writes the item's text into that
 * TextView, or the default loading_err string when StringUtils.isEmptySting reports the text
 * empty.
 */
package app.loadingstate;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.model2.ItemInfo;

import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.loadingview.LoadingView;

/**
 * 错误显示View
 *
 */
public class ErrorStateView extends BaseStateView {
    public TextView errorText;

    public ErrorStateView() {
    }

    @Override
    public View show(@NonNull LoadingView view, @NonNull ItemInfo item) {
        super.show(view, item);
        // If the layout has no tv_error, the view is shown with its text unchanged.
        if (errorText == null) {
            return hide;
        }
        if (!StringUtils.isEmptySting(item.getText())) {
            errorText.setText(item.getText());
        } else {
            errorText.setText(R.string.loading_err);
        }
        return hide;
    }

    @Override
    public void attachView(LoadingView view) {
        super.attachView(view);
        errorText = hide.findViewById(R.id.tv_error);
    }

    @Override
    public boolean matches(ItemInfo item) {
        return item.getId() == 4 && item.getCount() != -4;
    }

    @Override
    public View createView(LoadingView view) {
        return LayoutInflater.from(view.getContext()).inflate(R.layout.uikit_error_view_small, view, false);
    }
}
