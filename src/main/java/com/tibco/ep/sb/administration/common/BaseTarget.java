package com.tibco.ep.sb.administration.common;

import com.kabira.platform.management.Target;

/** The base of the management targets. */
public abstract class BaseTarget extends Target {
}
