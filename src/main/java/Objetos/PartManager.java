package Objetos;

import Colisao.ObbTree;

import garmelia.CenaX3D;
import garmelia.JanelaObjetos;

import java.util.ArrayList;
import java.util.Random;

import org.web3d.x3d.sai.SFColor;
import org.web3d.x3d.sai.X3DNode;
import org.web3d.x3d.sai.X3DScene;

/**
 * Places the objects in the world and keeps two lists of object ids with their boxes: list 1 is
 * what the collision display checks, list 2 what the gripper may grasp. Each object is a Transform
 * DEF'd "Objeto" + id, its Material "CorObjeto" + id.
 */
public class PartManager {

	private CenaX3D cena;
	private Random random = new Random();
	private ArrayList<Integer> lista1 = new ArrayList<Integer>(), lista2 = new ArrayList<Integer>();
	private ArrayList<ObbTree> obbs1 = new ArrayList<ObbTree>(), obbs2 = new ArrayList<ObbTree>();

	public PartManager(CenaX3D cena) {
		this.cena = cena;
	}

	/**
	 * A random number from a to b.
	 */
	public double randEntreDouble(double a, double b) {
		return a + random.nextDouble() * (b - a);
	}

	/**
	 * A random whole number from a to b, both included.
	 */
	public int randEntreInt(int a, int b) {
		return a + random.nextInt(b - a + 1);
	}

	public ListaQuadrante getListaQuadrante() {
		return JanelaObjetos.getLista();
	}

	public boolean testaObjLista1(ObbTree obb) {
		return testa(obbs1, obb);
	}

	public boolean testaObjLista2(ObbTree obb) {
		return testa(obbs2, obb);
	}

	private boolean testa(ArrayList<ObbTree> obbs, ObbTree obb) {
		for (ObbTree outra : obbs) {
			if (outra.testaColisao(obb)) {
				return true;
			}
		}
		return false;
	}

	public void adicionaLista1(int id) {
		lista1.add(id);
	}

	public void adicionaLista2(int id) {
		lista2.add(id);
	}

	public void retiraLista1() {
		lista1.remove(lista1.size() - 1);
	}

	public void retiraLista2() {
		lista2.remove(lista2.size() - 1);
	}

	/**
	 * Takes the boxes of the listed objects anew from where the objects are now.
	 */
	public void carregaListasObb() {
		carrega(lista1, obbs1);
		carrega(lista2, obbs2);
	}

	private void carrega(ArrayList<Integer> ids, ArrayList<ObbTree> obbs) {
		obbs.clear();
		for (int id : ids) {
			obbs.add(getListaQuadrante().getObjeto(id).getObbTree());
		}
	}

	public String geraStringX3DParalelepipedo(Paralelepipedo p, int id, int deitado) {
		return geraStringX3D(p, id, deitado, "<Box size='" + p.largura + " " + p.altura + " " + p.comprimento + "'/>");
	}

	public String geraStringX3DEsfera(Esfera e, int id) {
		return geraStringX3D(e, id, 0, "<Sphere radius='" + e.raio + "'/>");
	}

	public String geraStringX3DCilindro(Cilindro c, int id, int deitado) {
		return geraStringX3D(c, id, deitado, "<Cylinder radius='" + c.raio + "' height='" + c.altura + "'/>");
	}

	/**
	 * The alignment turns the outer Transform about Y, lying turns the inner one about X.
	 */
	private String geraStringX3D(Objeto o, int id, int deitado, String geometria) {
		return "<Transform DEF='Objeto" + id + "' translation='" + o.x + " " + o.y + " " + o.z
				+ "' rotation='0 1 0 " + o.anguloY + "'><Transform rotation='1 0 0 " + (deitado == 1 ? o.anguloX : 0)
				+ "'><Shape><Appearance><Material DEF='CorObjeto" + id + "' diffuseColor='" + o.cor[0] + " "
				+ o.cor[1] + " " + o.cor[2] + "'/></Appearance>" + geometria + "</Shape></Transform></Transform>";
	}

	/**
	 * Adds the nodes of the X3D text to the world.
	 */
	public void setString(String x3d) {
		for (X3DNode no : cena.getBrowser().createX3DFromString(x3d).getRootNodes()) {
			cena.getMundo().addRootNode(no);
		}
	}

	/**
	 * Removes the objects 0 to n - 1 from the world and empties both lists; the gripper lets go of
	 * what it held.
	 */
	public void limpaMesa(int n) {
		cena.abrirFecharGarra(4);
		X3DScene mundo = cena.getMundo();
		for (int id = 0; id < n; id++) {
			X3DNode no = mundo.getNamedNode("Objeto" + id);
			if (no != null) {
				mundo.removeRootNode(no);
			}
		}
		lista1.clear();
		lista2.clear();
		obbs1.clear();
		obbs2.clear();
	}

	/**
	 * Name, "x ", "y ", "z " and the coordinate in scene units, the quadrant, the size in mm and
	 * whether the object is on the table or held; null for an id that is not placed.
	 */
	public String[] getTextoPosicao(int id, ListaQuadrante lista) {
		if (id < 0 || id >= lista.tamanho()) {
			return null;
		}
		Objeto o = lista.getObjeto(id);
		double[] meio = o.meio();
		boolean portugues = cena.getJanelaPrincipal().getIdioma().equals("Portugues");
		String tamanho = String.format("%.1f x %.1f x %.1f", meio[0] * 1280, meio[1] * 1280, meio[2] * 1280).replace(',', '.');
		return new String[] { o.nome, "x " + o.x, "y " + o.y, "z " + o.z,
				(portugues ? "Quadrante " : "Quadrant ") + lista.getQuadrante(id),
				(portugues ? "Tamanho " : "Size ") + tamanho + " mm",
				lista.getEstado(id) == 0 ? (portugues ? "Na mesa" : "On the table") : (portugues ? "Na garra" : "Held") };
	}

	/**
	 * Gives every placed object its own colour back.
	 */
	public void retiraColisao() {
		for (int id = 0; id < getListaQuadrante().tamanho(); id++) {
			X3DNode material = cena.getMundo().getNamedNode("CorObjeto" + id);
			if (material != null) {
				((SFColor) material.getField("diffuseColor")).setValue(getListaQuadrante().getObjeto(id).cor);
			}
		}
	}
}
