/*
 * Places boxes, spheres and cylinders by clicking through JanelaObjetos' form on the event thread.
 * It then checks the name list, the X3D nodes, the OBB collision trees, the info list, the refusal
 * dialogs, and the Parameters window's display and collision-colour switches. colocaObjeto is
 * static and also used by PreensaoTest. Dialogs are answered from the test thread with
 * Aplicacao.responde, so the clicks that raise them are queued without waiting. Before each test
 * the arm goes to its start pose and Remover is clicked, which empties the list.
 */
package garmelia;

import static garmelia.Aplicacao.campo;
import static garmelia.Aplicacao.janela;
import static garmelia.Aplicacao.naEdt;
import static garmelia.Aplicacao.responde;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Colisao.CollisionManager;
import Colisao.ObbTree;

import Componentes.RList;

import java.awt.event.ItemEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.web3d.x3d.sai.SFColor;
import org.web3d.x3d.sai.SFInt32;

/**
 * Objects placed through JanelaObjetos, the collision display and the Parameters window.
 */
public class ObjetosTest {

	private CenaX3D cena;
	private JanelaObjetos objetos;
	private RList lObjetos;

	@BeforeEach
	void inicia() throws Exception {
		cena = campo(Aplicacao.inicia(), "cena");
		objetos = janela(JanelaObjetos.class);
		lObjetos = campo(objetos, "lObjetos");
		naEdt(() -> {
			cena.setPosInicial();
			((JButton) campo(objetos, "btRemoveObj")).doClick();
		});
	}

	/**
	 * Fills the form for the type (0 box, 1 sphere, 2 cylinder) at x, z and confirms it.
	 */
	static void colocaObjeto(JanelaObjetos objetos, int tipo, boolean deitado, double x, double z) throws Exception {
		colocaObjeto(objetos, tipo, deitado, x, z, () -> {
		});
	}

	/**
	 * The same, with the form's fields changed by the action just before confirming.
	 */
	static void colocaObjeto(JanelaObjetos objetos, int tipo, boolean deitado, double x, double z, Aplicacao.Acao campos)
			throws Exception {
		// One event-thread call opens a new form, sets type, orientation (index 1 lying), X and Z,
		// runs the caller's action after these defaults so it can override them, and confirms.
		naEdt(() -> {
			((JButton) campo(objetos, "btGerarObj")).doClick();
			((JComboBox<?>) campo(objetos, "cbTipo")).setSelectedIndex(tipo);
			((JComboBox<?>) campo(objetos, "cbOrientacao")).setSelectedIndex(deitado ? 1 : 0);
			((JSpinner) campo(objetos, "txtLocalX")).setValue(x);
			((JSpinner) campo(objetos, "txtLocalZ")).setValue(z);
			campos.executa();
			((JButton) campo(objetos, "btConfirmaObj")).doClick();
		});
	}

	private float[] cor(int id) {
		float[] cor = new float[3];
		((SFColor) cena.getMundo().getNamedNode("CorObjeto" + id).getField("diffuseColor")).getValue(cor);
		return cor;
	}

