package com.seldatro.wrxconfiguration.controller;

import com.fazecast.jSerialComm.SerialPort;
import com.seldatro.rcp.exceptions.RPCException;
import com.seldatro.wrxconfiguration.model.IWRXCommandKey;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.osgi.util.NLS;

/**
 * The link to the terminal, opened as the preferences say, and the protocol spoken over it.
 *
 * <pre>
 * Links (preference CONNECTION):
 *   tcp     a socket to TCP_HOST:TCP_PORT, connected within TCP_TIMEOUT ms.
 *   serial  the serial port PORT at BAUDRATE, 8 data bits, no parity, one stop bit.
 *   csd     a GSM modem on PORT dials the terminal: "ATD&lt;PHONE&gt;", then "CONNECT" within
 *           CSD_TIMEOUT ms (any other final answer, or none, fails); the protocol then runs over
 *           the data call. At the end: one second of silence, "+++", "OK", then "ATH".
 *   sms     a GSM modem on PORT sends each write as a text message: "AT+CMGF=1", then
 *           "AT+CMGS=\"&lt;PHONE&gt;\"", the "&gt; " prompt, the text and Ctrl-Z; the write is done
 *           once the modem answers "OK". Nothing is read over SMS.
 *   Modem commands end with CR; the modem answers in lines.
 *
 * Protocol: one request, one reply.
 *   request  0x02 op n password(n bytes) key len-high len-low value sum
 *   reply    0x02 key len-high len-low value sum
 *   op       'R' reads the key (value empty), 'W' writes the value to it.
 *   password the PASSWORD preference, ASCII, in every request.
 *   key      one IWRXCommandKey byte.
 *   value    UTF-8 text of len bytes.
 *   sum      XOR of every byte between 0x02 and sum.
 *   The reply carries the key of the request and the key's value (after a write, the value
 *   taken). A refusal (wrong password, unknown or read-only key, a value the terminal cannot take,
 *   a wrong sum) is a reply whose key is ERROR (0xFF) and whose value says why. No reply within
 *   TIMEOUT ms fails the exchange.
 *   Commands are writes: COMMAND_REBOOT "1", COMMAND_DEFAULTS "1" (the starting values come
 *   back), BRIDGE_USB_USART "1", ADMIN_PASW_SETTING the new password (the next request carries
 *   it), GSM_TIME seconds since 1970 UTC, TIME_ZONE whole hours east of UTC.
 *   Firmware: FIRMWARE_SIZE n starts an image of n bytes, FIRMWARE_ADDR "0" puts it in the update
 *   area, then for each block FIRMWARE_OFFSET the block's first byte and FIRMWARE_DATA its bytes as
 *   hex digits; the image is complete with its last byte. Reading COMMAND_GET_CRC gives the CRC-32
 *   of the last complete image as 8 hex digits.
 *   A text message holds one write: "&lt;password&gt;;&lt;key&gt;=&lt;value&gt;", the key as an
 *   unsigned decimal number, e.g. "0000;47=1".
 * </pre>
 */
public class DeviceConnection implements Closeable {

	private static final int STX = 0x02;
	private static final int CTRL_Z = 0x1A;

	private final IPreferenceStore store;
	private final Consumer<String> debug;
	private final String mode;
	private final String password;
	private final int timeout;
	private Socket socket;
	private SerialPort port;
	private InputStream in;
	private OutputStream out;
	private boolean dialled;

