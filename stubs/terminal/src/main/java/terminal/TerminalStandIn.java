package terminal;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

/**
 * Terminal stand-in: plays a 3G/GPRS terminal, and the GSM modem that reaches it, so that the
 * configuration program can be tried and tested without a device. It is not the terminal's
 * firmware. It listens on a TCP port and speaks the request/reply protocol written down at the
 * top of the program's DeviceConnection class. Lines starting with "AT" are answered as a modem
 * would: a dial of the terminal's own number connects a call to it (any other number gets NO
 * CARRIER), a text message to that number is delivered to it and applied, and a line that speaks
 * AT passes requests to the terminal only while a call is up. socat puts it behind a serial
 * device path for the serial, csd and sms modes. Its starting state comes from
 * terminal.properties; each request is logged on standard output.
 *
 * Usage: java -jar terminal-stand-in.jar PORT
 */
public class TerminalStandIn {

	private static final int STX = 0x02;
	private static final int ERROR = 0xFF;
	private static final int GET_CRC = 0x00;
	private static final int PASSWORD = 0x4E;
	private static final int REBOOT = 0x7C;
	private static final int DEFAULTS = 0x7E;
	private static final int BRIDGE = 0xBD;
	private static final int TIME = 0x8D;
	private static final int FIRMWARE_ADDR = 0x53;
	private static final int FIRMWARE_SIZE = 0x54;
	private static final int FIRMWARE_OFFSET = 0x55;
	private static final int FIRMWARE_DATA = 0x56;

	/** A request the terminal refuses, with the reason. */
	private static class Refusal extends Exception {
		private static final long serialVersionUID = 1L;

		Refusal(String reason) {
			super(reason);
		}
	}

	private final Properties start = new Properties();
	private final Map<Integer, String> values = new HashMap<>();
	private final Map<Integer, Pattern> accepts = new HashMap<>();
	private final ServerSocket server;
	private String password;
	/** The number of the call the last request came through; null when it came straight. */
	private String lastCall;
	private long clockSetAt;
	private byte[] image = new byte[0];
	private byte[] receiving = new byte[0];
	private int offset;

	/**
	 * @param port the TCP port, 0 for any free one
	 */
	public TerminalStandIn(int port) throws IOException {
		try (InputStream in = TerminalStandIn.class.getResourceAsStream("/terminal.properties")) {
			start.load(in);
		}
		password = start.getProperty("password");
		loadSettings();
		server = new ServerSocket(port);
	}

	public static void main(String[] args) throws IOException {
		TerminalStandIn terminal = new TerminalStandIn(Integer.parseInt(args[0]));
		System.out.println("Terminal stand-in listening on port " + terminal.getPort());
		terminal.serve();
	}

	public int getPort() {
		return server.getLocalPort();
	}

	/** Serves connections on a daemon thread. */
	public void start() {
		Thread thread = new Thread(this::serve, "terminal stand-in");
		thread.setDaemon(true);
		thread.start();
	}

	public void close() throws IOException {
		server.close();
	}

	/** The key's current value, as a read would give it. */
	public synchronized String value(int key) {
		return key == TIME ? String.valueOf(Long.parseLong(values.get(TIME)) + (System.currentTimeMillis() - clockSetAt) / 1000)
				: values.get(key);
	}

	public synchronized String password() {
		return password;
	}

	public synchronized String lastCall() {
		return lastCall;
	}

	/** The CRC-32 of the last complete firmware image, as 8 hex digits. */
	public synchronized String imageChecksum() {
		CRC32 crc = new CRC32();
		crc.update(image);
		return String.format("%08X", crc.getValue());
	}

	private void loadSettings() {
		for (String name : start.stringPropertyNames()) {
			if (name.matches("[0-9]+")) {
				values.put(Integer.parseInt(name), start.getProperty(name));
			} else if (name.endsWith(".accepts")) {
				accepts.put(Integer.parseInt(name.substring(0, name.indexOf('.'))), Pattern.compile(start.getProperty(name)));
			}
		}
		clockSetAt = System.currentTimeMillis();
	}

