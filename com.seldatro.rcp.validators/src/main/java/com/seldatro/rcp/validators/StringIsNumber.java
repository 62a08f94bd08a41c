/*
 * Accepts a binding value only when it is a String holding a base-10 int within an inclusive
 * range; null, non-Strings and unparsable text get an error status.
 */
package com.seldatro.rcp.validators;

import org.eclipse.core.databinding.validation.IValidator;
import org.eclipse.core.databinding.validation.ValidationStatus;
import org.eclipse.core.runtime.IStatus;

public class StringIsNumber implements IValidator {

	private int min;
	private int max;

	public StringIsNumber(final int min, final int max) {
		this.min = min;
		this.max = max;
	}

	public IStatus validate(final Object value) {
		if (value instanceof String) {
			try {
				final int intValue = Integer.parseInt((String) value);
				// Both bounds count: with min 1 and max 10, "10" passes but "11" fails.
				if (intValue >= this.min && intValue <= this.max) {
					return ValidationStatus.ok();
				}
			} catch (final Exception e) {
				// not a number: reported as an error below
			}
		}
		return ValidationStatus.error(null);
	}
}
