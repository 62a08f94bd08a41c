/*
 * Drives view pieces on the SWT display: the live status refresh against a terminal reached over
 * TCP, the OK button of the phone list dialog, the info tooltip, the connection indicator in the
 * status line and the about text. Widgets are found by a depth-first walk of a shell's children,
 * and each shell or dialog a test opens is disposed in a finally block.
 */
package com.seldatro.wrxconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.seldatro.wrxconfiguration.Activator;
import com.seldatro.wrxconfiguration.Messages;
import com.seldatro.wrxconfiguration.StandIn;
import com.seldatro.wrxconfiguration.StatusLineContributionArea;
import com.seldatro.wrxconfiguration.TestActivator;
import com.seldatro.wrxconfiguration.controller.Controller;
import com.seldatro.wrxconfiguration.model.IWRXCommandKey;
import com.seldatro.wrxconfiguration.model.ModelManager;
import com.seldatro.wrxconfiguration.model.Parameter;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

import terminal.TerminalStandIn;

class ViewHelpersTest {

	/**
	 * Descends into every Composite, matching or not, adding matches in getChildren order, so
	 * index 0 of the result is the first match met depth first.
	 */
	private static <T extends Control> List<T> find(Composite parent, Class<T> type, List<T> found) {
		for (Control control : parent.getChildren()) {
			if (type.isInstance(control)) {
				found.add(type.cast(control));
			}
			if (control instanceof Composite) {
				find((Composite) control, type, found);
			}
		}
		return found;
	}

	@Test
	void theLiveStatusRefreshReadsTheTerminalAndPings() throws Exception {
		TerminalStandIn terminal = StandIn.overTcp();
		List<String> events = new ArrayList<>();
		PropertyChangeListener listener = event -> events.add(event.getPropertyName());
		ModelManager.INSTANCE.clearModel();
		try {
			// The model is filled from the terminal first, with up to 30 seconds for a true
			// result; the ping listener is attached only afterwards, so pings from this read, if
			// any, are not counted.
			assertTrue(Controller.INSTANCE.readAllParametersCommand().get(30, TimeUnit.SECONDS));
			Parameter time = ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.GSM_TIME);
			// Time is forced to 0 so that a refresh which reads the terminal clock shows up as a
			// changed value.
			time.setValue("0");
			ModelManager.INSTANCE.addPropertyChangeListener("ping", listener);
			StatusUpdater updater = new StatusUpdater(new DeviceInfoView());

			Activator.getDefault().getPreferenceStore().setValue("CONNECTION", "sms");
			// In sms mode the refresh neither pings nor reads: time stays 0.
			updater.refresh();
			assertFalse(events.contains("ping"));
			assertEquals("0", time.getValue());

			Activator.getDefault().getPreferenceStore().setValue("CONNECTION", "tcp");
			// In tcp mode the same refresh pings and reads a time other than 0.
			updater.refresh();
			assertTrue(events.contains("ping"));
			assertNotEquals("0", time.getValue());
		} finally {
			ModelManager.INSTANCE.removePropertyChangeListener("ping", listener);
			terminal.close();
		}
	}

	@Test
	void thePhoneListDialogKeepsOkDisabledForARefusedNumber() {
		ModelManager.INSTANCE.clearModel();
		Parameter number = ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.WS_CSD_NUM1);
		Shell shell = new Shell(Display.getDefault());
		// The first of the five fields starts with a number and is checked against WS_CSD_NUM1;
		// null is passed for the other four.
		FiveStringDialog dialog = new FiveStringDialog(shell, "+79001112233", "", "", "", "", "Numbers", "Up to 16",
				number, null, null, null, null);
		// Without blocking, open returns at once, so the test can read and type into the widgets.
		dialog.setBlockOnOpen(false);
		dialog.open();
		try {
			List<Text> texts = find(dialog.getShell(), Text.class, new ArrayList<>());
			Button ok = null;
			for (Button button : find(dialog.getShell(), Button.class, new ArrayList<>())) {
				ok = button.getText().equals(IDialogConstants.OK_LABEL) ? button : ok;
			}
			assertEquals("+79001112233", texts.get(0).getText());
			assertTrue(ok.isEnabled());
			// 20 characters exceed what the parameter takes, so OK turns off; a valid number turns
			// it back on.
			texts.get(0).setText("+7900111223344556677");
			assertFalse(ok.isEnabled());
			texts.get(0).setText("+79009998877");
			assertTrue(ok.isEnabled());
		} finally {
			dialog.close();
			shell.dispose();
		}
	}

	@Test
	void theInfoTooltipShowsItsText() {
		Shell shell = new Shell(Display.getDefault());
		try {
			// The tooltip is looked for among the child shells of the given shell, by the text of
			// their labels.
			ControlUtils.showTooltip(shell, "About CSD");
			boolean shown = false;
			for (Shell open : shell.getShells()) {
				for (Label label : find(open, Label.class, new ArrayList<>())) {
					shown |= label.getText().equals("About CSD");
				}
			}
			assertTrue(shown);
		} finally {
			shell.dispose();
		}
	}

	@Test
	void theIndicatorFollowsTheConnectionPreference() {
		TestActivator.install();
		Shell shell = new Shell(Display.getDefault());
		try {
			// After install the connection preference is serial, shown as
			// StatusLineContributionArea_1; setting tcp alone changes the caption, so the label
			// follows the store without another call.
			new StatusLineContributionArea("connection").fill(shell);
			CLabel caption = find(shell, CLabel.class, new ArrayList<>()).get(0);
			assertEquals(Messages.StatusLineContributionArea_1, caption.getText());
			Activator.getDefault().getPreferenceStore().setValue("CONNECTION", "tcp");
			assertEquals(Messages.StatusLineContributionArea_3, caption.getText());
		} finally {
			shell.dispose();
		}
	}

	@Test
	void theAboutDialogShowsTheVersionInTheJvmLanguage() {
		Shell shell = new Shell(Display.getDefault());
		AboutDialog dialog = new AboutDialog(shell);
		dialog.setBlockOnOpen(false);
		dialog.open();
		try {
			String text = find(dialog.getShell(), StyledText.class, new ArrayList<>()).get(0).getText();
			assertTrue(text.contains(AboutDialog.version));
			// The text opens with the English heading exactly when the JVM language is English.
			assertEquals(System.getProperty("user.language").equals("en"), text.startsWith("ADM Configuration Tool"));
		} finally {
			dialog.close();
			shell.dispose();
		}
	}
}
