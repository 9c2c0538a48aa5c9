/*
 * A java.util.function.Function for Optional or Stream pipelines; the boolean result is autoboxed,
 * and input that is not a SupportFeature throws ClassCastException.
 */
package app.login.adapters;

import com.velrotia.app.platform.platfacade.SupportFeature;

import java.util.function.Function;

/**
 * Returns isConfigFileVerifySuccess of a SupportFeature.
 */
public final class ConfigVerifyMapper implements Function {
    public ConfigVerifyMapper() {}
    @Override public final Object apply(Object arg) {return ((SupportFeature)arg).isConfigFileVerifySuccess();}
}
