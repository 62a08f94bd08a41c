package com.seldatro.wrxconfiguration;

import com.seldatro.wrxconfiguration.preferences.DeviceConnectionInitializer;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;

/**
 * The plugin's activator on the plain test classpath: its preference store lives in memory.
 */
public class TestActivator extends Activator {

	private final PreferenceStore store = new PreferenceStore();

	@Override
	public IPreferenceStore getPreferenceStore() {
		return store;
	}

	/** Makes a new test activator the default, with the defaults the program stores at its start. */
	public static IPreferenceStore install() {
		new TestActivator();
		new DeviceConnectionInitializer().initializeDefaultPreferences();
		return Activator.getDefault().getPreferenceStore();
	}
}
