package com.seldatro.wrxconfiguration.model;

/**
 * Thread-safe holder of a parameter's synchronisation state.
 */
public class ConcurrentFlag {

	public enum State {
		/** The value is the device's. */
		SYNC,
		/** Changed here, not yet written to the device. */
		UNSYNC
	}

	private volatile State state = State.SYNC;

	public State getState() {
		return state;
	}

	public void setState(State state) {
		this.state = state;
	}
}
