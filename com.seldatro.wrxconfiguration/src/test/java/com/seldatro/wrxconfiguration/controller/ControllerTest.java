/*
 * Runs Controller.INSTANCE against a TerminalStandIn and checks what reaches the terminal and the
 * shared model. Each test installs a fresh in-memory preference store pointing at the terminal
 * over TCP, clears the singleton model and records the names of its property events; the serial,
 * CSD and SMS tests route the same TCP port through a socat pseudo-terminal. Commands return
 * futures, which done waits on for up to 30 seconds. Successful reads and writes must leave the
 * written parameters SYNC and fire a "model" event, while refused or failed exchanges must leave
 * the model as cleared.
 */
package com.seldatro.wrxconfiguration.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.seldatro.wrxconfiguration.Activator;
import com.seldatro.wrxconfiguration.StandIn;
import com.seldatro.wrxconfiguration.model.ConcurrentFlag.State;
import com.seldatro.wrxconfiguration.model.IWRXCommandKey;
import com.seldatro.wrxconfiguration.model.Model;
import com.seldatro.wrxconfiguration.model.ModelManager;
import com.seldatro.wrxconfiguration.model.Parameter;

import java.beans.PropertyChangeListener;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.eclipse.jface.preference.IPreferenceStore;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import terminal.TerminalStandIn;

class ControllerTest {

	@TempDir
	Path dir;

	private TerminalStandIn terminal;
	private IPreferenceStore store;
	private Model model;
	private Process socat;
	private final List<String> events = new ArrayList<>();
	/**
	 * Collects the name of every "model" event so the tests can check whether the model announced
	 * a change.
	 */
	private final PropertyChangeListener listener = event -> events.add(event.getPropertyName());

	@BeforeEach
	void setUp() throws Exception {
		terminal = StandIn.overTcp();
		store = Activator.getDefault().getPreferenceStore();
		// The model is a singleton shared by all tests, so it is reset here; assertModelUntouched
		// relies on this leaving every value empty and SYNC.
		ModelManager.INSTANCE.clearModel();
		model = ModelManager.INSTANCE.getModel();
		ModelManager.INSTANCE.addPropertyChangeListener("model", listener);
	}

	@AfterEach
	void tearDown() throws Exception {
		// Waits for socat to exit so it does not outlive the test; it is stopped before the
		// terminal closes beneath it.
		if (socat != null) {
			socat.destroy();
			socat.waitFor();
		}
		// Without this the singleton would keep the listener, and later tests would record events
		// into this instance's list.
		ModelManager.INSTANCE.removePropertyChangeListener("model", listener);
		terminal.close();
	}

	/** The preferences reach the stand-in in mode through a serial line that socat makes. */
	private void overSerialLine(String mode, String phone) throws Exception {
		// The link socat creates in the per-test directory serves as the serial port path the
		// controller opens.
		Path port = dir.resolve("ttyWRX");
		socat = StandIn.serialLine(port, terminal.getPort());
		store.setValue("CONNECTION", mode);
		store.setValue("PORT", port.toString());
		store.setValue("PHONE", phone);
	}

	static boolean done(Future<Boolean> command) throws Exception {
		// Returns the command's own result and throws a TimeoutException after 30 seconds instead
		// of hanging the test.
		return command.get(30, TimeUnit.SECONDS);
	}

	/**
	 * Untouched means every value is still empty, every state still SYNC and no "model" event was
	 * fired.
	 */
	private void assertModelUntouched() {
		for (Parameter parameter : model.getParametersAsCollection()) {
			assertEquals("", parameter.getValue());
			assertEquals(State.SYNC, parameter.stateFlag.getState());
		}
		assertFalse(events.contains("model"));
	}

	@Test
	void readFillsTheModelWithTheTerminalsValues() throws Exception {
		assertTrue(done(Controller.INSTANCE.readAllParametersCommand()));

		assertEquals("WRX-STANDIN", model.getParameter(IWRXCommandKey.WRX_MODEL).getValue());
		assertEquals("861585040001234", model.getParameter(IWRXCommandKey.GSM_IMEI).getValue());
		assertEquals("1", model.getParameter(IWRXCommandKey.WS_ON_CSD).getValue());
		assertEquals("+79004445566", model.getParameter(IWRXCommandKey.WS_CSD_NUM2).getValue());
		for (Parameter parameter : model.getParametersAsCollection()) {
			assertEquals(State.SYNC, parameter.stateFlag.getState());
		}
		assertTrue(events.contains("model"));
		assertFalse(model.isBusy());
	}

