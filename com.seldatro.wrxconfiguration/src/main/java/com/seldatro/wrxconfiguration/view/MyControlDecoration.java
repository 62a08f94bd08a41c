package com.seldatro.wrxconfiguration.view;

import com.seldatro.wrxconfiguration.model.ConcurrentFlag.State;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.widgets.Control;

/**
 * Marks a control whose value was changed here and not yet written to the device.
 */
public class MyControlDecoration extends ControlDecoration {

	public MyControlDecoration(Control control, int position) {
		super(control, position);
		setImage(FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_WARNING).getImage());
		setDescriptionText(Messages.MyControlDecoration_0);
		hide();
	}

	/** Shown while UNSYNC, hidden when SYNC. */
	public void setState(State state) {
		if (state == State.UNSYNC) {
			show();
		} else {
			hide();
		}
	}
}