	private void serve() {
		while (!server.isClosed()) {
			try {
				Socket socket = server.accept();
				Thread thread = new Thread(() -> talk(socket), "terminal stand-in connection");
				thread.setDaemon(true);
				thread.start();
			} catch (IOException e) {
				// closed
			}
		}
	}

	/** Requests start with STX; modem commands with "AT"; "+++" leaves a data call. */
	private void talk(Socket socket) {
		try (socket) {
			InputStream in = new BufferedInputStream(socket.getInputStream());
			OutputStream out = socket.getOutputStream();
			boolean modemLine = false;
			String call = null;
			int b;
			while ((b = in.read()) >= 0) {
				if (b == STX) {
					boolean passes = !modemLine || call != null;
					if (passes) {
						synchronized (this) {
							lastCall = call;
						}
					}
					request(in, out, passes);
				} else if (b == '+') {
					if (in.read() == '+' && in.read() == '+') {
						call = null;
						answer(out, "OK");
					}
				} else if (b == 'A' || b == 'a') {
					modemLine = true;
					call = modem("A" + line(in, '\r'), in, out);
				}
			}
		} catch (IOException e) {
			System.out.println("connection ended: " + e);
		}
	}

	private static String line(InputStream in, int end) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		int b;
		while ((b = in.read()) >= 0 && b != end) {
			line.write(b);
		}
		return line.toString(StandardCharsets.UTF_8);
	}

	private static void answer(OutputStream out, String text) throws IOException {
		out.write(("\r\n" + text + "\r\n").getBytes(StandardCharsets.US_ASCII));
		out.flush();
	}

	/** @return the number of the call that is up once the command is answered, else null */
	private String modem(String command, InputStream in, OutputStream out) throws IOException {
		String upper = command.trim().toUpperCase();
		System.out.println("modem: " + command.trim());
		String phone = start.getProperty("phone");
		if (upper.startsWith("ATD")) {
			if (!upper.substring(3).trim().equals(phone)) {
				answer(out, "NO CARRIER");
				return null;
			}
			answer(out, "CONNECT 9600");
			return phone;
		} else if (upper.startsWith("AT+CMGS=")) {
			out.write("\r\n> ".getBytes(StandardCharsets.US_ASCII));
			out.flush();
			String text = line(in, 0x1A);
			System.out.println("message: " + text);
			try {
				if (!upper.substring(8).replace("\"", "").equals(phone)) {
					throw new Refusal("not sent to the terminal's number " + phone);
				}
				String[] parts = text.split(";", 2);
				String[] setting = parts[1].split("=", 2);
				write(parts[0], Integer.parseInt(setting[0]), setting[1]);
			} catch (Refusal | RuntimeException e) {
				System.out.println("message refused: " + e.getMessage());
			}
			answer(out, "+CMGS: 1");
			answer(out, "OK");
		} else if (upper.equals("AT") || upper.startsWith("ATH") || upper.startsWith("AT+CMGF=") || upper.startsWith("ATE")) {
			answer(out, "OK");
		} else {
			answer(out, "ERROR");
		}
		return null;
	}

	/** Reads one request after its STX; one that passes is answered. */
	private void request(InputStream in, OutputStream out, boolean passes) throws IOException {
		ByteArrayOutputStream frame = new ByteArrayOutputStream();
		int op = next(in, frame);
		byte[] pass = new byte[next(in, frame)];
		for (int i = 0; i < pass.length; i++) {
			pass[i] = (byte) next(in, frame);
		}
		int key = next(in, frame);
		byte[] value = new byte[(next(in, frame) << 8) | next(in, frame)];
		for (int i = 0; i < value.length; i++) {
			value[i] = (byte) next(in, frame);
		}
		int sum = 0;
		for (byte b : frame.toByteArray()) {
			sum ^= b & 0xFF;
		}
		String text = new String(value, StandardCharsets.UTF_8);
		int checksum = in.read();
		if (!passes) {
			System.out.println("modem: no call up, request dropped");
			return;
		}
		int replyKey = key;
		String reply;
		try {
			if (sum != checksum) {
				throw new Refusal("wrong checksum");
			}
			String given = new String(pass, StandardCharsets.US_ASCII);
			if (op == 'R') {
				reply = read(given, key);
			} else if (op == 'W') {
				reply = write(given, key, text);
			} else {
				throw new Refusal("unknown operation");
			}
		} catch (Refusal e) {
			replyKey = ERROR;
			reply = e.getMessage();
		}
		System.out.println((char) op + " " + key + (op == 'W' ? " = " + (text.length() > 48 ? text.substring(0, 48) + "..." : text) : "")
				+ " -> " + (replyKey == ERROR ? "ERROR " : "") + reply);
		byte[] data = reply.getBytes(StandardCharsets.UTF_8);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bytes.write(STX);
		bytes.write(replyKey);
		bytes.write(data.length >> 8);
		bytes.write(data.length);
		bytes.write(data, 0, data.length);
		int replySum = replyKey ^ (data.length >> 8 & 0xFF) ^ (data.length & 0xFF);
		for (byte b : data) {
			replySum ^= b & 0xFF;
		}
		bytes.write(replySum);
		out.write(bytes.toByteArray());
		out.flush();
	}

	private static int next(InputStream in, ByteArrayOutputStream frame) throws IOException {
		int b = in.read();
		if (b < 0) {
			throw new IOException("request cut short");
		}
		frame.write(b);
		return b;
	}

	private synchronized String read(String given, int key) throws Refusal {
		checkPassword(given);
		if (key == GET_CRC) {
			return imageChecksum();
		}
		if (!values.containsKey(key)) {
			throw new Refusal("unknown key");
		}
		return value(key);
	}

	private synchronized String write(String given, int key, String value) throws Refusal {
		checkPassword(given);
		try {
			switch (key) {
			case REBOOT:
				System.out.println("rebooting");
				values.put(key, value);
				return value;
			case DEFAULTS:
				loadSettings();
				System.out.println("factory defaults");
				return value;
			case BRIDGE:
				System.out.println("USB-serial bridge on");
				values.put(key, value);
				return value;
			case PASSWORD:
				if (!value.matches("[^;=\\s]{1,16}")) {
					throw new Refusal("password not accepted");
				}
				password = value;
				return value;
			case FIRMWARE_SIZE:
				receiving = new byte[Integer.parseInt(value)];
				return value;
			case FIRMWARE_ADDR:
				return value;
			case FIRMWARE_OFFSET:
				offset = Integer.parseInt(value);
				return value;
			case FIRMWARE_DATA:
				byte[] block = HexFormat.of().parseHex(value);
				System.arraycopy(block, 0, receiving, offset, block.length);
				if (offset + block.length == receiving.length) {
					image = receiving;
					System.out.println("firmware image of " + image.length + " bytes, CRC-32 " + imageChecksum());
				}
				return value;
			default:
				if (!values.containsKey(key)) {
					throw new Refusal("unknown key");
				}
				if (!accepts.containsKey(key)) {
					throw new Refusal("read-only key");
				}
				if (!accepts.get(key).matcher(value).matches()) {
					throw new Refusal("value not accepted");
				}
				if (key == TIME) {
					clockSetAt = System.currentTimeMillis();
				}
				values.put(key, value);
				return value;
			}
		} catch (RuntimeException e) {
			throw new Refusal("value not accepted");
		}
	}

	private void checkPassword(String given) throws Refusal {
		if (!given.equals(password)) {
			throw new Refusal("wrong password");
		}
	}
}
