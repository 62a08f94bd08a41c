/*
 * Builds the initial page layout: DeviceInfoView goes left of the editor area as a standalone view
 * without a title, at a 0.2 ratio, and the editor area is hidden.
 */
package com.seldatro.wrxconfiguration;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class Perspective implements IPerspectiveFactory {
    public void createInitialLayout(final IPageLayout layout) {
        final String editorArea = layout.getEditorArea();
        layout.addStandaloneView("com.seldatro.wrxconfiguration.view.DeviceInfoView", false, IPageLayout.LEFT, 0.2f, editorArea); //$NON-NLS-1$
        layout.setEditorAreaVisible(false);
    }

	/**
	 * Same string as PERSPECTIVE_ID in ApplicationWorkbenchAdvisor.
	 */
	public static final String ID = "com.seldatro.wrxconfiguration.perspective";
}
