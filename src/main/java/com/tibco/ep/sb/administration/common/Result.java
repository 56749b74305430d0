/*
 * Holds the three names that locate an entity in a running engine; the fields are final and are
 * set only by the constructor.
 */
package com.tibco.ep.sb.administration.common;

/** An entity found in a running engine. */
public class Result {

    public final String engineName;
    public final String containerName;
    public final String entityName;

    public Result(String engineName, String containerName, String entityName) {
        this.engineName = engineName;
        this.containerName = containerName;
        this.entityName = entityName;
    }
}
