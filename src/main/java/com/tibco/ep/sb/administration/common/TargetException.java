package com.tibco.ep.sb.administration.common;

/** A management command that cannot be carried out. */
public class TargetException extends Exception {

    public TargetException(String message) {
        super(message);
    }
}
