/*
 * Defines the one-byte keys that identify each device parameter and command. They are grouped by
 * area: serial port, the two SIM cards, server and connection settings, system, administration,
 * time, inputs and outputs, the GSM module, analog inputs, output alarms and SMS texts. The
 * interface holds only constants, which Java makes implicitly public, static and final, and the
 * compiler inlines them into the code that uses them, so a changed value takes effect only after
 * dependent classes are recompiled. Values of 0x80 and above need the (byte) cast and become
 * negative. Several keys share a value, so a byte alone does not always tell which constant was
 * meant.
 */
package com.seldatro.wrxconfiguration.model;

/**
 * Interface WRXCommandKey 
 * 
 *
 */
public interface IWRXCommandKey 
{
	/*
	 * Fatal errorKey Controller 
	 */
	public static final byte ERROR=(byte)0xFF;
	
	/**
	 * Zero is also the default value of an uninitialized byte field or array element, so an unset
	 * byte cannot be told apart from this key.
	 */
	public static final byte COMMAND_GET_CRC 		= (byte) 0x00;

	/* Restart key command*/
	public static final byte COMMAND_REBOOT = (byte) 0x7C;
	
	/* Command default key*/
	public static final byte COMMAND_DEFAULTS = (byte) 0x7E;

	/* Command Firmware Addr Key*/
	public static final byte FIRMWARE_ADDR = (byte) 0x53;
	/* Command Firmware Size Key*/
	public static final byte FIRMWARE_SIZE = (byte) 0x54;
	/* Command Firmware Offset Key*/
	public static final byte FIRMWARE_OFFSET = (byte) 0x55;
	/* Command Firmware Data Key*/
	public static final byte FIRMWARE_DATA = (byte) 0x56;


	/*
	 * UART parameters get update key 
	 * */
	
	/* Command type serial port get update Key*/
	public static final byte UART_TYPE = (byte) 0x01;
	/* Command baudrate serial port get update Key*/
	public static final byte UART_BAUDRATE = (byte) 0x02;
	/* Command parity serial port get update Key*/
	public static final byte UART_PARITY = (byte) 0x03;
	/* Command stop bit serial port get update Key*/
	public static final byte UART_STOP = (byte) 0x04;
	/* Command word serial port get update Key*/
	public static final byte UART_WORD=(byte) 0x05;
	/* Command flow control serial port get update Key*/
	public static final byte UART_FLOW_CONTROL=(byte) 0x06;
	/* Command pack size serial port get update Key*/
	public static final byte UART_PACK_SIZE = (byte) 0x50;
	/* Command pack time out serial port get update Key*/
	public static final byte UART_PACK_TIMEOUT = (byte) 0x51;


	
	/*
	 * Command GSM gsmApn get update key 
	 * */
	public static final byte SIM1_PRIO_GPRS 	= (byte) 0x07;
	/**
	 * Values 0x07 to 0x0F form the SIM1 block. Each SIM2 key below is its SIM1 counterpart plus 9;
	 * for example, SIM1_APN_GPRS 0x0A + 9 gives SIM2_APN_GPRS 0x13. The 3G priority keys are the
	 * exception, at 0x95 and 0x96.
	 */
	public static final byte SIM1_LOGIN_GPRS 	= (byte) 0x08;
	public static final byte SIM1_PASW_GPRS 	= (byte) 0x09;
	public static final byte SIM1_APN_GPRS 		= (byte) 0x0A;
	public static final byte SIM1_POWER			= (byte) 0x0B;
	/**
	 * As a Java byte, (byte) 0x95 is -107. Comparing it with an unsigned int such as 149 read from
	 * a stream is false unless the int is first cast to byte or the key is masked with 0xFF.
	 */
	public static final byte SIM1_PRIO_3G		= (byte) 0x95;
	
