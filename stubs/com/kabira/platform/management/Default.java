package com.kabira.platform.management;

/** Stand-in for the runtime: a parameter's default value. */
public @interface Default {
    String value();
}
