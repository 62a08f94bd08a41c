/*
 * Registers in a Model the parameters the configuration views use: two CSD on/off settings and
 * five CSD phone numbers, all writable and marked as needing a reboot, then the read-only device
 * information. Each entry is one Parameter built from its key byte, the reboot and read-only flags
 * and a validator that Parameter.accepts consults on every setValue.
 */
package com.seldatro.wrxconfiguration.model;

import com.seldatro.rcp.validators.StringIsNumber;
import com.seldatro.rcp.validators.StringLengthInRange;

/**
 * Fills the configuration model with the parameters the views show and edit.
 */
public class ModelFactory {

	/** Read-only information the device reports. */
	private static final byte[] INFORMATION = { IWRXCommandKey.SYSTEM_VERSION, IWRXCommandKey.TIME_ZONE,
			IWRXCommandKey.GSM_MODEL, IWRXCommandKey.GSM_FIRMWARE, IWRXCommandKey.GSM_IMEI, IWRXCommandKey.GSM_CCID,
			IWRXCommandKey.GSM_IMSI, IWRXCommandKey.GSM_OPERATOR, IWRXCommandKey.GSM_IP, IWRXCommandKey.GSM_QUALITY,
			IWRXCommandKey.WRX_MODEL, IWRXCommandKey.WRX_CMD_GET_POWER, IWRXCommandKey.GSM_TIME,
			IWRXCommandKey.GSM_3G_STATE };

	/** The CSD phone list; a number may be left empty. */
	private static final byte[] CSD_NUMBERS = { IWRXCommandKey.WS_CSD_NUM1, IWRXCommandKey.WS_CSD_NUM2,
			IWRXCommandKey.WS_CSD_NUM3, IWRXCommandKey.WS_CSD_NUM4, IWRXCommandKey.WS_CSD_NUM5 };

	public static void fillParametersTable(Model model) {
		// Bounds 0 and 1 keep the flag numeric; any other text makes setValue return false and
		// keep the old value.
		model.addParameter(new Parameter(IWRXCommandKey.WS_ON_CSD, true, false, new StringIsNumber(0, 1)));
		model.addParameter(new Parameter(IWRXCommandKey.WS_ON_CSD_UNKNOW, true, false, new StringIsNumber(0, 1)));
		for (byte key : CSD_NUMBERS) {
			// A lower bound of 0 lets a number be set to the empty string.
			model.addParameter(new Parameter(key, true, false, new StringLengthInRange(0, 16)));
		}
		for (byte key : INFORMATION) {
			// A null validator lets setValue take whatever text a read brings in.
			model.addParameter(new Parameter(key, false, true, null));
		}
	}
}
