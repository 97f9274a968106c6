package com.lanmenex.servisign.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class CommanderTest {

	@Test
	public void reportsAProgramThatCannotStart() {
		assertTrue(new ServiSignPanel.Commander().exeCommand("/no/such/program").getError().startsWith("Exception:\n"));
	}

	@Test
	public void addsTheSessionTimeoutHint() throws Exception {
		File script = File.createTempFile("sudo", ".sh");
		script.deleteOnExit();
		Files.write(script.toPath(), "echo 'sudo: no tty present and no askpass program specified' >&2\n".getBytes());
		assertEquals("sudo: no tty present and no askpass program specified\n"
				+ ">>> Session timeout. Please restart ServiSign Panel. <<<\n",
				new ServiSignPanel.Commander().exeCommand("sh " + script).getError());
	}
}
