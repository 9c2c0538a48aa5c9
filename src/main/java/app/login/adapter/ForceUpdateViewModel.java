/*
 * Fetches a user list from UserApi, sends edited users back, and posts both outcomes to LiveData.
 * loadUserList sends a para JSON with type 0 through MapParamFunction, which calls
 * listForceUpdateUsers. updateUserList sends the same type with the serialised user list through
 * DefaultPassUsersFunction, which calls queryDefaultPassUsers. It then posts success, copies each
 * returned result onto the matching submitted user and reposts the list. Both chains end in a
 * BaseObserver that gets this view model as its second argument.
 */
package app.login.adapter;

import android.util.ArrayMap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.platform.usermanager.bean.ForceUpdateDefaultPass;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import app.usermanager.api.UserApi;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ForceUpdateViewModel extends LoadingViewModel {
    public final MutableLiveData<List<ForceUpdateDefaultPass.UserInfo>> userListLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> resultLiveData = new MutableLiveData<>();

    public LiveData<List<ForceUpdateDefaultPass.UserInfo>> getUserListLiveData() {
        return userListLiveData;
    }

    public LiveData<Boolean> getResultLiveData() {
        return resultLiveData;
    }

    public void loadUserList() {
        Map<String, Object> map = new ArrayMap<>();
        Map<String, Object> subMap = new ArrayMap<>();
        // The request carries a single para field holding JSON text, here {"type":0}, rather than
        // a nested map.
        subMap.put("type", 0);
        map.put("para", new JSONObject(subMap).toString());
        ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(new MapParamFunction(map))
                .subscribe(new BaseObserver<>((IObserverCallBack<Object>) response -> {
                    // A response without data leaves the current list untouched.
                    if (response.getData() == null) {
                        return;
                    }
                    userListLiveData.postValue((List<ForceUpdateDefaultPass.UserInfo>) response.getData());
                }, this));
    }

    public void updateUserList(final List<ForceUpdateDefaultPass.UserInfo> userList) {
        // A null list sends no request and posts no result.
        if (userList == null) {
            return;
        }
        Map<String, Object> map = new ArrayMap<>();
        // Built by string concatenation, for example {"type":0,"userList":[...]}, so it uses the
        // same para format as loadUserList.
        final String s = "{\"type\":" + 0 + ",\"userList\":" + JsonUtil.objectToJson(userList) + "}";
        map.put("para", s);
        ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(new DefaultPassUsersFunction(map))
                .subscribe(new BaseObserver<>((IObserverCallBack<Object>) response -> {
                    // Success is posted before the data check, so resultLiveData updates even when
                    // the response carries no list.
                    resultLiveData.postValue(response.isSuccess());
                    if (response.getData() == null) {
                        return;
                    }
                    // copy each returned result onto the matching submitted user
                    for (ForceUpdateDefaultPass.UserInfo info : userList) {
                        for (ForceUpdateDefaultPass.UserInfo responseInfo
                                : (List<ForceUpdateDefaultPass.UserInfo>) response.getData()) {
                            // Matching relies on UserInfo.equals: the first equal response entry
                            // wins, and a user with no equal entry keeps its previous result.
                            if (info.equals(responseInfo)) {
                                info.setResult(responseInfo.getResult());
                                break;
                            }
                        }
                    }
                    // The caller's list, updated in place, is reposted instead of the response
                    // list.
                    userListLiveData.postValue(userList);
                }, this));
    }
}
