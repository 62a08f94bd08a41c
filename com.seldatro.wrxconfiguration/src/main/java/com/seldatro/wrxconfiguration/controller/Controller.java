package com.seldatro.wrxconfiguration.controller;

import com.seldatro.rcp.exceptions.RPCException;
import com.seldatro.wrxconfiguration.Activator;
import com.seldatro.wrxconfiguration.model.ConcurrentFlag.State;
import com.seldatro.wrxconfiguration.model.IWRXCommandKey;
import com.seldatro.wrxconfiguration.model.Model;
import com.seldatro.wrxconfiguration.model.ModelManager;
import com.seldatro.wrxconfiguration.model.Parameter;
import com.seldatro.wrxconfiguration.view.ServiceDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Consumer;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.ui.console.MessageConsoleStream;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Talks to the terminal. Commands queue and run in order on one worker thread, so no caller waits
 * on the terminal; the model is busy while any is queued or running. Each command opens the link
 * the preferences name (DeviceConnection) and closes it at its end. A failure is logged and leaves
 * the model as it was.
 */
public enum Controller {
	INSTANCE;

	static final Logger LOG = LoggerFactory.getLogger(Controller.class.getName());

	/** What the device panel refreshes by itself. */
	private static final byte[] LIVE_STATUS = { IWRXCommandKey.GSM_IP, IWRXCommandKey.GSM_QUALITY,
			IWRXCommandKey.GSM_TIME, IWRXCommandKey.GSM_IMEI };

	private interface Task {
		/** @return whether the terminal took the command */
		boolean run(Command command) throws Exception;
	}

	private class Command {
		final String name;
		final int generation = Controller.this.generation;
		/** A notice for the user; interrupt() keeps it in the queue. */
		final boolean notice;
		final Task task;
		final CompletableFuture<Boolean> done = new CompletableFuture<>();

		Command(String name, boolean notice, Task task) {
			this.name = name;
			this.notice = notice;
			this.task = task;
		}

		/** interrupt() was called after this command was queued. */
		boolean stopped() {
			return generation != Controller.this.generation;
		}
	}

	private final LinkedBlockingQueue<Command> queue = new LinkedBlockingQueue<>();
	private final Object lock = new Object();
	/** Commands queued or running. */
	private int pending;
	private volatile int generation;
	private Thread worker;
	private volatile MessageConsoleStream debugMessageStream;
	private volatile boolean deviceRead;
	private volatile String firmwareOutcome;

	/**
	 * The console stream that shows each request and reply.
	 */
	public void setDebugMessageStream(MessageConsoleStream stream) {
		debugMessageStream = stream;
	}

