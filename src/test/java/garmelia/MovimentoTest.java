/*
 * Runs the motion instructions GP, GL, GC, GS, SA/JA and IL. While the program thread runs,
 * executa samples the grasp-point position about every 3 ms, and the tests check the path traced
 * and the end pose. Points are made by ponto, which poses the arm through the scene and adds the
 * point to JanelaPonto's list. Error messages come from ProgramaTest.executa. Before each test the
 * arm goes to its start pose and the point list is emptied, so point names and list indices start
 * fresh.
 */
package garmelia;

import static garmelia.Aplicacao.campo;
import static garmelia.Aplicacao.janela;
import static garmelia.Aplicacao.naEdt;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Robo.Ponto;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The motion instructions of the language, watched while they run.
 */
public class MovimentoTest {

	private CenaX3D cena;

	@BeforeEach
	void inicia() throws Exception {
		cena = campo(Aplicacao.inicia(), "cena");
		naEdt(() -> {
			cena.setPosInicial();
			// Emptying the list keeps names such as P1 from being defined twice and fixes the
			// indices used in gcVaiPeloCirculoEGsPelaSpline.
			JanelaPonto.getListaDePontos().removeAll();
		});
	}

	/**
	 * Records the point of the pose given, then leaves the arm at the start pose.
	 */
	private Ponto ponto(String nome, float[] angulos) throws Exception {
		naEdt(() -> cena.setAngulos(angulos));
		// Position and angles are read after setAngulos, so both describe the pose just set.
		Ponto ponto = new Ponto(nome, cena.getEixo(), cena.getAngulos());
		naEdt(() -> JanelaPonto.setListaDePontos(ponto));
		return ponto;
	}

	/**
	 * Runs the program from the start pose and gives the grasp point's positions seen meanwhile.
	 */
	private List<float[]> executa(float[] inicio, String programa) throws Exception {
		// Start pose, program text and the Executar click share one event-thread call, so the
		// program starts from this pose.
		naEdt(() -> {
			cena.setAngulos(inicio);
			JanelaPrograma.getTxtProg().setText(programa);
			((JButton) campo(janela(JanelaPrograma.class), "btExecutar")).doClick();
		});
		Thread contexto = campo(janela(JanelaPrograma.class), "contexto");
		List<float[]> vistos = new ArrayList<float[]>();
		// Samples until the program thread ends. The sample taken after the loop gives the final
		// pose.
		while (contexto.isAlive()) {
			vistos.add(cena.getEixo());
			Thread.sleep(3);
		}
		vistos.add(cena.getEixo());
		return vistos;
	}

	private static double distancia(float[] a, float[] b) {
		// Euclidean distance over the first three coordinates.
		return Math.sqrt((a[0] - b[0]) * (a[0] - b[0]) + (a[1] - b[1]) * (a[1] - b[1]) + (a[2] - b[2]) * (a[2] - b[2]));
	}

	/**
	 * Distance from p to the line through a and b.
	 */
	private static double distanciaDaReta(float[] p, float[] a, float[] b) {
		double[] d = { b[0] - a[0], b[1] - a[1], b[2] - a[2] };
		// t is where p projects onto the line a + t·d. For example, a=(0,0,0), b=(10,0,0),
		// p=(3,4,0) gives t=30/100=0.3, foot (3,0,0) and distance 4. a and b must differ, or the
		// denominator is zero.
		double t = ((p[0] - a[0]) * d[0] + (p[1] - a[1]) * d[1] + (p[2] - a[2]) * d[2]) / (d[0] * d[0] + d[1] * d[1] + d[2] * d[2]);
		return distancia(p, new float[] { (float) (a[0] + t * d[0]), (float) (a[1] + t * d[1]), (float) (a[2] + t * d[2]) });
	}

	private static final float[] INICIO = { 0, 20, 90, 0, 0 };

