/*
 * Drives the program editor window end to end: each test puts program text into the editor, clicks
 * the run button, waits for the thread stored in the window's "contexto" field, and then checks
 * the console text, the feedback label, the saved points and the scene. The setup resets the scene
 * and empties the point list on the Swing event thread, so each test starts from the same angles
 * with no saved points. The tests share the application's single windows, so the order of calls
 * matters: the program text is set before the click, and the thread is read only after the click.
 */
package garmelia;

import static garmelia.Aplicacao.campo;
import static garmelia.Aplicacao.janela;
import static garmelia.Aplicacao.naEdt;
import static garmelia.Aplicacao.responde;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Commands.BlockContext;

import Componentes.RList;

import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Programs written in JanelaPrograma and run with its buttons.
 */
public class ProgramaTest {

	private CenaX3D cena;
	private JanelaPrograma janelaPrograma;

	@BeforeEach
	void inicia() throws Exception {
		// Aplicacao.inicia() gives the main window, whose "cena" field is the scene; its
		// "lblFeedback" field is the status label read by status().
		cena = campo(Aplicacao.inicia(), "cena");
		janelaPrograma = janela(JanelaPrograma.class);
		naEdt(() -> {
			cena.setPosInicial();
			JanelaPonto.getListaDePontos().removeAll();
		});
	}

	/**
	 * Runs the program to its end and gives the console's text.
	 */
	static String executa(String programa) throws Exception {
		JanelaPrograma janelaPrograma = janela(JanelaPrograma.class);
		naEdt(() -> {
			JanelaPrograma.getTxtProg().setText(programa);
			((JButton) campo(janelaPrograma, "btExecutar")).doClick();
		});
		// This is read after naEdt returns, so it is the thread that this click started; the 20 s
		// join, followed by assertFalse, makes a program that hangs fail the test instead of
		// blocking it.
		Thread contexto = campo(janelaPrograma, "contexto");
		contexto.join(20000);
		assertFalse(contexto.isAlive());
		return JanelaPrograma.getTxtConsole().getText();
	}

	private String status() throws Exception {
		return ((JLabel) campo(Aplicacao.inicia(), "lblFeedback")).getText();
	}

	@Test
	void executaOProgramaDoExemplo() throws Exception {
		// These angles are set before the run so that RP P9 saves them; the check below them
		// expects them back unchanged.
		naEdt(() -> cena.setAngulos(new float[] { 10, 20, 30, 40, 50 }));
		// N takes the values 1, 2 and 3, and IF jumps back to L1 only while N < 3, so "contando"
		// is printed three times; CS MOSTRA prints "rotina" and RT returns to it, then JU FIM
		// skips the SUB body.
		String console = executa("SV N = 0;\nL1:\nSV N = N + 1;\nPS contando;\nIF N < 3 L1;\nCS MOSTRA;\nRP P9;\n"
				+ "JU FIM;\nSUB MOSTRA;\nPS rotina;\nRT;\nEND;\nFIM:\n");
		assertEquals("contando\ncontando\ncontando\nrotina\n", console);
		assertEquals("Terminado...", status());
		assertEquals("P9", JanelaPonto.getListaDePontos().getItem(0));
		assertArrayEquals(new float[] { 10, 20, 30, 40, 50 },
				((Robo.Ponto) JanelaPonto.getListaDePontos().getObjeto(0)).getAngulos());

		// The comparison value is worked out in Java, so the IF jumps over "errado"; P9 already
		// exists from the first run, so RP only warns and the run goes on to print "depois".
		console = executa("SV A = P9.X * 2;\nIF A == " + cena.getPontoX() * 2 + " OK;\nPS errado;\nOK:\nRP P9;\nPS depois;\n"
				+ "SV W = 200;\nSVS T;\nWT W;\nCS TEMPO;\nPH;\nCG;\nSUB TEMPO;\nSVT T;\nEND;\n");
		assertEquals("AVISO na linha 5: Posição 'P9' já definida, posição não pode ser salva!\ndepois\n", console);
		BlockContext contexto = campo(janelaPrograma, "contexto");
		// The bounds expect T to hold a time of at least the 200 waited by WT W, and below 600.
		assertTrue(contexto.getVariable("T") >= 200 && contexto.getVariable("T") < 600, "" + contexto.getVariable("T"));
		// After PH all five angles are zero, and after CG the grip opening is 0; the OG run below
		// makes it 0.12.
		assertArrayEquals(new float[5], cena.getAngulos());
		assertEquals(0, janela(JanelaParametros.class).garra.getAbertura());
		executa("OG;\nRB;\n");
		assertEquals(0.12f, janela(JanelaParametros.class).garra.getAbertura());
	}

