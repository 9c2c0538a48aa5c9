/*
 * Function adapter that casts its argument to ImageView and returns what
 * LanleRioLoginHistoryActivity.LoginHistoryAdapter.passImageView gives back; a non-ImageView
 * argument fails the cast with ClassCastException.
 */
package callbacks;

import android.widget.ImageView;

import com.velrotia.app.site.login.LanleRioLoginHistoryActivity;

import java.util.function.Function;

public final /* synthetic */ class LoginHistoryImageFunction implements Function {
    public LoginHistoryImageFunction() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return LanleRioLoginHistoryActivity.LoginHistoryAdapter.passImageView((ImageView) obj);
    }
}
