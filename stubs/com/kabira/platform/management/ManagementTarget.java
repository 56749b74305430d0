package com.kabira.platform.management;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the runtime: names a management target. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ManagementTarget {
    String name();
    String description();
    ManagedEntity managedEntities();
}
