/*
 * App-wide settings the server hands out with the user's profile.
 */
package com.raltano.oqewrsg.bean;

public class CommonInfo {
}
