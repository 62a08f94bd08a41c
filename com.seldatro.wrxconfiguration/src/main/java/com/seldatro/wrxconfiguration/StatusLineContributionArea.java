/*
 * Status-line item that shows the current connection type as an icon and a text. fill creates an
 * IndicatorContributionItem and shows the CONNECTION preference as it is at that moment. A
 * listener on the preference store passes every later CONNECTION change to UpdateImage, until
 * dispose removes it. UpdateImage maps each known value to an image and message, then resizes the
 * composite to fit the text.
 */
package com.seldatro.wrxconfiguration;

import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.wb.swt.ResourceManager;

public class StatusLineContributionArea extends ContributionItem implements ISelectionListener {

	/**
	 * Loaded once per instance through ResourceManager; direct and transparent_chanel both use
	 * localImage.
	 */
	private final Image serialImage = ResourceManager.getPluginImage("com.seldatro.wrxconfiguration",	"icons/network-status-busy.png"); //$NON-NLS-1$
	private final Image tcpImage = ResourceManager.getPluginImage("com.seldatro.wrxconfiguration",	"icons/network-status-away.png"); //$NON-NLS-1$
	private final Image localImage = ResourceManager.getPluginImage("com.seldatro.wrxconfiguration",	"icons/network-status.png"); //$NON-NLS-1$
	private final Image csdImage = ResourceManager.getPluginImage("com.seldatro.wrxconfiguration",	"icons/network-status-blue.png"); //$NON-NLS-1$
	private final Image smsImage = ResourceManager.getPluginImage("com.seldatro.wrxconfiguration",	"icons/network-status-marine.png"); //$NON-NLS-1$
	
	IndicatorContributionItem indicatorContributionItem = null;
	private final IPropertyChangeListener connectionListener;

	public StatusLineContributionArea(String id) {
		super(id);
		
		// The listener is kept in a field so that dispose can remove this same instance from the
		// store.
		Activator.getDefault().getPreferenceStore().addPropertyChangeListener(connectionListener = new IPropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent event) {
				String prop = event.getProperty();
				if(prop.equals("CONNECTION")){
					String str = event.getNewValue().toString();	
					UpdateImage(str);									
				}				
			}
		});
	}
	
	/**
	 * An unknown string, empty included, leaves the image and text as they were but still resizes
	 * the composite; any Throwable in here is swallowed.
	 */
	private void UpdateImage(String str){
		
		try {
			if(str.equals("serial")){
				indicatorContributionItem.labelTitle.setImage(serialImage);
				indicatorContributionItem.labelTitle.setText(Messages.StatusLineContributionArea_1);
			}
			else if(str.equals("tcp")){
				indicatorContributionItem.labelTitle.setImage(tcpImage);
				indicatorContributionItem.labelTitle.setText(Messages.StatusLineContributionArea_3);
			}else if(str.equals("direct")){				
				indicatorContributionItem.labelTitle.setImage(localImage);
				indicatorContributionItem.labelTitle.setText(Messages.StatusLineContributionArea_5);
			}else if(str.equals("transparent_chanel")){				
					indicatorContributionItem.labelTitle.setImage(localImage);
					indicatorContributionItem.labelTitle.setText(Messages.StatusLineContributionArea_7);
			}else if(str.equals("csd")){				
				indicatorContributionItem.labelTitle.setImage(csdImage);
				indicatorContributionItem.labelTitle.setText(Messages.StatusLineContributionArea_0);				
			}else if(str.equals("sms")){				
				indicatorContributionItem.labelTitle.setImage(smsImage);
				indicatorContributionItem.labelTitle.setText(Messages.StatusLineContributionArea_2);				
			}
		
			// Measures the label text in the parent's font; the size becomes text width plus 52
			// (20 plus 32) by font height plus 10, so text 100 wide in a 15 high font gives 152 by
			// 25.
			GC gc = new GC(indicatorContributionItem.getParent());			
			gc.setFont(indicatorContributionItem.getParent().getFont());
			FontMetrics fm = gc.getFontMetrics();
			Point extent  = gc.textExtent(indicatorContributionItem.labelTitle.getText());
			int width = extent.x;
			int height = fm.getHeight();
			// The GC holds a native resource, so it is disposed as soon as measuring is done.
			gc.dispose();
			indicatorContributionItem.setSize(new Point (width + 20 + 32, height + 10));
			
		} catch (Throwable e) {
		}		
		
	}

	@Override
	public void fill(Composite parent) {
		indicatorContributionItem = new IndicatorContributionItem(parent, 1);
		IPreferenceStore ps = Activator.getDefault().getPreferenceStore();
		
		// The listener only reacts to later changes, so the value stored now is shown here.
		UpdateImage(ps.getString("CONNECTION"));
	}

	@Override
	public void dispose() {
		// Stops the preference store from calling into this item once it is gone.
		Activator.getDefault().getPreferenceStore().removePropertyChangeListener(connectionListener);
		super.dispose();
	}

	@Override
	public void selectionChanged(IWorkbenchPart part, ISelection incoming) {
		
	}

	public void configureMenu() {
		
	}
}
