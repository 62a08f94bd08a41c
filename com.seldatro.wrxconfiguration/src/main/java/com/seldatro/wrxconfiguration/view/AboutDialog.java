/*
 * Builds an about dialog with a logo on the left and read-only text on the right. It chooses
 * between two image-and-text sets by the JVM's user.language property. createDialogArea builds the
 * content, createButtonsForButtonBar adds OK and Cancel, and getInitialSize fixes the window at
 * 900 by 560 pixels.
 */
package com.seldatro.wrxconfiguration.view;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;

public class AboutDialog extends Dialog {

	/**
	 * Public constant that is concatenated into both about texts below.
	 */
	public final static String version = "1.14.0 (2020-09-23)"; //$NON-NLS-1$
	private Label lblLogo;
	private StyledText styledText;
	
	private String logoImageRU = "icons/logo/seldatro_logo3_about.png";
	private String logoImageEU = "icons/logo/ADGT_logo_for DTU software.png";
	
	private String aboutTextRU = "Программа настройки 3G/GPRS терминалов VENDOR серии WRX\nВерсия программы: " + version + "\n\n" + 
	"По вопросам технической поддержки и \nприобретения оборудования обращаться:\n\nТелефон (Москва): +7 (000) 000-00-00\nТелефон (Россия):  8 (000) 000-00-00\nE-mail: support@vendor.example\nWeb: https://vendor.example\n\n(с) 2013-2020, АО \"Вендор\"";
	
	private String aboutTextEU = "ADM Configuration Tool\n\nVersion: " + version + "\n\nPhone:  +000 000 000 000\nE-mail: info@distributor.example\nWeb: https://distributor.example";
	
	public AboutDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		
		// Holds only the language code, for example "en" or "ru", and is read on each call.
		String locale = System.getProperty("user.language");
		
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = (GridLayout) container.getLayout();
		// Two columns: the logo goes in the first cell and the text in the second.
		gridLayout.numColumns = 2;
		
		lblLogo = new Label(container, SWT.NONE);
		lblLogo.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		
		// Exactly "en" picks the EU logo; any other language, such as "de" or "ru", falls back to
		// the RU logo.
		if(locale.equals("en"))	{
			lblLogo.setImage(ResourceManager.getPluginImage("com.seldatro.wrxconfiguration", logoImageEU));
		}
		else {
			lblLogo.setImage(ResourceManager.getPluginImage("com.seldatro.wrxconfiguration", logoImageRU));
		}
		
		styledText = new StyledText(container, SWT.BORDER);
		styledText.setEditable(false);
		// Same test as for the logo, so the image and the text always come from the same set.
		if(locale.equals("en")) {
			styledText.setText(aboutTextEU);
		}
		else {
				styledText.setText(aboutTextRU);
		}
		
		// The text cell takes extra space in both directions, so it grows with the window while
		// the logo keeps its natural size in the top-left corner.
		styledText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		return container;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK is the default button; the base Dialog handles both buttons and closes the dialog.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(900, 560);
	}
}
