/*
 * Offers a static helper that opens a TooltipDialog showing the given text on the given shell.
 */
package com.seldatro.wrxconfiguration.view;

import org.eclipse.swt.widgets.Shell;

public class ControlUtils {
	
	public static void showTooltip(Shell shell, String text) {
		
		TooltipDialog messageDialog = new TooltipDialog (shell, text);
	    messageDialog.open (); 
		
	}
	
}
