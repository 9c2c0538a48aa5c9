/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.velrotia.app.platform.saas.bean;

public class VideoCamerasArrayBean {
}
