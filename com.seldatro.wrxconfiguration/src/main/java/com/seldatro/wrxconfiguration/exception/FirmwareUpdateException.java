package com.seldatro.wrxconfiguration.exception;

/**
 * Thrown when a firmware file cannot be prepared for sending.
 */
public class FirmwareUpdateException extends Exception {

	private static final long serialVersionUID = 1L;

	public FirmwareUpdateException(String message) {
		super(message);
	}
}
