package com.seldatro.wrxconfiguration.view;

import com.seldatro.rcp.m2mtcpclient.model.Device;

import java.util.regex.Pattern;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class DeviceViewerFilter extends ViewerFilter {

	private String searchString;

	public void setSearchText(String s) {
		
		// The text is quoted, so characters such as '.', '+' or '(' match only themselves. The
		// wrapping makes matches() act as "contains": "35" becomes ".*\Q35\E.*".
		this.searchString = ".*"+Pattern.quote(s)+".*"; //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		
		// Before setSearchText is first called, every device passes.
		if (searchString == null || searchString.length() == 0) {
			return true;
		}
		
		Device d = (Device) element;
		
		if (d.getImei().matches(searchString)) {
			return true;
		}
		
		if (d.getName().matches(searchString)) {
			return true;
		}
		
		return false;
	}
}
