package com.seldatro.rcp.exceptions;

/**
 * Exception thrown when a parameter is not well formatted
 */
public class ParameterFormatException extends Exception {
	/**
	 * Fixed so serialized instances stay readable after changes to this class.
	 */
	private static final long serialVersionUID = 8354368999118511259L;

	public ParameterFormatException() {
		super();
	}

	public ParameterFormatException(String message) {
		super(message);
	}
}
