/*
 * Function adapter that casts its argument to TextView and returns what
 * LanleRioLoginHistoryActivity.LoginHistoryAdapter.passTitleView gives back; a non-TextView
 * argument fails the cast with ClassCastException.
 */
package callbacks;

import android.widget.TextView;

import com.velrotia.app.site.login.LanleRioLoginHistoryActivity;

import java.util.function.Function;

public final /* synthetic */ class LoginHistoryTextFunction implements Function {
    public LoginHistoryTextFunction() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return LanleRioLoginHistoryActivity.LoginHistoryAdapter.passTitleView((TextView) obj);
    }
}
