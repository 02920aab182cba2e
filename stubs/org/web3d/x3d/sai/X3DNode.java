// Stand-in for the X3D browser (a renderer): not the real SAI library, only what the program calls.
package org.web3d.x3d.sai;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One element of the X3D text: its attributes are its fields, its child elements its children. */
public class X3DNode {

	final Map<String, String> atributos = new LinkedHashMap<String, String>();
	final List<X3DNode> filhos = new ArrayList<X3DNode>();
	private final Map<String, X3DField> campos = new HashMap<String, X3DField>();

	public X3DField getField(String nome) {
		return campos.computeIfAbsent(nome, n -> new X3DField(atributos, n));
	}

	X3DNode procura(String def) {
		if (def.equals(atributos.get("DEF"))) {
			return this;
		}
		for (X3DNode filho : filhos) {
			X3DNode achado = filho.procura(def);
			if (achado != null) {
				return achado;
			}
		}
		return null;
	}
}
