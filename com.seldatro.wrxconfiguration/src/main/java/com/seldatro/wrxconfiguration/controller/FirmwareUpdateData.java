package com.seldatro.wrxconfiguration.controller;

import java.util.List;

import org.eclipse.swt.widgets.ProgressBar;

/**
 * A firmware image on its way to the terminal: the file, its type, the blocks to send with their
 * checksum, and the progress bar the transfer moves.
 */
public class FirmwareUpdateData {

	public enum TYPE {
		/** The vendor's encrypted image for the terminal's microcontroller, sent as it is. */
		STM_CRYPT
	}

	private final ProgressBar progressBar;
	private String filename;
	private TYPE type;
	private List<byte[]> blocks;
	private String checksum;

	public FirmwareUpdateData(ProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	public ProgressBar getProgressBar() {
		return progressBar;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public TYPE getType() {
		return type;
	}

	public void setType(TYPE type) {
		this.type = type;
	}

	/** @return the blocks to send, or null while the file has not been prepared */
	public List<byte[]> getBlocks() {
		return blocks;
	}

	public void setBlocks(List<byte[]> blocks) {
		this.blocks = blocks;
	}

	/** @return the CRC-32 of the whole image as 8 hex digits */
	public String getChecksum() {
		return checksum;
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}
}