	@Test
	void gpMoveAsJuntasAteOsPontos() throws Exception {
		ponto("P1", new float[] { 20, 10, 40, 30, 0 });
		Ponto p2 = ponto("P2", new float[] { -20, 30, 50, 20, 10 });
		long inicio = System.currentTimeMillis();
		List<float[]> vistos = executa(INICIO, "GP P1 P2;");
		// The run must last over 400 ms and yield more than 20 samples, so the arm stepped between
		// points instead of jumping.
		assertTrue(System.currentTimeMillis() - inicio > 20 * 20);
		assertTrue(vistos.size() > 20);
		assertArrayEquals(p2.getAngulos(), cena.getAngulos(), 1e-4f);
		executa(INICIO, "GP P1, FRONT;");
		// With approach FRONT, beta, gama and elevacao must add up to 90 degrees, while alfa keeps
		// P1's 20.
		assertEquals(90, cena.getBeta() + cena.getGama() + cena.getElevacao(), 1e-3);
		assertEquals(20, cena.getAlfa(), 1e-4);
		assertEquals("ERRO na linha 1: Posição 'P3' não definida!\n", ProgramaTest.executa("GP P1 P3;"));
		assertEquals("ERRO na linha 1: Abordagem 'DOWN' inixistente. Esperando : [FREE, FIXED, UP, BACK, FRONT]!\n",
				ProgramaTest.executa("GP P1, DOWN;"));
	}

	@Test
	void glVaiEmLinhaRetaEParaNoPrimeiroPassoForaDoAlcance() throws Exception {
		Ponto p1 = ponto("P1", new float[] { 30, 10, 80, 20, 0 });
		naEdt(() -> cena.setAngulos(INICIO));
		float[] inicio = cena.getEixo();
		List<float[]> vistos = executa(INICIO, "GL P1;");
		for (float[] visto : vistos) {
			// Every sample must lie within 1 of the straight line from the start position to P1.
			assertEquals(0, distanciaDaReta(visto, inicio, p1.getEixo()), 1);
		}
		assertEquals(0, distancia(cena.getEixo(), p1.getEixo()), 1);
		Ponto reto = ponto("RETO", new float[] { 0, 30, 0, 0, 0 });
		// RETO has only beta at 30. JA lowers the grasp point 100 along Y, and GL must bring it
		// back to RETO within 0.1.
		executa(reto.getAngulos(), "SA Y;\nJA -100;\nGL RETO;");
		assertEquals(0, distancia(cena.getEixo(), reto.getEixo()), 0.1);

		naEdt(() -> JanelaPonto.setListaDePontos(new Ponto("LONGE", new float[] { 2000, 0, 0 }, new float[5])));
		vistos = executa(INICIO, "GL LONGE;\nPS depois;");
		// Only the error is printed, not "depois", so the program stops at the unreachable point.
		assertEquals("ERRO na linha 1: Ponto 'LONGE' não é possível alcançar!\n", JanelaPrograma.getTxtConsole().getText());
		// The arm moved more than 100 along X and stayed on the line toward LONGE. It stops at the
		// first step out of reach, not at the start.
		assertTrue(cena.getPontoX() > inicio[0] + 100);
		assertEquals(0, distanciaDaReta(cena.getEixo(), inicio, new float[] { 2000, 0, 0 }), 1);
	}

