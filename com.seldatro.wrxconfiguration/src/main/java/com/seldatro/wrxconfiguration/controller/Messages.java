/*
 * Holds the controller's localized strings as static fields that Eclipse NLS fills from this
 * package's messages bundle when the class is first initialized. Each public static String field
 * is bound to the bundle key with exactly the same name. Renaming a field or a key breaks that
 * link, and the field then gets NLS's missing-message text instead of the value. Callers read the
 * fields directly, and the class is never instantiated.
 */
package com.seldatro.wrxconfiguration.controller;

import org.eclipse.osgi.util.NLS;

/**
 * Messages class memory
 * 
 *
 */
public class Messages extends NLS {

	/**
	 * Bundle name on memory
	 */
	private static final String BUNDLE_NAME = "com.seldatro.wrxconfiguration.controller.messages"; //$NON-NLS-1$

	/**
	 * Being final and not public, this field is outside what NLS assigns, so it keeps its null. It
	 * is a different field from ModelFactory_1 in the model package's Messages, which is public
	 * and non-final and so does receive a bundle value.
	 */
	static final String ModelFactory_1 = null;

	/*
	 * UpDateFirmWare Class 
	 */
	public static String FirmwareUpdateController_3;
	/**
	 * The numbers in field names only mirror the key names. Gaps and out-of-order numbers have no
	 * effect, because NLS looks each field up by its exact name and not by position.
	 */
	public static String FirmwareUpdateController_8;
	public static String FirmwareUpdateController_9;
	public static String FirmwareUpdateController_7;
	
	/*
	 * Loads the bundle values into the fields
	 */
	static {
		// Static initialization runs in textual order. The fields declared below have no
		// initializers, so nothing resets them after this block loads them. Giving any of them an
		// initializer, even = null, would overwrite the value loaded here.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	
	/*
	 * Controller 
	 */
	public static String Controller_0;
	/**
	 * NLS reports bundle keys that have no matching field, and fields that have no key, instead of
	 * failing class loading. A typo in either name therefore shows up as placeholder text at run
	 * time.
	 */
	public static String Controller_7;
	public static String Controller_67;
	public static String Controller_79;
	public static String Controller_8;
	public static String Controller_11;
	public static String Controller_50;
	public static String Controller_51;
	public static String Controller_52;
	public static String Controller_88;
	public static String Controller_6;
	public static String Controller_57;
	public static String Controller_58;
	public static String Controller_2;
	public static String Controller_25;
	public static String Controller_97;
	public static String Controller_66;
	public static String Controller_36;
	public static String Controller_16;
	public static String Controller_43;
	public static String Controller_62;
	public static String Controller_9;
	public static String Controller_63;
	public static String Controller_64;
	public static String Controller_68;
	public static String Controller_65;
	public static String Controller_61;
	public static String Controller_69;
	public static String Controller_70;
	public static String Controller_71;
	public static String Controller_27;
	public static String Controller_12;
	public static String Controller_29;
	public static String Controller_46;
	public static String Controller_13;
	public static String Controller_37;
	public static String Controller_38;
	public static String Controller_47;
	public static String Controller_18;
	public static String Controller_44;
	public static String Controller_89;
	public static String Controller_96;
	public static String Controller_1;
	public static String Controller_39;
	public static String Controller_72;
	public static String Controller_40;
	public static String Controller_73;
	public static String Controller_32;
	public static String Controller_3;
	public static String Controller_94;
	public static String Controller_55;
	public static String Controller_34;
	public static String Controller_10;
	public static String Controller_90;
	public static String Controller_91;
	public static String Controller_92;
	public static String Controller_26;
	public static String Controller_4;
	public static String Controller_33;
	public static String Controller_21;
	public static String Controller_35;
	public static String Controller_20;
	public static String Controller_5;
	public static String Controller_83;
	public static String Controller_22;
	public static String Controller_31;
	public static String Controller_17;
	public static String Controller_42;
	public static String Controller_93;
	public static String Controller_56;
	public static String Controller_98;
	public static String Controller_45;
	public static String Controller_100;
	public static String Controller_53;
	public static String Controller_24;
	public static String Controller_49;
	public static String Controller_48;
	public static String Controller_41;
	public static String Controller_23;
	public static String Controller_54;
	public static String Controller_28;
	public static String Controller_15;
	public static String Controller_14;
	public static String Controller_30;
	public static String Controller_103;
	
	/**
	 * Private so that the class is used only through its static fields.
	 */
	private Messages() {
	}
	
}
