/*
 * Android InputFilter that passes every filter call unchanged to
 * WifiPasswordDialog.filterSsidLength, so that method alone decides which typed text is kept or
 * replaced.
 */
package com.velrotia.app.configuration.netconfig;

import android.text.InputFilter;
import android.text.Spanned;

public final class WifiSsidInputFilter implements InputFilter {
    public WifiSsidInputFilter() {}

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return WifiPasswordDialog.filterSsidLength(source, start, end, dest, dstart, dend);
    }
}
