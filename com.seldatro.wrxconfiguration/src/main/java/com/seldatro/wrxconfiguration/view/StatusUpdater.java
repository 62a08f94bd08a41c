package com.seldatro.wrxconfiguration.view;

import com.seldatro.wrxconfiguration.Activator;
import com.seldatro.wrxconfiguration.controller.Controller;
import com.seldatro.wrxconfiguration.model.ModelManager;

/**
 * Keeps the device panel's live status fresh: once the device has been read, every few seconds
 * while the controller is idle, it has the controller read the live status and sends "ping".
 * Not over SMS. It ends when the window of the panel closes.
 */
public class StatusUpdater implements Runnable {

	private static final long PERIOD = 3000;

	private final DeviceInfoView view;

	public StatusUpdater(DeviceInfoView view) {
		this.view = view;
	}

	@Override
	public void run() {
		while (!view.getSite().getShell().isDisposed()) {
			try {
				Thread.sleep(PERIOD);
				refresh();
			} catch (InterruptedException e) {
				return;
			} catch (Exception e) {
				// the controller has logged the failure; try again next time
			}
		}
	}

	void refresh() throws Exception {
		if (Activator.getDefault().getPreferenceStore().getString("CONNECTION").equals("sms")) { //$NON-NLS-1$ //$NON-NLS-2$
			return;
		}
		if (Controller.INSTANCE.isDeviceRead() && Controller.INSTANCE.isIdle()
				&& Controller.INSTANCE.readStatusCommand().get()) {
			ModelManager.INSTANCE.notifyListeners(view, "ping"); //$NON-NLS-1$
		}
	}
}