	/**
	 * Opens the link the CONNECTION preference names.
	 *
	 * @param debug receives each request and reply as a line of text
	 */
	public DeviceConnection(IPreferenceStore store, Consumer<String> debug) throws RPCException {
		this.store = store;
		this.debug = debug;
		this.mode = store.getString("CONNECTION"); //$NON-NLS-1$
		this.password = store.getString("PASSWORD"); //$NON-NLS-1$
		this.timeout = store.getInt("TIMEOUT"); //$NON-NLS-1$
		try {
			if (mode.equals("tcp")) { //$NON-NLS-1$
				socket = new Socket();
				socket.connect(new InetSocketAddress(store.getString("TCP_HOST"), store.getInt("TCP_PORT")), //$NON-NLS-1$ //$NON-NLS-2$
						store.getInt("TCP_TIMEOUT")); //$NON-NLS-1$
				socket.setSoTimeout(timeout);
				in = socket.getInputStream();
				out = socket.getOutputStream();
			} else {
				openPort();
				if (mode.equals("csd")) { //$NON-NLS-1$
					modem("ATD" + store.getString("PHONE"), store.getInt("CSD_TIMEOUT"), "CONNECT"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					dialled = true;
				} else if (mode.equals("sms")) { //$NON-NLS-1$
					modem("AT+CMGF=1", timeout, "OK"); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		} catch (IOException | RuntimeException e) {
			close();
			throw new RPCException(e);
		} catch (RPCException e) {
			close();
			throw e;
		}
	}

	private void openPort() throws IOException {
		port = SerialPort.getCommPort(store.getString("PORT")); //$NON-NLS-1$
		port.setComPortParameters(store.getInt("BAUDRATE"), 8, SerialPort.ONE_STOP_BIT, SerialPort.NO_PARITY); //$NON-NLS-1$
		port.setComPortTimeouts(SerialPort.TIMEOUT_READ_SEMI_BLOCKING, timeout, 0);
		if (!port.openPort()) {
			throw new IOException(NLS.bind(Messages.Controller_20, port.getSystemPortPath()));
		}
		in = port.getInputStream();
		out = port.getOutputStream();
	}

	public boolean isSms() {
		return mode.equals("sms"); //$NON-NLS-1$
	}

	/**
	 * @return the key's value on the terminal
	 */
	public String read(byte key) throws RPCException {
		if (isSms()) {
			throw new RPCException(Messages.Controller_0);
		}
		return exchange('R', key, ""); //$NON-NLS-1$
	}

	/**
	 * Writes the value to the key: over SMS as a text message, else as a request.
	 */
	public void write(byte key, String value) throws RPCException {
		if (isSms()) {
			String text = password + ';' + (key & 0xFF) + '=' + value;
			debug.accept("SMS> " + text); //$NON-NLS-1$
			modem("AT+CMGS=\"" + store.getString("PHONE") + '"', timeout, ">"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			send((text + (char) CTRL_Z).getBytes(StandardCharsets.UTF_8));
			modem(null, timeout, "OK"); //$NON-NLS-1$
		} else {
			exchange('W', key, value);
		}
	}

	private String exchange(char op, byte key, String value) throws RPCException {
		// a firmware block is shown by its start only
		String shown = value.length() > 48 ? value.substring(0, 48) + "..." : value; //$NON-NLS-1$
		debug.accept("> " + op + ' ' + (key & 0xFF) + (op == 'W' ? " = " + shown : "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		byte[] pass = password.getBytes(StandardCharsets.US_ASCII);
		byte[] data = value.getBytes(StandardCharsets.UTF_8);
		ByteArrayOutputStream request = new ByteArrayOutputStream();
		request.write(STX);
		request.write(op);
		request.write(pass.length);
		request.write(pass, 0, pass.length);
		request.write(key);
		request.write(data.length >> 8);
		request.write(data.length);
		request.write(data, 0, data.length);
		request.write(sum(request.toByteArray(), 1));
		send(request.toByteArray());
		try {
			while (readByte() != STX) {
				// skip what comes before the reply, such as modem noise
			}
			int replyKey = readByte();
			byte[] reply = new byte[(readByte() << 8) | readByte()];
			for (int i = 0; i < reply.length; i++) {
				reply[i] = (byte) readByte();
			}
			String text = new String(reply, StandardCharsets.UTF_8);
			debug.accept("< " + replyKey + " = " + text); //$NON-NLS-1$ //$NON-NLS-2$
			if ((replyKey ^ (reply.length >> 8) ^ (reply.length & 0xFF) ^ sum(reply, 0)) != readByte()) {
				throw new RPCException(Messages.Controller_21);
			}
			if ((byte) replyKey == IWRXCommandKey.ERROR) {
				throw new RPCException(NLS.bind(Messages.Controller_22, text));
			}
			if ((byte) replyKey != key) {
				throw new RPCException(NLS.bind(Messages.Controller_23, replyKey));
			}
			return text;
		} catch (IOException e) {
			throw new RPCException(e);
		}
	}

	private static int sum(byte[] bytes, int from) {
		int sum = 0;
		for (int i = from; i < bytes.length; i++) {
			sum ^= bytes[i] & 0xFF;
		}
		return sum;
	}

	private int readByte() throws IOException {
		int b = in.read();
		if (b < 0) {
			throw new IOException(Messages.Controller_24);
		}
		return b;
	}

	private void send(byte[] bytes) throws RPCException {
		try {
			out.write(bytes);
			out.flush();
		} catch (IOException e) {
			throw new RPCException(e);
		}
	}

	/**
	 * Sends a modem command, when given, and waits for an answer that starts with expected.
	 * Another final answer, or none within timeoutMs, fails.
	 */
	private void modem(String command, int timeoutMs, String expected) throws RPCException {
		if (command != null) {
			debug.accept("AT> " + command); //$NON-NLS-1$
			send((command + '\r').getBytes(StandardCharsets.US_ASCII));
		}
		long deadline = System.currentTimeMillis() + timeoutMs;
		StringBuilder line = new StringBuilder();
		while (true) {
			int b;
			try {
				b = in.read();
			} catch (InterruptedIOException e) {
				b = -2;
			} catch (IOException e) {
				throw new RPCException(e);
			}
			if (b == '\r' || b == '\n' || (b == ' ' && expected.equals(">") && line.toString().equals(">"))) { //$NON-NLS-1$ //$NON-NLS-2$
				String answer = line.toString().trim();
				line.setLength(0);
				if (!answer.isEmpty()) {
					debug.accept("AT< " + answer); //$NON-NLS-1$
				}
				if (answer.startsWith(expected)) {
					return;
				}
				if (answer.matches("ERROR|NO CARRIER|BUSY|NO DIALTONE|NO ANSWER|\\+CMS ERROR.*")) { //$NON-NLS-1$
					throw new RPCException(NLS.bind(Messages.Controller_25, answer));
				}
			} else if (b >= 0) {
				line.append((char) b);
			}
			if (b == -1 || System.currentTimeMillis() > deadline) {
				throw new RPCException(NLS.bind(Messages.Controller_26, expected));
			}
		}
	}

	/**
	 * Hangs up a data call, then closes the link.
	 */
	@Override
	public void close() {
		try {
			if (dialled) {
				Thread.sleep(1000);
				send("+++".getBytes(StandardCharsets.US_ASCII)); //$NON-NLS-1$
				modem(null, timeout, "OK"); //$NON-NLS-1$
				modem("ATH", timeout, "OK"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		} catch (Exception e) {
			// the line is closed below all the same
		}
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (IOException e) {
			// nothing left to do with a socket that will not close
		}
		if (port != null) {
			port.closePort();
		}
	}
}
