/*
 * Marker interface with no methods; implementers share only this type.
 */
package com.velrotia.app.platform.usermanager.bean;

public interface IVerifyCodeInfo {
}