	public static final byte SIM1_PRIO_WAP		= (byte) 0x0C;
	public static final byte SIM1_LOGIN_WAP 	= (byte) 0x0D;
	public static final byte SIM1_PASW_WAP 		= (byte) 0x0E;
	public static final byte SIM1_NUM_WAP 		= (byte) 0x0F;

	public static final byte SIM2_PRIO_GPRS 	= (byte) 0x10;
	public static final byte SIM2_LOGIN_GPRS 	= (byte) 0x11;
	public static final byte SIM2_PASW_GPRS 	= (byte) 0x12;
	public static final byte SIM2_APN_GPRS 		= (byte) 0x13;
	public static final byte SIM2_POWER			= (byte) 0x14;
	public static final byte SIM2_PRIO_3G		= (byte) 0x96;
	
	public static final byte SIM2_PRIO_WAP		= (byte) 0x15;
	public static final byte SIM2_LOGIN_WAP 	= (byte) 0x16;
	public static final byte SIM2_PASW_WAP 		= (byte) 0x17;
	public static final byte SIM2_NUM_WAP 		= (byte) 0x18;

	/*
	 * Command GPRS parameters get update key 
	 * */
	public static final byte WS_SERVER 					= (byte) 0x19;
	public static final byte WS_PERIOD_ON_GPRS 			= (byte) 0x1A;
	public static final byte WS_LENGTH_ON_GPRS 			= (byte) 0x1B;
	public static final byte WS_ALARM_TIME_ALARM 		= (byte) 0x1C;
	public static final byte WS_ALARM_TYPE_ALARM 		= (byte) 0x1D;
	public static final byte WS_ALARM_TIMETABLE 		= (byte) 0x1E;
	public static final byte WS_ON_CMD_LINK 			= (byte) 0x1F;
	public static final byte WS_ON_SERVICE_CHANNEL 		= (byte) 0x20;
	



	public static final byte WS_PERIOD_ON_SERVICE 		  = (byte) 0x21;
	public static final byte WS_LENGTH_ON_SERVICE 		  = (byte) 0x22;
	public static final byte WS_ALARM_SERVICE_TIME_ALARM  = (byte) 0x23;
	public static final byte WS_ALARM_SERVICE_TYPE_ALARM  = (byte) 0x24;
	public static final byte WS_ALARM_SERVICE_TIMETABLE   = (byte) 0x25;
	
	/**
	 * Only the first server address key sits among the 0x19–0x38 keys; servers 2 to 5 use 0x98 to
	 * 0x9B. So the key for server n cannot be computed as WS_ADR_SERVER1 + n - 1: for n = 2 that
	 * gives 0x27, which is WS_ADR_SERVICE_SERVER.
	 */
	public static final byte WS_ADR_SERVER1 			= (byte) 0x26;
	public static final byte WS_ADR_SERVER2 			= (byte) 0x98;
	public static final byte WS_ADR_SERVER3 			= (byte) 0x99;
	public static final byte WS_ADR_SERVER4 			= (byte) 0x9A;
	public static final byte WS_ADR_SERVER5 			= (byte) 0x9B;
	
	public static final byte WS_ADR_SERVICE_SERVER 		= (byte) 0x27;
	public static final byte WS_IN_PORT 				= (byte) 0x28;
	public static final byte WS_MAX_IN_CONNECT 			= (byte) 0x29;
	/**
	 * Unlike the server addresses, the IP keys run contiguously from 0x2A to 0x2E, so WS_IP1 + n -
	 * 1 gives the key for entry n from 1 to 5. The CSD number keys below, 0x30 to 0x34, follow the
	 * same pattern.
	 */
	public static final byte WS_IP1 					= (byte) 0x2A;
	public static final byte WS_IP2 					= (byte) 0x2B;
	public static final byte WS_IP3 					= (byte) 0x2C;
	public static final byte WS_IP4 					= (byte) 0x2D;
	public static final byte WS_IP5 					= (byte) 0x2E;

	public static final byte WS_ON_CSD 					= (byte) 0x2F;
	
	public static final byte WS_ON_CSD_UNKNOW 			= (byte) 0xC6;
	
