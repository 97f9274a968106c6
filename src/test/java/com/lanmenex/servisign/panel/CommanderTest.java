/*
 * Runs shell commands through the panel's Commander and checks what it reports. The cases are a
 * program that cannot start, the session-timeout hint added after a sudo no-tty message, and
 * reading stdout and stderr that are both large. exeCommand returns the Commander itself, so each
 * result is read straight from the chained call.
 */
package com.lanmenex.servisign.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class CommanderTest {

	@Test
	public void reportsAProgramThatCannotStart() {
		// A missing executable produces no output; it is reported as error text that begins with
		// "Exception:\n".
		assertTrue(new ServiSignPanel.Commander().exeCommand("/no/such/program").getError().startsWith("Exception:\n"));
	}

	@Test
	public void addsTheSessionTimeoutHint() throws Exception {
		File script = File.createTempFile("sudo", ".sh");
		script.deleteOnExit();
		// The script writes the sudo no-tty line to stderr, so the hint must be appended to the
		// error text, each line ending in a newline.
		Files.write(script.toPath(), "echo 'sudo: no tty present and no askpass program specified' >&2\n".getBytes());
		assertEquals("sudo: no tty present and no askpass program specified\n"
				+ ">>> Session timeout. Please restart ServiSign Panel. <<<\n",
				new ServiSignPanel.Commander().exeCommand("sh " + script).getError());
	}

	/**
	 * The timeout turns a hang into a failure, for example if one stream fills while the other is
	 * being read.
	 */
	@Test(timeout = 20000)
	public void readsOutputLargerThanThePipeBuffer() throws Exception {
		File script = File.createTempFile("large", ".sh");
		script.deleteOnExit();
		// Each stream gets 100000 identical characters with no newline: 'e' to stderr and 'o' to
		// stdout.
		Files.write(script.toPath(), "head -c 100000 /dev/zero | tr '\\0' e >&2; head -c 100000 /dev/zero | tr '\\0' o\n".getBytes());
		ServiSignPanel.Commander commander = new ServiSignPanel.Commander().exeCommand("sh " + script);
		// The one line of 100000 characters plus the newline that Commander adds per line gives
		// 100001.
		assertEquals(100001, commander.getError().length());
		assertEquals(100001, commander.getOutput().length());
	}
}
