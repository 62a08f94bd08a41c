/*
 * Holds the model package's localized strings, which Eclipse NLS loads from this package's
 * messages bundle into the public static String fields when the class initializes. The
 * ModelFactory, ServiceFactory and ModelManager groups each bind to bundle keys by exact field
 * name. ModelManager reads two of them: ModelManager_0 is the message of the exception thrown when
 * a settings file's version is above 7, and ModelManager_1 is the log text when unmarshalling
 * fails. This class shares its simple name with the controller package's Messages, so code
 * resolves to the one in its own package unless the other is imported.
 */
package com.seldatro.wrxconfiguration.model;

import org.eclipse.osgi.util.NLS;

/**
 * Messages from class model
 * 
 *
 */
public class Messages extends NLS {

	/**
	 * Bundle name on memory
	 */
	private static final String BUNDLE_NAME = "com.seldatro.wrxconfiguration.model.messages"; //$NON-NLS-1$
	
	/*
	 * ModelFactory 
	 */	
	public static String ModelFactory_0;
	/**
	 * Declaration order does not matter. ModelFactory_2 can come before ModelFactory_1 because NLS
	 * binds each field to the key of the same name, not by position.
	 */
	public static String ModelFactory_2;
	public static String ModelFactory_1;
	public static String ModelFactory_3;
	public static String ModelFactory_4;
	public static String ModelFactory_5;
	public static String ModelFactory_6;
	public static String ModelFactory_7;
	public static String ModelFactory_8;
	public static String ModelFactory_9;
	public static String ModelFactory_10;
	public static String ModelFactory_11;
	public static String ModelFactory_12;
	public static String ModelFactory_13;
	public static String ModelFactory_14;
	public static String ModelFactory_15;
	public static String ModelFactory_16;
	public static String ModelFactory_17;
	public static String ModelFactory_18;
	public static String ModelFactory_19;
	public static String ModelFactory_20;
	public static String ModelFactory_21;
	public static String ModelFactory_22;
	public static String ModelFactory_23;
	public static String ModelFactory_24;
	public static String ModelFactory_25;
	public static String ModelFactory_26;
	public static String ModelFactory_27;
	public static String ModelFactory_28;
	public static String ModelFactory_29;
	public static String ModelFactory_30;
	public static String ModelFactory_31;
	public static String ModelFactory_32;
	public static String ModelFactory_33;
	public static String ModelFactory_34;
	public static String ModelFactory_35;
	public static String ModelFactory_36;
	public static String ModelFactory_37;
	public static String ModelFactory_38;
	public static String ModelFactory_39;
	public static String ModelFactory_40;
	public static String ModelFactory_41;
	public static String ModelFactory_42;
	public static String ModelFactory_43;
	public static String ModelFactory_44;
	public static String ModelFactory_45;
	public static String ModelFactory_46;
	public static String ModelFactory_47;
	public static String ModelFactory_48;
	public static String ModelFactory_49;
	public static String ModelFactory_50;
	public static String ModelFactory_51;
	public static String ModelFactory_52;
	public static String ModelFactory_53;
	public static String ModelFactory_54;
	public static String ModelFactory_55;
	public static String ModelFactory_56;
	public static String ModelFactory_57;
	public static String ModelFactory_58;
	public static String ModelFactory_59;
	public static String ModelFactory_60;
	public static String ModelFactory_61;
	public static String ModelFactory_62;
	public static String ModelFactory_63;
	public static String ModelFactory_64;
	public static String ModelFactory_65;
	public static String ModelFactory_66;
	public static String ModelFactory_67;
	public static String ModelFactory_68;
	public static String ModelFactory_69;
	public static String ModelFactory_70;
	public static String ModelFactory_71;
	public static String ModelFactory_72;
	public static String ModelFactory_73;
	public static String ModelFactory_74;
	public static String ModelFactory_75;
	public static String ModelFactory_76;
	public static String ModelFactory_77;
	public static String ModelFactory_78;
	public static String ModelFactory_79;
	public static String ModelFactory_80;
	public static String ModelFactory_81;
	public static String ModelFactory_82;
	public static String ModelFactory_83;
	public static String ModelFactory_84;
	public static String ModelFactory_85;
	public static String ModelFactory_86;
	public static String ModelFactory_87;
	public static String ModelFactory_88;
	public static String ModelFactory_89;
	public static String ModelFactory_90;
	public static String ModelFactory_91;
	public static String ModelFactory_92;
	public static String ModelFactory_93;
	public static String ModelFactory_94;
	public static String ModelFactory_95;
	public static String ModelFactory_96;
	public static String ModelFactory_97;
	public static String ModelFactory_98;
	public static String ModelFactory_99;
	public static String ModelFactory_100;
	public static String ModelFactory_101;
	public static String ModelFactory_102;
	public static String ModelFactory_103;
	public static String ModelFactory_104;
	public static String ModelFactory_105;
	public static String ModelFactory_106;
	public static String ModelFactory_107;
	public static String ModelFactory_108;
	public static String ModelFactory_109;
	public static String ModelFactory_110;
	public static String ModelFactory_111;
	public static String ModelFactory_112;
	public static String ModelFactory_113;
	public static String ModelFactory_114;
	public static String ModelFactory_115;
	public static String ModelFactory_116;
	public static String ModelFactory_117;
	public static String ModelFactory_118;
	public static String ModelFactory_119;
	public static String ModelFactory_120;
	public static String ModelFactory_121;
	public static String ModelFactory_122;
	public static String ModelFactory_123;
	public static String ModelFactory_124;
	/**
	 * The ModelFactory keys run without gaps from 0 to 125, 126 fields in all. A field whose key
	 * is absent from the bundle receives NLS's missing-message text rather than null, so reading
	 * it gives placeholder text instead of failing.
	 */
	public static String ModelFactory_125;
	
	
	/*
	 * SericeFactory 
	 */	

	public static String ServiceFactory_0;
	/**
	 * These nine keys are kept apart from the ModelFactory ones only by their prefix; both groups
	 * load from the one bundle named above.
	 */
	public static String ServiceFactory_1;
	public static String ServiceFactory_2;
	public static String ServiceFactory_3;
	public static String ServiceFactory_4;
	public static String ServiceFactory_5;
	public static String ServiceFactory_6;
	public static String ServiceFactory_7;
	public static String ServiceFactory_8;
	
	/*
	 * ModelManaget 
	 */		
	public static String ModelManager_0;
	/**
	 * In restoreModel, ModelManager_0 becomes the message of the RuntimeException thrown when the
	 * file's version attribute is greater than 7. ModelManager_1 is logged together with the cause
	 * when unmarshalling fails, before that exception is rethrown.
	 */
	public static String ModelManager_1;
	
	
	
	
	static {
		// The initializer comes after every field, so no field declaration runs after loading and
		// undoes it. A field declared below this block with an initializer would overwrite its
		// loaded value.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);

	}
	/**
	 * Private so that the class serves only as a holder of static fields and is never
	 * instantiated.
	 */
	private Messages() {
	}
}
