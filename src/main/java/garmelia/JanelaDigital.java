package garmelia;

import Commands.BlockContext;
import Commands.Instruction;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Eight digital inputs, each with an on and an off button, and eight outputs shown on or off. A
 * program arms interrupts on them (II, OI): when an input's button is clicked, or an output turns,
 * as armed, the context that armed it goes on at the armed instruction. The controls are static,
 * as the instructions reach them without the window.
 */
public class JanelaDigital extends JFrame implements ActionListener {

	private static final long serialVersionUID = 1L;

	private static JButton[] btLigar = new JButton[8];

	private static JButton[] btDesligar = new JButton[8];

	private static JLabel[] lblEntradas = new JLabel[8];

	private static JLabel[] lblSaidas = new JLabel[8];

	private static boolean[] saidas = new boolean[8];

	private static ArrayList<Interrupcao> interrupcoes = new ArrayList<Interrupcao>();

	private JPanel jContentPane = null;

	private JLabel lblEntrada = null;

	private JLabel lblSaida = null;

	private Rectangle tamanhoJanela;

	/**
	 * An armed interrupt: an input (entrada) or an output, its number, the state it waits for, and
	 * where the arming context goes on.
	 */
	private static class Interrupcao {
		boolean entrada, ligado;
		int numero, linha;
		BlockContext contexto;
		Instruction instrucao;
	}

	public JanelaDigital(CenaX3D cena, Rectangle tamanhoJanela) {
		super();
		this.tamanhoJanela = tamanhoJanela;
		initialize();
	}

	private void initialize() {
		this.setSize(295, 310);
		this.setLocation(tamanhoJanela.width - 945, 45);
		this.setContentPane(getJContentPane());
		this.setIconImage(Toolkit.getDefaultToolkit().getImage("Figuras/larvao2.gif"));
		this.setAlwaysOnTop(true);
		this.setResizable(false);
		this.setVisible(true);
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			lblEntrada = new JLabel();
			lblEntrada.setBounds(new Rectangle(10, 5, 130, 17));
			lblEntrada.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblSaida = new JLabel();
			lblSaida.setBounds(new Rectangle(180, 5, 100, 17));
			lblSaida.setFont(new Font("Tahoma", Font.BOLD, 12));
			jContentPane.add(lblEntrada);
			jContentPane.add(lblSaida);
			for (int i = 0; i < 8; i++) {
				lblEntradas[i] = new JLabel("" + (i + 1));
				lblEntradas[i].setBounds(new Rectangle(10, 30 + 30 * i, 20, 25));
				lblEntradas[i].setFont(new Font("Tahoma", Font.BOLD, 12));
				btLigar[i] = new JButton("ON");
				btLigar[i].setBounds(new Rectangle(30, 30 + 30 * i, 60, 25));
				btLigar[i].addActionListener(this);
				btDesligar[i] = new JButton("OFF");
				btDesligar[i].setBounds(new Rectangle(95, 30 + 30 * i, 70, 25));
				btDesligar[i].addActionListener(this);
				lblSaidas[i] = new JLabel();
				lblSaidas[i].setBounds(new Rectangle(180, 30 + 30 * i, 90, 25));
				lblSaidas[i].setFont(new Font("Tahoma", Font.BOLD, 12));
				lblSaidas[i].setOpaque(true);
				jContentPane.add(lblEntradas[i]);
				jContentPane.add(btLigar[i]);
				jContentPane.add(btDesligar[i]);
				jContentPane.add(lblSaidas[i]);
				mostraSaida(i);
			}
		}
		return jContentPane;
	}

	/**
	 * The on (true) or off button of input n, or null outside 1..8.
	 */
	public static JButton getInput(int n, boolean on) {
		if (n < 1 || n > 8) {
			return null;
		}
		return on ? btLigar[n - 1] : btDesligar[n - 1];
	}

	/**
	 * Turns output n (1..8) on or off; a change fires the interrupts armed on it.
	 */
	public static void setOutput(int n, boolean on) {
		boolean mudou = saidas[n - 1] != on;
		saidas[n - 1] = on;
		mostraSaida(n - 1);
		if (mudou) {
			dispara(false, n, on);
		}
	}

	private static void mostraSaida(int i) {
		lblSaidas[i].setText((i + 1) + ": " + (saidas[i] ? "ON" : "OFF"));
		lblSaidas[i].setBackground(saidas[i] ? Color.green : Color.lightGray);
	}

	/**
	 * Arms an interrupt on input (entrada true) or output n turning on or off, once: arming it
	 * again, as a loop does, replaces it.
	 */
	public static synchronized void armaInterrupcao(boolean entrada, int n, boolean on, BlockContext contexto,
			Instruction instrucao, int linha) {
		Interrupcao interrupcao = new Interrupcao();
		interrupcao.entrada = entrada;
		interrupcao.numero = n;
		interrupcao.ligado = on;
		interrupcao.contexto = contexto;
		interrupcao.instrucao = instrucao;
		interrupcao.linha = linha;
		interrupcoes.removeIf(i -> i.contexto == contexto && i.entrada == entrada && i.numero == n && i.ligado == on);
		interrupcoes.add(interrupcao);
	}

	public static synchronized void limpaInterrupcoes() {
		interrupcoes.clear();
	}

	private static synchronized void dispara(boolean entrada, int n, boolean on) {
		for (Interrupcao i : interrupcoes) {
			if (i.entrada == entrada && i.numero == n && i.ligado == on) {
				i.contexto.setInterruption(on, n, i.instrucao, i.linha, 1);
			}
		}
	}

	public void actionPerformed(ActionEvent e) {
		for (int i = 0; i < 8; i++) {
			if (e.getSource() == btLigar[i] || e.getSource() == btDesligar[i]) {
				boolean on = e.getSource() == btLigar[i];
				lblEntradas[i].setForeground(on ? Color.green.darker() : Color.black);
				dispara(true, i + 1, on);
			}
		}
	}

	public void setIdioma(String idioma) {
		if (idioma.equals("Portugues")) {
			setTitle("Entradas e Saídas");
			lblEntrada.setText("Entradas");
			lblSaida.setText("Saídas");
		}
		if (idioma.equals("Ingles")) {
			setTitle("Inputs and Outputs");
			lblEntrada.setText("Inputs");
			lblSaida.setText("Outputs");
		}
	}
}
