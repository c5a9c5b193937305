/*
 * Empty final class with no members, declared in the fragment package.
 */
package com.raltano.oqewrsg.fragment;

public final class EmptyMarker {}
