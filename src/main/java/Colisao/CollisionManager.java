package Colisao;

import garmelia.CenaX3D;

/**
 * Tests a box against the robot's link boxes, taken from the joint angles: the base, the arm, the
 * forearm and the hand from the wrist to the grasp point.
 */
public class CollisionManager {

	public boolean testaColisaoObbRobo(ObbTree obb, CenaX3D cena) {
		for (ObbTree elo : obbsRobo(cena.getAngulos())) {
			if (elo.testaColisao(obb)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Each link's angle is measured from the vertical toward the front, in the vertical plane
	 * turned by alfa about Y; the link boxes lie along the links, their depth along the joint axis.
	 */
	private ObbTree[] obbsRobo(float[] angulos) {
		double alfa = Math.toRadians(angulos[0]);
		double[] normal = { -Math.sin(alfa), 0, Math.cos(alfa) };
		double[] comprimentos = { CenaX3D.L1, CenaX3D.L2, CenaX3D.L3 }, larguras = { 0.04, 0.03, 0.07 };
		double[] inicio = { 0, CenaX3D.OMBRO_Y, 0 };
		double t = 0;
		ObbTree[] obbs = new ObbTree[4];
		obbs[0] = new ObbTree(new double[] { 0, -0.33, 0 }, new double[][] { { 1, 0, 0 }, { 0, 1, 0 }, { 0, 0, 1 } },
				new double[] { 0.1, 0.15, 0.1 });
		for (int i = 0; i < 3; i++) {
			t += Math.toRadians(angulos[i + 1]);
			double[] direcao = { Math.sin(t) * Math.cos(alfa), Math.cos(t), Math.sin(t) * Math.sin(alfa) };
			double[] lado = { direcao[1] * normal[2] - direcao[2] * normal[1], direcao[2] * normal[0] - direcao[0] * normal[2],
					direcao[0] * normal[1] - direcao[1] * normal[0] };
			double[] centro = new double[3];
			for (int k = 0; k < 3; k++) {
				centro[k] = inicio[k] + direcao[k] * comprimentos[i] / 2;
				inicio[k] += direcao[k] * comprimentos[i];
			}
			obbs[i + 1] = new ObbTree(centro, new double[][] { lado, direcao, normal },
					new double[] { larguras[i], comprimentos[i] / 2, larguras[i] });
		}
		return obbs;
	}
}
