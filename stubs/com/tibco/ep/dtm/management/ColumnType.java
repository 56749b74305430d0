package com.tibco.ep.dtm.management;

/** Stand-in for the runtime: the type of a result column. */
public enum ColumnType {
    STRING
}
