package com.seldatro.wrxconfiguration;

import com.seldatro.wrxconfiguration.model.ModelManager;

import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

public class ApplicationWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor {

	public ApplicationWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		super(configurer);
	}

	@Override
	public void preWindowOpen() {
		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
		// The device panel keeps 321 pixels; the CSD view and the console share the rest.
		configurer.setInitialSize(new Point(1000, 720));
		configurer.setShowCoolBar(false);
		configurer.setShowStatusLine(true);
		configurer.setTitle(Platform.getProduct().getName() + " " + ModelManager.INSTANCE.getProductVersion()); //$NON-NLS-1$
	}

	@Override
	public void postWindowCreate() {
		// The connection indicator lives in the status line.
		getWindowConfigurer().getActionBarConfigurer().getStatusLineManager()
				.add(new StatusLineContributionArea("connection")); //$NON-NLS-1$
	}
}
