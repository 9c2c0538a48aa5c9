/*
 * Binds a LanguageType at construction, then for each CloudService it receives returns setLanguage
 * called with that fixed value.
 */
package app.login.adapters;

import com.velrotia.app.base.util.LanguageType;

import cloud.CloudService;

import io.reactivex.rxjava3.functions.Function;

public final class LanguageMapper implements Function {
    private final LanguageType params;
    public LanguageMapper(LanguageType arg) {this.params = arg;} @Override public final Object apply(Object arg) {LanguageType t = this.params; return ((CloudService) arg).setLanguage(t);}
}
