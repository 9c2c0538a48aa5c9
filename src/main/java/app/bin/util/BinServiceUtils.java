/*
 * Requests signal values through a request function supplied by the caller. requestSigParams first
 * sends all params in one request. If that request comes back empty and at least two signal IDs
 * were asked for, it falls back to requestPerSignal. requestPerSignal sends one request per signal
 * ID and merges the answers into one LinkedHashMap per param. sumSigCount counts the IDs using
 * NonNullSigParamPredicate and SigParamLongFunction, and FirstMapFunction picks the first map out
 * of each per-signal response.
 */
package app.bin.util;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.LogFormatUtils;
import com.velrotia.app.platform.signalmanager.BinSignalParam;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 信号获取服务 基础工具类
 *
 */
public class BinServiceUtils {
    public static final String TAG = "BinServiceUtils";

    public static LinkedHashMap requestPerSignalOf(Function function, BinSignalParam param) {
        return requestPerSignal(function, param);
    }

    public static long sigParamValueOf(BinSignalParam param) {
        return sigParamIntValue(param);
    }

    public static LinkedHashMap firstMapOf(List param) {
        return getFirstMap(param);
    }

    public static LinkedHashMap requestPerSignal(Function requestFunction, BinSignalParam param) {
        // Each sigId is sent alone as a one-element list for the same device. A null response
        // becomes an empty map; otherwise only the first map is used. putAll means a later signal
        // overwrites an equal key from an earlier one.
        LinkedHashMap<String, String> responseMap = new LinkedHashMap<>();
        for (String sigId : param.getSigIds()) {
            List<BinSignalParam> params = Collections.singletonList(
                    new BinSignalParam(param.getDevId(), Collections.singletonList(sigId)));
            LinkedHashMap<String, String> apply = (LinkedHashMap<String, String>) Optional.ofNullable(
                            (List) requestFunction.apply(params))
                    .map(new FirstMapFunction()).orElse(new LinkedHashMap<>());
            responseMap.putAll(apply);
        }
        return responseMap;
    }

    /**
     * 请求复合信号参数，如果失败则尝试拆分单个请求
     *
     * @param binSigParamList 信号参数list
     * @param reqSigFun       请求方法
     * @return list<Map>
     */
    @NonNull
    public static List<LinkedHashMap<String, String>> requestSigParams(
            List<BinSignalParam> binSigParamList,
            Function<List<BinSignalParam>, List<LinkedHashMap<String, String>>> reqSigFun) {
        if (reqSigFun == null) {
            return LogFormatUtils.logAndCreateList(TAG, "requestSingleSig but reqSigFun is null");
        }
        if (CollectionUtil.isEmpty(binSigParamList)) {
            return LogFormatUtils.logAndCreateList(TAG, "requestSingleSig but binSigParamList is empty");
        }

        List<LinkedHashMap<String, String>> responseMapList = reqSigFun.apply(binSigParamList);
        // The combined response is returned if it is non-empty, or if there are fewer than two
        // signal IDs, since there is nothing to split. Example: one param holding one ID gets an
        // empty response back as-is. Two params holding one ID each trigger the fallback.
        if (!CollectionUtil.isEmpty(responseMapList) || sumSigCount(binSigParamList) < 2) {
            if (responseMapList == null) {
                return LogFormatUtils.logAndCreateList(TAG, "requestSingleSig but response is null");
            }
            return responseMapList;
        }

        // 复合查询失败，每个信号点单独查询
        return binSigParamList.stream()
                .map(sigParam -> (LinkedHashMap<String, String>) requestPerSignal(reqSigFun, sigParam))
                .collect(Collectors.toList());
    }

    public static long sumSigCount(@NonNull List<BinSignalParam> binSigParamList) {
        // Null params are skipped, and each remaining param counts its signal IDs.
        return binSigParamList.stream()
                .filter(new NonNullSigParamPredicate())
                .mapToLong(new SigParamLongFunction())
                .sum();
    }

    public static long sigParamIntValue(BinSignalParam param) {
        // A null sigIds list counts as 0.
        return Optional.ofNullable(param.getSigIds())
                .map(list -> list.size())
                .orElse(0);
    }

    // 取第一个map
    public static LinkedHashMap getFirstMap(List param) {
        // The list must hold at least one element, and that element must be a LinkedHashMap.
        return (LinkedHashMap) param.get(0);
    }
}
