/*
 * Checks the preference defaults written on a first start, and when the workbench advisor blanks
 * the stored password.
 */
package com.seldatro.wrxconfiguration.preferences;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.seldatro.wrxconfiguration.ApplicationWorkbenchAdvisor;
import com.seldatro.wrxconfiguration.TestActivator;

import org.eclipse.jface.preference.IPreferenceStore;
import org.junit.jupiter.api.Test;

class PreferencesTest {

	@Test
	void aFirstStartStoresTheDefaults() {
		IPreferenceStore store = TestActivator.install();
		assertEquals("serial", store.getString("CONNECTION"));
		assertEquals("USB", store.getString("CONNECTION-TYPE"));
		assertEquals(115200, store.getInt("BAUDRATE"));
		assertEquals("0000", store.getString("PASSWORD"));
		assertEquals(2000, store.getInt("TIMEOUT"));

		// Switching the connection type to RS232 and redoing the baud rate sets 9600 in place of
		// the USB default 115200.
		store.setValue("CONNECTION-TYPE", "RS232");
		PreferencesDialog.changePreferencesBaudrate();
		assertEquals(9600, store.getInt("BAUDRATE"));
	}

	@Test
	void thePasswordIsBlankedAtStartAndExitUnlessItIsSaved() {
		IPreferenceStore store = TestActivator.install();
		store.setValue("PASSWORD", "4321");
		// Before SAVE_PASSWORD is set false, start-up keeps the password.
		new ApplicationWorkbenchAdvisor().postStartup();
		assertEquals("4321", store.getString("PASSWORD"));

		store.setValue("SAVE_PASSWORD", false);
		new ApplicationWorkbenchAdvisor().postStartup();
		assertEquals("", store.getString("PASSWORD"));

		store.setValue("PASSWORD", "4321");
		// SAVE_PASSWORD is still false from above, so shutdown blanks the password too.
		new ApplicationWorkbenchAdvisor().postShutdown();
		assertEquals("", store.getString("PASSWORD"));
	}
}
