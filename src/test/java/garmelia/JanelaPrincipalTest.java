/*
 * Checks that the main window shows itself and every sub-window, that the language menu retitles
 * them, and that the window menu shows a hidden window again.
 */
package garmelia;

import static garmelia.Aplicacao.campo;
import static garmelia.Aplicacao.naEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JFrame;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

public class JanelaPrincipalTest {

	@Test
	void abreAsJanelasMudaOIdiomaEMostraDeNovo() throws Exception {
		JanelaPrincipal janelaPrincipal = Aplicacao.inicia();
		// Index 0 is the forward-kinematics window and index 1 the inverse one, as the asserted
		// titles show.
		JFrame[] janelas = campo(janelaPrincipal, "janelas");
		assertTrue(janelaPrincipal.isShowing());
		for (JFrame janela : janelas) {
			assertTrue(janela.isShowing(), janela.getTitle());
		}
		assertEquals("Cinemática Direta", janelas[0].getTitle());

		naEdt(((JMenuItem) campo(janelaPrincipal, "miIngles"))::doClick);
		assertEquals("Forward kinematics", janelas[0].getTitle());
		assertEquals("Inverse kinematics", janelas[1].getTitle());
		// The language is read from JanelaPrograma's static getter, written "Ingles" without an
		// accent.
		assertEquals("Ingles", JanelaPrograma.getIdioma());

		naEdt(() -> janelas[0].setVisible(false));
		// The first item of miJanelas brings janelas[0] back after it was hidden.
		naEdt(((JMenuItem[]) campo(janelaPrincipal, "miJanelas"))[0]::doClick);
		assertTrue(janelas[0].isShowing());

		naEdt(((JMenuItem) campo(janelaPrincipal, "miPortugues"))::doClick);
		assertEquals("Cinemática Direta", janelas[0].getTitle());
		// After going back to Portuguese, the main window also reports "Portugues".
		assertEquals("Portugues", janelaPrincipal.getIdioma());
	}
}
