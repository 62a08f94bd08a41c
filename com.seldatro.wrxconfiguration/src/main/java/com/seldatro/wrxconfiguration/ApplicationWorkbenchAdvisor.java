/*
 * Workbench advisor that creates each window through ApplicationWorkbenchWindowAdvisor and opens
 * it in the perspective named by PERSPECTIVE_ID. At initialize it turns on saving and restoring of
 * workbench state and registers a DebugConsoleView with the console manager. After startup, and
 * again after shutdown, it blanks the stored PASSWORD preference unless SAVE_PASSWORD is true.
 */
package com.seldatro.wrxconfiguration;

import com.seldatro.wrxconfiguration.view.DebugConsoleView;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.application.IWorkbenchConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;

public class ApplicationWorkbenchAdvisor extends WorkbenchAdvisor {

	/**
	 * Must match the ID the perspective is registered under; Perspective.ID holds the same string.
	 */
	private static final String PERSPECTIVE_ID = "com.seldatro.wrxconfiguration.perspective"; //$NON-NLS-1$

	@Override
	public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		return new ApplicationWorkbenchWindowAdvisor(configurer);
	}

	@Override
	public String getInitialWindowPerspectiveId() {
		return PERSPECTIVE_ID;
	}

	@Override
	public void initialize(IWorkbenchConfigurer configurer) {
		configurer.setSaveAndRestore(true);
		ConsolePlugin.getDefault().getConsoleManager().addConsoles(new IConsole[] { new DebugConsoleView() });
	}
	
	@Override
	public void postStartup() {
		IPreferenceStore ps = Activator.getDefault().getPreferenceStore();
		if(!ps.getBoolean("SAVE_PASSWORD")){
			ps.setValue("PASSWORD", "");
		}
		
	}

	@Override
	public void postShutdown() {
		// The store is written to disk as the program stops: blank an unsaved password before that.
		postStartup();
	}
}
