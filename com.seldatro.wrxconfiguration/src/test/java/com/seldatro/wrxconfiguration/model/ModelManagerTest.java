/*
 * Checks that the model singleton survives a save and a restore through XML, that a restore
 * refuses a newer or broken file without touching the current model, and how single parameters
 * check values and flag changes. Every test starts from a cleared model, and the names of model
 * events are collected in a list.
 */
package com.seldatro.wrxconfiguration.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.seldatro.wrxconfiguration.model.ConcurrentFlag.State;

import java.beans.PropertyChangeListener;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModelManagerTest {

	@TempDir
	Path dir;

	private final List<String> events = new ArrayList<>();
	private final PropertyChangeListener listener = event -> events.add(event.getPropertyName());

	@BeforeEach
	void setUp() {
		// The singleton is shared between tests, so it is reset first, before the listener is
		// added, so that the reset leaves no event in the list.
		ModelManager.INSTANCE.clearModel();
		ModelManager.INSTANCE.addPropertyChangeListener("model", listener);
	}

	@AfterEach
	void tearDown() {
		ModelManager.INSTANCE.removePropertyChangeListener("model", listener);
	}

	@Test
	void aSavedConfigurationOpensWithEveryValueChangedNotWritten() throws Exception {
		Model model = ModelManager.INSTANCE.getModel();
		model.getParameter(IWRXCommandKey.WS_ON_CSD).setValue("1");
		model.getParameter(IWRXCommandKey.WS_CSD_NUM2).setValue("+79001234567");
		model.getParameter(IWRXCommandKey.GSM_IMEI).setValue("861585040001234");
		String file = dir.resolve("configuration.xml").toString();
		ModelManager.INSTANCE.saveModel(file);
		// Saving writes format version 7, which the restore below takes back.
		assertTrue(Files.readString(dir.resolve("configuration.xml")).contains("version=\"7\""));

		ModelManager.INSTANCE.clearModel();
		ModelManager.INSTANCE.restoreModel(file);

		Model restored = ModelManager.INSTANCE.getModel();
		assertEquals("1", restored.getParameter(IWRXCommandKey.WS_ON_CSD).getValue());
		assertEquals("+79001234567", restored.getParameter(IWRXCommandKey.WS_CSD_NUM2).getValue());
		assertEquals("861585040001234", restored.getParameter(IWRXCommandKey.GSM_IMEI).getValue());
		// Every restored parameter, not only the three set here, is flagged UNSYNC, that is
		// changed but not written.
		for (Parameter parameter : restored.getParametersAsCollection()) {
			assertEquals(State.UNSYNC, parameter.stateFlag.getState());
		}
		assertTrue(events.contains("model"));
	}

	@Test
	void aNewerOrBrokenFileIsRefusedAndTheModelStays() throws Exception {
		Model model = ModelManager.INSTANCE.getModel();
		model.getParameter(IWRXCommandKey.WS_ON_CSD).setValue("1");
		Path file = dir.resolve("newer.xml");
		// Version 8 is newer than the 7 that saving writes, so this well-formed file is refused.
		Files.writeString(file, "<model version=\"8\"><parameter key=\"47\" value=\"0\"/></model>", StandardCharsets.UTF_8);

		RuntimeException refused = assertThrows(RuntimeException.class,
				() -> ModelManager.INSTANCE.restoreModel(file.toString()));

		assertEquals(Messages.ModelManager_0, refused.getMessage());
		assertSame(model, ModelManager.INSTANCE.getModel());
		assertEquals("1", model.getParameter(IWRXCommandKey.WS_ON_CSD).getValue());

		// Same version but no closing tag: parsing fails with some exception and the model object
		// stays; neither failure fired a model event.
		Files.writeString(file, "<model version=\"7\"><parameter key=\"47\" value=\"0\"/>", StandardCharsets.UTF_8);
		assertThrows(Exception.class, () -> ModelManager.INSTANCE.restoreModel(file.toString()));
		assertSame(model, ModelManager.INSTANCE.getModel());
		assertFalse(events.contains("model"));
	}

	@Test
	void aParameterTakesOnlyWhatItsValidatorTakes() {
		Model model = ModelManager.INSTANCE.getModel();
		Parameter csd = model.getParameter(IWRXCommandKey.WS_ON_CSD);
		assertTrue(csd.setValue("0"));
		// Only 0 and 1 pass; a refused value returns false and the last accepted one stays.
		assertFalse(csd.setValue("2"));
		assertFalse(csd.setValue("-1"));
		assertFalse(csd.setValue("on"));
		assertEquals("0", csd.getValue());

		Parameter number = model.getParameter(IWRXCommandKey.WS_CSD_NUM1);
		// An empty value, or a plus with up to 15 digits, passes: 16 characters are taken and 17
		// refused.
		assertTrue(number.setValue(""));
		assertTrue(number.setValue("+790012345678901"));
		assertFalse(number.setValue("+7900123456789012"));
		assertEquals("+790012345678901", number.getValue());
	}

	@Test
	void aNewValueIsChangedNotWrittenAndTheSameValueIsNot() {
		Parameter number = ModelManager.INSTANCE.getModel().getParameter(IWRXCommandKey.WS_CSD_NUM1);
		number.setValue("");
		// A cleared model already holds the empty value, so setting it keeps SYNC; the new number
		// turns it UNSYNC.
		assertEquals(State.SYNC, number.stateFlag.getState());
		number.setValue("+79001234567");
		assertEquals(State.UNSYNC, number.stateFlag.getState());
	}
}
