package garmelia;

import Colisao.CollisionManager;
import Colisao.ObbTree;

import Objetos.ListaQuadrante;
import Objetos.PartManager;

import Preensao.TrataPreensao;

import java.awt.BorderLayout;
import java.util.HashMap;

import org.web3d.x3d.sai.BrowserFactory;
import org.web3d.x3d.sai.ExternalBrowser;
import org.web3d.x3d.sai.SFColor;
import org.web3d.x3d.sai.SFInt32;
import org.web3d.x3d.sai.SFRotation;
import org.web3d.x3d.sai.SFVec3f;
import org.web3d.x3d.sai.X3DComponent;
import org.web3d.x3d.sai.X3DScene;

/**
 * The robot and its world. Five joints in degrees: alfa (base, about the vertical), beta (arm),
 * gama (forearm), elevacao (wrist) and rotacao (gripper about its own axis). Each link's absolute
 * angle is measured from the vertical, positive toward the front, and lengths are in scene units;
 * what the user sees is in mm, 640 to the unit.
 */
public class CenaX3D {

	public static final double L1 = 0.6, L2 = 0.6, L3 = 0.2, OMBRO_Y = -0.18, MM = 640;

	/**
	 * Lower and upper limit of each joint, in the order of getAngulos.
	 */
	public static final float[][] LIMITES = { { -180, 180 }, { -90, 90 }, { -135, 135 }, { -130, 130 }, { -180, 180 } };

	public JanelaPrincipal jp;

	public PartManager partManager;

	public float maxFator = 50;

	/**
	 * Replaced whole on every change, so a program's thread and the windows read one pose.
	 */
	private volatile float[] angulos = new float[5];

	private ExternalBrowser browser;

	private X3DScene mundo;

	private CollisionManager collisionManager = new CollisionManager();

	/**
	 * Whether the last move showed a collision, so the next one without any clears its message.
	 */
	private boolean colisao;

	private int movimentosClique, movimentosTeclado;

	/**
	 * Loads the world from Cena/Robo.x3d, relative to the working directory, and puts the 3D view
	 * in the main window.
	 */
	public CenaX3D(JanelaPrincipal jp) {
		this.jp = jp;
		X3DComponent componente = BrowserFactory.createX3DComponent(new HashMap<String, Object>());
		jp.getContentPane().add(componente.getImplementation(), BorderLayout.CENTER);
		browser = componente.getBrowser();
		mundo = browser.createX3DFromURL(new String[] { "Cena/Robo.x3d" });
		browser.replaceWorld(mundo);
		partManager = new PartManager(this);
	}

	public JanelaPrincipal getJanelaPrincipal() {
		return jp;
	}

	public PartManager getPartManager() {
		return partManager;
	}

	public ExternalBrowser getBrowser() {
		return browser;
	}

	public X3DScene getMundo() {
		return mundo;
	}

	public float getAlfa() {
		return angulos[0];
	}

	public float getBeta() {
		return angulos[1];
	}

	public float getGama() {
		return angulos[2];
	}

	public float getElevacao() {
		return angulos[3];
	}

	public float getRotacao() {
		return angulos[4];
	}

	public void setAlfa(float alfa) {
		setAngulo(0, alfa);
	}

	public void setBeta(float beta) {
		setAngulo(1, beta);
	}

	public void setGama(float gama) {
		setAngulo(2, gama);
	}

	public void setElevacao(float elevacao) {
		setAngulo(3, elevacao);
	}

	public void setRotacao(float rotacao) {
		setAngulo(4, rotacao);
	}

	public void addAlfa(float fator) {
		setAngulo(0, angulos[0] + fator);
	}

	public void addBeta(float fator) {
		setAngulo(1, angulos[1] + fator);
	}

	public void addGama(float fator) {
		setAngulo(2, angulos[2] + fator);
	}

	public void addElevacao(float fator) {
		setAngulo(3, angulos[3] + fator);
	}

	public void addRotacao(float fator) {
		setAngulo(4, angulos[4] + fator);
	}

	private void setAngulo(int i, float angulo) {
		float[] novos = angulos.clone();
		novos[i] = angulo;
		setAngulos(novos);
	}

	public float[] getAngulos() {
		return angulos.clone();
	}

	/**
	 * Sets the five joints, each held within its limits, and redraws the arm.
	 */
	public void setAngulos(float[] novos) {
		float[] limitados = new float[5];
		for (int i = 0; i < 5; i++) {
			limitados[i] = Math.max(LIMITES[i][0], Math.min(LIMITES[i][1], novos[i]));
		}
		angulos = limitados;
		gira("Base", 0, 1, 0, -angulos[0]);
		gira("Braco", 0, 0, 1, -angulos[1]);
		gira("Antebraco", 0, 0, 1, -angulos[2]);
		gira("Punho", 0, 0, 1, -angulos[3]);
		gira("Garra", 0, 1, 0, angulos[4]);
		if (jp.getJanelaParametros() != null) {
			preensao().acompanha();
		}
		atualizaObbsRobo();
	}

	private void gira(String no, float x, float y, float z, float angulo) {
		((SFRotation) mundo.getNamedNode(no).getField("rotation")).setValue(new float[] { x, y, z, toRadianos(angulo) });
	}

	public float toRadianos(float graus) {
		return (float) Math.toRadians(graus);
	}

	/**
	 * The grasp point in scene units.
	 */
	private double[] pfp() {
		float[] a = angulos;
		double t1 = Math.toRadians(a[1]), t2 = t1 + Math.toRadians(a[2]), t3 = t2 + Math.toRadians(a[3]);
		double r = L1 * Math.sin(t1) + L2 * Math.sin(t2) + L3 * Math.sin(t3);
		double y = OMBRO_Y + L1 * Math.cos(t1) + L2 * Math.cos(t2) + L3 * Math.cos(t3);
		double alfa = Math.toRadians(a[0]);
		return new double[] { r * Math.cos(alfa), y, r * Math.sin(alfa) };
	}

