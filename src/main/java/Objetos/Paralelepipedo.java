/*
 * A box with full sizes largura along X, altura along Y and comprimento along Z; meio halves each.
 */
package Objetos;

public class Paralelepipedo extends Objeto {

	double largura, altura, comprimento;

	public Paralelepipedo(double largura, double altura, double comprimento, String nome) {
		super(nome);
		this.largura = largura;
		this.altura = altura;
		this.comprimento = comprimento;
	}

	double[] meio() {
		return new double[] { largura / 2, altura / 2, comprimento / 2 };
	}
}
