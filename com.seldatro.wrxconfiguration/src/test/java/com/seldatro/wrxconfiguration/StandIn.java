package com.seldatro.wrxconfiguration;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.jface.preference.IPreferenceStore;

import terminal.TerminalStandIn;

/**
 * Starts the terminal stand-in for a test, with the program's preferences pointing at it.
 */
public final class StandIn {

	private StandIn() {
	}

	/** A new test activator with its defaults, and a running stand-in reached over TCP. */
	public static TerminalStandIn overTcp() throws IOException {
		IPreferenceStore store = TestActivator.install();
		TerminalStandIn terminal = new TerminalStandIn(0);
		terminal.start();
		store.setValue("CONNECTION", "tcp");
		store.setValue("TCP_HOST", "127.0.0.1");
		store.setValue("TCP_PORT", terminal.getPort());
		return terminal;
	}

	/** socat puts the TCP server on port behind the serial device path link. */
	public static Process serialLine(Path link, int port) throws Exception {
		Process socat = new ProcessBuilder("socat", "pty,link=" + link + ",raw,echo=0", "tcp:127.0.0.1:" + port)
				.inheritIO().start();
		for (int i = 0; i < 100 && !Files.exists(link); i++) {
			Thread.sleep(50);
		}
		if (!Files.exists(link)) {
			socat.destroy();
			throw new IllegalStateException("socat made no serial line " + link + " within 5 s");
		}
		return socat;
	}
}