	public float getPontoX() {
		return (float) (pfp()[0] * MM);
	}

	public float getPontoY() {
		return (float) (pfp()[1] * MM);
	}

	public float getPontoZ() {
		return (float) (pfp()[2] * MM);
	}

	/**
	 * The grasp point's X, Y and Z in mm.
	 */
	public float[] getEixo() {
		double[] p = pfp();
		return new float[] { (float) (p[0] * MM), (float) (p[1] * MM), (float) (p[2] * MM) };
	}

	/**
	 * Brings the grasp point to X, Y, Z (mm) with the gripper at the absolute angle t3 (degrees):
	 * the base turns toward the point, the wrist stands L3 back from it along t3, and the arm and
	 * forearm reach the wrist with the elbow bent forward (gama >= 0). Out of reach or past a
	 * limit, nothing moves and the answer is false.
	 */
	public boolean cinematicaInversa(float x, float y, float z, float t3) {
		double px = x / MM, py = y / MM, pz = z / MM, t = Math.toRadians(t3);
		double r = Math.hypot(px, pz);
		double alfa = r < 1e-9 ? angulos[0] : Math.toDegrees(Math.atan2(pz, px));
		double rw = r - L3 * Math.sin(t), yw = py - L3 * Math.cos(t) - OMBRO_Y;
		double cosGama = (rw * rw + yw * yw - L1 * L1 - L2 * L2) / (2 * L1 * L2);
		if (!(cosGama >= -1 - 1e-6 && cosGama <= 1 + 1e-6)) {
			return false;
		}
		double gama = Math.acos(Math.max(-1, Math.min(1, cosGama)));
		double beta = Math.atan2(rw, yw) - Math.atan2(L2 * Math.sin(gama), L1 + L2 * Math.cos(gama));
		double elevacao = t3 - Math.toDegrees(beta) - Math.toDegrees(gama);
		elevacao = ((elevacao + 180) % 360 + 360) % 360 - 180;
		float[] novos = { (float) alfa, (float) Math.toDegrees(beta), (float) Math.toDegrees(gama), (float) elevacao, angulos[4] };
		for (int i = 0; i < 4; i++) {
			if (novos[i] < LIMITES[i][0] || novos[i] > LIMITES[i][1]) {
				return false;
			}
		}
		setAngulos(novos);
		return true;
	}

	/**
	 * All five joints to 0 with the gripper open.
	 */
	public void setPosInicial() {
		abrirFecharGarra(4);
		setAngulos(new float[5]);
	}

	private TrataPreensao preensao() {
		return jp.getJanelaParametros().trataPreensao;
	}

	/**
	 * 4 opens the gripper, 5 closes it (and grasps, see TrataPreensao); the fingers follow.
	 */
	public void abrirFecharGarra(float comando) {
		preensao().abrirFecharGarra(comando);
		float abertura = jp.getJanelaParametros().garra.getAbertura();
		((SFVec3f) mundo.getNamedNode("DedoEsquerdo").getField("translation")).setValue(new float[] { -abertura / 2, 0.15f, 0 });
		((SFVec3f) mundo.getNamedNode("DedoDireito").getField("translation")).setValue(new float[] { abertura / 2, 0.15f, 0 });
	}

	public boolean getPego() {
		return preensao().getPego();
	}

	public void NMClick() {
		movimentosClique++;
		System.out.println("Movimentos por clique: " + movimentosClique);
	}

	public void NMTeclado() {
		movimentosTeclado++;
		System.out.println("Movimentos por teclado: " + movimentosTeclado);
	}

	/**
	 * While the Parameters window's "Mostrar Colisão" is checked, every object of list 1 on the
	 * table that one of the robot's link boxes overlaps turns red, and the status line says so;
	 * the others keep their colours, and the message goes when the last collision ends.
	 */
	public void atualizaObbsRobo() {
		JanelaParametros parametros = jp.getJanelaParametros();
		if (parametros == null || !parametros.cbMostrarColisao.isSelected()) {
			return;
		}
		partManager.retiraColisao();
		boolean colidiu = false;
		ListaQuadrante lista = partManager.getListaQuadrante();
		for (int id = 0; id < lista.tamanho(); id++) {
			ObbTree obb = lista.getObjeto(id).getObbTree();
			if (lista.getEstado(id) == 0 && partManager.testaObjLista1(obb) && collisionManager.testaColisaoObbRobo(obb, this)) {
				((SFColor) mundo.getNamedNode("CorObjeto" + id).getField("diffuseColor")).setValue(new float[] { 1, 0, 0 });
				setTxtFeedback((jp.getIdioma().equals("Portugues") ? "Colisão com " : "Collision with ") + lista.getObjeto(id).getNome());
				colidiu = true;
			}
		}
		if (colisao && !colidiu) {
			retiraColisao();
		}
		colisao = colidiu;
	}

	/**
	 * Clears the collision message from the status line.
	 */
	public void retiraColisao() {
		colisao = false;
		setTxtFeedback("");
	}

	public void setTxtFeedback(String texto) {
		jp.setTxtFeedback(texto);
	}

	public void setEixosVisivel(boolean visivel) {
		((SFInt32) mundo.getNamedNode("Eixos").getField("whichChoice")).setValue(visivel ? 0 : -1);
	}

	public void setPFPVisivel(boolean visivel) {
		((SFInt32) mundo.getNamedNode("PFP").getField("whichChoice")).setValue(visivel ? 0 : -1);
	}
}
