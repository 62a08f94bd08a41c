/*
 * Localized strings for the status line and the update job: at class load the static block has
 * NLS.initializeMessages set each public static field from the key of the same name in this
 * package's messages bundle.
 */
package com.seldatro.wrxconfiguration;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.seldatro.wrxconfiguration.messages"; //$NON-NLS-1$
	public static String P2Util_0;
	public static String StatusLineContributionArea_0;
	public static String StatusLineContributionArea_1;
	public static String StatusLineContributionArea_2;
	public static String StatusLineContributionArea_3;
	public static String StatusLineContributionArea_5;
	public static String StatusLineContributionArea_7;
	public static String UpdateJob_0;
	public static String UpdateJob_1;
	public static String UpdateJob_2;
	public static String UpdateJob_3;
	public static String UpdateJob_4;
	public static String UpdateJob_5;
	public static String UpdateJob_6;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class, a holder of static fields only, cannot be instantiated.
	 */
	private Messages() {
	}
}
