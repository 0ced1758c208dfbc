package com.alvaza.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an int that takes one of the engine's AnimationType values. */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface AnimationType {
}
