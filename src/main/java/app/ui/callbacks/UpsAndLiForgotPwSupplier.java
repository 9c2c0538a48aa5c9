/*
 * Supplier that returns UpsAndLiForgotPwActivity.getForgotPasswordUrl as an untyped Object on each
 * call, with nothing kept between calls.
 */
package app.ui.callbacks;

import com.velrotia.app.profile.ui.UpsAndLiForgotPwActivity;

import java.util.function.Supplier;

/**
 * Supplier wrapper for UpsAndLiForgotPwActivity::getForgotPasswordUrl.
 */
public final class UpsAndLiForgotPwSupplier implements Supplier<Object> {
    @Override
    public Object get() {
        return UpsAndLiForgotPwActivity.getForgotPasswordUrl();
    }
}
