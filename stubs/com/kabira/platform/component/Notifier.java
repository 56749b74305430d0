package com.kabira.platform.component;

/** Stand-in for the runtime: the base of a plug-in's notifier, called as the node loads and unloads it. */
public abstract class Notifier {

    public void preConfigurationInitialize() {
    }

    public void postConfigurationTerminate() {
    }
}