	public static final byte WS_CSD_NUM1 				= (byte) 0x30;
	public static final byte WS_CSD_NUM2 				= (byte) 0x31;
	public static final byte WS_CSD_NUM3 				= (byte) 0x32;
	public static final byte WS_CSD_NUM4 				= (byte) 0x33;
	public static final byte WS_CSD_NUM5 				= (byte) 0x34;

	public static final byte WS_TIME_SILENCE 			= (byte) 0x35;
	public static final byte WS_TIME_SIM_M 				= (byte) 0x36;
	public static final byte WS_TIME_SIM_N 				= (byte) 0x37;

	
	
	public static final byte WS_ON_WAP_CSD 				= (byte) 0x38;
	
	/**
	 * NTP host 1 is 0x8F, but hosts 2 and 3 are 0xA4 and 0xA5. Those are also the values of
	 * WRX_SMS_SIM2APN and WRX_SMS_SIM1LOGIN.
	 */
	public static final byte WS_NTP_ENABLE				= (byte) 0x8E;
	public static final byte WS_NTP_HOST1				= (byte) 0x8F;
	public static final byte WS_NTP_HOST2				= (byte) 0xA4;
	public static final byte WS_NTP_HOST3				= (byte) 0xA5;
	
	public static final byte SINGLE_ACTIVE_CONNECTION   = (byte) 0xBC;
	public static final byte BRIDGE_USB_USART           = (byte) 0xBD;
	public static final byte BINDING_NUMBER_TO_SERVER   = (byte) 0xBE;
	
	/*
	 * Command System parameters get update key 
	 * */
	public static final byte SYSTEM_TIME_RESTART			= (byte) 0x39;
	public static final byte SYSTEM_GPRS_SESSION_SIM1 		= (byte) 0x3A;
	public static final byte SYSTEM_GPRS_SESSION_SIM2 		= (byte) 0x3B;
	public static final byte SYSTEM_GPRS_SESSION_TIME		= (byte) 0x3C;
	public static final byte SYSTEM_CHECK_TCP_CONNECTION 	= (byte) 0x3D;
	/**
	 * The TCP server keys are contiguous, 0x3E to 0x42. The matching auth-type and user-ID keys
	 * below have only entry 1 nearby, at 0x43 and 0x44, with entries 2 to 5 at 0x9C–0x9F and
	 * 0xA0–0xA3.
	 */
	public static final byte SYSTEM_TCP_SERVER1 			= (byte) 0x3E;
	public static final byte SYSTEM_TCP_SERVER2 			= (byte) 0x3F;
	public static final byte SYSTEM_TCP_SERVER3 			= (byte) 0x40;
	public static final byte SYSTEM_TCP_SERVER4 			= (byte) 0x41;
	public static final byte SYSTEM_TCP_SERVER5 			= (byte) 0x42;
	public static final byte SYSTEM_AUTH_TYPE1 				= (byte) 0x43;	
	public static final byte SYSTEM_AUTH_TYPE2 				= (byte) 0x9C;
	public static final byte SYSTEM_AUTH_TYPE3 				= (byte) 0x9D;
	public static final byte SYSTEM_AUTH_TYPE4 				= (byte) 0x9E;
	public static final byte SYSTEM_AUTH_TYPE5 				= (byte) 0x9F;
	public static final byte SYSTEM_ID_USER1				= (byte) 0x44;  
	/**
	 * The values 0xA0 to 0xA3 are also WRX_SMS_CLIENT, WRX_SMS_SERVICE, WRX_SMS_IPSERVICE and
	 * WRX_SMS_SIM1APN. A switch over these bytes therefore cannot list both sets as case labels,
	 * since the compiler rejects duplicate constants in one switch.
	 */
	public static final byte SYSTEM_ID_USER2				= (byte) 0xA0;  
	public static final byte SYSTEM_ID_USER3				= (byte) 0xA1;  
	public static final byte SYSTEM_ID_USER4				= (byte) 0xA2;  
	public static final byte SYSTEM_ID_USER5				= (byte) 0xA3;  
	public static final byte SYSTEM_VERSION 				= (byte) 0x52;
	public static final byte SYSTEM_BATTERY 				= (byte) 0xBB;
	
	
	
