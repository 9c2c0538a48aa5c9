/*
 * Maps a class to its direct superclass. Object, interfaces, primitives and void give null.
 */
package com.velrotia.app.uikit.views.custom;

import java.util.function.Function;

/**
 * 获取指定类的父类
 *
 */
public final class SuperclassFunction implements Function<Class<?>, Class<?>> {
    @Override
    public final Class<?> apply(Class<?> clazz) {
        return clazz.getSuperclass();
    }
}
