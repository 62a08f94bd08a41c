/*
 * Builds a workbench view that shows device and cellular-module details as read-only fields, with
 * a button bar that reads or writes all parameters, opens service, preference and about dialogs,
 * and loads or saves the model as an XML file. The view registers with ModelManager as a
 * property-change listener. On "ping" and "model" events it copies the matching Parameter values
 * into the text fields on the SWT display thread, and it hands each parameter's sync state to the
 * decoration attached to that field. createPartControl must run first, because it creates every
 * widget that propertyChange later writes to, and dispose removes the "ping" registration.
 */
package com.seldatro.wrxconfiguration.view;

import com.seldatro.wrxconfiguration.Activator;
import com.seldatro.wrxconfiguration.controller.Controller;
import com.seldatro.wrxconfiguration.model.ConcurrentFlag;
import com.seldatro.wrxconfiguration.model.IWRXCommandKey;
import com.seldatro.wrxconfiguration.model.ModelManager;
import com.seldatro.wrxconfiguration.model.Parameter;
import com.seldatro.wrxconfiguration.preferences.PreferencesDialog;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.xml.bind.JAXBException;
import javax.xml.stream.XMLStreamException;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.ISizeProvider;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Serves both as the view part and as the listener that ModelManager calls. Widgets exist only
 * between createPartControl and dispose, so every field below is null before createPartControl
 * runs.
 */
public class DeviceInfoView extends ViewPart implements PropertyChangeListener{
    /**
     * Outcomes of the open and save actions are reported through this logger rather than through
     * dialogs, including the SMS-mode refusals.
     */
    static final Logger LOG = LoggerFactory.getLogger(DeviceInfoView.class.getName());
    /**
     * Public identifier of this view. Its value is the fully qualified class name.
     */
    public static final String ID = "com.seldatro.wrxconfiguration.view.DeviceInfoView";
    /**
     * One text field per displayed parameter. All of them end up read-only, either through the
     * READ_ONLY style or through setEditable(false), so the user cannot edit values here and
     * propertyChange is the only thing that writes them.
     */
    private Text textModel;
    private Text textGSMFw;
    private Text textIMEI;
    private Text textMcFw;
    private Text textCCID;
    private Text textIMSI;
    private Text textOperator;
    private Text textIP;
    private Text textQuality;
    private Text textWRXModelName;
    private Text textTime;
    private Text text3Gmode;
    private Text textPower;
    /**
     * Each decoration is attached to the text field with the same suffix, and propertyChange
     * passes it the ConcurrentFlag state of the matching parameter.
     */
    private MyControlDecoration cdWRXModelName;
    private MyControlDecoration cdIMEI;
    private MyControlDecoration cdOperator;
    private MyControlDecoration cdQuality;
    private MyControlDecoration cdTime;
    private MyControlDecoration cdCCID;
    private MyControlDecoration cdIMSI;
    private MyControlDecoration cdIP;
    private MyControlDecoration cdModel;
    private MyControlDecoration cd3Gmode;
    private MyControlDecoration cdPower;
    private MyControlDecoration cdMcFw;
    private MyControlDecoration cdGSMFw;
    /**
     * Six signal-strength icons, loaded once in createPartControl. propertyChange picks one of
     * them from the numeric GSM_QUALITY value.
     */
    private Image signal0;
    private Image signal1;
    private Image signal2;
    private Image signal3;
    private Image signal4;
    private Image signal5;
    /**
     * Icon label placed beside textQuality. It starts with signal0 and is changed only when the
     * chosen icon differs from the current one.
     */
    private Label labelSignal;

    
    @Override
    public void dispose() {
        // Unregisters before the widgets are disposed, so a later "ping" event is not delivered to
        // a view whose text fields no longer exist.
        ModelManager.INSTANCE.removePropertyChangeListener("ping", this);
        super.dispose();
    }
    // need for ISizeProvider to make fixed size layout in "org.eclipse.ui.perspectives"
    @Override
    public Object getAdapter(@SuppressWarnings("rawtypes") Class adapter)
    {
        // Only ISizeProvider gets special handling. Every other adapter request falls through to
        // ViewPart.
        if (ISizeProvider.class == adapter) {
            return new ISizeProvider() {

                @Override
                public int computePreferredSize(boolean width,
                        int availableParallel, int availablePerpendicular,
                        int preferredResult) {
                    // Whatever the available space, the width query always answers 321. The height
                    // query returns the workbench's own proposed size unchanged.
                    return width ? 321 : preferredResult;
                }

                @Override
                public int getSizeFlags(boolean width) {
                    // The same flags are returned for both dimensions, so the workbench consults
                    // computePreferredSize for minimum, maximum and fill sizing alike.
                    return SWT.MIN | SWT.MAX | SWT.FILL;
                }
            };
        }
        // Delegates any adapter type other than ISizeProvider to the superclass.
        return super.getAdapter(adapter);
    }
    /**
     * Holds no state. All widgets are created later in createPartControl.
     */
    public DeviceInfoView() {
        
    }

