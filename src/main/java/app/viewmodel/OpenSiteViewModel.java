/*
 * Loads the site-opening types for the view after checking the OPEN_SITE permission.
 * loadOpenSiteTypes obtains UserApi asynchronously, maps it through OpenSiteFunction and
 * ErrorMapper, and hands the resulting response to resolvePermission. That step reads the response
 * data as a Boolean and either requests the type list from OpenSiteService or emits a -2
 * no-permission response. applySiteTypes posts the final response into mSiteTypes and reports
 * EMPTY or SUCCEED as the load state.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;
import app.opensite.OpenSiteService;
import app.usermanager.api.UserApi;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.OpenSiteTypeInfo;
import com.velrotia.app.platform.usermanager.bean.OperationType;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

/**
 * 开站View校验权限的模型
 */
public class OpenSiteViewModel extends LoadingViewModel {
    /**
     * Holds the latest type-list response; it is written with postValue, so observers receive it
     * on the main thread whichever thread the chain ends on.
     */
    public final MutableLiveData<BaseResponse<List<OpenSiteTypeInfo>>> mSiteTypes = new MutableLiveData<>();

    /**
     * Static helper shaped for flatMap: turns a UserApi into its
     * checkOperationPermission(OPEN_SITE) stream.
     */
    public static ObservableSource checkOpenSitePermission(UserApi userApi) throws Throwable {
        return userApi.checkOperationPermission(OperationType.OPEN_SITE);
    }

    /**
     * Error fallback shaped for onErrorReturn: it ignores the throwable and answers with data
     * TRUE, so a failed permission query still counts as granted.
     */
    public static BaseResponse defaultPermissionResponse(Throwable e) throws Throwable {
        return new BaseResponse<>(Boolean.TRUE);
    }

    public MutableLiveData<BaseResponse<List<OpenSiteTypeInfo>>> getSiteTypes() {
        return mSiteTypes;
    }

    /**
     * 校验开站权限后加载开站类型，权限查询异常时兜底返回true
     */
    public void loadOpenSiteTypes() {
        // The work is subscribed on the io scheduler with no observeOn, so applySiteTypes may run
        // off the main thread; that is why it posts with postValue, since setValue there would
        // throw.
        ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(new OpenSiteFunction())
                .onErrorReturn(new ErrorMapper())
                .flatMap(response -> resolvePermission((BaseResponse) response))
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<>(this::applySiteTypes, this));
    }

    private ObservableSource resolvePermission(BaseResponse response) throws Throwable {
        // Null data counts as granted, because orElse(true) turns a missing Boolean into true;
        // only an explicit FALSE reaches the no-permission branch. Data of any other type throws
        // ClassCastException at this cast.
        Optional<Boolean> ret = Optional.ofNullable((Boolean) response.getData());
        if (ret.orElse(true)) {
            // 有开站权限，继续请求列表
            return ServiceFacade.getServiceAsync(OpenSiteService.class)
                    .flatMap(
                            new ToRecordFunction()
                    );
        } else {
            // Builds a response with code -2 and the localized no_permission text and emits it as
            // a single item, so the observer still receives a response rather than an error.
            BaseResponse<List<OpenSiteTypeInfo>> response2 = new BaseResponse<>(-2,
                    getContext().getString(R.string.no_permission));
            return Observable.just(response2);
        }
    }


    private LoadState applySiteTypes(BaseResponse response) {
        mSiteTypes.postValue(response);
        // The data is cast to Collection and CollectionUtil.isEmpty picks the state; for example,
        // an empty type list is still posted to mSiteTypes but yields EMPTY.
        return CollectionUtil.isEmpty((Collection) response.getData())
                ? LoadState.EMPTY : LoadState.SUCCEED;
    }
}
