/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.velrotia.app.platform.galroren.bean;

public class NationCodeBean {
}
