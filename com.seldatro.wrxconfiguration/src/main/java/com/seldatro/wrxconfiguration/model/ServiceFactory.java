/*
 * Registers in a Model the parameters the service commands use, one Parameter per command key.
 * Only the password and defaults entries are marked as needing a reboot, only the CRC entry is
 * read-only, and only three entries carry a validator; the rest take any text.
 */
package com.seldatro.wrxconfiguration.model;

import com.seldatro.rcp.validators.StringIsNumber;
import com.seldatro.rcp.validators.StringLengthInRange;

/**
 * Fills the service model with the parameters the service commands send.
 */
public class ServiceFactory {

	public static void fillParametersTable(Model model) {
		// A minimum length of 1 makes Parameter.accepts refuse an empty password.
		model.addParameter(new Parameter(IWRXCommandKey.ADMIN_PASW_SETTING, true, false, new StringLengthInRange(1, 16)));
		model.addParameter(new Parameter(IWRXCommandKey.COMMAND_REBOOT, false, false, null));
		model.addParameter(new Parameter(IWRXCommandKey.COMMAND_DEFAULTS, true, false, null));
		// Writable here with a non-negative numeric check, while ModelFactory registers the same
		// key as read-only information.
		model.addParameter(new Parameter(IWRXCommandKey.GSM_TIME, false, false, new StringIsNumber(0, Integer.MAX_VALUE)));
		model.addParameter(new Parameter(IWRXCommandKey.TIME_ZONE, false, false, new StringIsNumber(-12, 14)));
		model.addParameter(new Parameter(IWRXCommandKey.BRIDGE_USB_USART, false, false, null));
		model.addParameter(new Parameter(IWRXCommandKey.FIRMWARE_SIZE, false, false, null));
		model.addParameter(new Parameter(IWRXCommandKey.FIRMWARE_ADDR, false, false, null));
		model.addParameter(new Parameter(IWRXCommandKey.FIRMWARE_OFFSET, false, false, null));
		model.addParameter(new Parameter(IWRXCommandKey.FIRMWARE_DATA, false, false, null));
		model.addParameter(new Parameter(IWRXCommandKey.COMMAND_GET_CRC, false, true, null));
	}
}
