/*
 * Keeps five starting strings and five parameters, either of which may be null, with matching
 * indexes. createDialogArea makes one field per string and hooks each to validate, which asks
 * every non-null parameter whether it accepts its field's current text and sets the error message
 * and the OK button from the answers. okPressed copies the field texts back into strings before
 * the dialog closes, so the getters return the edited texts after OK and the constructor's texts
 * otherwise. The parameters are only consulted here; their values are never set.
 */
package com.seldatro.wrxconfiguration.view;

import com.seldatro.wrxconfiguration.model.Parameter;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Edits five strings. Each given parameter checks its field as the user types: while a field
 * holds a text its parameter would refuse, the error shows and OK is disabled.
 */
public class FiveStringDialog extends TitleAreaDialog {

	private final String[] strings;
	private final String title;
	private final String message;
	private final Parameter[] parameters;
	/**
	 * Fixed at five, matching the sizes of strings and parameters, which share its indexes.
	 */
	private final Text[] texts = new Text[5];

	public FiveStringDialog(Shell parentShell, String string1, String string2, String string3, String string4,
			String string5, String title, String message, Parameter parameter1, Parameter parameter2,
			Parameter parameter3, Parameter parameter4, Parameter parameter5) {
		super(parentShell);
		// Each string goes to Text.setText, which refuses null, so all five must be non-null.
		this.strings = new String[] { string1, string2, string3, string4, string5 };
		this.title = title;
		this.message = message;
		this.parameters = new Parameter[] { parameter1, parameter2, parameter3, parameter4, parameter5 };
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(title);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		setTitle(title);
		setMessage(message);
		Composite area = (Composite) super.createDialogArea(parent);
		Composite container = new Composite(area, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		container.setLayout(new GridLayout(1, false));
		for (int i = 0; i < texts.length; i++) {
			texts[i] = new Text(container, SWT.BORDER);
			texts[i].setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			// Set before the listener is added, so filling the field does not trigger validate.
			texts[i].setText(strings[i]);
			texts[i].addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {
					validate();
				}
			});
		}
		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// The first check runs here because OK exists only now; texts refused from the start
		// disable OK at once.
		validate();
	}

	private void validate() {
		Button ok = getButton(IDialogConstants.OK_ID);
		// Modify events can arrive before the button bar exists, and there is then no button to
		// enable or disable.
		if (ok == null) {
			return;
		}
		boolean valid = true;
		for (int i = 0; i < texts.length; i++) {
			// One refusal is enough to fail the whole dialog; a null parameter leaves its field
			// unchecked.
			if (parameters[i] != null && !parameters[i].accepts(texts[i].getText())) {
				valid = false;
			}
		}
		// Passing null clears an earlier error message once every field is accepted again.
		setErrorMessage(valid ? null : Messages.FiveStringDialog_0);
		ok.setEnabled(valid);
	}

	@Override
	protected void okPressed() {
		for (int i = 0; i < texts.length; i++) {
			// Copied before super.okPressed closes the dialog, after which the fields can no
			// longer be read.
			strings[i] = texts[i].getText();
		}
		super.okPressed();
	}

	public String getString1() {
		return strings[0];
	}

	public String getString2() {
		return strings[1];
	}

	public String getString3() {
		return strings[2];
	}

	public String getString4() {
		return strings[3];
	}

	public String getString5() {
		return strings[4];
	}
}
