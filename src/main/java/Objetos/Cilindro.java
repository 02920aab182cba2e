/*
 * A cylinder, its box the radius across X and Z and half the height along Y.
 */
package Objetos;

public class Cilindro extends Objeto {

	double raio, altura;

	public Cilindro(double raio, double altura, String nome) {
		super(nome);
		this.raio = raio;
		this.altura = altura;
	}

	double[] meio() {
		return new double[] { raio, altura / 2, raio };
	}
}
