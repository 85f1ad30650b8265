/*
 * Empty type with no fields or methods, so an instance carries nothing but its class.
 */
package com.cynevel.hallo.model.bean;

public class SignSuccessEvent {
}
