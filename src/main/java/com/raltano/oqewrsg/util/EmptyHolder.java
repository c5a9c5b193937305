/*
 * Empty final class with no fields, methods or behavior.
 */
package com.raltano.oqewrsg.util;

public final class EmptyHolder {
}
