package com.streambase.sb;

/** Stand-in for the runtime: the kinds of entity an engine runs. */
public enum EntityType {
    OPERATOR
}
