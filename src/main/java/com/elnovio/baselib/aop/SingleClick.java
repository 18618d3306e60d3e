/*
 * Marks a method, readable at runtime, with an interval in milliseconds that defaults to 1000 when
 * not set.
 */
package com.elnovio.baselib.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
    /***
     * 默认间隔是 1000ms
     */
    long value() default 1000;
}
