/*
 * Shows a form for editing the CSD parameters of the shared model held by ModelManager.INSTANCE.
 * Edits flow from the widgets into Parameter objects: each change writes the new value, sets the
 * parameter's state flag to UNSYNC and shows that state on the widget's decoration. In the other
 * direction, propertyChange reloads every widget from the model whenever "model" fires, and
 * updateList recomputes the link's count and state. The listener is registered only at the end of
 * createPartControl, after every widget field is set, and dispose unregisters it before the
 * widgets go away.
 */
package com.seldatro.wrxconfiguration.view;

import com.seldatro.wrxconfiguration.model.ConcurrentFlag.State;
import com.seldatro.wrxconfiguration.model.IWRXCommandKey;
import com.seldatro.wrxconfiguration.model.ModelManager;
import com.seldatro.wrxconfiguration.model.Parameter;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.wb.swt.ResourceManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * View for the CSD settings: a checkbox bound to WS_ON_CSD, a second checkbox bound to
 * WS_ON_CSD_UNKNOW, and a link that edits WS_CSD_NUM1 to WS_CSD_NUM5 in a dialog. Widgets are refreshed from
 * the model whenever the "model" property changes.
 */
public class CsdSettingsView extends ViewPart implements PropertyChangeListener {
	
	public static final String ID = "com.seldatro.wrxconfiguration.view.CsdSettingsView"; //$NON-NLS-1$
	/**
	 * Receives the values refused by Parameter.setValue after the dialog, and any exception raised
	 * while refreshing from the model.
	 */
	static final Logger LOG = LoggerFactory.getLogger(CsdSettingsView.class.getName());
	/**
	 * One toolkit per view instance builds all the form widgets; dispose() releases it.
	 */
	private final FormToolkit formToolkit = new FormToolkit(Display.getDefault());
	
	/**
	 * RGB 255,182,193 is a light pink; the color is allocated along with the view.
	 */
	private Color invalidColor = new Color(Display.getCurrent(), 255, 182, 193);

	public CsdSettingsView() {
	}
	
	/**
	 * SWT colors hold native resources that the garbage collector does not free, so the color
	 * created in the field must be disposed here, with the toolkit; the closed view also stops
	 * listening to the model.
	 */
	public void dispose() {
		// The listener is removed first, so a model change arriving during teardown cannot call
		// propertyChange on disposed widgets.
		ModelManager.INSTANCE.removePropertyChangeListener("model", this); //$NON-NLS-1$
		formToolkit.dispose();
		if (invalidColor != null)
			invalidColor.dispose();
		super.dispose();
	}
	
	/**
	 * Each control below is paired with the decoration declared after it, and that decoration
	 * shows the SYNC or UNSYNC state of the parameter the control edits.
	 */
	private Button btnCsd;
	private MyControlDecoration btnCsdCD;
	private ImageHyperlink imageHyperlink;
	private MyControlDecoration imageHyperlinkCD;
	private Button btnUnknowCall;
	private MyControlDecoration btnUnknowCallCD;

