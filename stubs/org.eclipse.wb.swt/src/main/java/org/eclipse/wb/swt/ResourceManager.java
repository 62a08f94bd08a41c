package org.eclipse.wb.swt;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * Stand-in for the WindowBuilder helper of the same name, which no registry serves. It holds only
 * the member this program calls: an image loaded from a file of a named bundle, made once and
 * kept for the life of the program.
 */
public class ResourceManager {

	private static final Map<String, Image> images = new HashMap<>();

	/**
	 * Returns the image at path inside the bundle, or null where the bundle or the file is missing.
	 */
	public static Image getPluginImage(String bundleName, String path) {
		String key = bundleName + '|' + path;
		Image image = images.get(key);
		if (image == null) {
			Bundle bundle = Platform.getBundle(bundleName);
			URL url = bundle == null ? null : bundle.getEntry(path);
			if (url == null) {
				return null;
			}
			image = ImageDescriptor.createFromURL(url).createImage();
			images.put(key, image);
		}
		return image;
	}
}
