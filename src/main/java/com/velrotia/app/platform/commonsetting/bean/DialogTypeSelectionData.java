/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.velrotia.app.platform.commonsetting.bean;

public class DialogTypeSelectionData {
}
