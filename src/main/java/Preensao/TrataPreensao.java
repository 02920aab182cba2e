package Preensao;

import Colisao.ObbTree;

import Objetos.ListaQuadrante;
import Objetos.Objeto;

import garmelia.CenaX3D;
import garmelia.JanelaParametros;

import org.web3d.x3d.sai.SFVec3f;

/**
 * The grasp. Closing holds the object of list 2 whose box, grown by the geometric allowance,
 * holds the grasp point, when the gripper's angle is within the approach allowance of 180, 90 or
 * -90 degrees; the held object then follows the grasp point. Opening lays it on the table at its
 * x and z. In the continuous test the angle is tested again after each move, and the object drops
 * when it leaves the allowance.
 */
public class TrataPreensao {

	private CenaX3D cena;
	private JanelaParametros parametros;
	private int pego = -1;

	public TrataPreensao(CenaX3D cena, JanelaParametros parametros) {
		this.cena = cena;
		this.parametros = parametros;
	}

	public boolean getPego() {
		return pego >= 0;
	}

	/**
	 * 4 opens the gripper, 5 closes it unless it already holds an object.
	 */
	public void abrirFecharGarra(float comando) {
		if (comando == 4) {
			solta();
			parametros.garra.abrir();
		} else if (comando == 5 && pego < 0) {
			pega();
		}
	}

	/**
	 * Called after each move of the arm.
	 */
	public void acompanha() {
		if (pego < 0) {
			return;
		}
		if (parametros.rbContinuo.isSelected() && !abordagemValida()) {
			solta();
		} else {
			float[] pfp = cena.getEixo();
			move(pfp[0] / 640, pfp[1] / 640, pfp[2] / 640);
		}
	}

	private void pega() {
		float[] pfp = cena.getEixo();
		double folga = folga(parametros.txtFolgaGeom.getText(), 18) / 640;
		ObbTree alcance = new ObbTree(new double[] { pfp[0] / 640, pfp[1] / 640, pfp[2] / 640 },
				new double[][] { { 1, 0, 0 }, { 0, 1, 0 }, { 0, 0, 1 } }, new double[] { folga, folga, folga });
		ListaQuadrante lista = cena.getPartManager().getListaQuadrante();
		if (abordagemValida() && cena.getPartManager().testaObjLista2(alcance)) {
			for (int id = 0; id < lista.tamanho(); id++) {
				ObbTree obb = lista.getObjeto(id).getObbTree();
				if (lista.getEstado(id) == 0 && obb.testaColisao(alcance)) {
					pego = id;
					lista.setEstado(id, 1);
					parametros.garra.fechar((float) (2 * Math.min(obb.meio[0], Math.min(obb.meio[1], obb.meio[2]))));
					acompanha();
					return;
				}
			}
		}
		parametros.garra.fechar(0);
	}

	private void solta() {
		if (pego < 0) {
			return;
		}
		ListaQuadrante lista = cena.getPartManager().getListaQuadrante();
		ObbTree obb = lista.getObjeto(pego).getObbTree();
		double altura = 0;
		for (int i = 0; i < 3; i++) {
			altura += obb.meio[i] * Math.abs(obb.eixos[i][1]);
		}
		move(obb.centro[0], -0.48 + altura, obb.centro[2]);
		lista.setEstado(pego, 0);
		pego = -1;
		cena.getPartManager().carregaListasObb();
	}

	private void move(double x, double y, double z) {
		Objeto objeto = cena.getPartManager().getListaQuadrante().getObjeto(pego);
		objeto.setPosicao(x, y, z);
		((SFVec3f) cena.getMundo().getNamedNode("Objeto" + pego).getField("translation"))
				.setValue(new float[] { (float) x, (float) y, (float) z });
	}

	/**
	 * The gripper's absolute angle is within the approach allowance of 180, 90 or -90 degrees.
	 */
	private boolean abordagemValida() {
		float[] a = cena.getAngulos();
		double t3 = a[1] + a[2] + a[3], folga = folga(parametros.txtFolgaAb.getText(), 50);
		for (double alvo : new double[] { 180, 90, -90 }) {
			double diferenca = Math.abs(((t3 - alvo) % 360 + 540) % 360 - 180);
			if (diferenca <= folga) {
				return true;
			}
		}
		return false;
	}

	private static double folga(String texto, double padrao) {
		try {
			return Double.parseDouble(texto.replace(',', '.'));
		} catch (NumberFormatException e) {
			return padrao;
		}
	}
}
