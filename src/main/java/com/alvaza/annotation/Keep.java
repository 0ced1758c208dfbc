package com.alvaza.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a type or member that must keep its name (read by reflection or parcels). */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Keep {
}
