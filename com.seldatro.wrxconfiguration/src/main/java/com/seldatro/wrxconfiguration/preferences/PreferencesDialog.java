/*
 * Builds a dialog whose radio buttons and fields are each filled from the plugin's preference
 * store when the dialog area is created. OK and Apply both run storeValues, which copies every
 * widget back into the store; Apply then stops, leaving the dialog open, while OK and Cancel go on
 * to the default JFace handling that closes it. The baud rate is never edited directly: a label
 * shows the rate the chosen connection type implies, and BAUDRATE is written only when the stored
 * type changes. storeValues reads the widget fields, so it relies on createDialogArea having run.
 */
package com.seldatro.wrxconfiguration.preferences;

import com.fazecast.jSerialComm.SerialPort;
import com.seldatro.wrxconfiguration.Activator;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Edits the connection settings in the plugin's preference store. OK and Apply store them,
 * Cancel stores nothing.
 */
public class PreferencesDialog extends Dialog {

	/**
	 * The first ID JFace leaves to client buttons, so it cannot clash with OK or Cancel;
	 * buttonPressed uses it to tell Apply apart.
	 */
	private static final int APPLY_ID = IDialogConstants.CLIENT_ID;
	/** The CONNECTION values, in the order of the radio buttons. */
	private static final String[] MODES = { "serial", "tcp", "csd", "sms" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	/**
	 * These are the only items of the read-only type combo, and the first entry is the one
	 * baudrate maps to 115200, so reordering them changes the mapping.
	 */
	private static final String[] TYPES = { "USB", "RS232" }; //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Read once when the dialog is constructed, so Activator.getDefault() must already be set by
	 * then.
	 */
	private final IPreferenceStore store = Activator.getDefault().getPreferenceStore();
	/**
	 * Index i holds the radio for MODES[i]; createDialogArea and storeValues both rely on that
	 * pairing.
	 */
	private final Button[] modeButtons = new Button[MODES.length];
	private Combo comboPort;
	private Combo comboType;
	private Label labelBaudrate;
	private Text textTcpHost;
	private Text textTcpPort;
	private Text textTcpTimeout;
	private Text textPhone;
	private Text textCsdTimeout;
	private Text textPassword;
	private Button buttonSavePassword;
	private Text textTimeout;

	public PreferencesDialog(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * Sets the baud rate that goes with the stored CONNECTION-TYPE.
	 */
	public static void changePreferencesBaudrate() {
		// Static so it can run without a dialog; it reads the type from the store, not from the
		// combo, so the type must be stored first.
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		store.setValue("BAUDRATE", baudrate(store.getString("CONNECTION-TYPE"))); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** A USB line runs at 115200 baud, a plain RS-232 line at 9600. */
	private static int baudrate(String connectionType) {
		// Worked cases: "USB" gives 115200, "RS232" gives 9600, and an empty or unknown type also
		// gives 9600; the comparison is case-sensitive, so "usb" gives 9600.
		return TYPES[0].equals(connectionType) ? 115200 : 9600;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(Messages.PreferencesDialog_98);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);

		Group groupConnection = group(container, Messages.PreferencesDialog_groupConnection_text);
		String[] modeTexts = { Messages.PreferencesDialog_btnRadioButton_text,
				Messages.PreferencesDialog_btnRadioButton_text_1, Messages.PreferencesDialog_btnRadioButton_text_2,
				Messages.PreferencesDialog_btnRadioButton_text_3 };
		for (int i = 0; i < MODES.length; i++) {
			modeButtons[i] = new Button(groupConnection, SWT.RADIO);
			modeButtons[i].setText(modeTexts[i]);
			// Selects the radio whose mode equals the stored CONNECTION; if the stored value
			// matches no mode, no radio is selected and storeValues later leaves CONNECTION as it
			// was.
			modeButtons[i].setSelection(MODES[i].equals(store.getString("CONNECTION"))); //$NON-NLS-1$
		}

		Group groupSerial = group(container, Messages.PreferencesDialog_group_text);
		label(groupSerial, Messages.PreferencesDialog_0);
		comboPort = new Combo(groupSerial, SWT.DROP_DOWN);
		comboPort.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// Lists the ports present when the dialog opens; the combo is editable, so a port path not
		// in the list can still be typed or shown from the store.
		for (SerialPort port : SerialPort.getCommPorts()) {
			comboPort.add(port.getSystemPortPath());
		}
		comboPort.setText(store.getString("PORT")); //$NON-NLS-1$
		label(groupSerial, Messages.PreferencesDialog_1);
		comboType = new Combo(groupSerial, SWT.READ_ONLY);
		comboType.setItems(TYPES);
		// On a read-only SWT combo setText only takes a text that matches an item, so an unknown
		// stored type leaves the combo empty and the label shows 9600.
		comboType.setText(store.getString("CONNECTION-TYPE")); //$NON-NLS-1$
		label(groupSerial, Messages.PreferencesDialog_2);
		labelBaudrate = new Label(groupSerial, SWT.NONE);
		labelBaudrate.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		labelBaudrate.setText(String.valueOf(baudrate(comboType.getText())));
		// Keeps the label in step with the combo as the user picks a type, before anything is
		// stored.
		comboType.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				labelBaudrate.setText(String.valueOf(baudrate(comboType.getText())));
			}
		});

