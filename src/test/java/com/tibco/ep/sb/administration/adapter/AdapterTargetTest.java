/*
 * Drives the adapter target through Target.run as the node's command loop does, checking column
 * order, path matching, state changes and failures against the operators in stubs/engines.txt.
 * Each test starts from a fresh load, since Operator.load clears RUNNING and recreates every
 * operator as STARTED. The notifier is then initialized so that its target is registered for
 * Target.run. The state tests chain a command with a display and read the status column, so their
 * expectations depend on the row order of that file.
 */
package com.tibco.ep.sb.administration.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kabira.platform.management.Target;
import com.streambase.sb.Operator;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;

/** Runs the adapter commands as the node does, on the example engines file. */
public class AdapterTargetTest {

    private final AdapterNotifier notifier = new AdapterNotifier();

    /**
     * Loads the operators before initializing the notifier, in the same order Node.main uses.
     */
    @Before
    public void load() throws Exception {
        Operator.load("stubs/engines.txt");
        notifier.preConfigurationInitialize();
    }

    /** Runs a command that must complete; returns one column of its rows joined by spaces. */
    private static String run(String line, int column) throws Exception {
        // Target.run throws for an unknown target or command, so a failure reported by the command
        // itself shows only as complete being false.
        Target target = Target.run(line);
        assertTrue(target.complete);
        return target.rows.stream().map(row -> row[column]).collect(Collectors.joining(" "));
    }

    /**
     * Column 2 of display adapter is Status, so this returns every adapter's status in row order
     * after the command has run.
     */
    private static String statusesAfter(String line) throws Exception {
        run(line, 0);
        return run("display adapter", 2);
    }

    /**
     * The first run proves the target was registered; after postConfigurationTerminate, Target.run
     * throws IllegalArgumentException because the name is no longer registered.
     */
    @Test(expected = IllegalArgumentException.class)
    public void unloadUnregistersTarget() throws Exception {
        run("display adapter", 0);
        notifier.postConfigurationTerminate();
        Target.run("display adapter");
    }

    @Test
    public void displayListsAdaptersOnlyInColumnOrder() throws Exception {
        Target target = Target.run("display adapter engine=A");
        assertEquals("[Engine, Path, Status, Adapter, Cluster Aware]", target.columns.toString());
        assertEquals(2, target.rows.size());
        assertArrayEquals(new String[] {"A", "default.feed.Out", "STARTED", "com.example.adapters.FileWriter",
            "true"}, target.rows.get(1));
    }

    @Test
    public void pathRules() throws Exception {
        assertEquals("default.In", run("display adapter path=In", 1));
        assertEquals("default.In", run("display adapter path=default.In", 1));
        assertEquals("default.feed.Out", run("display adapter path=feed", 1));
        assertEquals("default.In default.feed.Out default.Log", run("display adapter path=default", 1));
        assertEquals("", run("display adapter path=I", 1));
    }

    @Test
    public void suspend() throws Exception {
        // Only the first row, default.In, is suspended; the other three stay STARTED.
        assertEquals("SUSPENDED STARTED STARTED STARTED", statusesAfter("suspend adapter path=In"));
    }

    @Test
    public void resume() throws Exception {
        statusesAfter("suspend adapter");
        // After all four are suspended, resuming engine A restarts only the first two rows, which
        // are engine A's.
        assertEquals("STARTED STARTED SUSPENDED SUSPENDED", statusesAfter("resume adapter engine=A"));
    }

    @Test
    public void start() throws Exception {
        statusesAfter("stop adapter");
        assertEquals("STOPPED STOPPED STARTED STARTED", statusesAfter("start adapter engine=B"));
    }

    @Test
    public void stop() throws Exception {
        // default.feed selects only the second row, default.feed.Out, by segment prefix.
        assertEquals("STARTED STOPPED STARTED STARTED", statusesAfter("stop adapter path=default.feed"));
    }

    @Test
    public void unknownEngineFailsWithoutCompleting() throws Exception {
        // For every command, an unknown engine must be reported through commandFailed with a
        // message naming it, not thrown.
        for (String command : new String[] {"display", "suspend", "resume", "start", "stop"}) {
            Target target = Target.run(command + " adapter engine=nosuch");
            assertFalse(target.complete);
            assertTrue(target.failure.contains("nosuch"));
        }
    }
}
