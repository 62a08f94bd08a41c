/*
 * Opens a borderless info popup at the mouse pointer holding a wrapping label with the given text;
 * a mouse-up on the label closes it.
 */
package com.seldatro.wrxconfiguration.view;

import org.eclipse.jface.dialogs.PopupDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * A small popup at the mouse pointer showing a text; a click or Escape closes it.
 */
public class TooltipDialog extends PopupDialog {

	private final String text;

	public TooltipDialog(Shell parent, String text) {
		// Takes focus on open, keeps no size or location, shows no menu and no title or info text,
		// so only the label appears.
		super(parent, PopupDialog.INFOPOPUP_SHELLSTYLE, true, false, false, false, false, null, null);
		this.text = text;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Label label = new Label(parent, SWT.WRAP);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		// With SWT.WRAP, the 300-pixel width hint makes long text wrap onto more lines instead of
		// widening the popup.
		gridData.widthHint = 300;
		label.setLayoutData(gridData);
		label.setText(text);
		label.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				close();
			}
		});
		return label;
	}

	@Override
	protected Point getDefaultLocation(Point initialSize) {
		// The cursor location is in display coordinates, the same coordinates the popup's shell
		// location uses.
		return getShell().getDisplay().getCursorLocation();
	}
}
