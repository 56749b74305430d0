package com.kabira.platform.management;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the runtime: marks a target's admin command. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Command {
    String description();
}
