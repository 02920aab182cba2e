package Objetos;

import java.util.ArrayList;

/**
 * The objects placed on the table, in placement order (the index is the object's id), each with
 * its state: 0 on the table, 1 held by the gripper. The table is largura wide along X and
 * profundidade deep along Z, centred on (xCentro, zCentro).
 */
public class ListaQuadrante {

	private double largura, xCentro, profundidade, zCentro;
	private ArrayList<Objeto> objetos = new ArrayList<Objeto>();
	private ArrayList<Integer> estados = new ArrayList<Integer>();

	public ListaQuadrante(double largura, double xCentro, double profundidade, double zCentro) {
		this.largura = largura;
		this.xCentro = xCentro;
		this.profundidade = profundidade;
		this.zCentro = zCentro;
	}

	public void insereObjeto(Objeto objeto, int estado) {
		objetos.add(objeto);
		estados.add(estado);
	}

	public void limpaLista() {
		objetos.clear();
		estados.clear();
	}

	public int tamanho() {
		return objetos.size();
	}

	public Objeto getObjeto(int id) {
		return objetos.get(id);
	}

	public int getEstado(int id) {
		return estados.get(id);
	}

	public void setEstado(int id, int estado) {
		estados.set(id, estado);
	}

	/**
	 * 1 to 4 counterclockwise from +X +Z around the table's centre; 0 off the table.
	 */
	public int getQuadrante(int id) {
		double dx = objetos.get(id).x - xCentro, dz = objetos.get(id).z - zCentro;
		if (Math.abs(dx) > largura / 2 || Math.abs(dz) > profundidade / 2) {
			return 0;
		}
		if (dz >= 0) {
			return dx >= 0 ? 1 : 2;
		}
		return dx < 0 ? 3 : 4;
	}
}
