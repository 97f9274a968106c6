/*
 * Before each test, builds the panel through its main and finds the open frame. Each test then
 * clicks buttons on the event thread and reads the console pane's text after each click. After
 * each test, Stop is pressed and the window is disposed, so a service or window left by one test
 * does not reach the next.
 */
package com.lanmenex.servisign.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;

import javax.swing.AbstractButton;
import javax.swing.JTextPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the panel's real window, as its main builds it, against the stand-in scripts of stubs/
 * installed under /Library/CHB/ServiSign/script. Needs a display (xvfb-run).
 */
public class ServiSignPanelTest {

	private Frame frame;

	@Before
	public void openWindow() throws Exception {
		ServiSignPanel.main(new String[0]);
		// The empty task returns only after events queued earlier have run, so a window that main
		// builds on the event thread exists before the search.
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		// Frames disposed by earlier tests are no longer displayable, so only the current window
		// is picked; if several are, the last one wins.
		for (Frame f : Frame.getFrames()) {
			if (f.isDisplayable()) {
				frame = f;
			}
		}
	}

	@After
	public void stopServiceAndClose() throws Exception {
		// When the service is not running, Stop only prints a message (see the second Stop below),
		// so this is harmless after any test.
		press("Stop");
		frame.dispose();
	}

	@Test
	public void opensWithTheStatus() {
		assertEquals("ServiSign 1.0.16.1227", frame.getTitle());
		assertTrue(console().startsWith("Perform: Status\nResult: ServiSign is "));
	}

	@Test
	public void startStopAndStatus() throws Exception {
		assertTrue(press("Start").startsWith("Perform: Run\nResult: ServiSign started (pid "));
		assertTrue(press("Status").contains("Result: ServiSign is running (pid "));
		// The exact match shows that each action replaces the console text rather than appending
		// to it.
		assertEquals("Perform: Stop\nResult: ServiSign stopped\n", press("Stop"));
		assertTrue(press("Status").contains("Result: ServiSign is not running\n"));
		assertEquals("Perform: Stop\nResult: Message: ServiSign is not running\n", press("Stop"));
	}

	@Test
	public void restartLeavesTheServiceRunning() throws Exception {
		press("Start");
		assertTrue(press("Restart").startsWith("Perform: Restart\nResult: ServiSign started (pid "));
		assertTrue(press("Status").contains("Result: ServiSign is running (pid "));
	}

	@Test
	public void importsTheCertificate() throws Exception {
		// The dot does not match a newline, so the result must be a single line naming the
		// certificate file and the keychain directory.
		assertTrue(press("Import Certificate to Keychain").matches(
				"Perform: Import cert to Keychain\nResult: .*ServiSign\\.crt.* /Library/CHB/ServiSign/keychain.*\n"));
		assertTrue(press("Import Certificate to FireFox").matches(
				"Perform: Import cert to FireFox\nResult: .*ServiSign\\.crt.* /Library/CHB/ServiSign/firefox.*\n"));
	}

	private String press(final String text) throws Exception {
		// The click runs on the event thread, and invokeAndWait returns only after its listeners
		// finish, so the console is read afterwards.
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				((AbstractButton) find(frame, text)).doClick();
			}
		});
		return console();
	}

	private String console() {
		return ((JTextPane) find(frame, null)).getText();
	}

	// the button with this text, or the Console pane for null
	private static Component find(Container parent, String buttonText) {
		for (Component c : parent.getComponents()) {
			// A null text selects the first JTextPane found. Any other text matches a button whose
			// label is exactly equal.
			if (buttonText == null ? c instanceof JTextPane
					: c instanceof AbstractButton && buttonText.equals(((AbstractButton) c).getText())) {
				return c;
			}
			// The search is depth-first and returns the first match. If nothing matches it returns
			// null, and press then fails with a NullPointerException.
			Component found = c instanceof Container ? find((Container) c, buttonText) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
