// Stand-in for the X3D browser (a renderer): not the real SAI library, only what the program calls.
package org.web3d.x3d.sai;

public interface SFVec3f {

	void setValue(float[] value);

	void getValue(float[] value);
}
