/*
 * Loads operators from the first argument's file, starts the notifier class named second, then
 * runs each stdin line through Target.run and prints the result.
 */
package com.kabira.platform;

import com.kabira.platform.component.Notifier;
import com.kabira.platform.management.Target;
import com.streambase.sb.Operator;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;

/** Stand-in for the runtime's node: loads the engines file and the notifier, then runs command lines. */
public class Node {

    public static void main(String[] args) throws Exception {
        Operator.load(args[0]);
        Constructor<?> constructor = Class.forName(args[1]).getDeclaredConstructor();
        constructor.setAccessible(true);
        Notifier notifier = (Notifier)constructor.newInstance();
        notifier.preConfigurationInitialize();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            try {
                Target target = Target.run(line);
                if (!target.columns.isEmpty()) {
                    System.out.println(String.join("\t", target.columns));
                }
                for (String[] row : target.rows) {
                    System.out.println(String.join("\t", row));
                }
                System.out.println(target.complete ? "complete" : "failed: " + target.failure);
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
        notifier.postConfigurationTerminate();
    }
}
