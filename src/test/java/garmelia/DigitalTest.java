/*
 * Checks that programs typed into JanelaPrograma enable and disable digital inputs, switch outputs
 * on and off, and run an interrupt routine when an armed input or output changes. Each test first
 * restarts the application through Aplicacao.inicia. For interrupts, interrompe puts the program
 * in the editor, clicks Executar, waits, performs the action on the event thread, then waits up to
 * two seconds for the program thread. It then clicks Parar and returns the console text, prefixed
 * when the thread was still alive.
 */
package garmelia;

import static garmelia.Aplicacao.campo;
import static garmelia.Aplicacao.janela;
import static garmelia.Aplicacao.naEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Digital inputs and outputs driven by programs, and their interrupts.
 */
public class DigitalTest {

	/**
	 * The loop waits 20 and jumps back to L unconditionally, so it never leaves by itself. The
	 * tests expect the program to end only after the routine at INT prints "interrompido" and
	 * returns with RT.
	 */
	private static final String LACO = "L:\nWT 20;\nJU L;\nINT:\nPS interrompido;\nRT;\n";

	@BeforeEach
	void inicia() throws Exception {
		Aplicacao.inicia();
	}

	private String saida(int n) throws Exception {
		// The label array is indexed from 0, so output n is at n - 1. Its text has the form "2:
		// ON".
		return ((JLabel[]) campo(janela(JanelaDigital.class), "lblSaidas"))[n - 1].getText();
	}

	/**
	 * Starts the program, does the action once it runs, and waits until it ends.
	 */
	private String interrompe(String programa, Aplicacao.Acao acao) throws Exception {
		JanelaPrograma janelaPrograma = janela(JanelaPrograma.class);
		naEdt(() -> {
			JanelaPrograma.getTxtProg().setText(programa);
			((JButton) campo(janelaPrograma, "btExecutar")).doClick();
		});
		// The thread is read after the click, so it is the one started by this run.
		Thread contexto = campo(janelaPrograma, "contexto");
		// Gives the program time to reach the loop and arm its interrupt before the action fires.
		Thread.sleep(200);
		naEdt(acao);
		// A two-second join followed by isAlive tells an ended program from one still looping.
		contexto.join(2000);
		boolean terminou = !contexto.isAlive();
		// Parar is clicked even when the program has ended, so a looping program does not run into
		// the next call or test.
		naEdt(((JButton) campo(janelaPrograma, "btParar"))::doClick);
		return (terminou ? "" : "não terminou:") + JanelaPrograma.getTxtConsole().getText();
	}

	@Test
	void habilitaEntradasELigaSaidas() throws Exception {
		ProgramaTest.executa("EI ALL;\nDI 3;\n");
		assertFalse(JanelaDigital.getInput(3, true).isEnabled());
		assertFalse(JanelaDigital.getInput(3, false).isEnabled());
		assertTrue(JanelaDigital.getInput(2, true).isEnabled());
		ProgramaTest.executa("DI ALL;\nEI 3;\n");
		assertTrue(JanelaDigital.getInput(3, false).isEnabled());
		assertFalse(JanelaDigital.getInput(8, true).isEnabled());
		ProgramaTest.executa("EI ALL;\n");
		assertTrue(JanelaDigital.getInput(8, false).isEnabled());
		// The number 9 is reported as '9.0', followed by the list of the eight existing inputs.
		assertEquals("ERRO na linha 1: Entrada '9.0' não existe. Entradas existentes [1,2,3,4,5,6,7,8]!\n",
				ProgramaTest.executa("DI 9;\n"));

		ProgramaTest.executa("OF ALL;\nON 2;\n");
		assertEquals("2: ON", saida(2));
		assertEquals("3: OFF", saida(3));
		ProgramaTest.executa("ON ALL;\nOF 2;\n");
		assertEquals("2: OFF", saida(2));
		assertEquals("8: ON", saida(8));
		assertEquals("ERRO na linha 1: Entrada '9.0' não existe. Entradas existentes [1,2,3,4,5,6,7,8]!\n",
				ProgramaTest.executa("ON 9;\n"));
		// Switches every output off again, so later tests start with all outputs off.
		ProgramaTest.executa("OF ALL;\n");
	}

	@Test
	void interrupcoesDeEntradaEDeSaida() throws Exception {
		assertEquals("Executando Interrupção na linha '1'!\ninterrompido\n",
				interrompe("II 1 ON INT;\n" + LACO, JanelaDigital.getInput(1, true)::doClick));
		assertEquals("Executando Interrupção na linha '2'!\ninterrompido\n",
				interrompe("SUB ARMA;\nII 1 ON INT;\nEND;\nCS ARMA;\n" + LACO, JanelaDigital.getInput(1, true)::doClick));
		// An interrupt armed on OFF does not fire when the input is switched on.
		assertEquals("não terminou:", interrompe("II 1 OFF INT;\n" + LACO, JanelaDigital.getInput(1, true)::doClick));
		assertEquals("Executando Interrupção na linha '1'!\ninterrompido\n",
				interrompe("II 1 OFF INT;\n" + LACO, JanelaDigital.getInput(1, false)::doClick));
		// Without an II instruction, clicking the input interrupts nothing.
		assertEquals("não terminou:", interrompe(LACO, JanelaDigital.getInput(1, false)::doClick));
		// OI arms on output 2, and the program's own ON 2 fires it, so no action is needed.
		assertEquals("Executando Interrupção na linha '1'!\ninterrompido\n",
				interrompe("OI 2 ON INT;\nON 2;\n" + LACO, () -> {
				}));
		ProgramaTest.executa("OF ALL;\n");

		// With cbLoop selected the program is started again after each end. Two clicks 300 ms
		// apart give two notifications, and the run is still alive at the join.
		JCheckBox loop = campo(janela(JanelaPrograma.class), "cbLoop");
		naEdt(() -> loop.setSelected(true));
		try {
			String notificacao = "Executando Interrupção na linha '1'!\ninterrompido\n";
			assertEquals("não terminou:" + notificacao + notificacao, interrompe("II 1 ON INT;\n" + LACO, () -> {
				JanelaDigital.getInput(1, true).doClick();
				Thread.sleep(300);
				JanelaDigital.getInput(1, true).doClick();
			}));
		} finally {
			// Clearing the loop box in finally keeps later tests from restarting their programs.
			naEdt(() -> loop.setSelected(false));
		}
	}
}