	@Test
	void colocaMostraERemoveObjetos() throws Exception {
		naEdt(((JButton) campo(objetos, "btGerarObj"))::doClick);
		// A new form defaults to a box whose name starts "Paral", with the radius field disabled.
		assertTrue(((JTextField) campo(objetos, "txtNomeObjeto")).getText().startsWith("Paral"));
		assertFalse(((JTextField) campo(objetos, "txtRaio")).isEnabled());
		colocaObjeto(objetos, 0, false, 0.5, 0.3);
		colocaObjeto(objetos, 1, false, -0.5, 0.3);
		colocaObjeto(objetos, 2, true, 0.5, -0.3);
		assertEquals(3, lObjetos.getItemCount());
		// Names carry the type and the id, so the third object, a cylinder, is "Cilindro2".
		assertEquals("Cilindro2", lObjetos.getItem(2));
		for (int id = 0; id < 3; id++) {
			ObbTree obb = JanelaObjetos.getLista().getObjeto(id).getObbTree();
			assertNotNull(cena.getMundo().getNamedNode("Objeto" + id));
			// No placed object may touch the robot or any object placed before it.
			assertFalse(new CollisionManager().testaColisaoObbRobo(obb, cena));
			for (int outro = 0; outro < id; outro++) {
				assertFalse(obb.testaColisao(JanelaObjetos.getLista().getObjeto(outro).getObbTree()));
			}
		}
		// The lying cylinder's second OBB axis has a Z component of ±1.
		assertEquals(1, Math.abs(JanelaObjetos.getLista().getObjeto(2).getObbTree().eixos[1][2]), 1e-3);

		naEdt(() -> lObjetos.select(2));
		// select alone fires no item listener, so the event is dispatched by hand to fill the info
		// list.
		naEdt(() -> lObjetos.dispatchEvent(new ItemEvent(lObjetos, ItemEvent.ITEM_STATE_CHANGED, 2, ItemEvent.SELECTED)));
		RList info = campo(objetos, "lObjInfo");
		assertEquals(7, info.getItemCount());
		// Info shows scene coordinates times 640: x 0.5 gives 320.0 and z -0.3 gives -192.0. For
		// this object it also shows "Quadrante 4" and "Na mesa".
		assertEquals("x " + 0.5 * 640, info.getItem(1));
		assertEquals("z " + -0.3 * 640, info.getItem(3));
		assertEquals("Quadrante 4", info.getItem(4));
		assertEquals("Na mesa", info.getItem(6));

		// Lying, a box rests on its length and a cylinder on its radius, whatever the height.
		for (int tipo = 0; tipo <= 2; tipo += 2) {
			// Three objects already exist, so the box gets id 3 and the cylinder id 4.
			int id = tipo == 0 ? 3 : 4;
			colocaObjeto(objetos, tipo, true, 0.9, tipo == 0 ? 0.4 : -0.4, () -> {
				((JTextField) campo(objetos, "txtAltura")).setText("0.150");
				((JTextField) campo(objetos, "txtComprimento")).setText("0.060");
				((JTextField) campo(objetos, "txtRaio")).setText("0.030");
				((JTextField) campo(objetos, "txtLocalY")).setText("0.030");
			});
			// Height 0.150 is ignored. The box rests on half its 0.060 length and the cylinder on
			// its 0.030 radius, both 0.03, so the centre is 0.03 - 0.48 = -0.45.
			assertEquals(0.03 - 0.48, JanelaObjetos.getLista().getObjeto(id).getObbTree().centro[1], 1e-9);
		}

		// With nothing selected, Remover clears both lists and the X3D node, and the next object
		// gets id 0 again.
		naEdt(((JButton) campo(objetos, "btRemoveObj"))::doClick);
		assertEquals(0, lObjetos.getItemCount());
		assertEquals(0, info.getItemCount());
		assertNull(cena.getMundo().getNamedNode("Objeto0"));
		colocaObjeto(objetos, 1, false, 0.5, 0.3);
		assertNotNull(cena.getMundo().getNamedNode("Objeto0"));
	}

