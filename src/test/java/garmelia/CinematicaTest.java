/*
 * Drives the forward (JanelaCD) and inverse (JanelaCI) kinematics windows the way a user does,
 * through button clicks, typed keys and text fields, all run on the event thread. It then checks
 * the scene's angles and the fields the windows show. Every test shares the single application
 * from Aplicacao, so before each test the approach is set back to free and the scene to its
 * initial pose.
 */
package garmelia;

import static garmelia.Aplicacao.campo;
import static garmelia.Aplicacao.janela;
import static garmelia.Aplicacao.naEdt;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.web3d.x3d.sai.SFVec3f;

/**
 * The forward and inverse kinematics windows, through their buttons and keys.
 */
public class CinematicaTest {

	private CenaX3D cena;
	private JanelaCD cd;
	private JanelaCI ci;

	@BeforeEach
	void inicia() throws Exception {
		cena = campo(Aplicacao.inicia(), "cena");
		cd = janela(JanelaCD.class);
		ci = janela(JanelaCI.class);
		// The shared application keeps the state left by the previous test, so each test starts
		// from the free approach and the initial pose.
		naEdt(() -> {
			JanelaCD.rbLivre.doClick();
			cena.setPosInicial();
		});
	}

	private void digita(Component origem, char tecla) throws Exception {
		// Sends a KEY_TYPED event with the given character straight to the component, without
		// giving it focus.
		naEdt(() -> origem.dispatchEvent(new KeyEvent(origem, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, tecla)));
	}

	private String texto(Object janela, String campo) throws Exception {
		return ((JTextField) campo(janela, campo)).getText();
	}

	@Test
	void cinematicaDiretaMoveCadaJuntaPeloFator() throws Exception {
		JButton basePos = campo(cd, "btBasePos");
		naEdt(() -> cd.txtFator.setText("5"));
		// Three clicks at factor 5 bring the base to 15, and two '2' keys bring the arm (txtBraco)
		// to 10.
		for (int i = 0; i < 3; i++) {
			naEdt(basePos::doClick);
		}
		digita(cd, '2');
		digita(cd, '2');
		assertEquals("15.0", texto(cd, "txtBase"));
		assertEquals("10.0", texto(cd, "txtBraco"));
		// With base 15 and arm 10: r = 1.4·sin 10°·640 ≈ 155.6, so X ≈ 155.6·cos 15° ≈ 150.3, Z ≈
		// 155.6·sin 15° ≈ 40.3, and Y = (1.4·cos 10° − 0.18)·640 ≈ 767.2. The replace keeps the
		// check valid in locales that use a decimal comma.
		double r = 1.4 * Math.sin(Math.toRadians(10)) * 640;
		assertEquals(String.format("%.1f", r * Math.cos(Math.toRadians(15))).replace(',', '.'), texto(cd, "txtEixoX"));
		assertEquals(String.format("%.1f", (1.4 * Math.cos(Math.toRadians(10)) - 0.18) * 640).replace(',', '.'), texto(cd, "txtEixoY"));
		assertEquals(String.format("%.1f", r * Math.sin(Math.toRadians(15))).replace(',', '.'), texto(cd, "txtEixoZ"));

		// 'w' lowers the arm by the factor, from 10 to 5.
		digita(cd, 'w');
		assertEquals(5, cena.getBeta(), 1e-4);
		// A factor of 60 is cut to 50, so the base goes from 15 to 65. An empty factor then leaves
		// the base at 65.
		naEdt(() -> cd.txtFator.setText("60"));
		naEdt(basePos::doClick);
		assertEquals("50.0", cd.txtFator.getText());
		assertEquals(65, cena.getAlfa(), 1e-4);
		naEdt(() -> cd.txtFator.setText(""));
		naEdt(basePos::doClick);
		assertEquals(65, cena.getAlfa(), 1e-4);

		naEdt(() -> cd.txtFator.setText("50"));
		// Three 'r' presses at factor 50 must end with the elevation at -130.
		for (int i = 0; i < 3; i++) {
			digita(cd, 'r');
		}
		assertEquals(-130, cena.getElevacao(), 1e-4);

		JTextField gama = campo(cd, "txtAntebraco");
		naEdt(() -> gama.setText("33"));
		// Enter applies the typed value to the joint; Escape then puts back the shown value 33.0
		// without applying 99.
		digita(gama, '\n');
		assertEquals(33, cena.getGama(), 1e-4);
		naEdt(() -> gama.setText("99"));
		digita(gama, (char) KeyEvent.VK_ESCAPE);
		assertEquals("33.0", gama.getText());

		naEdt(((JButton) campo(cd, "btPosIni"))::doClick);
		assertArrayEquals(new float[5], cena.getAngulos());
	}

	@Test
	void abordagemDaCinematicaDiretaAjustaAElevacaoOuVoltaALivre() throws Exception {
		// With arm 30 and forearm 20, the front approach sets the elevation to 40 (the three sum
		// to 90), and JanelaCI's radio button follows. With arm 20 and forearm 30, the up approach
		// sets it to 130 (the three sum to 180).
		naEdt(() -> {
			cena.setBeta(30);
			cena.setGama(20);
			JanelaCD.rbFrente.doClick();
		});
		assertEquals("40.0", texto(cd, "txtElevacao"));
		assertTrue(JanelaCI.rbFrente.isSelected());
		naEdt(() -> {
			cena.setBeta(20);
			cena.setGama(30);
			JanelaCD.rbCima.doClick();
		});
		assertEquals("130.0", texto(cd, "txtElevacao"));
		naEdt(() -> {
			cena.setBeta(30);
			cena.setGama(20);
			JanelaCD.rbTras.doClick();
		});
		// The back approach is refused for this setup: both windows return to the free approach
		// and the status line shows the message.
		assertTrue(JanelaCD.rbLivre.isSelected());
		assertTrue(JanelaCI.rbLivre.isSelected());
		assertEquals("Abordagem não suportada com esta configuração!",
				((JLabel) campo(Aplicacao.inicia(), "lblFeedback")).getText());
	}