	/**
	 * The section's client grid has two columns, filled row by row: info label and first checkbox,
	 * then a spacer and the second checkbox, then a spacer and the link. The spacers keep all
	 * three controls aligned in the second column.
	 */
	public void createPartControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new FillLayout(SWT.HORIZONTAL));
		
		final ScrolledForm scrldfrmCsd = formToolkit.createScrolledForm(container);
		formToolkit.paintBordersFor(scrldfrmCsd);
		scrldfrmCsd.setText(Messages.CsdSettingsView_0);
		Composite body = scrldfrmCsd.getBody();
		formToolkit.decorateFormHeading(scrldfrmCsd.getForm());
		formToolkit.paintBordersFor(body);
		// The body has a single column, so the section fills its width because of its GridData.
		scrldfrmCsd.getBody().setLayout(new GridLayout(1, false));
		
		Section sctnCsd = formToolkit.createSection(scrldfrmCsd.getBody(), ExpandableComposite.TWISTIE | ExpandableComposite.TITLE_BAR);
		sctnCsd.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		formToolkit.paintBordersFor(sctnCsd);
		sctnCsd.setText(Messages.CsdSettingsView_1);
		sctnCsd.setExpanded(true);
		
		Composite composite = formToolkit.createComposite(sctnCsd, SWT.NONE);
		formToolkit.paintBordersFor(composite);
		sctnCsd.setClient(composite);
		GridLayout gl_composite = new GridLayout(2, false);
		gl_composite.horizontalSpacing = 10;
		composite.setLayout(gl_composite);
		
		Label lblInfo = formToolkit.createLabel(composite, Messages.CsdSettingsView_lblNewLabel_text, 0);
		// A click on the info label (on mouse release) shows the help text through ControlUtils,
		// rather than through a hover tooltip.
		lblInfo.addMouseListener(new MouseAdapter() {
	    	@Override
			public void mouseUp(MouseEvent e) {
	    		ControlUtils.showTooltip(parent.getShell(), Messages.CsdSettingsView_lblNewLabel_toolTipText);
	    	}
	    });
		lblInfo.setImage(ResourceManager.getPluginImage("com.seldatro.wrxconfiguration", "icons/info-14.png")); //$NON-NLS-1$ //$NON-NLS-2$
		
		btnCsd = new Button(composite, SWT.CHECK);
		btnCsd.setToolTipText(""); //$NON-NLS-1$
		// The decoration sits on the checkbox's top-left corner; the other two controls use the
		// same position.
		btnCsdCD = new MyControlDecoration(btnCsd, SWT.TOP | SWT.LEFT);
		
		btnCsd.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				
				// If the model has no WS_ON_CSD parameter, the click changes the checkbox only,
				// and neither the model nor the decoration is touched.
				Parameter param = ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.WS_ON_CSD);
				if (param != null && btnCsd != null) {
					// Checked stores "1" and unchecked stores "0", the same encoding
					// propertyChange reads back with Integer.parseInt.
					param.setValue(btnCsd.getSelection() ? "1" : "0"); //$NON-NLS-1$ //$NON-NLS-2$
					param.stateFlag.setState(State.UNSYNC);
					btnCsdCD.setState(State.UNSYNC);
					
					// The second checkbox can only be edited while the first is checked. Only its
					// enabled state changes here; its selection and WS_ON_CSD_UNKNOW stay as they
					// are.
					if (btnCsd.getSelection()) {
						btnUnknowCall.setEnabled(true);
					} else {
						btnUnknowCall.setEnabled(false);
					}
				}
			}
		});
		btnCsd.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		formToolkit.adapt(btnCsd, true, true);
		btnCsd.setText(Messages.CsdSettingsView_2);
		
		// Spacer for the first column, so that the next checkbox starts a new row under the first
		// one.
		new Label(composite, SWT.NONE);
		
		btnUnknowCall = new Button(composite, SWT.CHECK);
		btnUnknowCall.setToolTipText(""); //$NON-NLS-1$
		btnUnknowCallCD = new MyControlDecoration(btnUnknowCall, SWT.TOP | SWT.LEFT);
		
		btnUnknowCall.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				
				// This handler does not look at the first checkbox; it is simply unreachable while
				// that checkbox has disabled it.
				Parameter param = ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.WS_ON_CSD_UNKNOW);
				if (param != null && btnUnknowCall != null) {
					param.setValue(btnUnknowCall.getSelection() ? "1" : "0"); //$NON-NLS-1$ //$NON-NLS-2$
					param.stateFlag.setState(State.UNSYNC);
					btnUnknowCallCD.setState(State.UNSYNC);
				}
			}
		});
		btnUnknowCall.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		formToolkit.adapt(btnUnknowCall, true, true);
		btnUnknowCall.setText(Messages.CsdSettingsView_3);
		
		new Label(composite, SWT.NONE);
		
		// The link's text is replaced by updateList with a label plus a count in parentheses.
		imageHyperlink = formToolkit.createImageHyperlink(composite, SWT.NONE);
		imageHyperlinkCD = new MyControlDecoration(imageHyperlink, SWT.TOP | SWT.LEFT);
		
		imageHyperlink.addHyperlinkListener(new IHyperlinkListener() {
			public void linkActivated(HyperlinkEvent e) {
				
				// Each number starts as the empty string; a missing parameter or a null value
				// leaves it empty, so the dialog never receives null strings.
				String phone1 = ""; //$NON-NLS-1$
				String phone2 = ""; //$NON-NLS-1$
				String phone3 = ""; //$NON-NLS-1$
				String phone4 = ""; //$NON-NLS-1$
				String phone5 = ""; //$NON-NLS-1$
				
				Parameter param = ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.WS_CSD_NUM1);
				if (param != null) {
					String value = param.getValue();
					if (value != null && !value.equals("")) { //$NON-NLS-1$
						phone1 = value;
					}
				}
				
				param = ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.WS_CSD_NUM2);
				if (param != null) {
					String value = param.getValue();
					if (value != null && !value.equals("")) { //$NON-NLS-1$
						phone2 = value;
					}
				}
				
				param = ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.WS_CSD_NUM3);
				if (param != null) {
					String value = param.getValue();
					if (value != null && !value.equals("")) { //$NON-NLS-1$
						phone3 = value;
					}
				}
				
				param = ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.WS_CSD_NUM4);
				if (param != null) {
					String value = param.getValue();
					if (value != null && !value.equals("")) { //$NON-NLS-1$
						phone4 = value;
					}
				}
				
				param = ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.WS_CSD_NUM5);
				if (param != null) {
					String value = param.getValue();
					if (value != null && !value.equals("")) { //$NON-NLS-1$
						phone5 = value;
					}
				}
				
				// Besides the five current strings and two message texts, the dialog receives the
				// five Parameter objects themselves, any of which may be null when the model lacks
				// that key.
				final FiveStringDialog dialog = new FiveStringDialog(Display.getDefault().getActiveShell(), phone1, phone2, phone3, phone4, phone5, Messages.CsdSettingsView_13, Messages.CsdSettingsView_14,
						ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.WS_CSD_NUM1), ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.WS_CSD_NUM2),
						ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.WS_CSD_NUM3), ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.WS_CSD_NUM4), ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.WS_CSD_NUM5));
				
				// The result is compared with the JFace OK constant. Any other return, such as a
				// cancel, leaves all five parameters unchanged and skips updateList.
				final int result = dialog.open();
				if (result == InputDialog.OK){
					try {
						
						param = ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.WS_CSD_NUM1);
						if (param != null) {
							// A refused value is only logged; the remaining numbers are still
							// written, so a partial update is possible. For example, if number 2
							// is refused, numbers 1, 3, 4 and 5 are still stored.
							if (!param.setValue(dialog.getString1())) {
								LOG.error(Messages.CsdSettingsView_4+dialog.getString1()+Messages.CsdSettingsView_5);
							}
						}
						
						param = ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.WS_CSD_NUM2);
						if (param != null) {
							if (!param.setValue(dialog.getString2())) {
								LOG.error(Messages.CsdSettingsView_6+dialog.getString2()+Messages.CsdSettingsView_7);
							}
						}
						
						param = ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.WS_CSD_NUM3);
						if (param != null) {
							if (!param.setValue(dialog.getString3())) {
								LOG.error(Messages.CsdSettingsView_8+dialog.getString3()+Messages.CsdSettingsView_9);
							}
						}
						
						param = ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.WS_CSD_NUM4);
						if (param != null) {
							if (!param.setValue(dialog.getString4())) {
								LOG.error(Messages.CsdSettingsView_10+dialog.getString4()+Messages.CsdSettingsView_11);
							}
						}
						
						param = ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.WS_CSD_NUM5);
						if (param != null) {
							if (!param.setValue(dialog.getString5())) {
								LOG.error(Messages.CsdSettingsView_12+dialog.getString5()+Messages.CsdSettingsView_15);
							}
						}
	        			
	        		} finally {
	        			// The finally block refreshes the link even when a setValue throws, so the
	        			// count shows whatever was stored before the failure, while the exception
	        			// still leaves the listener.
	        			updateList();
	        		}
				}
			}

			public void linkEntered(HyperlinkEvent e) {
			}

			public void linkExited(HyperlinkEvent e) {
			}
		});
		imageHyperlink.setImage(ResourceManager.getPluginImage("com.seldatro.wrxconfiguration", "icons/sticker/16x16/telephone.png")); //$NON-NLS-1$ //$NON-NLS-2$
		formToolkit.paintBordersFor(imageHyperlink);
		// This text lacks the count until updateList runs, which first happens through the
		// notification at the end of this method.
		imageHyperlink.setText(Messages.CsdSettingsView_17);

		// Expanding the section a second time, after all its controls exist, has no further
		// effect.
		sctnCsd.setExpanded(true);
		
		// Registration comes after every widget field is assigned, because propertyChange and
		// updateList dereference them without null checks. The notification then asks ModelManager
		// to signal "model", so the widgets can be filled from the current model without waiting
		// for a later change.
		ModelManager.INSTANCE.addPropertyChangeListener("model", this); //$NON-NLS-1$
		ModelManager.INSTANCE.notifyListeners(this, "model"); //$NON-NLS-1$
		
	}
	
	/**
	 * Rebuilds the link text as its label plus the count of non-empty values among WS_CSD_NUM1
	 * to WS_CSD_NUM5. The decoration shows UNSYNC if any of them is UNSYNC. Example: values "123", "",
	 * null, "456" and a missing parameter give "(2)". Missing parameters count as empty and do not
	 * affect the sync state.
	 */
	private void updateList() {

		String phone1 = ""; //$NON-NLS-1$
		String phone2 = ""; //$NON-NLS-1$
		String phone3 = ""; //$NON-NLS-1$
		String phone4 = ""; //$NON-NLS-1$
		String phone5 = ""; //$NON-NLS-1$
		// A single UNSYNC parameter among the five is enough for the whole link to show UNSYNC.
		boolean unsync = false;
		
		Parameter param = ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.WS_CSD_NUM1);
		if (param != null) {
			if (param.stateFlag.getState() == State.UNSYNC) {
				unsync = true;
			}
			String value = param.getValue();
			if (value != null && !value.equals("")) { //$NON-NLS-1$
				phone1 = value;
			}
		}
		
		param = ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.WS_CSD_NUM2);
		if (param != null) {
			if (param.stateFlag.getState() == State.UNSYNC) {
				unsync = true;
			}
			String value = param.getValue();
			if (value != null && !value.equals("")) { //$NON-NLS-1$
				phone2 = value;
			}
		}
		
		param = ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.WS_CSD_NUM3);
		if (param != null) {
			if (param.stateFlag.getState() == State.UNSYNC) {
				unsync = true;
			}
			String value = param.getValue();
			if (value != null && !value.equals("")) { //$NON-NLS-1$
				phone3 = value;
			}
		}
		
		param = ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.WS_CSD_NUM4);
		if (param != null) {
			if (param.stateFlag.getState() == State.UNSYNC) {
				unsync = true;
			}
			String value = param.getValue();
			if (value != null && !value.equals("")) { //$NON-NLS-1$
				phone4 = value;
			}
		}
		
		param = ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.WS_CSD_NUM5);
		if (param != null) {
			if (param.stateFlag.getState() == State.UNSYNC) {
				unsync = true;
			}
			String value = param.getValue();
			if (value != null && !value.equals("")) { //$NON-NLS-1$
				phone5 = value;
			}
		}
		
		// Values are already normalized to "" for null or missing parameters, so each comparison
		// counts exactly one present, non-empty number.
		int parameterNum = 0;
		
		if (!phone1.equals("")) { //$NON-NLS-1$
			parameterNum++;
		}
		if (!phone2.equals("")) { //$NON-NLS-1$
			parameterNum++;
		}
		if (!phone3.equals("")) { //$NON-NLS-1$
			parameterNum++;
		}
		if (!phone4.equals("")) { //$NON-NLS-1$
			parameterNum++;
		}
		if (!phone5.equals("")) { //$NON-NLS-1$
			parameterNum++;
		}
		
		if (unsync) {
			// Unlike the checkbox decorations, this one never receives the parameter's own state;
			// it receives only the combined result, SYNC or UNSYNC.
			imageHyperlinkCD.setState(State.UNSYNC);
		} else {
			imageHyperlinkCD.setState(State.SYNC);
		}
		
		// The label text used here differs from the one set when the link was created.
		imageHyperlink.setText(Messages.CsdSettingsView_33+" ("+parameterNum+")"); //$NON-NLS-1$ //$NON-NLS-2$
		// The link keeps the size of its first text unless laid out again.
		imageHyperlink.getParent().layout();
	}

	/**
	 * Left empty, so activating the view moves keyboard focus to none of its controls.
	 */
	public void setFocus() {
	}

	@Override
	public void propertyChange(final PropertyChangeEvent evt) {
		
		if (!evt.getPropertyName().equals("model")) { //$NON-NLS-1$
			return;
		}
		
		// SWT widgets may only be touched on the UI thread. syncExec runs the refresh there and
		// blocks the firing thread until it finishes; when already on the UI thread, it runs right
		// away.
		Display.getDefault().syncExec(new Runnable() {
			
			@Override
			public void run() {
				
				try {
					// Only a value that parses to 1 checks the box and enables the second one. For
					// example, "0" or "2", as well as null or "", clear the first box, disable the
					// second one and clear its selection. A missing parameter leaves both boxes
					// and the decoration as they were.
					Parameter param = ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.WS_ON_CSD);
					if (param != null) {
						String value = param.getValue();
						if (value != null && !value.equals("")) { //$NON-NLS-1$
							// A non-numeric value throws NumberFormatException. The catch below
							// then skips every later step, including WS_ON_CSD_UNKNOW and the list.
							if (Integer.parseInt(value) == 1) {
								btnCsd.setSelection(true);
								btnUnknowCall.setEnabled(true);
							} else {
								btnCsd.setSelection(false);
								btnUnknowCall.setEnabled(false);
								btnUnknowCall.setSelection(false);
							}
						} else {
							btnCsd.setSelection(false);
							btnUnknowCall.setEnabled(false);
							btnUnknowCall.setSelection(false);
						}
						// The decoration takes the parameter's own state, so a value reloaded from
						// the model can show SYNC again after a local edit marked it UNSYNC.
						btnCsdCD.setState(param.stateFlag.getState());
					}
					
					// This is read after WS_ON_CSD, so its value overrides the selection
					// cleared above. The second checkbox can therefore appear checked while
					// disabled.
					param = ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.WS_ON_CSD_UNKNOW);
					if (param != null) {
						String value = param.getValue();
						if (value != null && !value.equals("")) { //$NON-NLS-1$
							// Here too, only a value that parses to 1 gives a checked box; a
							// non-numeric value throws, and updateList is then skipped.
							btnUnknowCall.setSelection(Integer.parseInt(value) == 1);
						} else {
							btnUnknowCall.setSelection(false);
						}
						// If the parameter is missing, this decoration keeps its earlier state.
						btnUnknowCallCD.setState(param.stateFlag.getState());
					}
					
					updateList();
					
				} catch (Exception e) {
					// Logging and swallowing the exception lets syncExec return normally to the
					// thread that fired the event, with the widgets only partly refreshed.
					LOG.error(e.toString(), e);
    			}
			}
		});
   	}
}
