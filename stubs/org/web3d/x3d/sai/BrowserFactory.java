// Stand-in for the X3D browser (a renderer): not the real SAI library, only what the program calls.
package org.web3d.x3d.sai;

import java.util.Map;

public class BrowserFactory {

	/** The parameters are the real browser's options; the stand-in needs none. */
	public static X3DComponent createX3DComponent(Map<String, Object> params) {
		return new X3DComponent();
	}
}