	/**
	 * The ping server keys run contiguously from 0xBF to 0xC3, directly after SYSTEM_BATTERY 0xBB
	 * and the three connection keys 0xBC to 0xBE.
	 */
	public static final byte SYSTEM_PING_SERVER1 				= (byte) 0xBF;
	public static final byte SYSTEM_PING_SERVER2 				= (byte) 0xC0;
	public static final byte SYSTEM_PING_SERVER3 				= (byte) 0xC1;
	public static final byte SYSTEM_PING_SERVER4 				= (byte) 0xC2;
	public static final byte SYSTEM_PING_SERVER5 				= (byte) 0xC3;
	
	/*
	 * Command Admin parameters get update key 
	 * */
	public static final byte ADMIN_NUM_ADMIN1 		= (byte) 0x45;
	public static final byte ADMIN_NUM_ADMIN2 		= (byte) 0x46;
	public static final byte ADMIN_NUM_ADMIN3 		= (byte) 0x47;
	public static final byte ADMIN_NUM_ADMIN4 		= (byte) 0x48;
	public static final byte ADMIN_NUM_ADMIN5 		= (byte) 0x49;
	public static final byte ADMIN_PIN_SIM1 		= (byte) 0x4A;
	public static final byte ADMIN_PIN_SIM2 		= (byte) 0x4B;
	public static final byte ADMIN_MAIN_SIM 		= (byte) 0x4C;
	public static final byte ADMIN_TIME_RETURN_MAIN = (byte) 0x4D;
	public static final byte ADMIN_PASW_SETTING 	= (byte) 0x4E;
	public static final byte ADMIN_DIAG_LEVEL 		= (byte) 0x4F;
	
	public static final byte ADMIN_SEND_DEBUG		= (byte) 0x7D;
	
	/*Time and Date key*/
	
	public static final byte TIME_RTC_SOURCE 		= (byte) 0x59;
	public static final byte TIME_DELTA_RTC 		= (byte) 0x5A;
	public static final byte TIME_SAVE 				= (byte) 0x5B;
	public static final byte TIME_ZONE 				= (byte) 0x5C;
	public static final byte TIME_AUTOMATIC 		= (byte) 0x5D;

	
	
	/*I/O key*/
	
	public static final byte IO_RELE1					= (byte) 0x71;
	public static final byte IO_RELE2					= (byte) 0x72;
	
	/*GSM key*/
	
	public static final byte GSM_MODEL	= (byte) 0x74;
	public static final byte GSM_FIRMWARE= (byte) 0x75;
	public static final byte GSM_IMEI	= (byte) 0x76;
	public static final byte GSM_CCID	= (byte) 0x77;
	public static final byte GSM_IMSI	= (byte) 0x78;
	public static final byte GSM_OPERATOR	= (byte) 0x79;
	public static final byte GSM_IP		= (byte) 0x7A;
	public static final byte GSM_QUALITY	= (byte) 0x7B;
	
	public static final byte GSM_TIME		= (byte) 0x8d;
	/**
	 * This key shares 0x5C with TIME_ZONE, and GSM_TIME_SUMMER below shares 0x5D with
	 * TIME_AUTOMATIC. A byte with either value matches both names, and each pair cannot appear
	 * together as case labels in one switch.
	 */
	public static final byte GSM_TIMEZONE		= (byte) 0x5C;
	public static final byte GSM_TIME_SUMMER		= (byte) 0x5D;
	
	public static final byte WRX_MODEL		= (byte) 0x7F;
	public static final byte GSM_3G_STATE		= (byte) 0x94;
	
