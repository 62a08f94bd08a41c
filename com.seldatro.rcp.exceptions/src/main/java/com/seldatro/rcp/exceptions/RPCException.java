package com.seldatro.rcp.exceptions;

/**
 * RPC exception
 */
public class RPCException extends Exception {

	private static final long serialVersionUID = 1L;
	private final String message;

	/**
	 * Base rpc exception which stores a exception message
	 *
	 * @param exception
	 */
	public RPCException(Exception exception) {
		super(exception);
		// Throws on a null exception; a cause without message gives "RPC error: null".
		message = exception.getMessage();
	}

	/**
	 * Base rpc exception which stores a user defined message
	 *
	 * @param message
	 */
	public RPCException(String message) {
		super(message);
		this.message = message;
	}

	@Override
	public String toString() {
		return "RPC error: " + message;
	}

}
