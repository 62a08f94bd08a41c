/*
 * Creates a console with three colored message streams: the JVM's standard output in black,
 * standard error in red, and the controller's debug messages in dark blue.
 */
package com.seldatro.wrxconfiguration.view;

import com.seldatro.wrxconfiguration.controller.Controller;

import java.io.PrintStream;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;

public class DebugConsoleView extends MessageConsole {

	public static final String ID = "com.seldatro.wrxconfiguration.view.ConsoleView"; //$NON-NLS-1$
	private MessageConsoleStream infoMessageStream = this.newMessageStream();
	private MessageConsoleStream errorMessageStream;
	private MessageConsoleStream debugMessageStream;
	
	/**
	 * This must be constructed on the UI thread, because Display.getCurrent() returns null on any
	 * other thread and the color calls would then fail.
	 */
	public DebugConsoleView() {
		super(Messages.DebugConsoleView_0, null);
		infoMessageStream.setColor(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));
		PrintStream infoStream = new PrintStream(infoMessageStream);
		// System.setOut and System.setErr replace the JVM-wide streams, so every later print from
		// any code reaches this console, and a second instance takes them over.
		System.setOut(infoStream);
		
		errorMessageStream = this.newMessageStream();
		errorMessageStream.setColor(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
		PrintStream errorStream = new PrintStream(errorMessageStream);
		System.setErr(errorStream);
		
		debugMessageStream = this.newMessageStream();
		debugMessageStream.setColor(Display.getCurrent().getSystemColor(SWT.COLOR_DARK_BLUE));
		// Debug output goes only where the controller writes it, not through System.
		Controller.INSTANCE.setDebugMessageStream(debugMessageStream);
		
	}
}
