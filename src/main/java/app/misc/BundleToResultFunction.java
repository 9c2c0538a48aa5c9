/*
 * Raw Function that passes a Bundle to ResponseResultActivity.getResultParamBundle and returns its
 * result. An input that is not a Bundle throws ClassCastException.
 */
package app.misc;

import android.os.Bundle;

import com.velrotia.app.uikit.responseresult.ResponseResultActivity;

import java.util.function.Function;

public final class BundleToResultFunction implements Function {
    public Object apply(Object o) {
        return ResponseResultActivity.getResultParamBundle((Bundle) o);
    }
}
