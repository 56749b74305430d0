/*
 * Looks up operators in Operator.RUNNING and either reports them or changes the state of one.
 * findTargets filters every running operator by engine, by dotted container.name path and,
 * optionally, by whether it has an adapter, and builds one OperatorResult per match. The four
 * operator actions share act, which applies a method reference to the first operator whose engine,
 * container and name all match exactly. A non-empty engine name given to findTargets must belong
 * to some running operator, or it throws TargetException before any filtering.
 */
package com.tibco.ep.sb.administration.common;

import com.streambase.sb.EntityType;
import com.streambase.sb.Operator;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Finds entities in the node's running engines and acts on their operators. */
public class Engine {

    /** findTargets flag: keep adapter operators only. */
    public static final int ADAPTERS_ONLY = 8;
    /**
     * Prefix also tried before a path, so path=In selects default.In as well.
     */
    static final String DEFAULT_CONTAINER = "default";

    /** Returns the entities of the engine whose container.name is the path or lies under it. */
    public static List<Result> findTargets(String engine, String path, EntityType type, int flags)
            throws TargetException {
        // An empty engine means every engine; a named engine with no running operator is an error,
        // not an empty list.
        if (!engine.isEmpty() && Operator.RUNNING.stream().noneMatch(o -> o.engine.equals(engine))) {
            throw new TargetException("Engine " + engine + " is not running");
        }
        List<Result> results = new ArrayList<Result>();
        for (Operator o : Operator.RUNNING) {
            String full = o.container + "." + o.name;
            if ((engine.isEmpty() || o.engine.equals(engine))
                    && (path.isEmpty() || selects(full, path) || selects(full, DEFAULT_CONTAINER + "." + path))
                    && ((flags & ADAPTERS_ONLY) == 0 || o.adapter != null)) {
                results.add(new OperatorResult(
                        o.engine, o.container, o.name, o.status, o.adapter, o.clusterAware));
            }
        }
        return results;
    }

    /**
     * Matches whole dotted segments only: path default.feed selects default.feed and
     * default.feed.Out but not default.feeder.
     */
    private static boolean selects(String full, String path) {
        return full.equals(path) || full.startsWith(path + ".");
    }

    public static void suspendOperator(String engine, String container, String name, boolean ignoreMissing)
            throws TargetException {
        act(engine, container, name, ignoreMissing, Operator::suspend);
    }

    public static void resumeOperator(String engine, String container, String name, boolean ignoreMissing)
            throws TargetException {
        act(engine, container, name, ignoreMissing, Operator::resume);
    }

    public static void restartOperator(String engine, String container, String name, boolean ignoreMissing)
            throws TargetException {
        act(engine, container, name, ignoreMissing, Operator::restart);
    }

    public static void shutdownOperator(String engine, String container, String name, boolean ignoreMissing)
            throws TargetException {
        act(engine, container, name, ignoreMissing, Operator::shutdown);
    }

    /**
     * Stops at the first exact match, so if two operators share engine, container and name, only
     * the first in RUNNING is acted on.
     */
    private static void act(String engine, String container, String name, boolean ignoreMissing,
            Consumer<Operator> action) throws TargetException {
        for (Operator o : Operator.RUNNING) {
            if (o.engine.equals(engine) && o.container.equals(container) && o.name.equals(name)) {
                action.accept(o);
                return;
            }
        }
        // With ignoreMissing set, a missing operator is skipped without error.
        if (!ignoreMissing) {
            throw new TargetException("No operator " + container + "." + name + " in engine " + engine);
        }
    }
}
