// Stand-in for the X3D browser (a renderer): not the real SAI library, only what the program calls.
package org.web3d.x3d.sai;

import java.util.Map;

/**
 * One field of a node, kept as numbers and written back to the node's attribute text, so what is
 * set can be read back. It serves every field type the program casts to.
 */
public class X3DField implements SFVec3f, SFRotation, SFColor, SFInt32 {

	private final Map<String, String> atributos;
	private final String nome;
	private float[] valor;

	X3DField(Map<String, String> atributos, String nome) {
		this.atributos = atributos;
		this.nome = nome;
		String texto = atributos.getOrDefault(nome, "").trim();
		String[] partes = texto.isEmpty() ? new String[0] : texto.split("[\\s,]+");
		valor = new float[partes.length];
		for (int i = 0; i < partes.length; i++) {
			valor[i] = Float.parseFloat(partes[i]);
		}
	}

	public void setValue(float[] novo) {
		valor = novo.clone();
		StringBuilder texto = new StringBuilder();
		for (float v : valor) {
			texto.append(texto.length() == 0 ? "" : " ").append(v);
		}
		atributos.put(nome, texto.toString());
	}

	public void getValue(float[] destino) {
		System.arraycopy(valor, 0, destino, 0, Math.min(valor.length, destino.length));
	}

	public void setValue(int novo) {
		setValue(new float[] { novo });
		atributos.put(nome, Integer.toString(novo));
	}

	public int getValue() {
		return valor.length == 0 ? 0 : (int) valor[0];
	}
}
