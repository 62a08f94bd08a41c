/*
 * Service dialog for a connected device: it changes the device password, reboots it, restores
 * defaults, sets its time, switches a serial/USB bridge and loads an encrypted firmware file. Each
 * button hands its action to the Controller singleton, and the stored CONNECTION preference
 * decides whether a reboot follows. Building the dialog area registers the dialog as a "busy"
 * listener on ModelManager, and close removes it. The firmware path passes the progress bar into
 * FirmwareUpdateData and the dialog itself into the finished command. The chosen firmware path is
 * kept in the FW_FILE preference between openings.
 */
package com.seldatro.wrxconfiguration.view;

import com.seldatro.wrxconfiguration.Activator;
import com.seldatro.wrxconfiguration.controller.Controller;
import com.seldatro.wrxconfiguration.controller.FirmwareUpdateAlgorithms;
import com.seldatro.wrxconfiguration.controller.FirmwareUpdateData;
import com.seldatro.wrxconfiguration.exception.FirmwareUpdateException;
import com.seldatro.wrxconfiguration.model.ModelManager;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServiceDialog extends Dialog implements PropertyChangeListener {
	static final Logger LOG = LoggerFactory.getLogger(ServiceDialog.class.getName());
	
	private Text textNewPass;
	private Text textNewPassCopy;
	private Text textFirmwareFile;
	
	/**
	 * These public widgets stay null until createDialogArea runs, which is why propertyChange
	 * checks for null before touching the Start and Stop buttons.
	 */
	public Button buttonFirmwareStart;
	private Button buttonFirmwareStop;
	public ProgressBar progressBar;
	public Label lblResult;
	

	public ServiceDialog(Shell parentShell) {
		super(parentShell);
		// setShellStyle replaces the default style, so the shell gets only a close box, a title
		// and resizing.
		setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.RESIZE);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		// With two columns, the password and device groups sit side by side, and the firmware
		// group spans both columns below them.
		container.setLayout(new GridLayout(2, false));
		// Start and Stop follow the model's busy flag while the dialog is open.
		ModelManager.INSTANCE.addPropertyChangeListener("busy", this);
		
		Group groupPassword = new Group(container, SWT.NONE);
		groupPassword.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
		groupPassword.setText(Messages.ServiceDialog_0);
		groupPassword.setLayout(new GridLayout(2, false));
		
		Label lblNewPass = new Label(groupPassword, SWT.NONE);
		lblNewPass.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewPass.setText(Messages.ServiceDialog_1);
		
		textNewPass = new Text(groupPassword, SWT.BORDER);
		textNewPass.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Label lblNewPassCopy = new Label(groupPassword, SWT.NONE);
		lblNewPassCopy.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewPassCopy.setText(Messages.ServiceDialog_2);
		
		textNewPassCopy = new Text(groupPassword, SWT.BORDER);
		textNewPassCopy.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Button buttonChangePass = new Button(groupPassword, SWT.NONE);
		buttonChangePass.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The two entries must match exactly, so two empty fields also pass and an empty
				// password is sent.
				if (textNewPass.getText().equals(textNewPassCopy.getText())) {
					Controller.INSTANCE.setPasswordCommand(textNewPass.getText());
					// The reboot is skipped only when CONNECTION is exactly "sms". Any other
					// value, including the empty string an unset JFace preference returns, reboots
					// the device.
					if (!Activator.getDefault().getPreferenceStore().getString("CONNECTION").equals("sms"))
						Controller.INSTANCE.rebootCommand();
				} else {
					// On a mismatch nothing is sent to the controller; the user only sees this
					// message.
					MessageBox dialog = new MessageBox(getShell(), SWT.ICON_QUESTION | SWT.OK);
					dialog.setText(Messages.ServiceDialog_3);
					dialog.setMessage(Messages.ServiceDialog_4);

					dialog.open();
				}
			}
		});
		// Spanning two columns centres the button under both the label and text columns.
		buttonChangePass.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 2, 1));
		buttonChangePass.setText(Messages.ServiceDialog_5);
		
		Group groupDevice = new Group(container, SWT.NONE);
		groupDevice.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		groupDevice.setText(Messages.ServiceDialog_6);
		groupDevice.setLayout(new GridLayout(1, false));
		
		Button buttonDeviceReboot = new Button(groupDevice, SWT.NONE);
		buttonDeviceReboot.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				Controller.INSTANCE.rebootCommand();
			}
		});
		GridData gdButtonDeviceReboot = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		// The same 250 pixel width hint on each device button keeps the column of buttons equally
		// wide.
		gdButtonDeviceReboot.widthHint = 250;
		buttonDeviceReboot.setLayoutData(gdButtonDeviceReboot);
		buttonDeviceReboot.setText(Messages.ServiceDialog_7);

		Button buttonDeviceDefaults = new Button(groupDevice, SWT.NONE);
		buttonDeviceDefaults.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				Controller.INSTANCE.defaultsCommand();
				if (!Activator.getDefault().getPreferenceStore().getString("CONNECTION").equals("sms"))
					Controller.INSTANCE.rebootCommand();
			}
		});
		GridData gdButtonDeviceDefaults = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdButtonDeviceDefaults.widthHint = 250;
		buttonDeviceDefaults.setLayoutData(gdButtonDeviceDefaults);
		buttonDeviceDefaults.setText(Messages.ServiceDialog_8);
		
		Button buttonSetTime = new Button(groupDevice, SWT.NONE);
		buttonSetTime.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				Controller.INSTANCE.setTimeCommand();
			}
		});
		GridData gdButtonSetTime = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdButtonSetTime.widthHint = 250;
		buttonSetTime.setLayoutData(gdButtonSetTime);
		buttonSetTime.setText(Messages.ServiceDialog_button_text);
		
		Button buttonBridgeUSB = new Button(groupDevice, SWT.NONE);
		buttonBridgeUSB.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				Controller.INSTANCE.setBridgeSerialUSB();
			}
		});
		GridData gdButtonBridgeUSB = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdButtonBridgeUSB.widthHint = 250;
		buttonBridgeUSB.setLayoutData(gdButtonBridgeUSB);
		buttonBridgeUSB.setText(Messages.ServiceDialog_12);

		Group groupFirmware = new Group(container, SWT.NONE);
		groupFirmware.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		groupFirmware.setText(Messages.ServiceDialog_9);
		groupFirmware.setLayout(new GridLayout(3, false));
		
		Label lblFirmwareFile = new Label(groupFirmware, SWT.NONE);
		lblFirmwareFile.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblFirmwareFile.setText(Messages.ServiceDialog_10);
		
		textFirmwareFile = new Text(groupFirmware, SWT.BORDER);
		GridData gdTextFirmwareFile = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdTextFirmwareFile.widthHint = 100;
		textFirmwareFile.setLayoutData(gdTextFirmwareFile);
		// The field starts from the last path stored under FW_FILE, and is empty if none was ever
		// stored.
		textFirmwareFile.setText(Activator.getDefault().getPreferenceStore().getString("FW_FILE"));
		
		Button buttonFirmwareOpen = new Button(groupFirmware, SWT.NONE);
		buttonFirmwareOpen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				FileDialog dialog = new FileDialog(getShell(), SWT.OPEN);
				// Extensions and names pair by index, so "*.crt" shows under the first name and
				// "*.*" under "All Files".
				dialog.setFilterExtensions(new String[] { "*.crt", "*.*" });
				dialog.setFilterNames(new String[] { "*.crt Firmware Encrypted File", "All Files" });

				String fileSelected = dialog.open();
				// open returns null when the user cancels, which leaves both the text and the
				// stored preference unchanged.
				if (fileSelected != null) {
					textFirmwareFile.setText(fileSelected);
					// Store selected file
					Activator.getDefault().getPreferenceStore().setValue("FW_FILE", fileSelected);
				}
			}
		});
		buttonFirmwareOpen.setText(Messages.ServiceDialog_11);
		
		progressBar = new ProgressBar(groupFirmware, SWT.NONE);
		// A span of three fills a whole row of the three-column firmware group.
		progressBar.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		
		lblResult = new Label(groupFirmware, SWT.NONE);
		lblResult.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		
		Composite composite = new Composite(groupFirmware, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		composite.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 3, 1));
		
		buttonFirmwareStart = new Button(composite, SWT.NONE);
		buttonFirmwareStart.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Over an sms connection, or with an empty path, Start returns silently; only a
				// missing file is reported in the result label.
				if (Activator.getDefault().getPreferenceStore().getString("CONNECTION").equals("sms"))
					return;
				if (textFirmwareFile.getText().equals(""))
					return;
				File file = new File(textFirmwareFile.getText());
				if (!file.exists()) {
					lblResult.setText(Messages.ServiceDialog_18);
					 return;
				}
				
				// Start is disabled before any work begins so that a second click cannot begin
				// another update. In this class it is re-enabled only on FirmwareUpdateException
				// below or by propertyChange when busy turns false.
				buttonFirmwareStart.setEnabled(false);
				lblResult.setText("");
				progressBar.setSelection(0);

				// The progress bar goes into the update data so that the update can advance it; it
				// was reset to 0 just above.
				FirmwareUpdateData wizardData = new FirmwareUpdateData(progressBar);
				wizardData.setType(FirmwareUpdateData.TYPE.STM_CRYPT);
				wizardData.setFilename(textFirmwareFile.getText());
				try {
					// Preparation must succeed before any controller command is issued. On
					// failure, the exception message replaces the result text and the user can
					// press Start again.
					FirmwareUpdateAlgorithms.processFirmwareUpdateData(wizardData);
				} catch (FirmwareUpdateException e1) {
					e1.printStackTrace();
					lblResult.setText(e1.getMessage());
					buttonFirmwareStart.setEnabled(true);
					return;
				}
				// Once the data is prepared, these commands are issued in this order: update, then
				// reboot, then the finished notice, which receives this dialog.
				Controller.INSTANCE.firmwareUpdateCommand(wizardData);
				Controller.INSTANCE.rebootCommand();
				Controller.INSTANCE.firmwareUpdateFinishedCommand(ServiceDialog.this);
			}
		});
		buttonFirmwareStart.setText(Messages.ServiceDialog_13);
		
		buttonFirmwareStop = new Button(composite, SWT.NONE);
		buttonFirmwareStop.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Stop only asks the controller to interrupt. The buttons change state through the
				// busy listener, not here.
				Controller.INSTANCE.interrupt();
			}
		});
		buttonFirmwareStop.setText(Messages.ServiceDialog_14);
		
		return container;
	}

	@Override
	public boolean close() {
		// The listener is removed before the shell and its widgets are disposed, so later busy
		// changes no longer reach this dialog.
		ModelManager.INSTANCE.removePropertyChangeListener("busy", this);
		return super.close();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Only an OK button is created, with no Cancel. Pressing it closes the dialog through
		// close, which unregisters the listener.
		createButton(parent, OK, IDialogConstants.OK_LABEL, true);
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(Messages.ServiceDialog_15);
	}

	@Override
	protected Point getInitialSize() {
		// A fixed 600 by 380 pixel start size is used instead of the computed preferred size.
		return new Point(600, 380);
	}

	@Override
	public void propertyChange(final PropertyChangeEvent event) {
		// syncExec runs the update on the UI thread and blocks the caller until it finishes,
		// because busy changes may be fired from a non-UI thread.
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				try {
					if (buttonFirmwareStart != null && buttonFirmwareStop != null) {
						// The state is read back from the model rather than from the event, so the
						// buttons match the model's current flag. Start and Stop are always
						// opposite: busy enables Stop only, idle enables Start only.
						boolean busy = ModelManager.INSTANCE.getModel().isBusy();
						buttonFirmwareStart.setEnabled(!busy);
						buttonFirmwareStop.setEnabled(busy);
					} else { 
						// This branch is reached if a busy change arrives before the dialog area
						// has been built.
						LOG.error(Messages.ServiceDialog_16);
					}
				} catch (Exception e) {
				}
			}
		});
	}
}