	@Test
	void gcVaiPeloCirculoEGsPelaSpline() throws Exception {
		naEdt(() -> cena.setAngulos(INICIO));
		// The centre is 100 below the start s in X, VIA is 100 above the centre in Z, and FIM is
		// 100 below it in X. All three lie on a circle of radius 100 at height s[1], and s to FIM
		// is half a turn.
		float[] s = cena.getEixo(), centro = { s[0] - 100, s[1], s[2] }, v = { centro[0], s[1], centro[2] + 100 };
		float[] f = { centro[0] - 100, s[1], centro[2] };
		naEdt(() -> {
			JanelaPonto.setListaDePontos(new Ponto("VIA", v, new float[5]));
			JanelaPonto.setListaDePontos(new Ponto("FIM", f, new float[5]));
			JanelaPonto.setListaDePontos(new Ponto("AQUI", s, new float[5]));
		});
		List<float[]> vistos = executa(INICIO, "GC VIA FIM;");
		double perto = Double.MAX_VALUE;
		for (float[] visto : vistos) {
			// Every sample must keep radius 100 and the start height, each within 1.
			assertEquals(100, distancia(visto, centro), 1);
			assertEquals(s[1], visto[1], 1);
			perto = Math.min(perto, distancia(visto, v));
		}
		assertTrue(perto < 10, "" + perto);
		assertEquals(0, distancia(cena.getEixo(), f), 1);
		// With the start itself as the via point, GC must still end at FIM.
		executa(INICIO, "GC AQUI FIM;");
		assertEquals(0, distancia(cena.getEixo(), f), 1);

		ponto("P1", new float[] { 30, 10, 80, 20, 0 });
		ponto("P2", new float[] { 60, 30, 60, 20, 0 });

		ponto("P3", new float[] { 30, 40, 60, 0, 0 });
		Ponto p4 = ponto("P4", new float[] { 0, 40, 40, 20, 0 });
		vistos = executa(INICIO, "GS P1 P2 P3 P4;");
		for (int i = 0; i < 3; i++) {
			double menor = Double.MAX_VALUE;
			for (float[] visto : vistos) {
				// After VIA, FIM and AQUI (indices 0 to 2), P1 to P4 sit at indices 3 to 6, so i +
				// 3 gives P1, P2 and P3.
				menor = Math.min(menor, distancia(visto, ((Ponto) JanelaPonto.getListaDePontos().getObjeto(i + 3)).getEixo()));
			}
			assertTrue(menor < 5, "P" + (i + 1) + " " + menor);
		}
		assertEquals(0, distancia(cena.getEixo(), p4.getEixo()), 1);
		assertEquals("ERRO na linha 1: O número de pontos é menor que 4!\n", ProgramaTest.executa("GS P1 P2 P3;"));
		naEdt(() -> JanelaPonto.setListaDePontos(new Ponto("LONGE", new float[] { 2000, 0, 0 }, new float[5])));
		// A single point beyond inverse kinematics cancels the whole spline before it moves.
		assertEquals("ERRO na linha 1: Posição 'LONGE' não alcançada pela cinemática inversa.\n Movimentação cancelada!\n",
				ProgramaTest.executa("GS P1 P2 LONGE P4;"));
	}

	@Test
	void saJaEIl() throws Exception {
		naEdt(() -> cena.setAngulos(INICIO));
		float[] inicio = cena.getEixo();
		// SA picks the Cartesian axis and JA moves the grasp point along it: +20 in X, then -20 in
		// Z.
		executa(INICIO, "SA X;\nJA 20;\n");
		assertArrayEquals(new float[] { inicio[0] + 20, inicio[1], inicio[2] }, cena.getEixo(), 0.01f);
		executa(INICIO, "SA Z;\nJA -20;\n");
		assertArrayEquals(new float[] { inicio[0], inicio[1], inicio[2] - 20 }, cena.getEixo(), 0.01f);
		assertEquals("ERRO na linha 1: No operador Ponto(.). Selecione o eixo correto[X,Y,Z]!\n", ProgramaTest.executa("SA W;\n"));
		executa(INICIO, "SA X;\nJA 2000;\nPS depois;\n");
		// The limit value is formatted with one decimal, and replace turns a locale's comma into
		// the point the message uses. The program goes on to print "depois", and the angles stay
		// at INICIO.
		assertEquals("AVISO na linha 2: Valor '" + String.format("%.1f", inicio[0] + 2000).replace(',', '.')
				+ "' é o limite para o eixo X!\ndepois\n", JanelaPrograma.getTxtConsole().getText());
		assertArrayEquals(INICIO, cena.getAngulos());

		// IL jumps to L only when joint 2 is at its limit. At INICIO it falls through and prints
		// "nao", and after setBeta(90) it jumps.
		assertEquals("nao\n", ProgramaTest.executa("IL 2 L;\nPS nao;\nRT;\nL:\nPS limite;\n"));
		naEdt(() -> cena.setBeta(90));
		assertEquals("limite\n", ProgramaTest.executa("IL 2 L;\nPS nao;\nRT;\nL:\nPS limite;\n"));
		assertEquals("ERRO na linha 1: Eixo '7' não existe. Eixos existentes [1,2,3,4,5]!\n", ProgramaTest.executa("IL 7 L;\nL:\n"));
	}
}
