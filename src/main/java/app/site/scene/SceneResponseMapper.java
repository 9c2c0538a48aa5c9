/*
 * Raw RxJava Function that casts its input to BaseResponse and returns the converted signal beans.
 */
package app.site.scene;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Adapts a BaseResponse to SiteSceneViewModel.toSignalBeans for function chains.
 */
public final class SceneResponseMapper implements Function {
    public SceneResponseMapper() {}

    @Override
    public final Object apply(final Object obj) {
        return SiteSceneViewModel.toSignalBeans((BaseResponse) obj);
    }
}
