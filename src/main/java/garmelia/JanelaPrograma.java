/*
 * Edits and runs a robot program. Run stops any context still alive, empties the console, clears
 * the interrupts armed in JanelaDigital, builds a fresh ScriptingBlockContext, fills it with
 * Parser.parse from the text, marks it to loop if the box is ticked, and starts it. Stop stops the
 * last context started. The two text areas are static and are assigned when the panel is built, so
 * their getters return null before a JanelaPrograma exists, and a second instance would take them
 * over.
 */
package garmelia;

import Commands.BlockContext;
import Commands.Parser;
import Commands.ScriptingBlockContext;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The program editor. Run compiles the text into a new context and starts it on its own thread;
 * Stop stops it. The console and the language are static, as the contexts write to them.
 */
public class JanelaPrograma extends JFrame implements ActionListener {

	private static final long serialVersionUID = 1L;

	/**
	 * Static and null until getJContentPane runs; reached by other classes through getTxtProg.
	 */
	private static JTextArea txtProg = null;

	private static JTextArea txtConsole = null;

	private static String idioma = "Portugues";

	private JPanel jContentPane = null;

	private JLabel lblConsole = null;

	private JButton btExecutar = null;

	private JButton btParar = null;

	private JCheckBox cbLoop = null;

	private CenaX3D cena;

	private Rectangle tamanhoJanela;

	/**
	 * The context started by the last Run; null before the first one.
	 */
	private BlockContext contexto = null;

	public JanelaPrograma(CenaX3D cena, Rectangle tamanhoJanela) {
		super();
		this.cena = cena;
		this.tamanhoJanela = tamanhoJanela;
		initialize();
	}

	private void initialize() {
		this.setSize(360, 520);
		// Sets the window near the bottom of the screen, but never above y = 45: a height of 1040
		// gives y = 465, while a height of 500 gives 45.
		this.setLocation(5, Math.max(45, tamanhoJanela.height - 575));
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
			txtProg = new JTextArea();
			txtProg.setFont(new Font("Monospaced", Font.BOLD, 12));
			JScrollPane spProg = new JScrollPane(txtProg);
			spProg.setBounds(new Rectangle(10, 10, 335, 270));
			btExecutar = new JButton();
			btExecutar.setBounds(new Rectangle(10, 290, 105, 30));
			btExecutar.setFont(new Font("Tahoma", Font.BOLD, 12));
			btExecutar.addActionListener(this);
			btParar = new JButton();
			btParar.setBounds(new Rectangle(125, 290, 105, 30));
			btParar.setFont(new Font("Tahoma", Font.BOLD, 12));
			btParar.addActionListener(this);
			cbLoop = new JCheckBox("Loop");
			cbLoop.setBounds(new Rectangle(240, 290, 105, 30));
			cbLoop.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblConsole = new JLabel();
			lblConsole.setBounds(new Rectangle(10, 325, 200, 17));
			lblConsole.setFont(new Font("Tahoma", Font.BOLD, 12));
			txtConsole = new JTextArea();
			txtConsole.setFont(new Font("Monospaced", Font.PLAIN, 12));
			// Read-only for the user; the running contexts write into it through getTxtConsole.
			txtConsole.setEditable(false);
			JScrollPane spConsole = new JScrollPane(txtConsole);
			spConsole.setBounds(new Rectangle(10, 345, 335, 135));
			jContentPane.add(spProg, null);
			jContentPane.add(btExecutar, null);
			jContentPane.add(btParar, null);
			jContentPane.add(cbLoop, null);
			jContentPane.add(lblConsole, null);
			jContentPane.add(spConsole, null);
		}
		return jContentPane;
	}

	public static JTextArea getTxtProg() {
		return txtProg;
	}

	public static JTextArea getTxtConsole() {
		return txtConsole;
	}

	/**
	 * The language last set, "Portugues" until setIdioma is called.
	 */
	public static String getIdioma() {
		return idioma;
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == btExecutar) {
			// The old context is stopped first, so that two programs never run at the same time.
			if (contexto != null && contexto.isAlive()) {
				contexto.stop();
			}
			txtConsole.setText("");
			// Interrupts are cleared before the new context exists, because dispara fires every
			// matching entry and entries armed by the old context would otherwise still call it.
			JanelaDigital.limpaInterrupcoes();
			contexto = new ScriptingBlockContext(null, cena);
			Parser.parse(txtProg.getText(), contexto);
			// The box is read only here, so ticking or unticking it during a run does not affect
			// that run.
			if (cbLoop.isSelected()) {
				contexto.setExecutionLoop();
			}
			contexto.start();
		} else if (e.getSource() == btParar && contexto != null) {
			contexto.stop();
		}
	}

	public void setIdioma(String idioma) {
		if (idioma.equals("Portugues")) {
			// The static language changes only for the two known values; any other string leaves
			// both the labels and getIdioma as they were.
			JanelaPrograma.idioma = idioma;
			setTitle("Programa");
			btExecutar.setText("Executar");
			btParar.setText("Parar");
			lblConsole.setText("Console:");
		}
		if (idioma.equals("Ingles")) {
			JanelaPrograma.idioma = idioma;
			setTitle("Program");
			btExecutar.setText("Run");
			btParar.setText("Stop");
			lblConsole.setText("Console:");
		}
	}
}
