/*
 * A sphere whose box is a cube with the radius as half side.
 */
package Objetos;

public class Esfera extends Objeto {

	double raio;

	public Esfera(double raio, String nome) {
		super(nome);
		this.raio = raio;
	}

	double[] meio() {
		return new double[] { raio, raio, raio };
	}
}
