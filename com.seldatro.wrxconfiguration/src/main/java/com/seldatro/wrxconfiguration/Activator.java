package com.seldatro.wrxconfiguration;

import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The activator class controls the plug-in life cycle and holds its preference store.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.seldatro.wrxconfiguration"; //$NON-NLS-1$

	private static Activator plugin;

	public Activator() {
		plugin = this;
	}

	/**
	 * Returns the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}
}
