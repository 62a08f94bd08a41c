package org.eclipse.wb.swt;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Display;

/**
 * Stand-in for the WindowBuilder helper of the same name, which no registry serves. It holds only
 * the member this program calls: a font made on the current display once and kept for the life
 * of the program.
 */
public class SWTResourceManager {

	private static final Map<String, Font> fonts = new HashMap<>();

	public static Font getFont(String name, int size, int style) {
		String key = name + '|' + size + '|' + style;
		Font font = fonts.get(key);
		if (font == null) {
			font = new Font(Display.getCurrent(), name, size, style);
			fonts.put(key, font);
		}
		return font;
	}
}
