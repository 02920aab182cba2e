// Stand-in for the X3D browser (a renderer): not the real SAI library, only what the program calls.
package org.web3d.x3d.sai;

import java.util.ArrayList;
import java.util.List;

/** A world: its root nodes, searched for DEF names. */
public class X3DScene {

	private final List<X3DNode> raizes = new ArrayList<X3DNode>();

	public X3DNode getNamedNode(String nome) {
		for (X3DNode raiz : raizes) {
			X3DNode achado = raiz.procura(nome);
			if (achado != null) {
				return achado;
			}
		}
		return null;
	}

	public X3DNode[] getRootNodes() {
		return raizes.toArray(new X3DNode[0]);
	}

	public void addRootNode(X3DNode no) {
		raizes.add(no);
	}

	public void removeRootNode(X3DNode no) {
		raizes.remove(no);
	}
}