	/**
	 * Reads every parameter of the model; stores them all, SYNC, once all were read.
	 */
	public Future<Boolean> readAllParametersCommand() {
		return submit(Messages.Controller_2, false, new Task() {
			@Override
			public boolean run(Command command) throws Exception {
				if (readInto(ModelManager.INSTANCE.getModel().getParametersAsCollection(), command)) {
					deviceRead = true;
					ModelManager.INSTANCE.notifyListeners(Controller.this, "model"); //$NON-NLS-1$
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * Reads the live status: IP, signal quality, device time and IMEI.
	 */
	public Future<Boolean> readStatusCommand() {
		return submit(Messages.Controller_9, false, new Task() {
			@Override
			public boolean run(Command command) throws Exception {
				List<Parameter> parameters = new ArrayList<>();
				for (byte key : LIVE_STATUS) {
					Parameter parameter = ModelManager.INSTANCE.getModel().getParameter(key);
					if (parameter != null) {
						parameters.add(parameter);
					}
				}
				// a terminal that stops answering is not asked again until the next full read
				deviceRead = false;
				deviceRead = readInto(parameters, command);
				return deviceRead;
			}
		});
	}

	/** No command is queued or running. */
	public boolean isIdle() {
		synchronized (lock) {
			return pending == 0;
		}
	}

	/** A read of all parameters has succeeded. */
	public boolean isDeviceRead() {
		return deviceRead;
	}

	/**
	 * Sends every changed parameter that is not read-only; each is SYNC once the terminal took it.
	 */
	public Future<Boolean> writeAllParametersCommand() {
		return submit(Messages.Controller_3, false, new Task() {
			@Override
			public boolean run(Command command) throws Exception {
				try {
					DeviceConnection connection = connect();
					try {
						for (Parameter parameter : ModelManager.INSTANCE.getModel().getParametersAsCollection()) {
							if (parameter.stateFlag.getState() == State.UNSYNC && !parameter.isReadOnly()) {
								if (command.stopped()) {
									return false;
								}
								connection.write(parameter.getKey(), parameter.getValue());
								parameter.stateFlag.setState(State.SYNC);
							}
						}
					} finally {
						connection.close();
					}
				} finally {
					ModelManager.INSTANCE.notifyListeners(Controller.this, "model"); //$NON-NLS-1$
				}
				return true;
			}
		});
	}

	public Future<Boolean> rebootCommand() {
		return service(Messages.Controller_4, IWRXCommandKey.COMMAND_REBOOT, "1"); //$NON-NLS-1$
	}

	public Future<Boolean> defaultsCommand() {
		return service(Messages.Controller_5, IWRXCommandKey.COMMAND_DEFAULTS, "1"); //$NON-NLS-1$
	}

	public Future<Boolean> setBridgeSerialUSB() {
		return service(Messages.Controller_8, IWRXCommandKey.BRIDGE_USB_USART, "1"); //$NON-NLS-1$
	}

	/**
	 * Gives the terminal a new password; once it is taken, the PASSWORD preference takes it too.
	 */
	public Future<Boolean> setPasswordCommand(String password) {
		return submit(Messages.Controller_6, false, new Task() {
			@Override
			public boolean run(Command command) throws Exception {
				DeviceConnection connection = connect();
				try {
					send(connection, IWRXCommandKey.ADMIN_PASW_SETTING, password);
				} finally {
					connection.close();
				}
				store().setValue("PASSWORD", password); //$NON-NLS-1$
				return true;
			}
		});
	}

	/**
	 * Sets the terminal's clock and time zone from the PC's; the device panel then shows them.
	 */
	public Future<Boolean> setTimeCommand() {
		return submit(Messages.Controller_7, false, new Task() {
			@Override
			public boolean run(Command command) throws Exception {
				long now = System.currentTimeMillis();
				Map<Byte, String> values = new LinkedHashMap<>();
				values.put(IWRXCommandKey.GSM_TIME, String.valueOf(now / 1000));
				values.put(IWRXCommandKey.TIME_ZONE, String.valueOf(TimeZone.getDefault().getOffset(now) / 3600000));
				DeviceConnection connection = connect();
				try {
					for (Map.Entry<Byte, String> value : values.entrySet()) {
						send(connection, value.getKey(), value.getValue());
					}
				} finally {
					connection.close();
				}
				for (Map.Entry<Byte, String> value : values.entrySet()) {
					Parameter parameter = ModelManager.INSTANCE.getModel().getParameter(value.getKey());
					parameter.setValue(value.getValue());
					parameter.stateFlag.setState(State.SYNC);
				}
				ModelManager.INSTANCE.notifyListeners(Controller.this, "ping"); //$NON-NLS-1$
				return true;
			}
		});
	}

	/**
	 * Sends the prepared image block by block, moving the progress bar, then compares the
	 * terminal's checksum with the file's. interrupt() stops it at the next block.
	 */
	public Future<Boolean> firmwareUpdateCommand(FirmwareUpdateData data) {
		firmwareOutcome = Messages.FirmwareUpdateController_8;
		return submit(Messages.Controller_10, false, new Task() {
			@Override
			public boolean run(Command command) throws Exception {
				firmwareOutcome = Messages.FirmwareUpdateController_7;
				List<byte[]> blocks = data.getBlocks();
				if (blocks == null) {
					LOG.error(Messages.Controller_14);
					return false;
				}
				int size = 0;
				for (byte[] block : blocks) {
					size += block.length;
				}
				DeviceConnection connection = connect();
				try {
					send(connection, IWRXCommandKey.FIRMWARE_SIZE, String.valueOf(size));
					send(connection, IWRXCommandKey.FIRMWARE_ADDR, "0"); //$NON-NLS-1$
					int offset = 0;
					for (int i = 0; i < blocks.size(); i++) {
						if (command.stopped()) {
							firmwareOutcome = Messages.FirmwareUpdateController_8;
							return false;
						}
						send(connection, IWRXCommandKey.FIRMWARE_OFFSET, String.valueOf(offset));
						send(connection, IWRXCommandKey.FIRMWARE_DATA, HexFormat.of().formatHex(blocks.get(i)));
						offset += blocks.get(i).length;
						progress(data.getProgressBar(), i + 1, blocks.size());
					}
					String checksum = connection.read(IWRXCommandKey.COMMAND_GET_CRC);
					if (!checksum.equalsIgnoreCase(data.getChecksum())) {
						LOG.error(NLS.bind(Messages.FirmwareUpdateController_9, checksum, data.getChecksum()));
						return false;
					}
				} finally {
					connection.close();
				}
				firmwareOutcome = Messages.FirmwareUpdateController_3;
				return true;
			}
		});
	}

	/**
	 * Shows the outcome of the last firmware update in the dialog.
	 */
	public Future<Boolean> firmwareUpdateFinishedCommand(ServiceDialog dialog) {
		return submit(Messages.Controller_10, true, new Task() {
			@Override
			public boolean run(Command command) throws Exception {
				String outcome = firmwareOutcome;
				LOG.info(outcome);
				Display.getDefault().asyncExec(new Runnable() {
					@Override
					public void run() {
						if (!dialog.lblResult.isDisposed()) {
							dialog.lblResult.setText(outcome);
						}
					}
				});
				return true;
			}
		});
	}

	/**
	 * Ends the running command at its next exchange and drops the queued ones.
	 */
	public void interrupt() {
		List<Command> dropped = new ArrayList<>();
		synchronized (lock) {
			generation++;
			for (Command command : queue) {
				if (!command.notice && queue.remove(command)) {
					dropped.add(command);
				}
			}
			pending -= dropped.size();
			ModelManager.INSTANCE.getModel().setBusy(pending > 0);
		}
		ModelManager.INSTANCE.notifyListeners(this, "busy"); //$NON-NLS-1$
		for (Command command : dropped) {
			command.done.complete(false);
		}
	}

	private Future<Boolean> submit(String name, boolean notice, Task task) {
		Command command = new Command(name, notice, task);
		synchronized (lock) {
			queue.add(command);
			pending++;
			ModelManager.INSTANCE.getModel().setBusy(true);
			if (worker == null) {
				worker = new Thread(new Runnable() {
					@Override
					public void run() {
						work();
					}
				}, "Controller"); //$NON-NLS-1$
				worker.setDaemon(true);
				worker.start();
			}
		}
		ModelManager.INSTANCE.notifyListeners(this, "busy"); //$NON-NLS-1$
		return command.done;
	}

	private void work() {
		while (true) {
			Command command;
			try {
				command = queue.take();
			} catch (InterruptedException e) {
				return;
			}
			boolean taken = false;
			try {
				taken = (command.notice || !command.stopped()) && command.task.run(command);
			} catch (Exception e) {
				LOG.error(NLS.bind(Messages.Controller_1, command.name, e));
			}
			synchronized (lock) {
				pending--;
				ModelManager.INSTANCE.getModel().setBusy(pending > 0);
			}
			ModelManager.INSTANCE.notifyListeners(this, "busy"); //$NON-NLS-1$
			// done once the model is no longer busy with it, so a caller that waits finds it idle
			command.done.complete(taken);
		}
	}

	/**
	 * Reads the parameters; stores the values, SYNC, only when every one was read.
	 */
	private boolean readInto(Collection<Parameter> parameters, Command command) throws RPCException {
		if (store().getString("CONNECTION").equals("sms")) { //$NON-NLS-1$ //$NON-NLS-2$
			LOG.info(Messages.Controller_0);
			return false;
		}
		Map<Parameter, String> values = new LinkedHashMap<>();
		DeviceConnection connection = connect();
		try {
			for (Parameter parameter : parameters) {
				if (command.stopped()) {
					return false;
				}
				values.put(parameter, connection.read(parameter.getKey()));
			}
		} finally {
			connection.close();
		}
		for (Map.Entry<Parameter, String> value : values.entrySet()) {
			if (!value.getKey().setValue(value.getValue())) {
				LOG.warn(NLS.bind(Messages.Controller_13, value.getKey().getKey() & 0xFF, value.getValue()));
			}
			value.getKey().stateFlag.setState(State.SYNC);
		}
		return true;
	}

	/** A service command of one write through the service model. */
	private Future<Boolean> service(String name, byte key, String value) {
		return submit(name, false, new Task() {
			@Override
			public boolean run(Command command) throws Exception {
				DeviceConnection connection = connect();
				try {
					send(connection, key, value);
				} finally {
					connection.close();
				}
				return true;
			}
		});
	}

	/** Writes a value through its parameter of the service model, which must take it first. */
	private void send(DeviceConnection connection, byte key, String value) throws RPCException {
		Model service = ModelManager.INSTANCE.getService();
		if (!service.getParameter(key).setValue(value)) {
			throw new RPCException(NLS.bind(Messages.Controller_12, value));
		}
		connection.write(key, value);
	}

	private static void progress(ProgressBar bar, int done, int total) {
		if (bar != null) {
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					if (!bar.isDisposed()) {
						bar.setMaximum(total);
						bar.setSelection(done);
					}
				}
			});
		}
	}

	private DeviceConnection connect() throws RPCException {
		return new DeviceConnection(store(), new Consumer<String>() {
			@Override
			public void accept(String line) {
				debug(line);
			}
		});
	}

	private void debug(String line) {
		MessageConsoleStream stream = debugMessageStream;
		if (stream != null) {
			stream.println(line);
		}
	}

	private static IPreferenceStore store() {
		return Activator.getDefault().getPreferenceStore();
	}
}