		Group groupTcp = group(container, Messages.PreferencesDialog_group_1_text);
		textTcpHost = text(groupTcp, Messages.PreferencesDialog_3, "TCP_HOST", SWT.NONE); //$NON-NLS-1$
		textTcpPort = text(groupTcp, Messages.PreferencesDialog_4, "TCP_PORT", SWT.NONE); //$NON-NLS-1$
		textTcpTimeout = text(groupTcp, Messages.PreferencesDialog_5, "TCP_TIMEOUT", SWT.NONE); //$NON-NLS-1$

		Group groupModem = group(container, Messages.PreferencesDialog_group_2_text);
		textPhone = text(groupModem, Messages.PreferencesDialog_6, "PHONE", SWT.NONE); //$NON-NLS-1$
		textCsdTimeout = text(groupModem, Messages.PreferencesDialog_15, "CSD_TIMEOUT", SWT.NONE); //$NON-NLS-1$

		Group groupTerminal = group(container, Messages.PreferencesDialog_group_3_text);
		textPassword = text(groupTerminal, Messages.PreferencesDialog_90, "PASSWORD", SWT.PASSWORD); //$NON-NLS-1$
		// An empty label fills the first of the two grid columns so the checkbox sits in the
		// second column, under the password field.
		new Label(groupTerminal, SWT.NONE);
		buttonSavePassword = new Button(groupTerminal, SWT.CHECK);
		buttonSavePassword.setText(Messages.PreferencesDialog_93);
		buttonSavePassword.setSelection(store.getBoolean("SAVE_PASSWORD")); //$NON-NLS-1$
		textTimeout = text(groupTerminal, Messages.PreferencesDialog_97, "TIMEOUT", SWT.NONE); //$NON-NLS-1$
		return container;
	}

	/**
	 * Every group uses two columns, so each caption is followed by its control on the same row.
	 */
	private static Group group(Composite parent, String title) {
		Group group = new Group(parent, SWT.NONE);
		group.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		group.setLayout(new GridLayout(2, false));
		group.setText(title);
		return group;
	}

	private static void label(Composite parent, String text) {
		Label label = new Label(parent, SWT.NONE);
		label.setText(text);
	}

	/** A labelled text field filled from the preference of that name. */
	private Text text(Composite parent, String label, String preference, int style) {
		label(parent, label);
		Text text = new Text(parent, SWT.BORDER | style);
		GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		// A fixed preferred width keeps empty fields from collapsing to nothing.
		gridData.widthHint = 200;
		text.setLayoutData(gridData);
		// An unset preference reads back as the store's default string, so the field then shows
		// that default.
		text.setText(store.getString(preference));
		return text;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, APPLY_ID, Messages.PreferencesDialog_button_apply_text, false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// Apply stores without reaching super, so the dialog stays open; OK stores and then closes
		// through super; Cancel and any other ID skip storeValues and go straight to super.
		if (buttonId == IDialogConstants.OK_ID || buttonId == APPLY_ID) {
			storeValues();
		}
		if (buttonId != APPLY_ID) {
			super.buttonPressed(buttonId);
		}
	}

	private void storeValues() {
		for (int i = 0; i < MODES.length; i++) {
			// If no radio is selected, no assignment runs and CONNECTION keeps its stored value.
			if (modeButtons[i].getSelection()) {
				store.setValue("CONNECTION", MODES[i]); //$NON-NLS-1$
			}
		}
		store.setValue("PORT", comboPort.getText()); //$NON-NLS-1$
		// Only a changed type is written, and it is written before changePreferencesBaudrate reads
		// it back; for example stored RS232 with USB chosen stores USB and then BAUDRATE 115200,
		// while an unchanged type leaves BAUDRATE untouched.
		if (!comboType.getText().equals(store.getString("CONNECTION-TYPE"))) { //$NON-NLS-1$
			store.setValue("CONNECTION-TYPE", comboType.getText()); //$NON-NLS-1$
			changePreferencesBaudrate();
		}
		store.setValue("TCP_HOST", textTcpHost.getText()); //$NON-NLS-1$
		store.setValue("TCP_PORT", textTcpPort.getText()); //$NON-NLS-1$
		store.setValue("TCP_TIMEOUT", textTcpTimeout.getText()); //$NON-NLS-1$
		store.setValue("PHONE", textPhone.getText()); //$NON-NLS-1$
		store.setValue("CSD_TIMEOUT", textCsdTimeout.getText()); //$NON-NLS-1$
		// The password text and the checkbox state are both written on every OK or Apply.
		store.setValue("PASSWORD", textPassword.getText()); //$NON-NLS-1$
		store.setValue("SAVE_PASSWORD", buttonSavePassword.getSelection()); //$NON-NLS-1$
		store.setValue("TIMEOUT", textTimeout.getText()); //$NON-NLS-1$
	}
}
