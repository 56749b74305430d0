/*
 * Holds a static list of operators, one per non-blank whitespace-separated line of a file; the
 * lifecycle methods only change the status string.
 */
package com.streambase.sb;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the node's engines: their operators' state, loaded from a text file. */
public class Operator {

    public static final List<Operator> RUNNING = new ArrayList<Operator>();

    public final String engine;
    public final String container;
    public final String name;
    /** Null for a plain operator. */
    public final String adapter;
    public final String clusterAware;
    public String status = "STARTED";

    private Operator(String[] fields) {
        engine = fields[0];
        container = fields[1];
        name = fields[2];
        adapter = "-".equals(fields[3]) ? null : fields[3];
        clusterAware = fields[4];
    }

    public static void load(String file) throws IOException {
        RUNNING.clear();
        for (String line : Files.readAllLines(Paths.get(file))) {
            if (!line.isBlank()) {
                RUNNING.add(new Operator(line.trim().split("\\s+")));
            }
        }
    }

    public void suspend() {
        status = "SUSPENDED";
    }

    public void resume() {
        status = "STARTED";
    }

    public void restart() {
        status = "STARTED";
    }

    public void shutdown() {
        status = "STOPPED";
    }
}
