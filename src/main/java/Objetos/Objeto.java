package Objetos;

import Colisao.ObbTree;

/**
 * A solid placed on the table: its centre in scene units, its lying (about X) and alignment (about
 * Y) angles in radians, and its colour.
 */
public abstract class Objeto {

	String nome;
	double x, y, z, anguloX, anguloY;
	float[] cor = { 1, 1, 1 };

	Objeto(String nome) {
		this.nome = nome;
	}

	/**
	 * Half sizes along the object's own X, Y and Z.
	 */
	abstract double[] meio();

	public String getNome() {
		return nome;
	}

	public void setPosicao(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void setAnguloX(double anguloX) {
		this.anguloX = anguloX;
	}

	public void setAnguloY(double anguloY) {
		this.anguloY = anguloY;
	}

	public void setCor(float[] cor) {
		this.cor = cor;
	}

	/**
	 * The box turned first about X (lying), then about Y (alignment), as the X3D text nests them.
	 */
	public ObbTree getObbTree() {
		double cx = Math.cos(anguloX), sx = Math.sin(anguloX), cy = Math.cos(anguloY), sy = Math.sin(anguloY);
		double[][] eixos = { { cy, 0, -sy }, { sy * sx, cx, cy * sx }, { sy * cx, -sx, cy * cx } };
		return new ObbTree(new double[] { x, y, z }, eixos, meio());
	}
}
