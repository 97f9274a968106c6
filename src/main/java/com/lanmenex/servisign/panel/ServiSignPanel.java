package com.lanmenex.servisign.panel;

import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;

/**
 * Swing window that runs fixed shell scripts under /Library/CHB/ServiSign/script and shows their
 * combined output in a read-only console pane.
 */
public class ServiSignPanel {

	private JFrame frmServisignPanel;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// The frame is built and shown on the event dispatch thread, as Swing requires.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					ServiSignPanel window = new ServiSignPanel();
					window.frmServisignPanel.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public ServiSignPanel() {
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frmServisignPanel = new JFrame();
		frmServisignPanel.setTitle("ServiSign 1.0.16.1227");
		frmServisignPanel.setBounds(100, 100, 271, 383);
		frmServisignPanel.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		GridBagLayout gridBagLayout = new GridBagLayout();
		gridBagLayout.columnWidths = new int[] { 0, 0 };
		// There are ten row entries: rows 0 to 8 hold the components and the last is the trailing
		// slot. Only row 1, the console, has weight 1.0, so it takes all extra height.
		gridBagLayout.rowHeights = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
		gridBagLayout.columnWeights = new double[] { 1.0, Double.MIN_VALUE };
		gridBagLayout.rowWeights = new double[] { 0.0, 1.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE };
		frmServisignPanel.getContentPane().setLayout(gridBagLayout);

		JLabel lblConsole = new JLabel("Console");
		lblConsole.setHorizontalAlignment(SwingConstants.CENTER);
		GridBagConstraints gbc_lblConsole = new GridBagConstraints();
		gbc_lblConsole.fill = GridBagConstraints.BOTH;
		gbc_lblConsole.insets = new Insets(0, 0, 5, 0);
		gbc_lblConsole.gridx = 0;
		gbc_lblConsole.gridy = 0;
		frmServisignPanel.getContentPane().add(lblConsole, gbc_lblConsole);

		JScrollPane scrollPane = new JScrollPane();
		GridBagConstraints gbc_scrollPane = new GridBagConstraints();
		gbc_scrollPane.insets = new Insets(0, 0, 5, 0);
		gbc_scrollPane.fill = GridBagConstraints.BOTH;
		gbc_scrollPane.gridx = 0;
		gbc_scrollPane.gridy = 1;
		frmServisignPanel.getContentPane().add(scrollPane, gbc_scrollPane);

		JTextPane txtpnConsole = new JTextPane();
		txtpnConsole.setEditable(false);
		// The status script runs once when the window opens. Like every button action, it runs on
		// the event thread and freezes the window until the script exits.
		txtpnConsole.setText(check());
		scrollPane.setViewportView(txtpnConsole);

		JButton btnStart = new JButton("Start");
		btnStart.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				txtpnConsole.setText(run());
			}
		});
		GridBagConstraints gbc_btnStart = new GridBagConstraints();
		gbc_btnStart.fill = GridBagConstraints.HORIZONTAL;
		gbc_btnStart.insets = new Insets(0, 0, 5, 0);
		gbc_btnStart.gridx = 0;
		gbc_btnStart.gridy = 2;
		frmServisignPanel.getContentPane().add(btnStart, gbc_btnStart);

		JButton btnStop = new JButton("Stop");
		btnStop.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				txtpnConsole.setText(stop());
			}
		});
		GridBagConstraints gbc_btnStop = new GridBagConstraints();
		gbc_btnStop.fill = GridBagConstraints.HORIZONTAL;
		gbc_btnStop.insets = new Insets(0, 0, 5, 0);
		gbc_btnStop.gridx = 0;
		gbc_btnStop.gridy = 3;
		frmServisignPanel.getContentPane().add(btnStop, gbc_btnStop);

		JButton btnRestart = new JButton("Restart");
		btnRestart.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				txtpnConsole.setText(restart());
			}
		});
		GridBagConstraints gbc_btnRestart = new GridBagConstraints();
		gbc_btnRestart.fill = GridBagConstraints.HORIZONTAL;
		gbc_btnRestart.insets = new Insets(0, 0, 5, 0);
		gbc_btnRestart.gridx = 0;
		gbc_btnRestart.gridy = 4;
		frmServisignPanel.getContentPane().add(btnRestart, gbc_btnRestart);

		JButton btnStatus = new JButton("Status");
		btnStatus.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				txtpnConsole.setText(check());
			}
		});
		GridBagConstraints gbc_btnStatus = new GridBagConstraints();
		gbc_btnStatus.fill = GridBagConstraints.HORIZONTAL;
		gbc_btnStatus.insets = new Insets(0, 0, 5, 0);
		gbc_btnStatus.gridx = 0;
		gbc_btnStatus.gridy = 5;
		frmServisignPanel.getContentPane().add(btnStatus, gbc_btnStatus);

		JButton btnImportCertificateToKeychain = new JButton("Import Certificate to Keychain");
		btnImportCertificateToKeychain.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				txtpnConsole.setText(importCert());
			}
		});
		GridBagConstraints gbc_btnImportCertificateToKeychain = new GridBagConstraints();
		gbc_btnImportCertificateToKeychain.fill = GridBagConstraints.HORIZONTAL;
		gbc_btnImportCertificateToKeychain.insets = new Insets(0, 0, 5, 0);
		gbc_btnImportCertificateToKeychain.gridx = 0;
		gbc_btnImportCertificateToKeychain.gridy = 6;
		frmServisignPanel.getContentPane().add(btnImportCertificateToKeychain, gbc_btnImportCertificateToKeychain);

		JButton btnImportCertificateToFireFox = new JButton("Import Certificate to FireFox");
		btnImportCertificateToFireFox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				txtpnConsole.setText(importCertFireFox());
			}
		});
		GridBagConstraints gbc_btnImportCertificateToFireFox = new GridBagConstraints();
		gbc_btnImportCertificateToFireFox.fill = GridBagConstraints.HORIZONTAL;
		gbc_btnImportCertificateToFireFox.insets = new Insets(0, 0, 5, 0);
		gbc_btnImportCertificateToFireFox.gridx = 0;
		gbc_btnImportCertificateToFireFox.gridy = 7;
		frmServisignPanel.getContentPane().add(btnImportCertificateToFireFox, gbc_btnImportCertificateToFireFox);

		JButton btnClose = new JButton("Close");
		btnClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Ends the JVM at once, the same as closing the frame with EXIT_ON_CLOSE.
				System.exit(0);
			}
		});
		GridBagConstraints gbc_btnClose = new GridBagConstraints();
		gbc_btnClose.fill = GridBagConstraints.HORIZONTAL;
		gbc_btnClose.gridx = 0;
		gbc_btnClose.gridy = 8;
		frmServisignPanel.getContentPane().add(btnClose, gbc_btnClose);

	}

	public String run() {
		return (ConsoleResult.toString("Run",
				new Commander().exeCommand("/Library/CHB/ServiSign/script/run.command")));
	}

	public String stop() {
		return (ConsoleResult.toString("Stop",
				new Commander().exeCommand("/Library/CHB/ServiSign/script/stop.command")));
	}

	/**
	 * One Commander is reused for both scripts. exeCommand resets all fields, so only the run
	 * script's result is shown and the stop output is discarded. The run script is started
	 * whatever the stop result was.
	 */
	public String restart() {
		Commander cmdr = new Commander().exeCommand("/Library/CHB/ServiSign/script/stop.command");
		return (ConsoleResult.toString("Restart", cmdr.exeCommand("/Library/CHB/ServiSign/script/run.command")));
	}

	public String check() {
		return (ConsoleResult.toString("Status",
				new Commander().exeCommand("/Library/CHB/ServiSign/script/check.command")));
	}

	public String importCert() {
		return (ConsoleResult.toString("Import cert to Keychain",
				new Commander().exeCommand("/Library/CHB/ServiSign/script/import_cert.command")));
	}

	public String importCertFireFox() {
		return (ConsoleResult.toString("Import cert to FireFox",
				new Commander().exeCommand("/Library/CHB/ServiSign/script/import_cert_firefox.command")));
	}

	// console output to format string
	static class ConsoleResult {
		/**
		 * The error part is left out when it is null or empty. After exeCommand the output is
		 * never null, so "Result: " always appears. With output "ok\n" and no error this gives
		 * "Perform: Status\nResult: ok\n".
		 */
		public static String toString(String perform, Commander cmdr) {
			return (perform != null ? "Perform: " + perform + "\n" : "")
					+ (cmdr.getOutput() != null ? "Result: " + cmdr.getOutput() : "")
					+ (cmdr.getError() != null && cmdr.getError().length() > 0 ? "Message: " + cmdr.getError() : "");
		}
	}

	// runs a command and captures its exit code, standard output and error output
	static class Commander {
		private Integer exitCode;
		private String output;
		private String error;

		public Integer getExitCode() {
			return this.exitCode;
		}

		public String getOutput() {
			return this.output;
		}

		public String getError() {
			return this.error;
		}

		/**
		 * Resets all fields first, so a reused instance reports only the latest command. Blocks
		 * until the process exits and returns this for chaining.
		 */
		public Commander exeCommand(String command) {
			this.exitCode = 0;
			this.error = "";
			this.output = "";
			try {
				Runtime runtime = Runtime.getRuntime();
				// exec(String) splits the command on whitespace, so a script path containing
				// spaces would be split into separate arguments.
				Process process = runtime.exec(command);
				BufferedReader stdInput = new BufferedReader(new InputStreamReader(process.getInputStream()));
				final BufferedReader stdError = new BufferedReader(new InputStreamReader(process.getErrorStream()));
				String line;
				// Standard error is read on its own thread while standard output is read here, so a
				// script never blocks on a full pipe. Lines are rejoined with "\n", so the output
				// and error text each end with a newline when not empty.
				Thread errorReader = new Thread() {
					public void run() {
						try {
							String line;
							while ((line = stdError.readLine()) != null) {
								error += line + "\n";
							}
							stdError.close();
						} catch (Exception e) {
							error += "Exception:\n" + e;
						}
					}
				};
				errorReader.start();
				while ((line = stdInput.readLine()) != null) {
					this.output += line + "\n";
				}
				stdInput.close();
				errorReader.join();
				process.waitFor();
				process.getOutputStream().close();
				this.exitCode = process.exitValue();
			} catch (Exception e) {
				// Text read before the exception is kept. If the process never started, exitCode
				// stays 0.
				this.error += "Exception:\n" + e;
			}
			
			// This sudo message means the script could not prompt for a password. The hint is
			// appended after the original error text.
			if (this.error.contains("sudo: no tty present and no askpass program specified")) {
				this.error = this.error+">>> Session timeout. Please restart ServiSign Panel. <<<\n";
			}
			return this;
		}

	}

}
