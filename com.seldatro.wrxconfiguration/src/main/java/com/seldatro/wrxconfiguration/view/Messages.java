/*
 * Holds the user-visible text of the configuration views and dialogs as public static String
 * fields, which the Eclipse NLS loader fills in one pass. Reading any field for the first time
 * initializes the class. Its static initializer then passes BUNDLE_NAME and this class to
 * NLS.initializeMessages, which reads the matching properties files for the current locale and
 * gives each field the value whose key equals the field's name. After that, callers read the
 * fields directly; there is no lookup method and no per-call state. Adding a string therefore
 * takes two matching edits: a field here and a key of the same name in the properties file.
 */
package com.seldatro.wrxconfiguration.view;

import org.eclipse.osgi.util.NLS;

/**
 * Extending NLS and calling initializeMessages with this class is what marks it as a message
 * holder. The loader finds and assigns the fields by reflection, so each text field has to stay
 * public, static and non-final, with type String. The class has no instance members, and the
 * private constructor at the end keeps it from being instantiated from outside.
 */
public class Messages extends NLS {
	/**
	 * This is a base name, not a file path. NLS turns the dots into slashes and appends locale
	 * suffixes and .properties, so the default text comes from messages.properties in this same
	 * package. A more specific file such as messages_de.properties takes precedence for the keys
	 * it defines when the default locale matches. The NON-NLS marker tells the Eclipse
	 * externalization check that this literal is not text to translate. Moving the class or the
	 * properties file means changing this string so the two still match.
	 */
	private static final String BUNDLE_NAME = "com.seldatro.wrxconfiguration.view.messages"; //$NON-NLS-1$
	/**
	 * Each field is set once, during class initialization, to the text under the key that matches
	 * its name exactly, including case; for example, the key AdminSettingsView_0 supplies this
	 * field. Matching is by name alone, so the order of declarations has no effect. A field can be
	 * moved freely, but renaming one requires renaming its key in every locale file too.
	 */
	public static String AdminSettingsView_0;
	public static String AdminSettingsView_1;
	/**
	 * The numeric suffixes are labels, not indexes. They sort as text, which puts _10 between _1
	 * and _2. They are also not contiguous (after _25 comes _27), so there is no count to loop
	 * over; each string is reached only through its own field.
	 */
	public static String AdminSettingsView_10;
	public static String AdminSettingsView_12;
	public static String AdminSettingsView_13;
	public static String AdminSettingsView_14;
	public static String AdminSettingsView_15;
	public static String AdminSettingsView_16;
	public static String AdminSettingsView_17;
	public static String AdminSettingsView_18;
	public static String AdminSettingsView_19;
	public static String AdminSettingsView_2;
	public static String AdminSettingsView_20;
	public static String AdminSettingsView_21;
	public static String AdminSettingsView_22;
	public static String AdminSettingsView_23;
	public static String AdminSettingsView_24;
	public static String AdminSettingsView_25;
	public static String AdminSettingsView_27;
	public static String AdminSettingsView_28;
	public static String AdminSettingsView_29;
	public static String AdminSettingsView_3;
	public static String AdminSettingsView_30;
	public static String AdminSettingsView_4;
	public static String AdminSettingsView_41;
	public static String AdminSettingsView_5;
	public static String AdminSettingsView_6;
	public static String AdminSettingsView_7;
	public static String AdminSettingsView_8;
	public static String AdminSettingsView_9;
	/**
	 * The alarm group follows the same one-field-per-key scheme. If a field's key is absent from
	 * every properties file, NLS does not leave the field null. Instead it fills the field with a
	 * message naming the key and the bundle and logs a warning, so the gap shows up as odd text in
	 * the UI rather than as a NullPointerException.
	 */
	public static String AlarmSettingsView_0;
	public static String AlarmSettingsView_1;
	public static String AlarmSettingsView_10;
	public static String AlarmSettingsView_11;
	public static String AlarmSettingsView_12;
	public static String AlarmSettingsView_13;
	public static String AlarmSettingsView_14;
	public static String AlarmSettingsView_15;
	public static String AlarmSettingsView_16;
	public static String AlarmSettingsView_17;
	public static String AlarmSettingsView_18;
	public static String AlarmSettingsView_19;
	public static String AlarmSettingsView_2;
	public static String AlarmSettingsView_20;
	public static String AlarmSettingsView_21;
	public static String AlarmSettingsView_22;
	public static String AlarmSettingsView_23;
	public static String AlarmSettingsView_24;
	public static String AlarmSettingsView_25;
	public static String AlarmSettingsView_26;
	public static String AlarmSettingsView_27;
	public static String AlarmSettingsView_28;
	public static String AlarmSettingsView_29;
	public static String AlarmSettingsView_3;
	public static String AlarmSettingsView_30;
	public static String AlarmSettingsView_31;
	public static String AlarmSettingsView_32;
	public static String AlarmSettingsView_33;
	public static String AlarmSettingsView_34;
	public static String AlarmSettingsView_35;
	public static String AlarmSettingsView_36;
	public static String AlarmSettingsView_37;
	public static String AlarmSettingsView_38;
	public static String AlarmSettingsView_39;
	public static String AlarmSettingsView_40;
	public static String AlarmSettingsView_41;
	public static String AlarmSettingsView_42;
	public static String AlarmSettingsView_43;
	public static String AlarmSettingsView_44;
	public static String AlarmSettingsView_45;
	public static String AlarmSettingsView_46;
	public static String AlarmSettingsView_47;
	public static String AlarmSettingsView_48;
	public static String AlarmSettingsView_49;
	public static String AlarmSettingsView_50;
	public static String AlarmSettingsView_51;
	public static String AlarmSettingsView_52;
	public static String AlarmSettingsView_53;
	public static String AlarmSettingsView_54;
	public static String AlarmSettingsView_55;
	public static String AlarmSettingsView_56;
	public static String AlarmSettingsView_57;
	public static String AlarmSettingsView_58;
	public static String AlarmSettingsView_59;
	public static String AlarmSettingsView_6;
	public static String AlarmSettingsView_60;
	public static String AlarmSettingsView_61;
	public static String AlarmSettingsView_62;
	public static String AlarmSettingsView_63;
	public static String AlarmSettingsView_64;
	public static String AlarmSettingsView_65;
	public static String AlarmSettingsView_66;
	public static String AlarmSettingsView_7;
	public static String AlarmSettingsView_8;
	public static String AlarmSettingsView_9;
	/**
	 * The numbering in this group runs 0 to 15, then 17 and 33. Adding a new key means choosing a
	 * name not already declared here, because two fields with one name will not compile.
	 */
	public static String CsdSettingsView_0;
	public static String CsdSettingsView_1;
	public static String CsdSettingsView_10;
	public static String CsdSettingsView_11;
	public static String CsdSettingsView_12;
	public static String CsdSettingsView_13;
	public static String CsdSettingsView_14;
	public static String CsdSettingsView_15;
	public static String CsdSettingsView_17;
	public static String CsdSettingsView_2;
	public static String CsdSettingsView_3;
	public static String CsdSettingsView_33;
	public static String CsdSettingsView_4;
	public static String CsdSettingsView_5;
	public static String CsdSettingsView_6;
	public static String CsdSettingsView_7;
	public static String CsdSettingsView_8;
	public static String CsdSettingsView_9;
	/**
	 * A group can be a single key; this one supplies one string, loaded like every other field by
	 * the same initializer call.
	 */
	public static String DebugConsoleView_0;
	public static String DeviceInfoView_0;
	public static String DeviceInfoView_1;
	public static String DeviceInfoView_10;
	public static String DeviceInfoView_11;
	public static String DeviceInfoView_12;
	public static String DeviceInfoView_13;
	public static String DeviceInfoView_14;
	public static String DeviceInfoView_15;
	public static String DeviceInfoView_16;
	public static String DeviceInfoView_17;
	public static String DeviceInfoView_18;
	public static String DeviceInfoView_2;
	public static String DeviceInfoView_20;
	public static String DeviceInfoView_23;
	public static String DeviceInfoView_24;
	public static String DeviceInfoView_25;
	public static String DeviceInfoView_26;
	public static String DeviceInfoView_27;
	public static String DeviceInfoView_28;
	public static String DeviceInfoView_29;
	public static String DeviceInfoView_3;
	public static String DeviceInfoView_30;
	public static String DeviceInfoView_31;
	public static String DeviceInfoView_32;
	public static String DeviceInfoView_36;
	public static String DeviceInfoView_37;
	public static String DeviceInfoView_4;
	public static String DeviceInfoView_5;
	public static String DeviceInfoView_6;
	public static String DeviceInfoView_7;
	public static String DeviceInfoView_8;
	public static String DeviceInfoView_9;
	/**
	 * Like the debug console key above, this is a lone key for its group. An unchanged field name
	 * keeps it tied to the same properties line whatever the surrounding fields do.
	 */
	public static String FiveStringDialog_0;
	/**
	 * The suffixes here run 0 to 8 with extra values 17, 21 and 29 mixed into the text sort order.
	 * Nothing in this class depends on which numbers exist.
	 */
	public static String SerialSettingsView_0;
	public static String SerialSettingsView_1;
	public static String SerialSettingsView_17;
	public static String SerialSettingsView_2;
	public static String SerialSettingsView_21;
	public static String SerialSettingsView_29;
	public static String SerialSettingsView_3;
	public static String SerialSettingsView_4;
	public static String SerialSettingsView_5;
	public static String SerialSettingsView_6;
	public static String SerialSettingsView_7;
	public static String SerialSettingsView_8;
	/**
	 * ServiceDialog_17 is not declared between _16 and _18. A key with that name in the properties
	 * file would have no field to receive it, and NLS would report it as unused rather than fail.
	 */
	public static String ServiceDialog_0;
	public static String ServiceDialog_1;
	public static String ServiceDialog_10;
	public static String ServiceDialog_11;
	public static String ServiceDialog_12;
	public static String ServiceDialog_13;
	public static String ServiceDialog_14;
	public static String ServiceDialog_15;
	public static String ServiceDialog_16;
	public static String ServiceDialog_18;
	public static String ServiceDialog_2;
	public static String ServiceDialog_3;
	public static String ServiceDialog_4;
	public static String ServiceDialog_5;
	public static String ServiceDialog_6;
	public static String ServiceDialog_7;
	public static String ServiceDialog_8;
	public static String ServiceDialog_9;
	/**
	 * This group's keys stop at _6 with gaps. Each value is independent, so changing one key's
	 * text in the properties file affects only the readers of that one field.
	 */
	public static String ServiceSettingsView_0;
	public static String ServiceSettingsView_1;
	public static String ServiceSettingsView_2;
	public static String ServiceSettingsView_3;
	public static String ServiceSettingsView_6;
	/**
	 * The SIM group is the largest numbered set with gaps. Its later, descriptive fields
	 * (lblNewLabel_..._text and ..._toolTipText) appear further down but belong to the same
	 * properties file, since one bundle serves every field in this class.
	 */
	public static String SimSettingsView_0;
	public static String SimSettingsView_1;
	public static String SimSettingsView_10;
	public static String SimSettingsView_11;
	public static String SimSettingsView_12;
	public static String SimSettingsView_13;
	public static String SimSettingsView_14;
	public static String SimSettingsView_15;
	public static String SimSettingsView_16;
	public static String SimSettingsView_17;
	public static String SimSettingsView_18;
	public static String SimSettingsView_19;
	public static String SimSettingsView_2;
	public static String SimSettingsView_20;
	public static String SimSettingsView_21;
	public static String SimSettingsView_24;
	public static String SimSettingsView_25;
	public static String SimSettingsView_26;
	public static String SimSettingsView_27;
	public static String SimSettingsView_28;
	public static String SimSettingsView_29;
	public static String SimSettingsView_3;
	public static String SimSettingsView_30;
	public static String SimSettingsView_33;
	public static String SimSettingsView_36;
	public static String SimSettingsView_37;
	public static String SimSettingsView_4;
	public static String SimSettingsView_40;
	public static String SimSettingsView_41;
	public static String SimSettingsView_43;
	public static String SimSettingsView_44;
	public static String SimSettingsView_45;
	public static String SimSettingsView_48;
	public static String SimSettingsView_49;
	public static String SimSettingsView_5;
	public static String SimSettingsView_50;
	public static String SimSettingsView_53;
	public static String SimSettingsView_56;
	public static String SimSettingsView_57;
	public static String SimSettingsView_59;
	public static String SimSettingsView_6;
	public static String SimSettingsView_60;
	public static String SimSettingsView_61;
	public static String SimSettingsView_64;
	public static String SimSettingsView_65;
	public static String SimSettingsView_66;
	public static String SimSettingsView_7;
	public static String SimSettingsView_8;
	public static String SimSettingsView_9;
	/**
	 * Text sorting places _105 right after _10 and before _11. The order of this list is only a
	 * sorting convention, and the loader ignores it.
	 */
	public static String WorkSettingsView_0;
	public static String WorkSettingsView_1;
	public static String WorkSettingsView_10;
	public static String WorkSettingsView_105;
	public static String WorkSettingsView_11;
	public static String WorkSettingsView_12;
	public static String WorkSettingsView_13;
	public static String WorkSettingsView_14;
	public static String WorkSettingsView_15;
	public static String WorkSettingsView_16;
	public static String WorkSettingsView_17;
	public static String WorkSettingsView_18;
	public static String WorkSettingsView_19;
	public static String WorkSettingsView_2;
	public static String WorkSettingsView_20;
	public static String WorkSettingsView_21;
	public static String WorkSettingsView_22;
	public static String WorkSettingsView_23;
	public static String WorkSettingsView_24;
	public static String WorkSettingsView_25;
	public static String WorkSettingsView_26;
	public static String WorkSettingsView_27;
	public static String WorkSettingsView_28;
	public static String WorkSettingsView_29;
	public static String WorkSettingsView_3;
	public static String WorkSettingsView_30;
	public static String WorkSettingsView_31;
	public static String WorkSettingsView_32;
	public static String WorkSettingsView_33;
	public static String WorkSettingsView_34;
	public static String WorkSettingsView_35;
	public static String WorkSettingsView_36;
	public static String WorkSettingsView_37;
	public static String WorkSettingsView_38;
	public static String WorkSettingsView_39;
	public static String WorkSettingsView_4;
	public static String WorkSettingsView_40;
	public static String WorkSettingsView_41;
	public static String WorkSettingsView_42;
	public static String WorkSettingsView_43;
	public static String WorkSettingsView_45;
	public static String WorkSettingsView_46;
	public static String WorkSettingsView_47;
	public static String WorkSettingsView_48;
	public static String WorkSettingsView_49;
	public static String WorkSettingsView_5;
	public static String WorkSettingsView_50;
	public static String WorkSettingsView_51;
	public static String WorkSettingsView_52;
	public static String WorkSettingsView_53;
	public static String WorkSettingsView_54;
	public static String WorkSettingsView_55;
	public static String WorkSettingsView_56;
	public static String WorkSettingsView_57;
	public static String WorkSettingsView_58;
	public static String WorkSettingsView_59;
	public static String WorkSettingsView_6;
	public static String WorkSettingsView_60;
	public static String WorkSettingsView_61;
	public static String WorkSettingsView_64;
	public static String WorkSettingsView_65;
	public static String WorkSettingsView_66;
	public static String WorkSettingsView_67;
	public static String WorkSettingsView_68;
	public static String WorkSettingsView_69;
	public static String WorkSettingsView_7;
	public static String WorkSettingsView_70;
	public static String WorkSettingsView_71;
	public static String WorkSettingsView_72;
	public static String WorkSettingsView_73;
	public static String WorkSettingsView_74;
	public static String WorkSettingsView_75;
	public static String WorkSettingsView_8;
	public static String WorkSettingsView_88;
	public static String WorkSettingsView_9;
	/**
	 * From here on, field names are built from words such as section, label, button and
	 * toolTipText instead of plain numbers, and the list is no longer sorted. This does not matter
	 * to the loader, which matches every field by name.
	 */
	public static String WorkSettingsView_section_2_text;
	public static String WorkSettingsView_lblNtp_text;
	/**
	 * WorkSettingsView_button_text and WorkSettingsView_button_text_1 further down are separate
	 * keys. The _1 suffix makes a distinct name, so each needs its own line in the properties file
	 * and can hold different text.
	 */
	public static String WorkSettingsView_button_text;
	/**
	 * Ten near-identical names h0 to h9 follow. They are distinct keys and are not indexed, so a
	 * new one must be declared here as its own field before its properties entry has any effect.
	 */
	public static String AlarmSettingsView_button_text;
	public static String AlarmSettingsView_h0_text;
	public static String AlarmSettingsView_h1_text;
	public static String AlarmSettingsView_h2_text;
	public static String AlarmSettingsView_h3_text;
	public static String AlarmSettingsView_h4_text;
	public static String AlarmSettingsView_h5_text;
	public static String AlarmSettingsView_h6_text;
	public static String AlarmSettingsView_h7_text;
	public static String AlarmSettingsView_h8_text;
	public static String AlarmSettingsView_h9_text;
	public static String DeviceInfoView_label_2_text;
	public static String AlarmSettingsView_label_3_text;
	public static String AlarmSettingsView_label_4_text;
	public static String AlarmSettingsView_label_2_text;
	public static String WorkSettingsView_label_7_text;
	public static String WorkSettingsView_label_9_text;
	public static String WorkSettingsView_button_text_1;
	public static String ServiceDialog_button_text;
	/**
	 * The trailing _1 makes this a different key from any DeviceInfoView_lblNewLabel_1 key without
	 * it. Each name with or without that suffix is matched separately.
	 */
	public static String DeviceInfoView_lblNewLabel_1_text_1;
	public static String SimSettingsView_lblNewLabel_1_text;
	public static String SimSettingsView_lblNewLabel_1_text_1;
	public static String DeviceInfoView_lblNewLabel_2_text;
	/**
	 * The M2MMultideviceView group skips _3, which follows the same rule as the other gaps. Only
	 * declared names are filled.
	 */
	public static String M2MMultideviceView_1;
	public static String M2MMultideviceView_2;
	public static String M2MMultideviceView_4;
	public static String M2MMultideviceView_5;
	/**
	 * A single key shared under its own prefix. It is still loaded from the same messages bundle,
	 * because this class names exactly one BUNDLE_NAME.
	 */
	public static String MyControlDecoration_0;
	/**
	 * Fields ending in toolTipText hold text of the same kind as the other fields. To the loader
	 * they are plain String fields like any other, and the suffix is only part of the key name.
	 */
	public static String DeviceInfoView_label_toolTipText;
	public static String DeviceInfoView_lblImeiGsm_toolTipText;
	public static String DeviceInfoView_lblCcid_toolTipText;
	public static String DeviceInfoView_lblImsi_toolTipText;
	public static String DeviceInfoView_label_5_toolTipText;
	public static String DeviceInfoView_lblIpGprs_toolTipText;
	public static String DeviceInfoView_label_6_toolTipText;
	public static String DeviceInfoView_lblGsm_toolTipText;
	public static String DeviceInfoView_lblGsm_1_toolTipText;
	public static String DeviceInfoView_label_1_toolTipText;
	public static String DeviceInfoView_lblNewLabel_1_toolTipText;
	public static String DeviceInfoView_lblNewLabel_2_toolTipText;
	public static String DeviceInfoView_label_2_toolTipText;
	/**
	 * This is a different key from WorkSettingsView_section_2_text declared earlier. Editing the
	 * properties line for one leaves the other unchanged.
	 */
	public static String WorkSettingsView_section_2_text_1;
	public static String WorkSettingsView_section_3_text;
	public static String WorkSettingsView_section_4_text;
	public static String WorkSettingsView_section_5_text;
	public static String WorkSettingsView_label_7_text_1;
	public static String WorkSettingsView_label_9_text_1;
	public static String WorkSettingsView_lblNewLabel_text;
	public static String WorkSettingsView_lblNewLabel_1_text;
	public static String WorkSettingsView_label_10_text;
	public static String WorkSettingsView_label_11_text;
	public static String WorkSettingsView_label_12_text;
	public static String WorkSettingsView_label_14_text;
	public static String WorkSettingsView_label_15_text;
	public static String WorkSettingsView_label_16_text;
	public static String WorkSettingsView_label_17_text;
	public static String WorkSettingsView_label_18_text;
	public static String WorkSettingsView_label_19_text;
	public static String WorkSettingsView_label_20_text;
	public static String WorkSettingsView_label_21_text;
	public static String WorkSettingsView_label_22_text;
	/**
	 * The AdminSettingsView descriptive keys continue from here. They belong to the same prefix as
	 * the numbered AdminSettingsView fields at the top but are distinct names.
	 */
	public static String AdminSettingsView_lblNtp_1_text;
	public static String AdminSettingsView_lblNtp_2_text;
	public static String AdminSettingsView_sctnSms_text;
	public static String AdminSettingsView_btnSms_text;
	public static String AdminSettingsView_label_1_text;
	public static String AdminSettingsView_label_2_text;
	public static String AdminSettingsView_label_3_text;
	public static String AdminSettingsView_label_4_text;
	public static String AdminSettingsView_label_5_text;
	public static String AdminSettingsView_label_6_text;
	public static String AdminSettingsView_label_10_text;
	public static String AdminSettingsView_lblSms_text;
	public static String AdminSettingsView_lblSms_1_text;
	public static String AdminSettingsView_label_11_text;
	public static String AdminSettingsView_label_12_text;
	public static String AdminSettingsView_label_13_text;
	public static String AdminSettingsView_label_14_text;
	public static String AdminSettingsView_label_15_text;
	public static String AdminSettingsView_label_16_text;
	public static String AdminSettingsView_lblNewLabel_text;
	public static String AdminSettingsView_lblNewLabel_toolTipText;
	public static String AdminSettingsView_lblNewLabel_1_text;
	public static String AdminSettingsView_lblNewLabel_2_text;
	public static String AdminSettingsView_lblNewLabel_1_toolTipText;
	public static String AdminSettingsView_lblNewLabel_2_toolTipText;
	public static String AdminSettingsView_lblNewLabel_3_text;
	public static String AdminSettingsView_lblNewLabel_3_toolTipText;
	public static String AdminSettingsView_lblNewLabel_4_text_1;
	public static String AdminSettingsView_lblNewLabel_5_text_1;
	public static String AdminSettingsView_lblNewLabel_6_text_1;
	public static String AdminSettingsView_lblNewLabel_7_text_1;
	public static String AdminSettingsView_lblNewLabel_8_text_1;
	public static String AdminSettingsView_lblNewLabel_9_text;
	public static String AlarmSettingsView_lblNewLabel_1_text;
	public static String AlarmSettingsView_lblNewLabel_2_text;
	public static String AlarmSettingsView_lblNewLabel_1_toolTipText;
	public static String AlarmSettingsView_lblNewLabel_2_toolTipText;
	public static String CsdSettingsView_lblNewLabel_text;
	public static String CsdSettingsView_lblNewLabel_toolTipText;
	public static String ServiceSettingsView_lblNewLabel_text;
	public static String ServiceSettingsView_lblNewLabel_toolTipText;
	public static String SimSettingsView_lblNewLabel_1_text_2;
	public static String SimSettingsView_lblNewLabel_2_text;
	public static String SimSettingsView_lblNewLabel_3_text_1;
	public static String SimSettingsView_lblNewLabel_4_text;
	public static String SimSettingsView_lblNewLabel_5_text;
	public static String SimSettingsView_lblNewLabel_6_text;
	public static String SimSettingsView_lblNewLabel_7_text;
	public static String SimSettingsView_lblNewLabel_8_text;
	public static String SimSettingsView_lblNewLabel_9_text;
	public static String SimSettingsView_lblNewLabel_10_text;
	public static String SimSettingsView_lblNewLabel_1_toolTipText;
	public static String SimSettingsView_lblNewLabel_2_toolTipText;
	public static String SimSettingsView_lblNewLabel_3_toolTipText;
	public static String SimSettingsView_lblNewLabel_4_toolTipText;
	public static String SimSettingsView_lblNewLabel_5_toolTipText;
	public static String SimSettingsView_lblNewLabel_6_toolTipText;
	public static String SimSettingsView_lblNewLabel_7_toolTipText;
	public static String SimSettingsView_lblNewLabel_8_toolTipText;
	public static String SimSettingsView_lblNewLabel_9_toolTipText;
	public static String SimSettingsView_lblNewLabel_10_toolTipText;
	public static String WorkSettingsView_lblNewLabel_2_text;
	public static String WorkSettingsView_lblNewLabel_3_text;
	public static String WorkSettingsView_lblNewLabel_4_text;
	public static String WorkSettingsView_lblNewLabel_5_text;
	public static String WorkSettingsView_lblNewLabel_6_text;
	public static String WorkSettingsView_lblNewLabel_2_toolTipText;
	public static String WorkSettingsView_lblNewLabel_3_toolTipText;
	public static String WorkSettingsView_lblNewLabel_7_text;
	public static String WorkSettingsView_lblNewLabel_7_toolTipText;
	public static String WorkSettingsView_lblNewLabel_4_toolTipText;
	public static String WorkSettingsView_lblNewLabel_5_toolTipText;
	public static String WorkSettingsView_lblNewLabel_6_toolTipText;
	public static String WorkSettingsView_lblNewLabel_8_text;
	public static String WorkSettingsView_lblNewLabel_9_text;
	public static String WorkSettingsView_lblNewLabel_10_text;
	public static String WorkSettingsView_lblNewLabel_11_text;
	public static String WorkSettingsView_lblNewLabel_12_text;
	public static String AdminSettingsView_lblNewLabel_4_toolTipText;
	public static String AdminSettingsView_lblNewLabel_5_toolTipText;
	public static String AdminSettingsView_lblNewLabel_6_toolTipText;
	public static String AdminSettingsView_lblNewLabel_7_toolTipText;
	public static String AdminSettingsView_lblNewLabel_8_toolTipText;
	public static String AdminSettingsView_lblNewLabel_9_toolTipText;
	/**
	 * The AlarmOutputSettingsView group begins here, with numbered keys first and descriptive keys
	 * after. As elsewhere, a value with placeholders like {0} would be stored as written. This
	 * class does no formatting; any substitution happens where a field is read.
	 */
	public static String AlarmOutputSettingsView_0;
	public static String AlarmOutputSettingsView_10;
	public static String AlarmOutputSettingsView_11;
	public static String AlarmOutputSettingsView_12;
	public static String AlarmOutputSettingsView_13;
	public static String AlarmOutputSettingsView_14;
	public static String AlarmOutputSettingsView_2;
	public static String AlarmOutputSettingsView_3;
	public static String AlarmOutputSettingsView_38;
	public static String AlarmOutputSettingsView_39;
	public static String AlarmOutputSettingsView_43;
	public static String AlarmOutputSettingsView_46;
	public static String AlarmOutputSettingsView_9;
	public static String AlarmOutputSettingsView_lblNewLabel_text;
	public static String AlarmOutputSettingsView_label_5_text;
	public static String AlarmOutputSettingsView_section_4_text;
	public static String AlarmOutputSettingsView_section_5_text;
	public static String AlarmOutputSettingsView_lblNewLabel_3_text;
	public static String AlarmOutputSettingsView_lblNewLabel_4_text;
	public static String AlarmOutputSettingsView_label_6_text;
	public static String AlarmOutputSettingsView_label_7_text;
	public static String AlarmOutputSettingsView_button_text;
	public static String AlarmOutputSettingsView_label_8_text;
	public static String AlarmOutputSettingsView_lblNewLabel_5_text;
	public static String AlarmOutputSettingsView_label_9_text;
	public static String AlarmOutputSettingsView_btnNewButton_text;
	public static String AlarmOutputSettingsView_btnNewButton_1_text;
	public static String AlarmOutputSettingsView_label_10_text;
	/**
	 * The value of this key is display text from the properties file, not a number. Any code
	 * reading it gets a String, and must parse it itself if it needs a value.
	 */
	public static String AlarmOutputSettingsView_txtOutputResetTimeout_text;
	public static String AlarmOutputSettingsView_section_6_text;
	public static String AlarmOutputSettingsView_lblNewLabel_6_text_1;
	public static String AlarmOutputSettingsView_label_11_text;
	public static String AlarmOutputSettingsView_button_text_1;
	public static String AlarmOutputSettingsView_lblNewLabel_7_text;
	public static String AlarmOutputSettingsView_label_12_text;
	public static String AlarmOutputSettingsView_lblNewLabel_8_text;
	public static String AlarmOutputSettingsView_label_13_text;
	public static String AlarmOutputSettingsView_lblNewLabel_9_text;
	public static String AlarmOutputSettingsView_lblSms_text;
	public static String AlarmOutputSettingsView_scrldfrmCsd_text;
	public static String AlarmOutputSettingsView_label_14_text;
	public static String AlarmOutputSettingsView_label_15_text;
	public static String AlarmOutputSettingsView_btnOutputOn_toolTipText;
	public static String AlarmOutputSettingsView_btnOutputOff_toolTipText;
	public static String AlarmOutputSettingsView_lblNewLabel_3_toolTipText;
	public static String AlarmOutputSettingsView_lblNewLabel_4_toolTipText;
	public static String AlarmOutputSettingsView_lblNewLabel_toolTipText;
	public static String AlarmOutputSettingsView_lblNewLabel_10_toolTipText;
	public static String AlarmOutputSettingsView_lblNewLabel_11_toolTipText;
	public static String AlarmOutputSettingsView_lblNewLabel_12_toolTipText;
	public static String AlarmOutputSettingsView_lblNewLabel_13_toolTipText;
	public static String AlarmOutputSettingsView_lblNewLabel_14_toolTipText;
	/**
	 * Keys with _1 appended sit next to keys without it in this group. The two forms are
	 * independent, so both must be kept in step with the properties file.
	 */
	public static String AlarmOutputSettingsView_lblNewLabel_15_text_1;
	public static String AlarmOutputSettingsView_label_17_text_1;
	public static String AlarmOutputSettingsView_label_18_text_1;
	public static String AlarmOutputSettingsView_sctnSms_1_text;
	public static String AlarmOutputSettingsView_lblNewLabel_16_toolTipText;
	public static String AlarmOutputSettingsView_lblNewLabel_17_text;
	public static String AlarmOutputSettingsView_lblNewLabel_17_toolTipText;
	public static String AlarmOutputSettingsView_lblNewLabel_18_text;
	public static String AlarmOutputSettingsView_lblNewLabel_18_toolTipText;
	public static String AlarmOutputSettingsView_label_19_text;
	public static String AlarmOutputSettingsView_label_20_text;
	public static String AlarmOutputSettingsView_label_21_text;
	public static String AlarmOutputSettingsView_lblNewLabel_15_toolTipText;
	/**
	 * A dialog-level key with a single entry, loaded in the same pass as all other fields.
	 */
	public static String TooltipDialog_0;
	public static String AdminSettingsView_label_1_text_1;
	public static String AdminSettingsView_label_2_text_1;
	/**
	 * PasswordDialog_0 and PasswordDialog_btnNewButton_text below are two separate keys for the
	 * same prefix, each filled on its own.
	 */
	public static String PasswordDialog_0;
	public static String WorkSettingsView_label_23_text_1;
	public static String WorkSettingsView_label_24_text;
	public static String PasswordDialog_btnNewButton_text;
	public static String AlarmOutputSettingsView_label_22_text;
	/**
	 * Because the fields are public and non-final, any of them can be reassigned at run time, and
	 * every later read of that field sees the new text. The static initializer after this line
	 * runs once per class loader, on first access to the class. The JVM's class-initialization
	 * rules make the values it assigns visible to every thread that reads the fields afterwards.
	 */
	public static String AlarmOutputSettingsView_text_text;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	/**
	 * The private, empty constructor ensures no instance is created. All state is static and
	 * filled by the initializer above, so nothing beyond reading a field is needed to use this
	 * class.
	 */
	private Messages() {
	}
}
