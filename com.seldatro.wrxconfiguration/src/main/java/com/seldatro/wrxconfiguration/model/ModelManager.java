package com.seldatro.wrxconfiguration.model;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.stream.StreamSource;

import org.eclipse.core.runtime.IProduct;
import org.eclipse.core.runtime.Platform;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Contains data model, currently, only one.
 * 
 *
 */
public enum ModelManager 
{
	/**
	 * Enum singleton: the JVM creates INSTANCE once, during class initialization.
	 */
	INSTANCE;

	/**
	 * Enum constants are built before static fields are set, so LOG must not be used from the
	 * constructor.
	 */
	static final Logger LOG = LoggerFactory.getLogger(ModelManager.class.getName());


	private Model model;  //configuration model

	private Model modelService;  //service model

	/**
	 * Held only by clearModel, so both models are replaced together under it.
	 */
	private Object lock = new Object();


	/**
	 * Constructor
	 */
	ModelManager() 
	{ 



	}

	/**
	 * The method get version product. 
	 * @return String version
	 */
	public String getProductVersion()
	{
		// Stays null when there is no product, no aboutText, or no x.y.z number in it. Any
		// exception, including from a null product or text, is swallowed. E.g. "Version 2.4.13
		// build 5" gives "2.4.13"; only the first match counts, and "2.4" alone gives null.
		String version = null;

		try
		{
			IProduct product = Platform.getProduct();
			String aboutText = product.getProperty("aboutText"); //$NON-NLS-1$
			// Regular Expression
			String pattern = "(\\d+\\.\\d+\\.\\d+)"; //$NON-NLS-1$

			// Create a Pattern object
			Pattern p = Pattern.compile(pattern);
			// Now create matcher object.
			Matcher m = p.matcher(aboutText);

			if(m.find()) 
			{
				version = m.group(1);
			}

		}
		catch (Exception e)
		{
			//ignore
		}

		return version;
	}


	/**
	 * Returns the service model, creating it on first use
	 * @return service model
	 */
	public Model getService()
	{
		// Created and filled by ServiceFactory on the first call; later calls return the same
		// object until clearModel runs.
		if(modelService == null){

			modelService=new Model();     //Конфигурация шилюза
			ServiceFactory.fillParametersTable(modelService);
			
		}

		return modelService;
	}	

	/**
	 * The method parameters create model 
	 * @return Parameter
	 */
	public Model getModel()
	{
		if(model == null)
		{
			model = new Model(); 
			ModelFactory.fillParametersTable(model);
		}

		return model;
	}

	
	/**
	 * Replaces both models with freshly filled ones. References taken earlier keep the old
	 * objects, and no listener is notified.
	 */
	public void clearModel()
	{
		synchronized (lock) {

			model = new Model(); 
			ModelFactory.fillParametersTable(model); // TODO очисить вначение 
			
			modelService =new  Model();
			ServiceFactory.fillParametersTable(modelService); // TODO очисить вначение 
		}
	}

	/**
	 * Add an property change listener to the listener list.
	 * @param propertyName
	 * @param listener
	 */
	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener)
	{
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	/**
	 *Remove a property change listener from the listener list.
	 * @param propertyName
	 * @param listener
	 */
	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener)
	{
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	/**
	 * Notifies all listeners that the value of the specified property of the source bean has changed to the given value.
	 * @param source
	 * @param propertyName
	 */
	public void notifyListeners(Object source, String propertyName)
	{
		PropertyChangeEvent event = new PropertyChangeEvent(source, propertyName, null, null);

		// Listeners registered under any property name get every event here, because each one is
		// called directly. They must check the property name themselves.
		for (PropertyChangeListener listener : propertyChangeSupport.getPropertyChangeListeners())
		{
			listener.propertyChange(event);
		}
	}

	/**
	 * Save model configuration in xml-file
	 * @param path
	 * @throws JAXBException
	 * @throws IOException
	 */
	public void saveModel(String path) throws JAXBException, IOException
	{
		Marshaller m;


		JAXBContext jc = JAXBContext.newInstance(Model.class);
		m = jc.createMarshaller();
		m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

		// Written as UTF-8, the charset restoreModel reads. Opening truncates the file, so a
		// marshal failure leaves it partly written.
		Writer out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path), "UTF8")); //$NON-NLS-1$
		try
		{
			// Creates the default-filled model if none exists yet, so saving before any load
			// writes the defaults.
			Model model = ModelManager.INSTANCE.getModel();
			m.marshal(model, out);
		}
		finally 
		{
			out.close();
		}
	}

	/**
	 * Make model configuration from file xml
	 * @param filename 
	 * @throws JAXBException
	 * @throws XMLStreamException 
	 * @throws IOException 
	 */
	public void restoreModel(String filename) throws JAXBException, XMLStreamException, IOException
	{
		Unmarshaller um;

		JAXBContext jc = JAXBContext.newInstance(Model.class);
		XMLInputFactory xif = XMLInputFactory.newFactory();
		// no DTDs or external entities in settings files
		xif.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
		xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);

		//проверим версию файла настроек
		Reader in = new BufferedReader(new InputStreamReader(new FileInputStream(filename), "UTF8")); //$NON-NLS-1$
		// This first pass only checks the root version; the file is closed here and reopened for
		// unmarshalling.
		try
		{
			StreamSource xml = new StreamSource(in);
			XMLStreamReader xsr = xif.createXMLStreamReader(xml);
			xsr.nextTag(); // Advance to root element

			String version = xsr.getAttributeValue(null, "version"); //$NON-NLS-1$
			// Versions up to 7 load: "7" passes, "8" throws with ModelManager_0. A missing or
			// non-numeric attribute throws NumberFormatException. In every case the current model
			// stays.
			if  (Integer.parseInt(version) > 7)  //get version File
			{
				throw new RuntimeException( Messages.ModelManager_0 );
			}
		}
		finally 
		{
			in.close();
		}

		// загружаем модель

		um = jc.createUnmarshaller();


		in = new BufferedReader(new InputStreamReader(new FileInputStream(filename), "UTF8")); //$NON-NLS-1$
		try
		{
			// Unmarshal errors are logged and thrown on. The assignment then does not happen, the
			// old model stays and listeners are not notified. Only the configuration model is
			// replaced, never modelService.
			model = (Model)um.unmarshal(xif.createXMLStreamReader(in));
			for (Parameter param : model.getParametersAsCollection()) 
			{
				// Every loaded parameter starts as UNSYNC, whatever state the file gave it.
				param.stateFlag.setState(ConcurrentFlag.State.UNSYNC);
			}
		} 
		catch (Exception e) 
		{
			LOG.error( Messages.ModelManager_1, e);
			throw e;
		}
		finally 
		{
			in.close();
		}

		notifyListeners(this, "model"); //$NON-NLS-1$
	}

	private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);



}
