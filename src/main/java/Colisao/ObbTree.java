package Colisao;

/**
 * An oriented box: its centre, its three unit axes and its half size along each, with the
 * separating-axis test for the overlap of two boxes.
 */
public class ObbTree {

	public final double[] centro;
	public final double[][] eixos;
	public final double[] meio;

	public ObbTree(double[] centro, double[][] eixos, double[] meio) {
		this.centro = centro;
		this.eixos = eixos;
		this.meio = meio;
	}

	/**
	 * True when the boxes overlap: no axis among the six face normals and their nine cross
	 * products separates them.
	 */
	public boolean testaColisao(ObbTree outra) {
		double[] t = new double[3];
		for (int k = 0; k < 3; k++) {
			t[k] = outra.centro[k] - centro[k];
		}
		for (int i = 0; i < 3; i++) {
			if (separa(eixos[i], outra, t) || separa(outra.eixos[i], outra, t)) {
				return false;
			}
			for (int j = 0; j < 3; j++) {
				double[] a = eixos[i], b = outra.eixos[j];
				double[] eixo = { a[1] * b[2] - a[2] * b[1], a[2] * b[0] - a[0] * b[2], a[0] * b[1] - a[1] * b[0] };
				if (produto(eixo, eixo) > 1e-12 && separa(eixo, outra, t)) {
					return false;
				}
			}
		}
		return true;
	}

	private boolean separa(double[] eixo, ObbTree outra, double[] t) {
		return Math.abs(produto(t, eixo)) > raio(eixo) + outra.raio(eixo);
	}

	private double raio(double[] eixo) {
		double r = 0;
		for (int i = 0; i < 3; i++) {
			r += meio[i] * Math.abs(produto(eixos[i], eixo));
		}
		return r;
	}

	private static double produto(double[] a, double[] b) {
		return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
	}
}
