package app.converters;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The live HTTP services' steps over the device pages' answers: responses, devices and the JSON
 * texts that the pages answer (an errCode, names, options and settings).
 */
public final class ConfigPathProvider {
    private ConfigPathProvider() {
    }

    public static Object unwrapBaseResponse(BaseResponse<?> response) {
        return response.getData();
    }

    public static Device mapDevice(Device device) {
        return Device.convert(device);
    }

    /**
     * The first failed response, else the last one.
     */
    public static BaseResponse<?> mergeFourResponses(BaseResponse<?> first, BaseResponse<?> second,
            BaseResponse<?> third, BaseResponse<?> fourth) {
        for (BaseResponse<?> response : new BaseResponse<?>[] {first, second, third}) {
            if (!response.isSuccess()) {
                return response;
            }
        }
        return fourth;
    }

    public static String extractFirstValue(List resultList) {
        return resultList == null || resultList.isEmpty() || resultList.get(0) == null
            ? "" : resultList.get(0).toString();
    }

    public static String joinStrings(String[] values) {
        return String.join("", values);
    }

    /**
     * A JSON array of names, or of objects with a "name".
     */
    public static ArrayList<String> parseName(String json) {
        ArrayList<String> names = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                names.add(item == null ? array.optString(i) : item.optString("name"));
            }
        } catch (JSONException e) {
            return names;
        }
        return names;
    }

    public static Object parseOption(String json) {
        Map<String, Object> setting = parseSetting(json);
        return setting == null ? null : setting.get("option");
    }

    public static Map<String, Object> parseSetting(String json) {
        return JsonUtil.jsonToMap(String.class, Object.class, json);
    }

    /**
     * The pages answer errCode 0 on success.
     */
    public static Boolean parseStatus(String json) {
        try {
            return new JSONObject(json).optInt("errCode", -1) == 0;
        } catch (JSONException e) {
            return Boolean.FALSE;
        }
    }
}
