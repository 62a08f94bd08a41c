/*
 * Holds the localized UI strings for the preferences package using Eclipse's NLS mechanism. When
 * the class is first loaded, the static initializer reads the messages bundle and copies each
 * entry into the public static field whose name matches its key. Callers read the fields directly;
 * for example, DeviceConnectionInitializer uses DeviceConnectionInitializer_0 as the default PORT
 * value. Field names must stay identical to the keys in the properties file.
 */
package com.seldatro.wrxconfiguration.preferences;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle: messages.properties in this package, plus
	 * locale-suffixed variants such as messages_ru.properties that NLS picks for the current
	 * locale.
	 */
	private static final String BUNDLE_NAME = "com.seldatro.wrxconfiguration.preferences.messages"; //$NON-NLS-1$
	/**
	 * Each public static String is filled by reflection from the bundle key of the same name, so
	 * renaming a field without renaming its key breaks that lookup and the field gets a
	 * placeholder text instead.
	 */
	public static String PreferencesDialog_0;
	public static String PreferencesDialog_1;
	public static String PreferencesDialog_2;
	public static String PreferencesDialog_3;
	public static String PreferencesDialog_4;
	/**
	 * Read by DeviceConnectionInitializer as the default PORT preference, so the default port name
	 * can differ per locale.
	 */
	public static String DeviceConnectionInitializer_0;
	public static String PreferencesDialog_5;
	public static String PreferencesDialog_6;
	public static String PreferencesDialog_15;
	public static String PreferencesDialog_90;
	public static String PreferencesDialog_93;
	public static String PreferencesDialog_97;
	public static String PreferencesDialog_98;
	public static String PreferencesDialog_99;
	public static String PreferencesDialog_102;
	public static String PreferencesDialog_103;
	public static String PreferencesDialog_104;
	public static String PreferencesDialog_105;
	public static String PreferencesDialog_106;
	public static String PreferencesDialog_108;
	public static String PreferencesDialog_109;
	public static String PreferencesDialog_110;
	public static String PreferencesDialog_111;
	public static String PreferencesDialog_112;
	public static String PreferencesDialog_114;
	public static String PreferencesDialog_116;
	public static String PreferencesDialog_124;
	public static String PreferencesDialog_125;
	public static String PreferencesDialog_button_1_text_2;
	public static String PreferencesDialog_button_apply_text;
	public static String PreferencesDialog_group_text;
	public static String PreferencesDialog_btnRadioButton_text;
	public static String PreferencesDialog_btnRadioButton_text_1;
	public static String PreferencesDialog_btnRadioButton_text_2;
	public static String PreferencesDialog_group_1_text;
	public static String PreferencesDialog_btnCheckButton_text_2;
	public static String PreferencesDialog_btnCheckButton_1_text;
	public static String PreferencesDialog_btnNewButton_text;
	public static String PreferencesDialog_group_2_text;
	public static String PreferencesDialog_lblMessage_text;
	public static String PreferencesDialog_btnRadioButton_text_3;
	public static String PreferencesDialog_groupConnection_text;
	public static String PreferencesDialog_lblNewLabel_3_text_1;
	public static String PreferencesDialog_lblNewLabel_5_text;
	public static String PreferencesDialog_btnCheckButton_text_1;
	public static String PreferencesDialog_btnCheckButton_1_text_1;
	public static String PreferencesDialog_lblNewLabel_6_text;
	public static String PreferencesDialog_lblNewLabel_7_text_1;
	public static String PreferencesDialog_group_2_text_1;
	public static String PreferencesDialog_btnCheckButton_text_4;
	public static String PreferencesDialog_group_3_text;
	public static String PreferencesDialog_group_4_text_1;
	public static String PreferencesDialog_btnCheckButton_text_3;
	public static String PreferencesDialog_lblNewLabel_8_text;
	public static String PreferencesDialog_lblNewLabel_9_text;
	public static String PreferencesDialog_btnCheckButton_text_5;
	public static String PreferencesDialog_btnCheckButton_1_text_2;
	public static String PreferencesDialog_lblWrx_text;
	public static String PreferencesDialog_label_text;
	static {
		// Runs once when the class is first used, so every field is populated before any caller
		// can read it.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private constructor: the class only holds static fields and is never instantiated.
	 */
	private Messages() {
	}
}
