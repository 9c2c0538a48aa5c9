/*
 * Reads @UserPermission annotations from an owner class and its fields and turns them into a map
 * from permission type to roles and permissions. The map is cached per owner and per connector
 * summary. The check methods look up a type and ask UserApi whether the user holds it; a type with
 * no entry counts as granted. Callback variants deliver results on the Android main thread and
 * turn errors into false, or into an empty map.
 */
package com.velrotia.app.platform.usermanager.userpermission;

import android.util.LruCache;
import android.util.Pair;

import androidx.annotation.NonNull;

import app.usermanager.api.UserApi;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.CollectionUtil;

import app.startup.ConnParamMapper;
import app.startup.ConnParamSummaryMapper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.viewmodel.BooleanResponseExtractor;

import app.connect.ServiceFacade;

/**
 * 用户权限工具类
 */
public class UserPermissionUtils {
    /**
     * Key is the pair of owner class and connector summary, so a change of connection builds a new
     * map; at most 10 entries are kept and the least recently used is evicted.
     */
    private static final LruCache<Pair<Class<?>, String>, UserPermissionUtils> USER_PERMISSION_UTILS_LRU_CACHE =
            new LruCache<>(10);
    private final Map<String, UserPermissionInfo> userPermissionInfoMap = new HashMap<>();

