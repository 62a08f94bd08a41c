package com.seldatro.wrxconfiguration.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A set of device parameters; the root of a configuration file.
 */
@XmlRootElement(name = "model")
@XmlAccessorType(XmlAccessType.NONE)
public class Model {

	/** The version of the configuration file format this program writes. */
	@XmlAttribute
	private int version = 7;

	@XmlElement(name = "parameter")
	private List<Parameter> parameters = new ArrayList<>();

	private volatile boolean busy;

	public void addParameter(Parameter parameter) {
		parameters.add(parameter);
	}

	/**
	 * @return the parameter with this key, or null where the model has none
	 */
	public Parameter getParameter(byte key) {
		for (Parameter parameter : parameters) {
			if (parameter.getKey() == key) {
				return parameter;
			}
		}
		return null;
	}

	public Collection<Parameter> getParametersAsCollection() {
		return parameters;
	}

	/** True while the controller is talking to the device. */
	public boolean isBusy() {
		return busy;
	}

	public void setBusy(boolean busy) {
		this.busy = busy;
	}

	/**
	 * A file holds keys and values only: the loaded values go into the parameters ModelFactory
	 * defines, through their validators; keys it does not define are dropped.
	 */
	void afterUnmarshal(Unmarshaller unmarshaller, Object parent) {
		Model defined = new Model();
		ModelFactory.fillParametersTable(defined);
		for (Parameter loaded : parameters) {
			Parameter parameter = defined.getParameter(loaded.getKey());
			if (parameter != null) {
				parameter.setValue(loaded.getValue());
			}
		}
		parameters = defined.parameters;
	}
}
