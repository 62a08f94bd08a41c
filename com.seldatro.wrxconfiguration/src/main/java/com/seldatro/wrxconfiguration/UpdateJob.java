/*
 * Background job that checks for software updates through P2Util and installs them. run does the
 * check off the UI thread; if nothing needs updating it may show a message box. Otherwise, unless
 * the check failed or was cancelled, installUpdates goes to the UI thread, asks the user unless
 * AUTO_UPDATE is set, and runs the install in a cancellable progress dialog. A successful install
 * restarts the workbench; a failed one prints its message and non-OK children to standard output.
 */
package com.seldatro.wrxconfiguration;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.equinox.p2.core.IProvisioningAgent;
import org.eclipse.equinox.p2.operations.UpdateOperation;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateJob extends Job{
	static final Logger LOG = LoggerFactory.getLogger(UpdateJob.class.getName());
	private IProvisioningAgent agent;
	/**
	 * Status of the last check, also returned from run as the job result.
	 */
	private IStatus result;
	private boolean showResult;
	
	public UpdateJob(IProvisioningAgent agent, boolean showResult) {
		super(Messages.UpdateJob_0);	
		this.agent = agent;
		this.showResult = showResult;
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		result = P2Util.checkForUpdates(this.agent, monitor);		
				
		// "Nothing to update" is reported only when showResult is set. A failed or cancelled check
		// installs nothing; any other status goes on to installUpdates.
		if(result.getCode() == UpdateOperation.STATUS_NOTHING_TO_UPDATE){
			if(showResult){
				// syncExec because the message box must be built on the UI thread; the job thread
				// waits until the dialog is closed.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						Shell activeShell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();						
						MessageBox dialog = new MessageBox(activeShell,SWT.ICON_QUESTION|SWT.OK);
						dialog.setText(Messages.UpdateJob_5);
						dialog.setMessage(Messages.UpdateJob_6);						
						dialog.open();		
					}
				});	
			}			
		} else if (!result.matches(IStatus.ERROR | IStatus.CANCEL)) {
			// Updates are available, offer to install them.
			installUpdates();
		}		
		return result;
	}
	
	private void installUpdates(){
		 // asyncExec, so run returns at once while the question and the install go on in the UI
		 // thread.
		 Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				boolean install = false;	
				IPreferenceStore ps = Activator.getDefault().getPreferenceStore();
				if(ps.getBoolean("AUTO_UPDATE")){
					install = true;
				}else{
					 install = MessageDialog.openQuestion(null, 
								Messages.UpdateJob_2,Messages.UpdateJob_3);
				}									
				if(install){
					ProgressMonitorDialog dialog = new ProgressMonitorDialog(Display.getDefault().getActiveShell());
					try {
						// Forks the install into its own thread and lets the user cancel it
						// through the monitor.
						dialog.run(true, true, new IRunnableWithProgress(){
							public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
								IStatus result = P2Util.installUpdates(agent, monitor);
								if(result != null && result.isOK()){
									// Restart has to happen on the UI thread, hence syncExec from
									// the forked thread.
									PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
										public void run() {
											PlatformUI.getWorkbench().restart();
										}
									});														
								} else if(result != null && result.getMessage() != null && result.getMessage().length() > 0){									
									// Reached only when the status is not OK and has a non-empty
									// message; a null status is dropped without output.
									IStatus[] childs = result.getChildren();
									// Log for debugging
									System.out.println("*****************************");
									System.out.println("Message: "+result.getMessage());
									if(childs.length > 0){
										for(IStatus child: childs){
											if(!child.isOK()){
												if(child.getException() != null){
													System.out.println("Message: "+child.getMessage() + " Exception: "+child.getException());
												}
												else{
													System.out.println("Message: "+child.getMessage());
												}
												
											}
										}										
									}
									System.out.println("*****************************");
								}
							}
						});
					} catch (Exception e) {
						// Catches exceptions thrown by dialog.run, such as
						// InvocationTargetException wrapping one raised by the runnable, then
						// prints the UpdateJob_4 message.
						e.printStackTrace();
						System.out.println(Messages.UpdateJob_4);
					}
				}			
			}
		});
	}
	
	private void popUpInformation(final String message){
		Display.getDefault().asyncExec(new Runnable() {
				    public void run() {
				    	MessageDialog.openInformation(null, 
				    			Messages.UpdateJob_1, message);
				    }
		          });        
	}
}
