/*
 * Combines several LiveData sources into one MediatorLiveData and offers a one-shot observe
 * helper. getMediatorLiveData registers every source with the same callback. Any emission makes
 * onSourceChanged ignore the emitted value and re-run the converter over the whole array, so the
 * result always reflects the current values of all sources. getBooleanMediatorLiveData plugs in
 * allTrue as that converter, which treats an unset or null value as false.
 */
package com.velrotia.app.base.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.Arrays;
import java.util.function.Function;

public class LiveDataUtils {
    /**
     * 是否全为true
     *
     * @param liveDataArray 多个LiveData
     * @return Boolean 多个LiveData中的Boolean值
     */
    public static Boolean allTrue(LiveData<Boolean>[] liveDataArray) {
        // An empty array yields true, because allMatch over no elements is true.
        return checkAllTrue(liveDataArray);
    }

    /**
     * 某个LiveData是否为true
     *
     * @param liveData 某个LiveData
     * @return Boolean LiveData中的Boolean值
     */
    public static boolean isTrue(LiveData<Boolean> liveData) {
        return isTrueValue(liveData);
    }

    /**
     * 获取多个LiveData的聚合，他返回一个布尔值，所有数据的聚合需要同时满足一些条件。
     * 名称中的所有含义是，所有的源livedata都应该是真的，也就是说，它们的值应该包括在Boolean.TRUE的集合中。
     *
     * @param liveDataArray 多个LiveData
     * @return 多个LiveData的聚合
     */
    public static MediatorLiveData<Boolean> getBooleanMediatorLiveData(LiveData<Boolean>... liveDataArray) {
        // The mediator stays unset until the first source emits, and it only listens to its
        // sources while it has an active observer.
        return getMediatorLiveData(LiveDataUtils::allTrue, liveDataArray);
    }

    /**
     * 可以包含多个LiveData的逻辑的LiveData。
     *
     * @param converter     集合内不同类型数据的转换器
     * @param liveDataArray 多个LiveData
     * @param <T>           数据类型
     * @return 对多个LiveData的综合逻辑
     */
    public static <T> MediatorLiveData<T> getMediatorLiveData(
            Function<LiveData<T>[], T> converter, LiveData<T>... liveDataArray) {
        MediatorLiveData<T> mediatorLiveData = new MediatorLiveData<>();
        for (LiveData<T> liveData : liveDataArray) {
            // Each source gets its own lambda instance, so passing the same LiveData twice makes
            // MediatorLiveData reject the second addSource with an IllegalArgumentException.
            mediatorLiveData.addSource(liveData, t -> onSourceChanged(mediatorLiveData, converter, liveDataArray, t));
        }
        return mediatorLiveData;
    }

    private static boolean isTrueValue(LiveData<Boolean> liveData) {
        // Comparing against Boolean.TRUE makes a null or not-yet-set value count as false instead
        // of throwing on unboxing.
        return Boolean.TRUE.equals(liveData.getValue());
    }

    private static Boolean checkAllTrue(LiveData<Boolean>[] liveDataArray) {
        return Arrays.stream(liveDataArray).allMatch(LiveDataUtils::isTrue);
    }

    private static <T> void onSourceChanged(
            MediatorLiveData<T> mediatorLiveData, Function<LiveData<T>[], T> converter, LiveData<T>[] liveDataArray,
            T t) {
        // The emitted value is ignored; every source is re-read, so with allTrue one source
        // turning false makes the result false.
        mediatorLiveData.setValue(converter.apply(liveDataArray));
    }

    /**
     * 对LiveData观察一次
     *
     * @param source    LiveData
     * @param owner     LifecycleOwner
     * @param observer  Observer<T>
     * @param <T>       数据类型
     */
    public static <T> void observeOnce(LiveData<T> source, LifecycleOwner owner, Observer<T> observer) {
        source.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // The observer is removed before the callback runs, so a value set from inside the
                // callback is not delivered to it again.
                source.removeObserver(this);
                observer.onChanged(t);
            }
        });
    }
}
