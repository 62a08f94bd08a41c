package com.seldatro.wrxconfiguration.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

import org.eclipse.core.databinding.validation.IValidator;

/**
 * One device parameter: its key byte (IWRXCommandKey), its value as text and its state. A saved
 * configuration file holds the key and the value; the rest comes from ModelFactory.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class Parameter {

	@XmlAttribute
	private byte key;

	@XmlAttribute
	private String value = ""; //$NON-NLS-1$

	public final ConcurrentFlag stateFlag = new ConcurrentFlag();

	private boolean rebootMustHave;

	private boolean readOnly;

	private IValidator validator;

	public Parameter() {
	}

	/**
	 * @param validator decides which values setValue takes; null takes any
	 */
	public Parameter(byte key, boolean rebootMustHave, boolean readOnly, IValidator validator) {
		this.key = key;
		this.rebootMustHave = rebootMustHave;
		this.readOnly = readOnly;
		this.validator = validator;
	}

	public byte getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	/**
	 * A new value marks the parameter UNSYNC: changed here, not yet written.
	 *
	 * @return false, keeping the old value, when the validator refuses the new one
	 */
	public boolean setValue(String value) {
		if (!accepts(value)) {
			return false;
		}
		if (!value.equals(this.value)) {
			stateFlag.setState(ConcurrentFlag.State.UNSYNC);
		}
		this.value = value;
		return true;
	}

	/** Writing this parameter takes effect only after the device reboots. */
	public boolean isRebootMustHave() {
		return rebootMustHave;
	}

	/** Information the device reports; it is never written. */
	public boolean isReadOnly() {
		return readOnly;
	}

	/** The validator takes the value. */
	public boolean accepts(String value) {
		return validator == null || validator.validate(value).isOK();
	}
}
