/*
 * Grasps a box placed on the table, carries it with the arm, and releases it. Each test places an
 * upright box at x 0.5, z 0.3 through ObjetosTest.colocaObjeto and closes the gripper with
 * JanelaCI's button. It then checks cena.getPego, the box's X3D translation and info entry, where
 * it lands after release, the approach tolerance typed in txtFolgaAb, and discrete against
 * continuous mode. Because the Parameters window outlives each test, restaura puts tolerance 50
 * and discrete mode back and homes the arm.
 */
package garmelia;

import static garmelia.Aplicacao.campo;
import static garmelia.Aplicacao.janela;
import static garmelia.Aplicacao.naEdt;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Colisao.ObbTree;

import Componentes.RList;

import java.awt.event.ItemEvent;

import javax.swing.JButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.web3d.x3d.sai.SFVec3f;

/**
 * Grasping a box on the table with the gripper, carrying it and laying it down.
 */
public class PreensaoTest {

	private CenaX3D cena;
	private JanelaParametros parametros;
	/**
	 * These are JanelaCI's buttons that close and open the gripper.
	 */
	private JButton fechaCI, abreCI;

	@BeforeEach
	void inicia() throws Exception {
		cena = campo(Aplicacao.inicia(), "cena");
		parametros = janela(JanelaParametros.class);
		JanelaCI ci = janela(JanelaCI.class);
		fechaCI = campo(ci, "btFecharGarra");
		abreCI = campo(ci, "btAbGarra");
		JanelaObjetos objetos = janela(JanelaObjetos.class);
		naEdt(() -> {
			cena.setPosInicial();
			((JButton) campo(objetos, "btRemoveObj")).doClick();
		});
		ObjetosTest.colocaObjeto(objetos, 0, false, 0.5, 0.3);
	}

	@AfterEach
	void restaura() throws Exception {
		naEdt(() -> {
			parametros.txtFolgaAb.setText("50");
			parametros.rbDiscreto.setSelected(true);
			cena.setPosInicial();
		});
	}

	private ObbTree caixa() {
		return JanelaObjetos.getLista().getObjeto(0).getObbTree();
	}

	/**
	 * Brings the grasp point to the box's centre, the gripper at the angle given, and closes it.
	 */
	private void pegaCaixa(float angulo) throws Exception {
		double[] centro = caixa().centro;
		naEdt(() -> {
			// The OBB centre times 640 gives scene units. Reaching and closing share one
			// event-thread call, so nothing moves between them.
			assertTrue(cena.cinematicaInversa((float) centro[0] * 640, (float) centro[1] * 640, (float) centro[2] * 640, angulo));
			fechaCI.doClick();
		});
	}

	@Test
	void pegaCarregaESoltaACaixa() throws Exception {
		pegaCaixa(180);
		assertTrue(cena.getPego());
		float abertura = parametros.garra.getAbertura();
		// Closing again from JanelaCD while holding leaves the opening unchanged.
		naEdt(((JButton) campo(janela(JanelaCD.class), "btFecharGarra"))::doClick);
		assertEquals(abertura, parametros.garra.getAbertura());

		naEdt(() -> cena.addAlfa(-30));
		float[] posicao = new float[3];
		((SFVec3f) cena.getMundo().getNamedNode("Objeto0").getField("translation")).getValue(posicao);
		// The box's translation times 640 must follow the grasp point within 0.01.
		assertArrayEquals(cena.getEixo(), new float[] { posicao[0] * 640, posicao[1] * 640, posicao[2] * 640 }, 0.01f);
		RList lObjetos = campo(janela(JanelaObjetos.class), "lObjetos");
		naEdt(() -> lObjetos.select(0));
		naEdt(() -> lObjetos.dispatchEvent(new ItemEvent(lObjetos, ItemEvent.ITEM_STATE_CHANGED, 0, ItemEvent.SELECTED)));
		RList info = campo(janela(JanelaObjetos.class), "lObjInfo");
		assertEquals("Na garra", info.getItem(6));
		// The first two characters, "x ", are dropped before the value is parsed.
		assertEquals(cena.getPontoX(), Double.parseDouble(info.getItem(1).substring(2)), 0.01);

		naEdt(() -> cena.addBeta(-5));
		naEdt(abreCI::doClick);
		assertFalse(cena.getPego());
		// After release the box drops to the table: its centre sits meio[1] above -0.48, and its X
		// stays at the grasp point's x / 640.
		assertEquals(-0.48 + caixa().meio[1], caixa().centro[1], 1e-6);
		assertEquals(cena.getPontoX() / 640, caixa().centro[0], 1e-5);
		pegaCaixa(180);
		assertTrue(cena.getPego());
		naEdt(((JButton) campo(janela(JanelaObjetos.class), "btRemoveObj"))::doClick);
		// Removing objects while holding one ends the grasp.
		assertFalse(cena.getPego());
		naEdt(() -> cena.addAlfa(10));
	}

	@Test
	void soPegaPertoENaFolgaDeAbordagem() throws Exception {
		double[] centro = caixa().centro;
		naEdt(() -> {
			// With the grasp point 100 above the centre, closing grips nothing and the gripper
			// closes fully to 0.
			assertTrue(cena.cinematicaInversa((float) centro[0] * 640, (float) centro[1] * 640 + 100, (float) centro[2] * 640, 180));
			fechaCI.doClick();
		});
		assertFalse(cena.getPego());
		assertEquals(0, parametros.garra.getAbertura());
		naEdt(abreCI::doClick);
		naEdt(() -> parametros.txtFolgaAb.setText("5"));
		// With tolerance 5, an approach of 160 instead of 180 does not grip. With the text "?" the
		// same approach grips.
		pegaCaixa(160);
		assertFalse(cena.getPego());
		naEdt(() -> parametros.txtFolgaAb.setText("?"));
		pegaCaixa(160);
		assertTrue(cena.getPego());
	}

	@Test
	void continuoDerrubaAoSairDaFolgaEDiscretoNao() throws Exception {
		// With tolerance 10, discrete mode keeps the box when elevacao drops 30. Continuous mode
		// drops it on the same move, and the box lands with its bottom at -0.48.
		naEdt(() -> parametros.txtFolgaAb.setText("10"));
		pegaCaixa(180);
		naEdt(() -> cena.addElevacao(-30));
		assertTrue(cena.getPego());
		naEdt(() -> {
			cena.addElevacao(30);
			parametros.rbContinuo.setSelected(true);
			cena.addElevacao(-30);
		});
		assertFalse(cena.getPego());
		assertEquals(-0.48, caixa().centro[1] - caixa().meio[1], 1e-6);
	}
}
