package com.seldatro.wrxconfiguration.controller;

import com.seldatro.wrxconfiguration.exception.FirmwareUpdateException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

import org.eclipse.osgi.util.NLS;

/**
 * Prepares a firmware file for the transfer.
 */
public class FirmwareUpdateAlgorithms {

	/** Bytes sent in one FIRMWARE_DATA request. */
	public static final int BLOCK_SIZE = 512;

	/**
	 * Reads the file, splits it into blocks and computes its checksum.
	 *
	 * @throws FirmwareUpdateException when the file cannot be read, is empty, or is of a type this
	 *             program does not send
	 */
	public static void processFirmwareUpdateData(FirmwareUpdateData data) throws FirmwareUpdateException {
		if (data.getType() != FirmwareUpdateData.TYPE.STM_CRYPT) {
			throw new FirmwareUpdateException(NLS.bind(Messages.Controller_27, data.getType()));
		}
		byte[] image;
		try {
			image = Files.readAllBytes(Paths.get(data.getFilename()));
		} catch (IOException | RuntimeException e) {
			throw new FirmwareUpdateException(NLS.bind(Messages.Controller_28, e));
		}
		if (image.length == 0) {
			throw new FirmwareUpdateException(NLS.bind(Messages.Controller_29, data.getFilename()));
		}
		List<byte[]> blocks = new ArrayList<>();
		for (int offset = 0; offset < image.length; offset += BLOCK_SIZE) {
			blocks.add(Arrays.copyOfRange(image, offset, Math.min(offset + BLOCK_SIZE, image.length)));
		}
		CRC32 crc = new CRC32();
		crc.update(image);
		data.setBlocks(blocks);
		data.setChecksum(String.format("%08X", crc.getValue())); //$NON-NLS-1$
	}
}
