/*
 * Registers target classes by their annotation name; run parses a line, fills each Command
 * method's parameters from name=value words or defaults, and invokes it on a fresh instance whose
 * columns, rows and flags the caller reads.
 */
package com.kabira.platform.management;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the runtime's management service: runs command lines on registered targets. */
public class Target {

    private static final Map<String, Class<? extends Target>> TARGETS = new HashMap<>();

    public final List<String> columns = new ArrayList<String>();
    public final List<String[]> rows = new ArrayList<String[]>();
    public boolean complete;
    public String failure;

    public static void register(Class<? extends Target> target) {
        TARGETS.put(target.getAnnotation(ManagementTarget.class).name(), target);
    }

    public static void unregister(String name) {
        TARGETS.remove(name);
    }

    /** Runs {@code COMMAND TARGET [name=value ...]} on a new instance of the target and returns it. */
    public static Target run(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split("\\s+");
        Class<? extends Target> type = TARGETS.get(words.length > 1 ? words[1] : "");
        if (type == null) {
            throw new IllegalArgumentException("Unknown target in: " + line);
        }
        Map<String, String> values = new HashMap<>();
        for (int i = 2; i < words.length; i++) {
            String[] pair = words[i].split("=", 2);
            values.put(pair[0], pair.length > 1 ? pair[1] : "");
        }
        for (Method method : type.getMethods()) {
            if (method.getName().equals(words[0]) && method.isAnnotationPresent(Command.class)) {
                Object[] args = new Object[method.getParameterCount()];
                for (int i = 0; i < args.length; i++) {
                    Parameter p = method.getParameters()[i].getAnnotation(Parameter.class);
                    args[i] = values.getOrDefault(p.name(), p.defaultValue().value());
                }
                Target target = type.getDeclaredConstructor().newInstance();
                method.invoke(target, args);
                return target;
            }
        }
        throw new IllegalArgumentException("Unknown command: " + words[0]);
    }

    protected void setColumns(List<ColumnInfo> columns) {
        columns.forEach(c -> this.columns.add(c.name));
    }

    protected void addRow(String[] row) {
        rows.add(row);
    }

    protected void commandComplete() {
        complete = true;
    }

    protected void commandFailed(String message) {
        failure = message;
    }
}
