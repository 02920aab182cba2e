// Stand-in for the X3D browser (a renderer): not the real SAI library, only what the program calls.
package org.web3d.x3d.sai;

/** A change of a readable field: where it came from, when, and the listener's own data. */
public class X3DFieldEvent {

	private final Object source;
	private final double time;
	private final Object data;

	public X3DFieldEvent(Object source, double time, Object data) {
		this.source = source;
		this.time = time;
		this.data = data;
	}

	public Object getSource() {
		return source;
	}

	public double getTime() {
		return time;
	}

	public Object getData() {
		return data;
	}
}
