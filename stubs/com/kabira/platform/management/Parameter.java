package com.kabira.platform.management;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the runtime: names a command's parameter and its default. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Parameter {
    String name();
    String description();
    boolean required();
    Default defaultValue();
}
