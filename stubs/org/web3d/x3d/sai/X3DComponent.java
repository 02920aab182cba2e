// Stand-in for the X3D browser (a renderer): not the real SAI library, only what the program calls.
package org.web3d.x3d.sai;

import java.awt.Color;

import javax.swing.JPanel;

/** The 3D view and its browser. The view is a plain panel: the stand-in draws nothing. */
public class X3DComponent {

	private final JPanel panel = new JPanel();
	private final ExternalBrowser browser = new ExternalBrowser();

	X3DComponent() {
		panel.setBackground(Color.gray);
	}

	public JPanel getImplementation() {
		return panel;
	}

	public ExternalBrowser getBrowser() {
		return browser;
	}
}