	@Test
	void writeSendsTheChangedSettingsAndNeverTheInformation() throws Exception {
		Parameter csd = model.getParameter(IWRXCommandKey.WS_ON_CSD);
		csd.setValue("0");
		Parameter number = model.getParameter(IWRXCommandKey.WS_CSD_NUM3);
		number.setValue("+79005550000");
		Parameter imei = model.getParameter(IWRXCommandKey.GSM_IMEI);
		// The IMEI is read-only information, yet setValue still takes the new text and marks it
		// UNSYNC, since its validator is null.
		imei.setValue("000000000000000");

		assertTrue(done(Controller.INSTANCE.writeAllParametersCommand()));

		assertEquals("0", terminal.value(47));
		assertEquals("+79005550000", terminal.value(50));
		// The terminal keeps its own IMEI and the local copy stays UNSYNC, showing that the write
		// skips read-only parameters while returning the written ones to SYNC.
		assertEquals("861585040001234", terminal.value(118));
		assertEquals(State.SYNC, csd.stateFlag.getState());
		assertEquals(State.SYNC, number.stateFlag.getState());
		assertEquals(State.UNSYNC, imei.stateFlag.getState());
		assertTrue(events.contains("model"));
	}

	@Test
	void serviceCommandsReachTheTerminal() throws Exception {
		assertTrue(done(Controller.INSTANCE.setPasswordCommand("4321")));
		assertEquals("4321", terminal.password());
		// The controller also stores the new password in the preferences, so the following
		// exchanges log in with it.
		assertEquals("4321", store.getString("PASSWORD"));
		// An empty password makes the command return false and leaves the terminal's password as
		// it was.
		assertFalse(done(Controller.INSTANCE.setPasswordCommand("")));
		assertEquals("4321", terminal.password());

		// The write first changes the terminal's value, so the defaults command is seen to restore
		// it.
		model.getParameter(IWRXCommandKey.WS_ON_CSD).setValue("0");
		assertTrue(done(Controller.INSTANCE.writeAllParametersCommand()));
		assertTrue(done(Controller.INSTANCE.defaultsCommand()));
		assertEquals("1", terminal.value(47));

		assertTrue(done(Controller.INSTANCE.setTimeCommand()));
		// Both sides count whole seconds; 2 seconds of slack covers the time between the command
		// and this check.
		long now = System.currentTimeMillis() / 1000;
		assertTrue(Math.abs(Long.parseLong(terminal.value(141)) - now) <= 2);
		assertTrue(Math.abs(Long.parseLong(model.getParameter(IWRXCommandKey.GSM_TIME).getValue()) - now) <= 2);

		assertTrue(done(Controller.INSTANCE.rebootCommand()));
		assertEquals("1", terminal.value(124));
		assertTrue(done(Controller.INSTANCE.setBridgeSerialUSB()));
		assertEquals("1", terminal.value(189));
		assertTrue(done(Controller.INSTANCE.readAllParametersCommand()));
	}

	@Test
	void aWrongPasswordIsRefusedAndChangesNothing() throws Exception {
		// A password the terminal does not hold makes the read fail before anything reaches the
		// model.
		store.setValue("PASSWORD", "9999");
		assertFalse(done(Controller.INSTANCE.readAllParametersCommand()));
		assertModelUntouched();
	}

	@Test
	void noReplyWithinTheTimeoutFailsTheExchange() throws Exception {
		// Port 0 picks a free port; the socket accepts connections but never answers, so only the
		// short TIMEOUT can end the read, and the 5-second bound shows that it did.
		try (ServerSocket silent = new ServerSocket(0)) {
			store.setValue("TCP_PORT", silent.getLocalPort());
			store.setValue("TIMEOUT", 300);
			long start = System.currentTimeMillis();
			assertFalse(done(Controller.INSTANCE.readAllParametersCommand()));
			assertTrue(System.currentTimeMillis() - start < 5000);
		}
		assertModelUntouched();
	}

	@Test
	void theSerialLineReachesTheTerminal() throws Exception {
		// Plain serial mode needs no phone number.
		overSerialLine("serial", "");
		assertTrue(done(Controller.INSTANCE.readAllParametersCommand()));
		assertEquals("WRX-STANDIN", model.getParameter(IWRXCommandKey.WRX_MODEL).getValue());
	}

	@Test
	void aCsdReadGoesThroughACallToTheTerminalsNumber() throws Exception {
		overSerialLine("csd", "+79161234567");
		assertTrue(done(Controller.INSTANCE.readAllParametersCommand()));
		assertEquals("+79161234567", terminal.lastCall());
		assertEquals("WRX-STANDIN", model.getParameter(IWRXCommandKey.WRX_MODEL).getValue());
	}

	@Test
	void aCsdDialWithoutConnectFailsAndChangesNothing() throws Exception {
		// This call gets no connection, so the read must fail and leave the model as cleared.
		overSerialLine("csd", "+79160000000");
		assertFalse(done(Controller.INSTANCE.readAllParametersCommand()));
		assertModelUntouched();
	}

	@Test
	void anSmsWriteIsAppliedByTheTerminal() throws Exception {
		overSerialLine("sms", "+79161234567");
		Parameter csd = model.getParameter(IWRXCommandKey.WS_ON_CSD);
		csd.setValue("0");

		assertTrue(done(Controller.INSTANCE.writeAllParametersCommand()));
		assertEquals("0", terminal.value(47));
		assertEquals(State.SYNC, csd.stateFlag.getState());

		// In SMS mode the write succeeds but the read that follows returns false.
		assertFalse(done(Controller.INSTANCE.readAllParametersCommand()));
	}
}