	public static final byte WRX_CMD_SET_RELAY	= (byte) 0x81;
	public static final byte WRX_CMD_PULL_UP	= (byte) 0x82;
	public static final byte WRX_CMD_GET_POWER	= (byte) 0x83;
	public static final byte WRX_CMD_GET_IN1	= (byte) 0x84;
	
	public static final byte WRX_CMD_RELAY_PROTOCOL	= (byte) 0x92;
	
	public static final byte WRX_ADC_STATUS	= (byte) 0xA6;
	/**
	 * ADC numbers 1 to 3 are contiguous at 0xA7–0xA9, but numbers 4 and 5 are 0xC4 and 0xC5. Every
	 * value from 0xA6 to 0xAF in this group is reused by the WRX_SMS keys below.
	 */
	public static final byte WRX_ADC_NUM1	= (byte) 0xA7;
	public static final byte WRX_ADC_NUM2	= (byte) 0xA8;
	public static final byte WRX_ADC_NUM3	= (byte) 0xA9;
	public static final byte WRX_ADC_NUM4	= (byte) 0xC4;
	public static final byte WRX_ADC_NUM5	= (byte) 0xC5;
	public static final byte WRX_ADC_ONTEXT	= (byte) 0xAA;
	public static final byte WRX_ADC_OFFTEXT= (byte) 0xAB;
	public static final byte WRX_ADC_HYST	= (byte) 0xAC;
	public static final byte WRX_ADC_MAX_VALUE	= (byte) 0xAD;
	public static final byte WRX_ADC_FRONT	= (byte) 0xAE;
	public static final byte WRX_ADC_DELAY	= (byte) 0xAF;
	
	public static final byte IO_OUTPUT_CONTROL	= (byte) 0xB0;
	public static final byte IO_OUTPUT_CONTROL_DELAY= (byte) 0xB1;
	public static final byte IO_OUTPUT_CONTROL_ACTIVE	= (byte) 0xB2;
	public static final byte IO_OUTPUT_CONTROL_SMS= (byte) 0xB3;
	
	public static final byte IO_OUTPUT_ALARM_TIME= (byte) 0xB4;
	public static final byte IO_OUTPUT_ALARM_TYPE = (byte) 0xB5;
	public static final byte IO_OUTPUT_ALARM_MASK	= (byte) 0xB6;
	public static final byte IO_OUTPUT_ALARM_PERIOD = (byte) 0xB7;
	public static final byte IO_OUTPUT_OUTPUT_ACTIVE = (byte) 0xB8;
	
	/**
	 * This group takes 0xA0 to 0xAF, one value per key in declaration order. That range overlaps
	 * the user-ID, NTP-host and ADC keys declared above, so a byte in it does not by itself
	 * identify which group's constant it is.
	 */
	public static final byte WRX_SMS_CLIENT = (byte) 0xA0;
	public static final byte WRX_SMS_SERVICE = (byte) 0xA1;
	public static final byte WRX_SMS_IPSERVICE = (byte) 0xA2;
	public static final byte WRX_SMS_SIM1APN = (byte) 0xA3;
	public static final byte WRX_SMS_SIM2APN = (byte) 0xA4;
	public static final byte WRX_SMS_SIM1LOGIN = (byte) 0xA5;
	public static final byte WRX_SMS_SIM2LOGIN = (byte) 0xA6;
	public static final byte WRX_SMS_SIM1PAS = (byte) 0xA7;
	public static final byte WRX_SMS_SIM2PAS = (byte) 0xA8;
	public static final byte WRX_SMS_DEFAULT = (byte) 0xA9;
	public static final byte WRX_SMS_RESET = (byte) 0xAA;
	public static final byte WRX_SMS_FACTORYRST = (byte) 0xAB;
	public static final byte WRX_SMS_PASS = (byte) 0xAC;
	public static final byte WRX_SMS_OUT1 = (byte) 0xAD;
	public static final byte WRX_SMS_IN1 = (byte) 0xAE;
	public static final byte WRX_SMS_INITLINK = (byte) 0xAF;
	

}