	@Test
	void errosParamOProgramaNaLinhaDoErro() throws Exception {
		// Only P9 exists, so the P8 reference below fails.
		naEdt(() -> JanelaPonto.setListaDePontos(new Robo.Ponto("P9", new float[3], new float[5])));
		assertEquals("ERRO na linha 2: Label 'XX' não encontrado!\n", executa("\nJU XX;\nPS depois;\n"));
		assertEquals("ERRO na linha << 2 >>", status());
		assertEquals("ERRO na linha 1: Variavel 'K' não definida!\n", executa("SV A = K + 1;\nPS depois;\n"));
		assertEquals("ERRO na linha 3: Label 'L' possui multiplas definições!\n", executa("L:\nPS antes;\nL:\n"));
		// "antes" is printed here because a missing subroutine is found only when CS runs, whereas
		// labels and syntax are checked before anything runs, so no "antes" appears in those
		// cases.
		assertEquals("antes\nERRO na linha 2: Subrotina 'NADA' não encontrada!\n", executa("PS antes;\nCS NADA;\nPS depois;\n"));
		assertEquals("ERRO na linha 4: Label 'XX' não encontrado!\n", executa("CS R;\nPS depois;\nSUB R;\nJU XX;\nEND;\n"));
		assertEquals("ERRO na linha 4: Label 'L' possui multiplas definições!\n", executa("PS antes;\nSUB R;\nL:\nL:\nEND;\n"));
		assertEquals("ERRO na linha 1: No operador Ponto(.). Selecione o eixo correto[X,Y,Z]!\n", executa("SV A = P9.W;\n"));
		assertEquals("ERRO na linha 1: Posição 'P8' não existe!\n", executa("SV A = P8.X;\n"));
		assertEquals("ERRO na linha 2: Erro de sintaxe em 'XX 1;'!\n", executa("PS antes;\nXX 1;\n"));
		assertEquals("ERRO na linha 2: Erro de sintaxe em 'WT 500ms;'!\n", executa("PS antes;\nWT 500ms;\n"));
		assertEquals("ERRO na linha 1: Erro de sintaxe em 'SV A 1;'!\n", executa("SV A 1;\n"));
		assertEquals("ERRO na linha 1: Erro de sintaxe em 'PS sem fim'!\n", executa("PS sem fim\n"));
		assertEquals("ERRO na linha 1: Erro de sintaxe em 'IF (1 L;'!\n", executa("IF (1 L;\n"));
		// The finally block restores Portuguese, so later tests keep matching the Portuguese
		// messages.
		naEdt(() -> janelaPrograma.setIdioma("Ingles"));
		try {
			assertEquals("ERROR line 1: Label 'XX' not found!\n", executa("JU XX;\n"));
			assertEquals("ERROR line << 1 >>", status());
		} finally {
			naEdt(() -> janelaPrograma.setIdioma("Portugues"));
		}
	}

	@Test
	void loopRepeteAtePararEParaDeImediato() throws Exception {
		// With cbLoop ticked the program repeats; 400 ms at 50 ms per pass gives at least three
		// "volta". The unchanged console 200 ms after the stop shows that no further pass ran.
		JCheckBox loop = campo(janelaPrograma, "cbLoop");
		naEdt(() -> {
			loop.setSelected(true);
			JanelaPrograma.getTxtProg().setText("PS volta;\nWT 50;\n");
			((JButton) campo(janelaPrograma, "btExecutar")).doClick();
		});
		Thread contexto = campo(janelaPrograma, "contexto");
		Thread.sleep(400);
		naEdt(() -> {
			loop.setSelected(false);
			((JButton) campo(janelaPrograma, "btParar")).doClick();
		});
		contexto.join(1000);
		assertFalse(contexto.isAlive());
		assertTrue(JanelaPrograma.getTxtConsole().getText().startsWith("volta\nvolta\nvolta\n"));
		String console = JanelaPrograma.getTxtConsole().getText();
		Thread.sleep(200);
		assertEquals(console, JanelaPrograma.getTxtConsole().getText());
	}

	@Test
	void comandosDaJanelaPontoEscrevemNoPrograma() throws Exception {
		// Each pass double-clicks (click count 2) an item in the point window's command list, item
		// 2 first and then item 1. Item 1 asks for a value, which responde answers with "100", and
		// the empty naEdt waits until the queued click is handled. invokeLater lets the test
		// thread go on to answer without waiting for the click to finish.
		RList comandos = campo(janela(JanelaPonto.class), "lComandos");
		naEdt(() -> JanelaPrograma.getTxtProg().setText(""));
		for (int i = 2; i >= 1; i--) {
			int item = i;
			SwingUtilities.invokeLater(() -> {
				comandos.select(item);
				comandos.dispatchEvent(new MouseEvent(comandos, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
			});
			if (item == 1) {
				responde("100");
			}
			naEdt(() -> {
			});
		}
		// The lines are appended in click order: item 2 writes RB and item 1 writes WT with the
		// value given.
		assertEquals("RB;\nWT 100;\n", JanelaPrograma.getTxtProg().getText());
	}
}
