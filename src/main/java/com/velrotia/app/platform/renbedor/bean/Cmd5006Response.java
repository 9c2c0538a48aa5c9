/*
 * Empty class with no fields or methods, so its instances hold nothing.
 */
package com.velrotia.app.platform.renbedor.bean;

public class Cmd5006Response {
}