    @Override
    public void createPartControl(Composite parent1) {
        // The JVM language setting decides which logo image is shown below. Only the exact value
        // "en" selects the first file.
        String locale = System.getProperty("user.language");
        // get icons from resource
        signal0 = ResourceManager.getPluginImage("com.seldatro.wrxconfiguration", "icons/signal_0.png");
        signal1 = ResourceManager.getPluginImage("com.seldatro.wrxconfiguration", "icons/signal_1.png");
        signal2 = ResourceManager.getPluginImage("com.seldatro.wrxconfiguration", "icons/signal_2.png");
        signal3 = ResourceManager.getPluginImage("com.seldatro.wrxconfiguration", "icons/signal_3.png");
        signal4 = ResourceManager.getPluginImage("com.seldatro.wrxconfiguration", "icons/signal_4.png");
        signal5 = ResourceManager.getPluginImage("com.seldatro.wrxconfiguration", "icons/signal_5.png");
        
        // Widget nesting: the scrolled composite holds "scroll", which fills itself with "parent".
        // The scrollbars are always visible, and they become active once the view is smaller than
        // the minimum size set at the end of this method.
        ScrolledComposite sc = new ScrolledComposite(parent1, SWT.H_SCROLL | SWT.V_SCROLL);
        sc.setAlwaysShowScrollBars(true);
        Composite scroll = new Composite(sc, SWT.NONE);
        scroll.setLayout(new FillLayout());

        Composite parent = new Composite(scroll, SWT.NONE);
        parent.setFont(SWTResourceManager.getFont("Droid Sans", 12, SWT.NORMAL));
        // The main layout has two columns, label and value. Rows that span the full width (logo,
        // separators, button bar, about link) use a horizontal span of 2.
        GridLayout gl_parent = new GridLayout(2, false);
        gl_parent.horizontalSpacing = 10;
        parent.setLayout(gl_parent);
        
        // logo
        Label lblLogo = new Label(parent, SWT.NONE);
        lblLogo.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false,
                2, 1));
        lblLogo.setAlignment(SWT.CENTER);
        // Picks one of two logo files by language. Any language other than "en" gets the second
        // one.
        if(locale.equals("en")) lblLogo.setImage(ResourceManager.getPluginImage("com.seldatro.wrxconfiguration", "icons/logo/ADGT_logo_for DTU software.png"));
        else lblLogo.setImage(ResourceManager.getPluginImage("com.seldatro.wrxconfiguration", "icons/logo/logo.png"));

        Label lblSeparatorLogo = new Label(parent, SWT.HORIZONTAL | SWT.SEPARATOR);
        lblSeparatorLogo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

        // buttons
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false, 2, 1));
        // Six buttons go into a three-column grid, so they wrap into two rows: read, write,
        // service on the first, and open, save, preferences on the second.
        composite.setLayout(new GridLayout(3, false));
        final Button buttonRead = new Button(composite, SWT.NONE);
        buttonRead.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Delegates to read(), which only issues the controller command. Field values
                // arrive later through propertyChange.
                DeviceInfoView.this.read();
            }
        });
        buttonRead.setToolTipText(Messages.DeviceInfoView_3);
        buttonRead.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
        buttonRead.setImage(ResourceManager.getPluginImage("com.seldatro.wrxconfiguration", "icons/sticker/down_arrow.png"));

        final Button buttonWrite = new Button(composite, SWT.NONE);
        buttonWrite.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                DeviceInfoView.this.write();
            }
        });
        buttonWrite.setToolTipText(Messages.DeviceInfoView_6);
        buttonWrite.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
        buttonWrite.setImage(ResourceManager.getPluginImage("com.seldatro.wrxconfiguration", "icons/sticker/up_arrow.png"));
        
        final Button buttonService = new Button(composite, SWT.NONE);
        buttonService.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // The service dialog is parented to the active workbench window's shell, and
                // open() blocks only as far as the dialog itself decides.
                ServiceDialog dialog = new ServiceDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
                dialog.open();
            }
        });
        buttonService.setToolTipText(Messages.DeviceInfoView_9);
        buttonService.setImage(ResourceManager.getPluginImage("com.seldatro.wrxconfiguration", "icons/sticker/tool.png"));
        
        final Button buttonOpen = new Button(composite, SWT.NONE);
        buttonOpen.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // When the stored CONNECTION preference is "sms", loading a model file is refused.
                // The refusal is only logged and no file dialog appears.
                if(Activator.getDefault().getPreferenceStore().getString("CONNECTION").equals("sms")) {
                   LOG.info(Messages.DeviceInfoView_18);
                   return;
                }
                FileDialog dialog = new FileDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), SWT.OPEN);
                dialog.setText(Messages.DeviceInfoView_12);
                dialog.setFilterExtensions(new String[] {"*.xml", "*.*"});
                dialog.setFilterNames(new String[] { "*.xml File", "All Files"});
                // open() returns null when the user cancels, and the check below also skips an
                // empty name. In either case nothing is loaded or logged.
                String filename = dialog.open();
                if(filename != null && !filename.equals("")) {
                    try {
                        // Replaces the current model with the file contents. The specific catch
                        // clauses must stay ahead of the generic Exception clause, because the
                        // compiler rejects a catch that an earlier one already covers.
                        ModelManager.INSTANCE.restoreModel(filename);
                        LOG.info(Messages.DeviceInfoView_7);
                    } catch (FileNotFoundException e1) {
                        e1.printStackTrace();
                        LOG.error(Messages.DeviceInfoView_0);
                    } catch (JAXBException e1) {
                        e1.printStackTrace();
                        LOG.error(Messages.DeviceInfoView_1);
                    } catch (XMLStreamException e1){
                        e1.printStackTrace();
                        // This branch logs literal English text, unlike the other branches, which
                        // use Messages entries.
                        LOG.error("File version Read Error.");
                    } catch(Exception e1){
                        e1.printStackTrace();
                        LOG.error("File open error: " + e1.getMessage());
                    }
                }
            }
        });
        buttonOpen.setToolTipText(Messages.DeviceInfoView_13);
        buttonOpen.setImage(ResourceManager.getPluginImage("com.seldatro.wrxconfiguration", "icons/sticker/folder.png"));
        
        final Button buttonSave = new Button(composite, SWT.NONE);
        buttonSave.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // As with open, saving is refused in SMS mode and the refusal is only logged.
                if(Activator.getDefault().getPreferenceStore().getString("CONNECTION").equals("sms")) {
                    LOG.info(Messages.DeviceInfoView_37);
                    return;
                 }
                FileDialog dialog = new FileDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), SWT.SAVE);
                dialog.setText(Messages.DeviceInfoView_16);
                dialog.setFilterExtensions(new String[] {"*.xml", "*.*"});
                dialog.setFilterNames(new String[] { "*.xml File", "All Files"});
                String filename = dialog.open();
                if(filename != null && !filename.equals("")) {
                    try {
                        // Writes the current model to the chosen path. Only JAXBException and
                        // IOException are caught here, so any other exception propagates out of
                        // the selection listener.
                        ModelManager.INSTANCE.saveModel(filename);
                        LOG.info(Messages.DeviceInfoView_8);
                    } catch (JAXBException e1) {
                        e1.printStackTrace();
                        LOG.error(Messages.DeviceInfoView_2);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                        LOG.error(Messages.DeviceInfoView_4);
                    }
                }
            }
        });
        buttonSave.setToolTipText(Messages.DeviceInfoView_17);
        buttonSave.setImage(ResourceManager.getPluginImage("com.seldatro.wrxconfiguration", "icons/sticker/hard_disk.png"));

        final Button buttonPreferences = new Button(composite, SWT.NONE);
        buttonPreferences.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                DeviceInfoView.this.preferences();
            }
        });
        buttonPreferences.setToolTipText(Messages.DeviceInfoView_20);
        GridData gd_buttonPreferences = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        buttonPreferences.setLayoutData(gd_buttonPreferences);
        buttonPreferences.setImage(ResourceManager.getPluginImage("com.seldatro.wrxconfiguration", "icons/sticker/process.png"));
        
        Label lblSeparatorButtons = new Label(parent, SWT.HORIZONTAL | SWT.SEPARATOR);
        lblSeparatorButtons.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false,
                2, 1));
        
        // Each data row below is a label with a 120-pixel width hint, followed by its value widget
        // with a 150-pixel hint. GridLayout fills cells left to right, so adding or removing a
        // single widget here shifts every later label into the wrong column.
        Label lblWRXModelName = new Label(parent, SWT.NONE);
        final GridData gd_lblWRXModelName = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblWRXModelName.widthHint = 120;
        lblWRXModelName.setLayoutData(gd_lblWRXModelName);
        lblWRXModelName.setText(Messages.DeviceInfoView_23);
        lblWRXModelName.setToolTipText(Messages.DeviceInfoView_label_toolTipText);
        
        textWRXModelName = new Text(parent, SWT.READ_ONLY | SWT.BORDER);
        final GridData gd_textWRXModelName = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_textWRXModelName.widthHint = 150;
        textWRXModelName.setLayoutData(gd_textWRXModelName);
        cdWRXModelName = new MyControlDecoration(textWRXModelName, SWT.LEFT | SWT.TOP);
              
        final Label lblImeiGsm = new Label(parent, SWT.NONE);
        final GridData gd_lblImeiGsm = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblImeiGsm.widthHint = 120;
        lblImeiGsm.setLayoutData(gd_lblImeiGsm);
        lblImeiGsm.setText(Messages.DeviceInfoView_29);
        lblImeiGsm.setToolTipText(Messages.DeviceInfoView_lblImeiGsm_toolTipText);
        
        // Created without READ_ONLY but made non-editable right away. For the user the result
        // matches the READ_ONLY fields.
        textIMEI = new Text(parent, SWT.BORDER);
        textIMEI.setEditable(false);       
        final GridData gd_textIMEI = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_textIMEI.widthHint = 150;
        textIMEI.setLayoutData(gd_textIMEI);
        cdIMEI = new MyControlDecoration(textIMEI, SWT.LEFT | SWT.TOP);
        
        Label lblOperator = new Label(parent, SWT.NONE);
        final GridData gd_lblOperator = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblOperator.widthHint = 120;
        lblOperator.setLayoutData(gd_lblOperator);
        lblOperator.setText(Messages.DeviceInfoView_24);
        lblOperator.setToolTipText(Messages.DeviceInfoView_label_5_toolTipText);
        
        textOperator = new Text(parent, SWT.READ_ONLY | SWT.BORDER);
        final GridData gd_textOperator = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_textOperator.widthHint = 150;
        textOperator.setLayoutData(gd_textOperator);
        cdOperator = new MyControlDecoration(textOperator, SWT.LEFT | SWT.TOP);
        
        Label lblQuality = new Label(parent, SWT.NONE);
        final GridData gd_lblQuality = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblQuality.widthHint = 120;
        lblQuality.setLayoutData(gd_lblQuality);
        lblQuality.setText(Messages.DeviceInfoView_25);
        lblQuality.setToolTipText(Messages.DeviceInfoView_label_6_toolTipText);
        
        // This nested two-column grid keeps the quality text and its icon together in the value
        // column. Its zero margins stop the row from being indented relative to the other value
        // fields.
        Composite compositSignal = new Composite(parent, SWT.NONE);
        GridLayout gl_compositSignal = new GridLayout(2, false);
        gl_compositSignal.marginWidth = 0;
        gl_compositSignal.marginHeight = 0;
        compositSignal.setLayout(gl_compositSignal);
        
        textQuality = new Text(compositSignal, SWT.READ_ONLY | SWT.BORDER);
        final GridData gd_textQuality = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gd_textQuality.widthHint = 125;
        textQuality.setLayoutData(gd_textQuality);
        
              
        labelSignal = new Label(compositSignal, SWT.NONE);
        labelSignal.setImage(signal0);

        // The decoration is attached to the text, not to the wrapping composite, so it lines up
        // with the other decorated fields.
        cdQuality = new MyControlDecoration(textQuality, SWT.LEFT | SWT.TOP);
        
        Label lblTime = new Label(parent, SWT.NONE);
        final GridData gd_lblTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblTime.widthHint = 120;
        lblTime.setLayoutData(gd_lblTime);
        lblTime.setText(Messages.DeviceInfoView_label_2_text);
        lblTime.setToolTipText(Messages.DeviceInfoView_label_2_toolTipText);
        
        textTime = new Text(parent, SWT.READ_ONLY | SWT.BORDER);
        textTime.setText("");
        final GridData gd_textTime = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_textTime.widthHint = 150;
        textTime.setLayoutData(gd_textTime);
        cdTime = new MyControlDecoration(textTime, SWT.LEFT | SWT.TOP);
        
        Label lblCcid = new Label(parent, SWT.NONE);
        final GridData gd_lblCcid = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblCcid.widthHint = 120;
        lblCcid.setLayoutData(gd_lblCcid);
        lblCcid.setText(Messages.DeviceInfoView_26);
        lblCcid.setToolTipText(Messages.DeviceInfoView_lblCcid_toolTipText);
        
        textCCID = new Text(parent, SWT.READ_ONLY | SWT.BORDER);
        final GridData gd_textCCID = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_textCCID.widthHint = 150;
        textCCID.setLayoutData(gd_textCCID);
        cdCCID = new MyControlDecoration(textCCID, SWT.LEFT | SWT.TOP);
        
        Label lblImsi = new Label(parent, SWT.NONE);
        final GridData gd_lblImsi = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblImsi.widthHint = 120;
        lblImsi.setLayoutData(gd_lblImsi);
        lblImsi.setText(Messages.DeviceInfoView_27);
        lblImsi.setToolTipText(Messages.DeviceInfoView_lblImsi_toolTipText);
        
        textIMSI = new Text(parent, SWT.READ_ONLY | SWT.BORDER);
        textIMSI.setEditable(false);
        final GridData gd_textIMSI = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_textIMSI.widthHint = 150;
        textIMSI.setLayoutData(gd_textIMSI);
        cdIMSI = new MyControlDecoration(textIMSI, SWT.LEFT | SWT.TOP);
        
        Label lblIpGprs = new Label(parent, SWT.NONE);
        final GridData gd_lblIpGprs = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblIpGprs.widthHint = 120;
        lblIpGprs.setLayoutData(gd_lblIpGprs);
        lblIpGprs.setText(Messages.DeviceInfoView_28);
        lblIpGprs.setToolTipText(Messages.DeviceInfoView_lblIpGprs_toolTipText);
        
        textIP = new Text(parent, SWT.READ_ONLY | SWT.BORDER);
        final GridData gd_textIP = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_textIP.widthHint = 150;
        textIP.setLayoutData(gd_textIP);
        cdIP = new MyControlDecoration(textIP, SWT.LEFT | SWT.TOP);
        
        Label lblGsm = new Label(parent, SWT.NONE);
        GridData gd_lblGsm = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_lblGsm.widthHint = 120;
        lblGsm.setLayoutData(gd_lblGsm);
        lblGsm.setText(Messages.DeviceInfoView_30);
        lblGsm.setToolTipText(Messages.DeviceInfoView_lblGsm_toolTipText);
        
        textModel = new Text(parent, SWT.READ_ONLY | SWT.BORDER);
        GridData gd_textModel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_textModel.widthHint = 150;
        textModel.setLayoutData(gd_textModel);
        cdModel = new MyControlDecoration(textModel, SWT.LEFT | SWT.TOP);
        
        Label lbl3Gmode = new Label(parent, SWT.NONE);
        GridData gd_lbl3Gmode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lbl3Gmode.widthHint = 120;
        lbl3Gmode.setLayoutData(gd_lbl3Gmode);
        lbl3Gmode.setText(Messages.DeviceInfoView_lblNewLabel_1_text_1);
        lbl3Gmode.setToolTipText(Messages.DeviceInfoView_lblNewLabel_1_toolTipText);
        
        text3Gmode = new Text(parent, SWT.BORDER);
        text3Gmode.setEditable(false);
        text3Gmode.setText("");
        GridData gd_text3Gmode = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_text3Gmode.widthHint = 150;
        text3Gmode.setLayoutData(gd_text3Gmode);
        cd3Gmode = new MyControlDecoration(text3Gmode, SWT.LEFT | SWT.TOP);
        
        Label lblPower = new Label(parent, SWT.NONE);
        GridData gd_lblPower = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblPower.widthHint = 120;
        lblPower.setLayoutData(gd_lblPower);
        lblPower.setText(Messages.DeviceInfoView_lblNewLabel_2_text);
        lblPower.setToolTipText(Messages.DeviceInfoView_lblNewLabel_2_toolTipText);
        
        
        textPower = new Text(parent, SWT.BORDER);
        textPower.setText("");
        textPower.setEditable(false);
        final GridData gd_textPower = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gd_textPower.widthHint = 150;
        textPower.setLayoutData(gd_textPower);
        cdPower = new MyControlDecoration(textPower, SWT.LEFT | SWT.TOP);

        Label lblMcFw = new Label(parent, SWT.NONE);
        GridData gd_lblMcFw = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblMcFw.widthHint = 120;
        lblMcFw.setLayoutData(gd_lblMcFw);
        lblMcFw.setText(Messages.DeviceInfoView_32);
        lblMcFw.setToolTipText(Messages.DeviceInfoView_label_1_toolTipText);
        
        textMcFw = new Text(parent, SWT.BORDER);
        textMcFw.setEditable(false);
        final GridData gd_textMcFw = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_textMcFw.widthHint = 150;
        textMcFw.setLayoutData(gd_textMcFw);
        cdMcFw = new MyControlDecoration(textMcFw, SWT.LEFT | SWT.TOP);
        
        Label lblGSMFw = new Label(parent, SWT.NONE);
        GridData gd_lblGSMFw = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_lblGSMFw.widthHint = 120;
        lblGSMFw.setLayoutData(gd_lblGSMFw);
        lblGSMFw.setText(Messages.DeviceInfoView_31);
        lblGSMFw.setToolTipText(Messages.DeviceInfoView_lblGsm_1_toolTipText);
        
        textGSMFw = new Text(parent, SWT.BORDER);
        textGSMFw.setEditable(false);
        final GridData gd_textGSMFw = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_textGSMFw.widthHint = 150;
        textGSMFw.setLayoutData(gd_textGSMFw);
        cdGSMFw = new MyControlDecoration(textGSMFw, SWT.LEFT | SWT.TOP);
        
        // empty line
        new Label(parent, SWT.NONE);
        // Together with the preceding bare label, this fills both columns of one grid row and
        // leaves a blank line above the about row.
        new Label(parent, SWT.NONE);
        
        Composite compositeAbout = new Composite(parent, SWT.NONE);
        compositeAbout.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 2, 1));
        compositeAbout.setLayout(new RowLayout(SWT.HORIZONTAL));
        
        Label lblInfo = new Label(compositeAbout, SWT.NONE);
        lblInfo.setImage(ResourceManager.getPluginImage("com.seldatro.wrxconfiguration", "icons/sticker/16x16/info.png"));
        
        Link link = new Link(compositeAbout, SWT.NONE);
        link.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // The about dialog is parented to the display's active shell, not to the workbench
                // window shell the other buttons use.
                AboutDialog aboutDialog = new AboutDialog(Display.getDefault().getActiveShell());
                aboutDialog.open();
            }
        });
        link.setText(Messages.DeviceInfoView_36);
        
        //empty line
        new Label(parent, SWT.NONE);

        //reserved space
        new Label(parent, SWT.NONE);

        // Both size calls must come after every child has been created. A size computed earlier
        // would leave later rows outside the scrollable area.
        scroll.setSize(parent.computeSize(SWT.DEFAULT, SWT.DEFAULT));

        sc.setContent(scroll);
        // Sets the minimum content size for the scrolled composite, which shows the scrollbars
        // once the view is smaller than this.
        sc.setMinSize(parent.computeSize(SWT.DEFAULT, SWT.DEFAULT));

        // Starts a separate thread with a reference to this view. Because propertyChange can
        // therefore be reached off the display thread, it marshals all widget work through
        // syncExec.
        Thread t= new Thread(new StatusUpdater(this));
        t.start();
        // Only "ping" is registered here, and dispose removes the same registration. The "model"
        // branch of propertyChange runs only for events delivered under that name.
        ModelManager.INSTANCE.addPropertyChangeListener("ping", this);
        // Requests a "ping" notification right after registering, so the ping-driven fields can be
        // filled without waiting for the first periodic event.
        ModelManager.INSTANCE.notifyListeners(this, "ping");
    }

    /**
     * Asynchronous from this view's perspective. Nothing is updated here, and the fields change
     * only when model events arrive.
     */
    private void read(){
        Controller.INSTANCE.readAllParametersCommand();
    }
    private void write(){
        // Scans all parameters for one that is still UNSYNC and requires a reboot. The first match
        // ends the scan. The scan runs before the write command, so it sees the states from before
        // the write was issued.
        boolean rebootMustHave = false;
        for(Parameter parameter: ModelManager.INSTANCE.getModel().getParametersAsCollection()){
            if(parameter.stateFlag.getState() == ConcurrentFlag.State.UNSYNC) {
                if(parameter.isRebootMustHave()) { 
                    rebootMustHave = true;
                    break;
                }
            }
        }
        // The write is issued whether or not the scan found a reboot-requiring parameter. The scan
        // result only decides whether the prompt below appears.
        Controller.INSTANCE.writeAllParametersCommand();
        
        // An SMS connection always suppresses the reboot prompt, even when the scan found a
        // reboot-requiring parameter.
        if(Activator.getDefault().getPreferenceStore().getString("CONNECTION").equals("sms")) rebootMustHave = false;
        
        // Asks the user whether to reboot, offering two buttons with the first as the default.
        if(rebootMustHave){
            MessageDialog dialog = new MessageDialog(  PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),   
                    Messages.DeviceInfoView_10,   
                    null, // accept the default window icon   
                    Messages.DeviceInfoView_11,  
                    MessageDialog.QUESTION,   
                    new String[] { Messages.DeviceInfoView_14, Messages.DeviceInfoView_15 },
                    0); // first button is the default  
            int result = dialog.open();
            // Only index 0, the first button, sends the reboot command. Any other result,
            // including the second button, leaves the device as it is.
            if(result == 0){
                Controller.INSTANCE.rebootCommand();
            }
        }
    }
    private void preferences(){
        // Opens the preferences dialog on the workbench shell. The CONNECTION value read by write
        // and by the file buttons comes from the preference store.
        PreferencesDialog dialog = new PreferencesDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
        dialog.open();
    }

    /**
     * Left empty, so no widget takes keyboard focus when the view is activated.
     */
    @Override
    public void setFocus() {
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // A "ping" event refreshes the frequently changing values: IP, signal quality, device time
        // and IMEI. A "model" event refreshes the fuller set of identification fields below. Any
        // other property name is ignored.
        if(evt.getPropertyName().equals("ping")){ //$NON-NLS-1$
            // SWT widgets may be touched only on the display thread. syncExec runs the block there
            // and makes the calling thread wait until the block finishes.
            Display.getDefault().syncExec(new Runnable() {
                public void run() { 
                    // IP Address
                    Parameter param =  ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.GSM_IP);
                    // Every field follows the same pattern. If the parameter is missing, param is
                    // null and the first dereference throws, which the catch turns into an empty
                    // field. The inner try also swallows a failing setText.
                    try{
                        DeviceInfoView.this.cdIP.setState(param.stateFlag.getState());
                        String value = param.getValue();
                        // The text is replaced only when it differs, which avoids redundant widget
                        // updates on every ping. A null value fails the equals-based comparison
                        // path only if setText rejects it, which then lands in the catch.
                        if(!DeviceInfoView.this.textIP.getText().equals(value)) DeviceInfoView.this.textIP.setText(value);
                    }catch(Exception e){
                        try{DeviceInfoView.this.textIP.setText("");}catch(Exception e1){}
                    }
                    // GSM Signal level
                    param =  ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.GSM_QUALITY);
                    // The text is set before the value is parsed, so a non-numeric value is shown
                    // for a moment and then blanked by the catch below.
                    try{
                        DeviceInfoView.this.cdQuality.setState(param.stateFlag.getState());
                        String value = param.getValue();
                        DeviceInfoView.this.textQuality.setText(value);
                        int ivalue = Integer.parseInt(value); 
                        // Maps the number to an icon. 99 gives signal0; below 6, including
                        // negatives, gives signal1; 6 to 11 gives signal2; 12 to 17 gives signal3;
                        // 18 to 23 gives signal4; 24 and above, except 99, gives signal5. For
                        // example "15" gives signal3 and "31" gives signal5.
                        if(ivalue == 99){
                            if(!signal0.equals(labelSignal.getImage())) labelSignal.setImage(signal0);
                        }else if(ivalue < 6){
                            if(!signal1.equals(labelSignal.getImage())) labelSignal.setImage(signal1);
                        }else if(ivalue < 12){
                            if(!signal2.equals(labelSignal.getImage())) labelSignal.setImage(signal2);
                        }else if(ivalue < 18){
                            if(!signal3.equals(labelSignal.getImage())) labelSignal.setImage(signal3);
                        }else if(ivalue < 24){
                            if(!signal4.equals(labelSignal.getImage())) labelSignal.setImage(signal4);
                        }else{
                            if(!signal5.equals(labelSignal.getImage())) labelSignal.setImage(signal5);
                        }
                    }catch(Exception e){
                        // A missing or non-numeric quality value clears the text and falls back to
                        // the signal0 icon, the same icon used for 99.
                        try{
                            DeviceInfoView.this.textQuality.setText("");
                            if(!signal0.equals(labelSignal.getImage())) labelSignal.setImage(signal0);
                        }catch(Exception e1){}
                    }
                    //Time
                    param =  ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.GSM_TIME);
                    // Any failure in this block blanks the time field. That covers a missing
                    // GSM_TIME parameter, a non-numeric time and a non-numeric TIME_ZONE.
                    try{
                        DeviceInfoView.this.cdTime.setState(param.stateFlag.getState());
                        String value = param.getValue();
                        int tzOffset = 0;
                        // The offset stays 0 when TIME_ZONE is absent, null or empty.
                        Parameter tzParam =  ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.TIME_ZONE);
                        if(tzParam != null && tzParam.getValue() != null && !tzParam.getValue().isEmpty()){
                            tzOffset = Integer.parseInt(tzParam.getValue());
                        }
                            // The device time is treated as seconds since the epoch, shifted by
                            // the whole-hour offset from TIME_ZONE, then formatted in GMT so
                            // the local zone is not applied a second time. Example: value "3600"
                            // with offset "3" gives 3600 + 3 * 3600 = 14400 s, shown as
                            // "01-01-1970 04:00:00".
                            Date time = new Date((Integer.parseInt(value)+(tzOffset*3600)) * 1000L);
                            // A new formatter is built on each event. SimpleDateFormat instances
                            // are not thread-safe, so this avoids sharing one.
                            SimpleDateFormat dt = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                            dt.setTimeZone(TimeZone.getTimeZone("GMT"));
                            DeviceInfoView.this.textTime.setText(dt.format(time));
                    }catch(Exception e){
                        try{DeviceInfoView.this.textTime.setText("");}catch(Exception e1){}
                    }
                    //IMEI GSM module
                    param =  ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.GSM_IMEI);
                    // The IMEI is refreshed on ping with the same compare-before-set step used for
                    // the IP. The "model" branch sets it unconditionally.
                    try{
                        DeviceInfoView.this.cdIMEI.setState(param.stateFlag.getState());
                        String value = param.getValue();
                        if(!DeviceInfoView.this.textIMEI.getText().equals(value)) DeviceInfoView.this.textIMEI.setText(value);
                    }catch(Exception e){
                        try{DeviceInfoView.this.textIMEI.setText("");}catch(Exception e1){}
                    }
                } 
            }); 
        }else if(evt.getPropertyName().equals("model")){ //$NON-NLS-1$
            // Refreshes the identification fields on the display thread, using the same
            // missing-parameter handling as the ping branch.
            Display.getDefault().syncExec(new Runnable() { 
                public void run() { 
                    // Microcontroller version
                    Parameter param =  ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.SYSTEM_VERSION);
                    // Shows the value exactly as stored, with no parsing or compare-before-set
                    // step, so a null value ends in the catch and an empty field.
                    try{
                        DeviceInfoView.this.cdMcFw.setState(param.stateFlag.getState());
                        String value = param.getValue();
                        DeviceInfoView.this.textMcFw.setText(value);
                    }catch(Exception e){
                        try{DeviceInfoView.this.textMcFw.setText("");}catch(Exception e1){}
                    }
                    //Module model
                    param =  ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.GSM_MODEL);
                    try{
                        DeviceInfoView.this.cdModel.setState(param.stateFlag.getState());
                        String value = param.getValue();
                        DeviceInfoView.this.textModel.setText(value);
                    }catch(Exception e){
                        try{DeviceInfoView.this.textModel.setText("");}catch(Exception e1){}
                    }
                    // GSM module firmware version
                    param =  ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.GSM_FIRMWARE);
                    try{
                        DeviceInfoView.this.cdGSMFw.setState(param.stateFlag.getState());
                        String value = param.getValue();
                        DeviceInfoView.this.textGSMFw.setText(value);
                    }catch(Exception e){
                        try{DeviceInfoView.this.textGSMFw.setText("");}catch(Exception e1){}
                    }
                    //IMEI GSM module
                    param =  ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.GSM_IMEI);
                    try{
                        DeviceInfoView.this.cdIMEI.setState(param.stateFlag.getState());
                        String value = param.getValue();
                        // Unlike the ping branch, this sets the IMEI without comparing it first.
                        DeviceInfoView.this.textIMEI.setText(value);
                    }catch(Exception e){
                        try{DeviceInfoView.this.textIMEI.setText("");}catch(Exception e1){}
                    }
                    //ICCID (CCID) SIM card
                    param =  ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.GSM_CCID);
                    try{
                        DeviceInfoView.this.cdCCID.setState(param.stateFlag.getState());
                        String value = param.getValue();
                        DeviceInfoView.this.textCCID.setText(value);
                    }catch(Exception e){
                        try{DeviceInfoView.this.textCCID.setText("");}catch(Exception e1){}
                    }
                    //IMSI SIM card
                    param =  ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.GSM_IMSI);
                    try{
                        DeviceInfoView.this.cdIMSI.setState(param.stateFlag.getState());
                        String value = param.getValue();
                        DeviceInfoView.this.textIMSI.setText(value);
                    }catch(Exception e){
                        try{DeviceInfoView.this.textIMSI.setText("");}catch(Exception e1){}
                    }
                    //Cellular Operator SIM card
                    param =  ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.GSM_OPERATOR);
                    try{
                        DeviceInfoView.this.cdOperator.setState(param.stateFlag.getState());
                        String value = param.getValue();
                        DeviceInfoView.this.textOperator.setText(value);
                    }catch(Exception e){
                        try{DeviceInfoView.this.textOperator.setText("");}catch(Exception e1){}
                    }
                    // Microcontroller version
                    param =  ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.SYSTEM_VERSION);
                    try{
                        DeviceInfoView.this.cdMcFw.setState(param.stateFlag.getState());
                        String value = param.getValue();
                        DeviceInfoView.this.textMcFw.setText(value);
                    }catch(Exception e){
                        try{DeviceInfoView.this.textMcFw.setText("");}catch(Exception e1){}
                    }
                    // Model name
                    param =  ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.WRX_MODEL);
                    try{
                        DeviceInfoView.this.cdWRXModelName.setState(param.stateFlag.getState());
                        String value = param.getValue();
                        DeviceInfoView.this.textWRXModelName.setText(value);
                    }catch(Exception e){
                        try{DeviceInfoView.this.textWRXModelName.setText("");}catch(Exception e1){}
                    }
                    // 3G or 2G mode
                    param =  ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.GSM_3G_STATE);
                    try{
                        DeviceInfoView.this.cd3Gmode.setState(param.stateFlag.getState());
                        String value = param.getValue();
                        // An integer 1 is shown as "3G" and any other integer as "2G". A
                        // non-numeric or missing value leaves the field empty.
                        int ival = Integer.parseInt(value);
                        DeviceInfoView.this.text3Gmode.setText(ival == 1 ? "3G" : "2G");
                    }catch(Exception e){
                        try{DeviceInfoView.this.text3Gmode.setText("");}catch(Exception e1){}
                    }
                    //Modem power
                    param =  ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.WRX_CMD_GET_POWER);
                    try{
                        DeviceInfoView.this.cdPower.setState(param.stateFlag.getState());
                        
                        String value = param.getValue();
                        // Integer division by 100 and then by 10 keeps one decimal digit. For
                        // example "12345" becomes 123, then 12.3, and "-150" becomes -1, then
                        // -0.1.
                        int ival =Integer.parseInt(value)/100;
                        double d = ival;
                        d /= 10;
                        
                        // String.format uses the default locale, so the decimal separator may be a
                        // comma instead of a point.
                        DeviceInfoView.this.textPower.setText(String.format("%.1f", d));
                    }catch(Exception e){
                        try{DeviceInfoView.this.textPower.setText("");}catch(Exception e1){}
                    }
                } 
            }); 
        }
    }
}
