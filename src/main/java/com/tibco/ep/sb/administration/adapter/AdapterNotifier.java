/*
 * Registers the adapter management target before configuration initializes and, after
 * configuration terminates, unregisters it by its target name "adapter".
 */
package com.tibco.ep.sb.administration.adapter;

import com.kabira.platform.component.Notifier;
import com.kabira.platform.management.Target;

public class AdapterNotifier extends Notifier{

	AdapterNotifier() {
	}

	@Override
	public void preConfigurationInitialize() {
		// Register targets
		Target.register(AdapterTarget.class);
	}

	@Override
	public void postConfigurationTerminate() {
		Target.unregister("adapter");
	}


}
