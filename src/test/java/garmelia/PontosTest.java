/*
 * Records the arm's pose as points in JanelaPonto, renames them through input dialogs, moves the
 * arm back to a point, deletes points, and saves and loads the list through the SalvaArquivo
 * dialog. clica waits for a button on the event thread. clicaComDialogo only queues the click, so
 * that responde can answer the dialog it opens. Before each test the arm goes to its start pose,
 * the list is emptied, and numPonto is reset.
 */
package garmelia;

import static garmelia.Aplicacao.campo;
import static garmelia.Aplicacao.janela;
import static garmelia.Aplicacao.naEdt;
import static garmelia.Aplicacao.responde;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Robo.Ponto;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Recording, renaming, reaching and saving points in JanelaPonto.
 */
public class PontosTest {

	private CenaX3D cena;
	private JanelaPonto janelaPonto;

	@TempDir
	File pasta;

	@BeforeEach
	void inicia() throws Exception {
		cena = campo(Aplicacao.inicia(), "cena");
		janelaPonto = janela(JanelaPonto.class);
		naEdt(() -> {
			cena.setPosInicial();
			JanelaPonto.getListaDePontos().removeAll();
			// Resetting the counter makes the first recorded point "Ponto1", as the tests assert.
			janelaPonto.numPonto = 0;
		});
	}

	private void clica(String botao) throws Exception {
		naEdt(((JButton) campo(janelaPonto, botao))::doClick);
	}

	private void clicaComDialogo(String botao) {
		SwingUtilities.invokeLater(() -> {
			try {
				((JButton) campo(janelaPonto, botao)).doClick();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	private Ponto ponto(int i) {
		// The list holds a Ponto object beside each name, at the same index.
		return (Ponto) JanelaPonto.getListaDePontos().getObjeto(i);
	}

	@Test
	void gravaRenomeiaVaiAteEExclui() throws Exception {
		naEdt(() -> cena.setAngulos(new float[] { 10, 20, 30, 40, 50 }));
		clica("btGravarPos");
		// Read right after the first recording, these are what Ponto1 must hold.
		float[] angulos = cena.getAngulos();
		float[] eixo = cena.getEixo();
		naEdt(() -> cena.addAlfa(10));
		clica("btGravarPos");
		assertEquals("Ponto1", JanelaPonto.getListaDePontos().getItem(0));
		assertEquals("Ponto2", JanelaPonto.getListaDePontos().getItem(1));
		assertArrayEquals(angulos, ponto(0).getAngulos());
		assertArrayEquals(eixo, ponto(0).getEixo());

		clicaComDialogo("btRenomear");
		assertEquals("Nenhum ponto selecionado!", responde(null));
		naEdt(() -> JanelaPonto.getListaDePontos().select(0));
		clicaComDialogo("btRenomear");
		// Typing "A" into the rename dialog renames both the list entry and the Ponto.
		responde("A");
		assertEquals("A", JanelaPonto.getListaDePontos().getItem(0));
		assertEquals("A", ponto(0).getNomePonto());
		naEdt(() -> JanelaPonto.getListaDePontos().select(1));
		clicaComDialogo("btRenomear");
		responde("A");
		// Giving the second point the name "A" too raises a warning and leaves "Ponto2" as it was.
		assertEquals("Nome já existente!", responde(null));
		assertEquals("Ponto2", JanelaPonto.getListaDePontos().getItem(1));

		naEdt(cena::setPosInicial);
		naEdt(() -> JanelaPonto.getListaDePontos().select(0));
		// Ir Até restores the selected point's angles exactly.
		clica("btIrAte");
		assertArrayEquals(angulos, cena.getAngulos());

		// Point 0 is still selected, so deleting leaves only "Ponto2".
		clica("btExcluirPos");
		assertEquals(1, JanelaPonto.getListaDePontos().getItemCount());
		assertEquals("Ponto2", JanelaPonto.getListaDePontos().getItem(0));
	}

	@Test
	void salvaECarregaOsPontosNumArquivo() throws Exception {
		naEdt(() -> cena.setAngulos(new float[] { 10, 20, 30, 40, 50 }));
		clica("btGravarPos");
		naEdt(() -> cena.setAngulos(new float[] { -10, -20, 30, 40, 0 }));
		clica("btGravarPos");
		File arquivo = new File(pasta, "pontos.txt");

		clica("btSalvarArq");
		SalvaArquivo salva = campo(janelaPonto, "salvaArquivo");
		clica("btAbrirArq");
		// The second click keeps the same dialog instance, and approving it below still writes the
		// file.
		assertSame(salva, campo(janelaPonto, "salvaArquivo"));
		naEdt(() -> {
			JFileChooser escolha = campo(salva, "fcArquivo");
			escolha.setSelectedFile(arquivo);
			escolha.approveSelection();
		});
		assertFalse(salva.isVisible());
		List<String> linhas = Files.readAllLines(arquivo.toPath());
		// One line per point, each with nine tab-separated fields, the name first.
		assertEquals(2, linhas.size());
		assertEquals("Ponto1", linhas.get(0).split("\t")[0]);
		assertEquals(9, linhas.get(1).split("\t").length);

		naEdt(() -> JanelaPonto.getListaDePontos().removeAll());
		// A point recorded before loading is gone afterwards: the count is 2, not 3, so loading
		// replaces the list.
		clica("btGravarPos");
		clica("btAbrirArq");
		SalvaArquivo carrega = campo(janelaPonto, "salvaArquivo");
		// The dialog now opened is titled for loading.
		assertEquals("Carregar Pontos", carrega.getTitle());
		naEdt(() -> {
			JFileChooser escolha = campo(carrega, "fcArquivo");
			escolha.setSelectedFile(arquivo);
			escolha.approveSelection();
		});
		assertEquals(2, JanelaPonto.getListaDePontos().getItemCount());
		assertEquals("Ponto2", JanelaPonto.getListaDePontos().getItem(1));
		naEdt(() -> {
			cena.setPosInicial();
			JanelaPonto.getListaDePontos().select(0);
		});
		clica("btIrAte");
		// The loaded angles are restored exactly by Ir Até.
		assertArrayEquals(new float[] { 10, 20, 30, 40, 50 }, cena.getAngulos());
	}
}
