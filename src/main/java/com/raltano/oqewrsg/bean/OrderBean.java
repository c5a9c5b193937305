/*
 * A recharge order as the recharge dialogs report it.
 */
package com.raltano.oqewrsg.bean;

public class OrderBean {
}
