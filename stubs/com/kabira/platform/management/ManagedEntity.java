package com.kabira.platform.management;

/** Stand-in for the runtime: the kinds of entity a target manages. */
public enum ManagedEntity {
    ADAPTERS
}