    /**
     * 获取实例
     *
     * @param owner 声明权限注解的类
     * @return 实例
     */
    public static UserPermissionUtils getInstance(Class<?> owner) {
        // The connector goes through two mappers to a summary string; it is "" when there is no
        // connector or a mapper yields null.
        String summary = (String) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new ConnParamMapper())
                .map(new ConnParamSummaryMapper())
                .orElse("");
        Pair<Class<?>, String> cacheKey = new Pair<>(owner, summary);
        UserPermissionUtils userPermissionUtils = USER_PERMISSION_UTILS_LRU_CACHE.get(cacheKey);
        if (userPermissionUtils != null) {
            return userPermissionUtils;
        }
        userPermissionUtils = new UserPermissionUtils();
        // Class-level annotations come first, then those on each declared field. This order
        // decides which untargeted entry wins below.
        List<UserPermission> userPermissionGroups = new ArrayList<>();
        userPermissionGroups.addAll(
                Arrays.asList(owner.getDeclaredAnnotationsByType(UserPermission.class)));
        userPermissionGroups.addAll(Arrays.stream(owner.getDeclaredFields())
                .flatMap(UserPermissionUtils::getFieldPermissions).collect(Collectors.toList()));
        for (UserPermission userPermission : userPermissionGroups) {
            // 判断targets规则是否满足
            String[] targets = userPermission.targets();
            // An annotation with targets applies only when the current summary is listed; one with
            // no targets applies everywhere.
            if (targets.length > 0 && !Arrays.asList(targets).contains(summary)) {
                continue;
            }
            String type = userPermission.type();
            UserPermissionInfo userPermissionInfo = new UserPermissionInfo(userPermission.type(),
                    Arrays.asList(userPermission.roles()),
                    Arrays.asList(userPermission.permissions()));
            // Untargeted entries use putIfAbsent, so the first one wins and a targeted entry is
            // never replaced. Targeted entries use put and override it. Example: type "A"
            // untargeted with roles X, then targeted at summary S with roles Y. Under S the map
            // holds Y; under any other summary the targeted one is skipped and X remains.
            if (targets.length == 0) {
                userPermissionUtils.userPermissionInfoMap.putIfAbsent(type, userPermissionInfo);
            } else if (Arrays.asList(targets).contains(summary)) {
                userPermissionUtils.userPermissionInfoMap.put(type, userPermissionInfo);
            }
        }
        USER_PERMISSION_UTILS_LRU_CACHE.put(cacheKey, userPermissionUtils);
        return userPermissionUtils;
    }

    /**
     * 校验权限
     *
     * @param type     权限类型
     * @param callback 回调
     */
    public void checkPermission(String type, @NonNull Consumer<Boolean> callback) {
        // Runs on the io scheduler and calls back on the main thread; an error calls back with
        // false.
        checkPermission(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckPermissionDefaultBoleanObserver(callback));
    }

    /**
     * 校验多个权限
     *
     * @param types    权限类型
     * @param callback 回调
     */
    public void checkPermissions(List<String> types, @NonNull Consumer<Map<String, Boolean>> callback) {
        // An empty or null list answers at once, on the calling thread, without any request.
        if (CollectionUtil.isEmpty(types)) {
            callback.accept(new HashMap<>());
            return;
        }
        // No schedulers are set here because the Observable returned by checkPermissions(types)
        // already applies them.
        checkPermissions(types)
                .subscribe(new CheckPermissionDefaultObserver(callback));
    }

    /**
     * 检查用户对于单个功能权限
     *
     * @param type 权限类型
     * @return 是否有权限
     */
    public Observable<Boolean> checkPermission(String type) {
        // A type with no matching annotation is granted without any remote call.
        UserPermissionInfo userPermissionInfo = userPermissionInfoMap.get(type);
        if (userPermissionInfo == null) {
            return Observable.just(true);
        }
        // Obtains UserApi asynchronously, sends this type's roles and permissions, and converts
        // the reply to a Boolean with BooleanResponseExtractor.
        return ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(userApi -> userApi.checkPermission(userPermissionInfo))
                .map(new BooleanResponseExtractor());
    }

    /**
     * 检查用户对于多个功能权限
     *
     * @param types 权限类型
     * @return 各权限类型是否有权限
     */
    public Observable<Map<String, Boolean>> checkPermissions(List<String> types) {
        if (CollectionUtil.isEmpty(types)) {
            return Observable.just(new HashMap<>());
        }
        // Each type is checked through flatMap, so results may arrive in any order. They are
        // paired with their type, gathered into a list with capacity hint 16, then merged into a
        // map; if any single check fails, the whole result fails.
        return Observable.fromIterable(types)
                .flatMap(item -> checkPermission(item).map(result -> new Pair<>(item, result))).toList(16)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapObservable(UserPermissionUtils::combinePermissionResults);
    }

    private static Stream<UserPermission> getFieldPermissions(Field field) {
        return Arrays.stream(field.getDeclaredAnnotationsByType(UserPermission.class));
    }

    private static String extractPairKey(Pair<String, Boolean> pair) {
        return pair.first;
    }

    private static Boolean extractPairValue(Pair<String, Boolean> pair) {
        return pair.second;
    }

    /**
     * Duplicate types in the input give duplicate keys; keepFirstBoolean resolves them instead of
     * letting toMap throw.
     */
    private static ObservableSource<Map<String, Boolean>> combinePermissionResults(
            List<Pair<String, Boolean>> pairs) {
        return Observable.just(pairs.stream().collect(Collectors.toMap(
                UserPermissionUtils::extractPairKey,
                UserPermissionUtils::extractPairValue,
                UserPermissionUtils::keepFirstBoolean)));
    }

    // 同一权限类型出现多次时保留第一个结果
    private static Boolean keepFirstBoolean(Boolean a, Boolean b) {
        return a;
    }

    /**
     * 权限请求默认Observe,防止出现异常
     */
    public static class CheckPermissionDefaultObserver extends DefaultObserver<Map<String, Boolean>> {
        private Consumer<Map<String, Boolean>> mConsumer;

        /**
         * 构造赋值
         *
         * @param consumer 消费者
         */
        public CheckPermissionDefaultObserver(Consumer<Map<String, Boolean>> consumer) {
            this.mConsumer = consumer;
        }

        @Override
        public void onError(@NonNull Throwable t) {
            // After the base class handles the error, the consumer still gets an empty map, so
            // callers always receive a reply.
            super.onError(t);
            mConsumer.accept(new HashMap<>());
        }

        @Override
        public void onNext(@NonNull Map<String, Boolean> response) {
            super.onNext(response);
            mConsumer.accept(response);
        }
    }

    /**
     * 权限请求默认Observe,防止出现异常
     */
    public static class CheckPermissionDefaultBoleanObserver extends DefaultObserver<Boolean> {
        private Consumer<Boolean> mConsumer;

        /**
         * 构造赋值
         *
         * @param consumer 消费者
         */
        public CheckPermissionDefaultBoleanObserver(Consumer<Boolean> consumer) {
            this.mConsumer = consumer;
        }

        @Override
        public void onError(@NonNull Throwable t) {
            super.onError(t);
            // Any failure is reported to the consumer as no permission.
            mConsumer.accept(false);
        }

        @Override
        public void onNext(@NonNull Boolean response) {
            super.onNext(response);
            mConsumer.accept(response);
        }
    }
}
