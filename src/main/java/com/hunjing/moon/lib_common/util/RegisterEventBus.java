/*
 * Marks a fragment that BaseFragment registers on EventBus for its lifetime.
 */
package com.hunjing.moon.lib_common.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RegisterEventBus {
}
