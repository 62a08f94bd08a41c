/*
 * Registers default values for the connection preferences in the plug-in's preference store, so
 * reads of keys such as PASSWORD, TIMEOUT, CONNECTION and TCP_HOST return these values until the
 * user stores their own.
 */
package com.seldatro.wrxconfiguration.preferences;

import com.seldatro.wrxconfiguration.Activator;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/*
 * Class for setting preferences settings 
 * Part of WRx Configuration application
 */

public class DeviceConnectionInitializer extends AbstractPreferenceInitializer 
{

    @Override
    public void initializeDefaultPreferences()
    {
        IPreferenceStore store = Activator.getDefault().getPreferenceStore();
        store.setDefault("PASSWORD", "0000");
        store.setDefault("SAVE_PASSWORD", "true");
        store.setDefault("TIMEOUT", "2000");
        
        // Connection
        store.setDefault("CONNECTION", "serial");
        store.setDefault("CONNECTION-TYPE", "USB");
        // No baud-rate default is set in this method itself; PreferencesDialog is called for it,
        // after the connection defaults above are in place.
        PreferencesDialog.changePreferencesBaudrate();
        store.setDefault("TCP_TIMEOUT", "10000");
        // Host and port both default to empty strings, so no TCP target is preset.
        store.setDefault("TCP_HOST", ""); 
        store.setDefault("TCP_PORT", "");
        
        store.setDefault("CSD_TIMEOUT", "2000");
        
        store.setDefault("PORT", Messages.DeviceConnectionInitializer_0);
    }
}
