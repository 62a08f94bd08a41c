/*
 * SWT composite holding a single CLabel, labelTitle, which StatusLineContributionArea fills with
 * the connection icon and text and then resizes to fit.
 */
package com.seldatro.wrxconfiguration;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class IndicatorContributionItem extends Composite {
	
	public GridLayout gridLayout;
	public CLabel labelTitle;
	/**
	 * Create the composite
	 * @param parent
	 * @param style
	 */
	public IndicatorContributionItem(Composite parent, int style) {
		super(parent, style);
		innitialize();
	}

	/**
	 * Initialize the composite
	 */
	private void innitialize() {
		
		// Two columns although only the label is added, so the label takes the first cell and the
		// second stays empty.
		gridLayout = new GridLayout(2, false);
		gridLayout.marginHeight = 3;
		setLayout(gridLayout);
	
		labelTitle = new CLabel(this, SWT.NONE);
		GridData gd_labelTitle = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		// Preferred label width of 250 pixels; the label also grabs spare horizontal space but not
		// vertical.
		gd_labelTitle.widthHint = 250;
		labelTitle.setLayoutData(gd_labelTitle);
		labelTitle.setText("");
		labelTitle.setVisible(true);
		
	}

}