	@Test
	void garraAbreEFecha() throws Exception {
		// 'y' closes the right finger to x = 0; '6' opens it to 0.06.
		float[] dedo = new float[3];
		SFVec3f translacao = (SFVec3f) cena.getMundo().getNamedNode("DedoDireito").getField("translation");
		digita(cd, 'y');
		translacao.getValue(dedo);
		assertEquals(0, dedo[0], 1e-6);
		digita(cd, '6');
		translacao.getValue(dedo);
		assertEquals(0.06, dedo[0], 1e-6);
	}

	@Test
	void cinematicaInversaMoveOPontoDaGarraNosEixos() throws Exception {
		JButton[] mover = campo(ci, "btMover");
		naEdt(() -> {
			cena.setAngulos(new float[] { 0, 20, 90, 0, 0 });
			((JTextField) campo(ci, "txtFator")).setText("10");
		});
		// Even steps click btMover[i], and odd steps type "1Q2W3E".charAt(i), which gives 'Q', 'W'
		// and 'E'. Step i moves axis i/2 by +10 when i is even and by −10 when it is odd; for
		// example step 3 ('W') lowers Y by 10. The other axes stay within 0.5.
		for (int i = 0; i < 6; i++) {
			float[] antes = cena.getEixo();
			if (i % 2 == 0) {
				naEdt(mover[i]::doClick);
			} else {
				digita(ci, "1Q2W3E".charAt(i));
			}
			float[] depois = cena.getEixo();
			for (int eixo = 0; eixo < 3; eixo++) {
				assertEquals(antes[eixo] + (eixo == i / 2 ? (i % 2 == 0 ? 10 : -10) : 0), depois[eixo], 0.5);
			}
		}
		assertEquals(String.format("%.1f", cena.getPontoZ()).replace(',', '.'),
				((JTextField[]) campo(ci, "txtEixos"))[2].getText());
		assertEquals(String.format("%.1f", cena.getBeta()).replace(',', '.'), texto(cd, "txtBraco"));

		// In the up approach a move keeps the arm, forearm and elevation summing to 180.
		naEdt(JanelaCI.rbCima::doClick);
		assertTrue(JanelaCD.rbCima.isSelected());
		naEdt(mover[0]::doClick);
		assertEquals(180, cena.getBeta() + cena.getGama() + cena.getElevacao(), 0.01);

		// The sum falls from 180 to 150 when the elevation drops by 30; the fixed approach is then
		// selected at 150, addElevacao raises the sum to 160, and the next move brings it back to
		// 150.
		naEdt(() -> {
			JanelaCI.rbLivre.doClick();
			cd.txtFator.setText("30");
			((JButton) campo(cd, "btElevacaoNeg")).doClick();
			JanelaCI.rbFixa.doClick();
			cena.addElevacao(10);
			mover[1].doClick();
		});
		assertEquals(150, cena.getBeta() + cena.getGama() + cena.getElevacao(), 0.01);
		float xAntes = cena.getPontoX();
		naEdt(mover[0]::doClick);
		assertEquals(150, cena.getBeta() + cena.getGama() + cena.getElevacao(), 0.01);
		assertEquals(xAntes + 10, cena.getPontoX(), 0.5);

		// From the initial pose a move of X by +10 cannot be reached, so every angle stays 0 and
		// the status line says so.
		naEdt(() -> {
			JanelaCI.rbLivre.doClick();
			((JButton) campo(ci, "btPosIni")).doClick();
			mover[0].doClick();
		});
		assertArrayEquals(new float[5], cena.getAngulos());
		assertEquals("Posição fora do alcance do robô!", ((JLabel) campo(Aplicacao.inicia(), "lblFeedback")).getText());
	}

	@Test
	void cinematicaInversaAlcancaOPontoOuNaoMoveNada() throws Exception {
		// The fourth argument is the sum of arm, forearm and elevation. A reachable point returns
		// true, lands on the point with forearm ≥ 0, while the two unreachable points return false
		// and leave every angle as it was.
		naEdt(() -> assertTrue(cena.cinematicaInversa(400, -200, -300, 180)));
		assertArrayEquals(new float[] { 400, -200, -300 }, cena.getEixo(), 0.01f);
		assertEquals(180, cena.getBeta() + cena.getGama() + cena.getElevacao(), 0.01);
		assertTrue(cena.getGama() >= 0);
		float[] angulos = cena.getAngulos();
		naEdt(() -> assertFalse(cena.cinematicaInversa(1000, 0, 0, 90)));
		assertArrayEquals(angulos, cena.getAngulos());
		naEdt(() -> assertFalse(cena.cinematicaInversa(150, -250, 0, 180)));
		assertArrayEquals(angulos, cena.getAngulos());
	}
}
