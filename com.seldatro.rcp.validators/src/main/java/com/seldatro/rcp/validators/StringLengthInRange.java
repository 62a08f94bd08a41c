/*
 * Accepts a binding value only when it is a String whose length lies within an inclusive range;
 * anything else gets an error status.
 */
package com.seldatro.rcp.validators;

import org.eclipse.core.databinding.validation.IValidator;
import org.eclipse.core.databinding.validation.ValidationStatus;
import org.eclipse.core.runtime.IStatus;

public class StringLengthInRange implements IValidator {
	
	private int min;
	private int max;
	
	public StringLengthInRange(final int min, final int max) {
		this.min = min;
		this.max = max;
	}

	public IStatus validate(final Object value) {
		if (value instanceof String) {
			final String s = (String) value;
			// Length counts UTF-16 chars: min 0, max 3 accepts "" and "abc".
			if (s.length() >= this.min && s.length() <= this.max) {
				return ValidationStatus.ok();
			}
		}
		return ValidationStatus.error(null);
	}

}
