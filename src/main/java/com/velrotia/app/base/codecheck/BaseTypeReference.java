package com.velrotia.app.base.codecheck;

import com.fasterxml.jackson.core.type.TypeReference;

/**
 * 泛型类型引用的基类：子类声明的类型参数即为JSON反序列化的目标类型
 *
 * @param <T> the full generic type to read, such as BaseResponse&lt;List&lt;String&gt;&gt;
 */
public abstract class BaseTypeReference<T> extends TypeReference<T> {
    protected BaseTypeReference() {
        super();
    }
}
