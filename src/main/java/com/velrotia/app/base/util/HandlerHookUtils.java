/*
 * Uses reflection to find fields and no-argument methods by name, climbing the superclass chain
 * until a declaration is found, and makes each one accessible before returning it.
 * getActivityThread gets the current ActivityThread object through its static factory.
 * setPropertyValue writes a value into a field of a given object. The lookups report failure by
 * returning null instead of throwing.
 */
package com.velrotia.app.base.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedAction;

import format.ExceptionFormatter;
import app.log.AppLogger;

/**
 * 反射查找并访问类成员的工具类
 */
public class HandlerHookUtils {
    private static final String TAG = "HandlerHookUtils";

    /**
     * 查找属性（含父类）并设置为可访问
     *
     * @param cls       对应的类
     * @param fieldName 属性名
     * @return 处理好的属性
     */
    public static Field findFieldByName(Class cls, String fieldName) {
        // Recursion stops here once the chain passes Object, whose superclass is null, so an
        // unknown name returns null.
        if (cls == null) {
            return null;
        }

        try {
            Field field = cls.getDeclaredField(fieldName);
            AccessController.doPrivileged(new PrivilegedAction<Void>() {
                @Override
                public Void run() {
                    field.setAccessible(true);
                    return null;
                }
            });
            return field;
        } catch (Exception e) {
            // getDeclaredField sees only this class's own fields, so any failure, including one
            // from setAccessible, retries on the superclass.
            return findFieldByName(cls.getSuperclass(), fieldName);
        }
    }

    /**
     * 查找方法（含父类）并设置为可访问
     *
     * @param cls        对应的类
     * @param methodName 方法名
     * @return 处理好的方法
     */
    public static Method findMethodByName(Class cls, String methodName) {
        if (cls == null) {
            return null;
        }

        try {
            // With no parameter types this matches only a method taking no arguments; overloads
            // that take parameters are never found.
            Method method = cls.getDeclaredMethod(methodName);
            AccessController.doPrivileged(new PrivilegedAction<Void>() {
                @Override
                public Void run() {
                    method.setAccessible(true);
                    return null;
                }
            });
            return method;
        } catch (Exception e) {
            return findMethodByName(cls.getSuperclass(), methodName);
        }
    }

    /**
     * 获取ActivityThread
     *
     * @return ActivityThread
     */
    public static Object getActivityThread() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            // currentActivityThread is static, so invoke gets a null target; any failure is logged
            // and gives null.
            Method m = activityThreadClass.getMethod("currentActivityThread");
            return m.invoke(null);
        } catch (Exception e) {
            AppLogger.info(TAG, ExceptionFormatter.format(e, new StringBuilder("getActivityThread")));
        }
        return null;
    }

    public static void setPropertyValue(Field field, Object destObj, Object fieldValue) {
        // Returns silently if any argument is null, so this cannot assign null to a field.
        if (field == null || destObj == null || fieldValue == null) {
            return;
        }
        AccessController.doPrivileged(new PrivilegedAction<Void>() {
            @Override
            public Void run() {
                field.setAccessible(true);
                return null;
            }
        });
        try {
            field.set(destObj, fieldValue);
        } catch (IllegalAccessException e) {
            AppLogger.info(TAG, "setPropertyValue" + e.getMessage());
        }
    }
}
