/*
 * Carries an operator's engine, container and name through Result, plus the status, adapter and
 * cluster-aware strings that findTargets copies from the operator.
 */
package com.tibco.ep.sb.administration.common;

/** An operator found in a running engine, with its status and adapter. */
public class OperatorResult extends Result {

    public final String operatorStatus;
    public final String adapterFullName;
    public final String operatorClusterAware;

    public OperatorResult(String engineName, String containerName, String entityName,
            String operatorStatus, String adapterFullName, String operatorClusterAware) {
        super(engineName, containerName, entityName);
        this.operatorStatus = operatorStatus;
        // Null when the operator has no adapter, since findTargets copies it unchanged.
        this.adapterFullName = adapterFullName;
        this.operatorClusterAware = operatorClusterAware;
    }
}