	@Test
	void recusaNomeRepetidoEOTrigesimoPrimeiro() throws Exception {
		colocaObjeto(objetos, 0, false, 0.5, 0.3);
		// The click is queued, not awaited, because the warning dialog it raises stays open until
		// responde answers it.
		SwingUtilities.invokeLater(() -> {
			try {
				((JButton) campo(objetos, "btGerarObj")).doClick();
				((JTextField) campo(objetos, "txtNomeObjeto")).setText(lObjetos.getItem(0));
				((JButton) campo(objetos, "btConfirmaObj")).doClick();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		assertEquals("Nome do objeto já existe!", responde(null));
		assertEquals(1, lObjetos.getItemCount());

		// A box of 1000 x 1000 mm covers the robot's base wherever it goes: no place is free.
		new Thread(() -> {
			try {
				colocaObjeto(objetos, 0, false, 0.5, 0.3, () -> {
					((JTextField) campo(objetos, "txtLargura")).setText("1.000");
					((JTextField) campo(objetos, "txtComprimento")).setText("1.000");
				});
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}).start();
		assertEquals("Não há lugar livre para o objeto!", responde(null));
		assertEquals(1, lObjetos.getItemCount());

		// Setting the counter to 30 makes the next confirm reach the 30-object limit.
		JanelaObjetos.num = 30;
		SwingUtilities.invokeLater(() -> {
			try {
				((JButton) campo(objetos, "btConfirmaObj")).doClick();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		assertEquals("Número máximo de 30 objetos alcançado", responde(null));
		assertEquals(1, lObjetos.getItemCount());
	}

	@Test
	void parametrosMostramEixosPFPEColisao() throws Exception {
		JanelaParametros parametros = janela(JanelaParametros.class);
		// As X3D Switch nodes, whichChoice -1 hides the children and 0 shows the first one.
		SFInt32 eixos = (SFInt32) cena.getMundo().getNamedNode("Eixos").getField("whichChoice");
		SFInt32 pfp = (SFInt32) cena.getMundo().getNamedNode("PFP").getField("whichChoice");
		naEdt(parametros.getCbMostrarEixos()::doClick);
		assertEquals(-1, eixos.getValue());
		naEdt(parametros.getCbMostrarEixos()::doClick);
		assertEquals(0, eixos.getValue());
		JCheckBox cbPFP = campo(parametros, "cbMostrarPFP");
		naEdt(cbPFP::doClick);
		assertEquals(-1, pfp.getValue());
		naEdt(cbPFP::doClick);
		assertEquals(0, pfp.getValue());

		colocaObjeto(objetos, 0, false, 0.6, 0.2);
		float[] propria = cor(0);
		ObbTree obb = JanelaObjetos.getLista().getObjeto(0).getObbTree();
		// Putting the grasp point at the box's centre makes the robot collide. The box turns red
		// and the feedback label names the collision.
		naEdt(() -> assertTrue(cena.cinematicaInversa((float) obb.centro[0] * 640, (float) obb.centro[1] * 640,
				(float) obb.centro[2] * 640, 180)));
		assertArrayEquals(new float[] { 1, 0, 0 }, cor(0));
		assertTrue(((JLabel) campo(Aplicacao.inicia(), "lblFeedback")).getText().startsWith("Colisão com"));

		// With collision display off, the box keeps its own colour, even after the arm moves.
		naEdt(parametros.cbMostrarColisao::doClick);
		assertArrayEquals(propria, cor(0));
		naEdt(() -> cena.addAlfa(1));
		assertArrayEquals(propria, cor(0));
		naEdt(parametros.cbMostrarColisao::doClick);
		// Display is turned back on, and the arm moves back and goes home. The box stays in its
		// own colour and the feedback clears.
		naEdt(() -> cena.addAlfa(-1));
		naEdt(cena::setPosInicial);
		assertArrayEquals(propria, cor(0));
		assertEquals("", ((JLabel) campo(Aplicacao.inicia(), "lblFeedback")).getText());
	}

	@Test
	void caixasSeSobrepoemPeloTesteDosEixosSeparadores() {
		// Boxes are given as centre, axes and half sizes. Aligned cubes of half size 0.5 overlap
		// when their centres are less than 1 apart on an axis, so 0.9 collides and 1.1 does not.
		double[][] alinhados = { { 1, 0, 0 }, { 0, 1, 0 }, { 0, 0, 1 } };
		double r = Math.sqrt(0.5);
		ObbTree caixa = new ObbTree(new double[] { 0, 0, 0 }, alinhados, new double[] { 0.5, 0.5, 0.5 });
		assertTrue(caixa.testaColisao(new ObbTree(new double[] { 0.9, 0.2, 0 }, alinhados, new double[] { 0.5, 0.5, 0.5 })));
		assertFalse(caixa.testaColisao(new ObbTree(new double[] { 1.1, 0, 0 }, alinhados, new double[] { 0.5, 0.5, 0.5 })));
		// The bar turns 45 degrees about Y, with half length 1 along (r,0,-r) and 0.05 across.
		double[][] girados = { { r, 0, -r }, { 0, 1, 0 }, { r, 0, r } };
		ObbTree barra = new ObbTree(new double[] { 0.9, 0, 0.9 }, girados, new double[] { 1, 0.05, 0.05 });
		// At (0.9,0,0.9) the bar's centre lies 1.8r ≈ 1.27 along (r,0,r). The cube reaches 2·0.5·r
		// ≈ 0.71 there and the bar 0.05, so that axis separates them, though their X ranges
		// overlap.
		assertFalse(caixa.testaColisao(barra));
		// Tested both ways because the result must not depend on which box calls.
		assertFalse(barra.testaColisao(caixa));
		ObbTree perto = new ObbTree(new double[] { 0.45, 0, 0.45 }, girados, new double[] { 1, 0.05, 0.05 });
		// At (0.45,0,0.45) the gap is 0.9r ≈ 0.64, below 0.71 + 0.05, so they overlap.
		assertTrue(caixa.testaColisao(perto));
	}
}
