package Robo;

/**
 * A named robot position: the grasp point's X, Y, Z in mm and the five joint angles in degrees.
 */
public class Ponto {

	private String nomePonto;
	private float[] eixo;
	private float[] angulos;

	public Ponto(String nomePonto, float[] eixo, float[] angulos) {
		this.nomePonto = nomePonto;
		this.eixo = eixo;
		this.angulos = angulos;
	}

	public String getNomePonto() {
		return nomePonto;
	}

	public float[] getEixo() {
		return eixo;
	}

	public float[] getAngulos() {
		return angulos;
	}
}
