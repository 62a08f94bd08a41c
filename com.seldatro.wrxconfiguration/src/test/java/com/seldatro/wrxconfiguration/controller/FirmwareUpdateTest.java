/*
 * Drives firmware updates through Controller.INSTANCE against a TerminalStandIn over TCP, with a
 * real SWT display, shell and progress bar. prepared writes a seeded random image to a file and
 * runs processFirmwareUpdateData on it, and outcome runs the finished command and pumps the event
 * loop until the ServiceDialog's result label shows a message. The tests compare that message, the
 * progress bar and the terminal's image checksum after a good transfer, a mismatched checksum, a
 * stop in mid-transfer and files that are refused before anything is sent.
 */
package com.seldatro.wrxconfiguration.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.seldatro.wrxconfiguration.Activator;
import com.seldatro.wrxconfiguration.StandIn;
import com.seldatro.wrxconfiguration.exception.FirmwareUpdateException;
import com.seldatro.wrxconfiguration.view.ServiceDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import terminal.TerminalStandIn;

class FirmwareUpdateTest {

	@TempDir
	Path dir;

	private TerminalStandIn terminal;
	private Display display;
	private Shell shell;
	private ProgressBar progressBar;
	private ServiceDialog dialog;

	@BeforeEach
	void setUp() throws Exception {
		terminal = StandIn.overTcp();
		display = Display.getDefault();
		shell = new Shell(display);
		progressBar = new ProgressBar(shell, SWT.NONE);
		dialog = new ServiceDialog(shell);
		// The dialog is never opened here, so its result label is supplied directly for the
		// finished command to write into.
		dialog.lblResult = new Label(shell, SWT.NONE);
	}

	@AfterEach
	void tearDown() throws Exception {
		shell.dispose();
		terminal.close();
	}

	private FirmwareUpdateData prepared(int size) throws Exception {
		byte[] image = new byte[size];
		// Seeding with the size makes a given size produce the same bytes on every run.
		new Random(size).nextBytes(image);
		Path file = dir.resolve("firmware.crt");
		Files.write(file, image);
		FirmwareUpdateData data = new FirmwareUpdateData(progressBar);
		data.setType(FirmwareUpdateData.TYPE.STM_CRYPT);
		data.setFilename(file.toString());
		FirmwareUpdateAlgorithms.processFirmwareUpdateData(data);
		return data;
	}

	/** What the dialog shows once the finished command has run. */
	private String outcome() throws Exception {
		Future<Boolean> finished = Controller.INSTANCE.firmwareUpdateFinishedCommand(dialog);
		finished.get(30, TimeUnit.SECONDS);
		long end = System.currentTimeMillis() + 5000;
		// readAndDispatch returns false when no event is waiting; the short sleep then avoids a
		// busy loop while the result is still queued for the display thread.
		while (dialog.lblResult.getText().isEmpty() && System.currentTimeMillis() < end) {
			if (!display.readAndDispatch()) {
				Thread.sleep(10);
			}
		}
		return dialog.lblResult.getText();
	}

	@Test
	void theImageReachesTheTerminalWithAMatchingChecksum() throws Exception {
		// A 300 KiB image, with a longer 60-second wait than the other commands get.
		FirmwareUpdateData data = prepared(300 * 1024);
		assertTrue(Controller.INSTANCE.firmwareUpdateCommand(data).get(60, TimeUnit.SECONDS));
		assertEquals(data.getChecksum(), terminal.imageChecksum());
		assertEquals(Messages.FirmwareUpdateController_3, outcome());
		// A complete transfer leaves the progress bar at its maximum.
		assertEquals(progressBar.getMaximum(), progressBar.getSelection());
	}

	@Test
	void aChecksumThatDiffersIsAFailure() throws Exception {
		FirmwareUpdateData data = prepared(4096);
		// Changing the checksum after preparation makes the verification fail, so the update
		// returns false and shows the failure message.
		data.setChecksum("00000000");
		assertFalse(Controller.INSTANCE.firmwareUpdateCommand(data).get(30, TimeUnit.SECONDS));
		assertEquals(Messages.FirmwareUpdateController_7, outcome());
	}

	@Test
	void stopEndsTheTransferAndTheTerminalKeepsItsImage() throws Exception {
		String before = terminal.imageChecksum();
		// A 4 MiB image keeps the transfer running long enough to stop it, and the reboot queued
		// behind it must not run.
		FirmwareUpdateData data = prepared(4 * 1024 * 1024);
		Future<Boolean> update = Controller.INSTANCE.firmwareUpdateCommand(data);
		Future<Boolean> reboot = Controller.INSTANCE.rebootCommand();
		// Waits until the progress bar first moves, or the update ends early, so the interrupt
		// lands during the transfer.
		while (progressBar.getSelection() == 0 && !update.isDone()) {
			if (!display.readAndDispatch()) {
				Thread.sleep(5);
			}
		}
		Controller.INSTANCE.interrupt();

		assertFalse(update.get(30, TimeUnit.SECONDS));
		assertFalse(reboot.get(30, TimeUnit.SECONDS));
		assertEquals(Messages.FirmwareUpdateController_8, outcome());
		assertEquals(before, terminal.imageChecksum());
	}

	@Test
	void aFileThatCannotBeSentIsRefusedAndNothingIsSent() throws Exception {
		FirmwareUpdateData data = new FirmwareUpdateData(progressBar);
		data.setType(FirmwareUpdateData.TYPE.STM_CRYPT);
		data.setFilename(dir.resolve("missing.crt").toString());
		assertThrows(FirmwareUpdateException.class, () -> FirmwareUpdateAlgorithms.processFirmwareUpdateData(data));
		Files.write(dir.resolve("empty.crt"), new byte[0]);
		data.setFilename(dir.resolve("empty.crt").toString());
		// The empty-file exception is kept so its message can be compared with what the dialog
		// shows later.
		FirmwareUpdateException empty = assertThrows(FirmwareUpdateException.class,
				() -> FirmwareUpdateAlgorithms.processFirmwareUpdateData(data));
		data.setType(null);
		assertThrows(FirmwareUpdateException.class, () -> FirmwareUpdateAlgorithms.processFirmwareUpdateData(data));

		String before = terminal.imageChecksum();
		// After all three refusals the data is still unsent, so the command returns false and the
		// terminal keeps its image.
		assertFalse(Controller.INSTANCE.firmwareUpdateCommand(data).get(30, TimeUnit.SECONDS));
		assertEquals(Messages.FirmwareUpdateController_7, outcome());
		assertEquals(before, terminal.imageChecksum());

		// The terminal's value is recorded now so the test can later show that the dialog's
		// refused start sent no reboot.
		String reboot = terminal.value(124);
		Activator.getDefault().getPreferenceStore().setValue("FW_FILE", dir.resolve("empty.crt").toString());
		ServiceDialog service = new ServiceDialog(shell);
		service.setBlockOnOpen(false);
		service.open();
		// Firing the selection event directly runs the Start button's handler without any real
		// click.
		service.buttonFirmwareStart.notifyListeners(SWT.Selection, new Event());
		assertEquals(empty.getMessage(), service.lblResult.getText());
		assertTrue(service.buttonFirmwareStart.isEnabled());
		service.close();
		// Waiting for a status read lets any command already queued run before the value is
		// compared.
		Controller.INSTANCE.readStatusCommand().get(30, TimeUnit.SECONDS);
		assertEquals(reboot, terminal.value(124));
	}
}
