/*
 * Holds permission rules that can be read by reflection at run time, on classes and fields. When
 * one element carries several of them, the compiler stores them inside a single Group. Readers
 * must therefore use a repeat-aware lookup or also check for Group.
 */
package com.velrotia.app.platform.usermanager.userpermission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 功能权限声明: 在 targets 所列连接(为空则所有连接)下, type 功能只对 roles 角色开放.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
@Repeatable(UserPermission.Group.class)
public @interface UserPermission {
    String[] targets() default {};

    // type has no default, so every declaration must name it.
    String type();

    String[] roles() default {};

    String[] permissions() default {};

    /**
     * 同一处的多条权限声明
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.TYPE, ElementType.FIELD})
    @interface Group {
        UserPermission[] value();
    }
}
