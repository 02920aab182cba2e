/*
 * Builds the main frame over the screen's usable area, then the 3D scene, then the seven tool
 * windows, which it keeps in an array matched by index to the Windows menu items. Each menu click
 * comes back to actionPerformed, which shows a tool window again, opens the About window or calls
 * setIdioma. setIdioma relabels this frame and passes the language on to every tool window and to
 * the About window if one exists. It reaches the tool window fields, so the constructor calls it
 * only after all of them are built. main only queues the construction on the Swing event thread.
 */
package garmelia;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

/**
 * The main window and the program's start: the 3D view, the status line, and a menu that shows
 * each tool window again, opens the About window and switches the language of every window.
 */
public class JanelaPrincipal extends JFrame implements ActionListener {

	private static final long serialVersionUID = 1L;

	/**
	 * NOMES_PT and NOMES_EN run in parallel: entry i names janelas[i] in each language, and
	 * miJanelas takes its length from NOMES_PT, so a new tool window needs an entry in both arrays
	 * and in janelas at the same index.
	 */
	private static final String[] NOMES_PT = { "Cinemática Direta", "Cinemática Inversa", "Objetos", "Parâmetros",
			"Pontos", "Programa", "Entradas e Saídas" };

	private static final String[] NOMES_EN = { "Forward kinematics", "Inverse kinematics", "Objects", "Parameters",
			"Points", "Program", "Inputs and Outputs" };

	private CenaX3D cena;

	private Rectangle tamanhoJanela;

	/**
	 * Kept so that an About window made later is given the language in use.
	 */
	private String idioma = "Portugues";

	private JLabel lblFeedback = null;

	private JanelaCD janelaCD = null;

	private JanelaCI janelaCI = null;

	private JanelaObjetos janelaObjetos = null;

	private JanelaParametros janelaParametros = null;

	private JanelaPonto janelaPonto = null;

	private JanelaPrograma janelaPrograma = null;

	private JanelaDigital janelaDigital = null;

	/**
	 * Stays null until About is first chosen from the menu.
	 */
	private JanelaAbout janelaAbout = null;

	/**
	 * The tool windows, in the order of NOMES_PT and of the menu items that show them again.
	 */
	private JFrame[] janelas;

	private JMenu mnJanelas, mnAjuda, mnIdioma;

	private JMenuItem[] miJanelas = new JMenuItem[NOMES_PT.length];

	private JMenuItem miSobre, miPortugues, miIngles;

	public static void main(String[] args) {
		// Construction is queued on the event dispatch thread, so main returns before any window
		// exists.
		SwingUtilities.invokeLater(() -> new JanelaPrincipal());
	}

	public JanelaPrincipal() {
		super();
		// The usable screen area, without the taskbar; the same rectangle goes to each tool
		// window, which places itself from its size.
		tamanhoJanela = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		this.setBounds(tamanhoJanela);
		this.setIconImage(Toolkit.getDefaultToolkit().getImage("Figuras/larvao2.gif"));
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		lblFeedback = new JLabel(" ");
		lblFeedback.setFont(new Font("Tahoma", Font.BOLD, 12));
		this.getContentPane().add(lblFeedback, BorderLayout.SOUTH);
		// The menu is built before setIdioma runs; its items have no text until that call.
		this.setJMenuBar(getMenu());
		// The scene is made before any tool window, as each of their constructors takes it.
		cena = new CenaX3D(this);
		this.setVisible(true);

		// JanelaCI mirrors JanelaCD's approach buttons, and JanelaPonto writes into JanelaPrograma's
		// text, so each comes after the other.
		janelaParametros = new JanelaParametros(cena, tamanhoJanela);
		janelaObjetos = new JanelaObjetos(cena, tamanhoJanela);
		janelaCD = new JanelaCD(cena, tamanhoJanela);
		janelaCI = new JanelaCI(cena, tamanhoJanela);
		janelaPrograma = new JanelaPrograma(cena, tamanhoJanela);
		janelaPonto = new JanelaPonto(cena, tamanhoJanela);
		janelaDigital = new JanelaDigital(cena, tamanhoJanela);
		// This order must match NOMES_PT, since actionPerformed shows janelas[i] for miJanelas[i].
		janelas = new JFrame[] { janelaCD, janelaCI, janelaObjetos, janelaParametros, janelaPonto, janelaPrograma,
				janelaDigital };
		// This call needs every tool window field set, since setIdioma calls setIdioma on each of
		// them and would fail on a null one.
		setIdioma("Portugues");
	}

	private JMenuBar getMenu() {
		JMenuBar menu = new JMenuBar();
		mnJanelas = new JMenu();
		mnAjuda = new JMenu();
		mnIdioma = new JMenu();
		for (int i = 0; i < miJanelas.length; i++) {
			miJanelas[i] = item(mnJanelas);
		}
		miSobre = item(mnAjuda);
		miPortugues = item(mnIdioma);
		miIngles = item(mnIdioma);
		miPortugues.setText("Português");
		miIngles.setText("English");
		menu.add(mnJanelas);
		menu.add(mnIdioma);
		menu.add(mnAjuda);
		return menu;
	}

	private JMenuItem item(JMenu menu) {
		JMenuItem item = new JMenuItem();
		item.addActionListener(this);
		menu.add(item);
		return item;
	}

	public void actionPerformed(ActionEvent e) {
		for (int i = 0; i < miJanelas.length; i++) {
			if (e.getSource() == miJanelas[i]) {
				// The same window object is shown again; it is never recreated here.
				janelas[i].setVisible(true);
			}
		}
		if (e.getSource() == miSobre) {
			// A new About window is made only when none exists or the last one is hidden; it is
			// given the current language because setIdioma reaches only the instance it already
			// holds.
			if (janelaAbout == null || !janelaAbout.isVisible()) {
				janelaAbout = new JanelaAbout(cena, tamanhoJanela);
				janelaAbout.setIdioma(idioma);
			}
		} else if (e.getSource() == miPortugues) {
			setIdioma("Portugues");
		} else if (e.getSource() == miIngles) {
			setIdioma("Ingles");
		}
	}

	/**
	 * "Portugues" or "Ingles", for this window and every tool window.
	 */
	public void setIdioma(String idioma) {
		this.idioma = idioma;
		// Any value other than "Portugues" gives English text in this frame, while JanelaDigital
		// and JanelaPrograma change their text only on exactly "Portugues" or "Ingles".
		boolean portugues = idioma.equals("Portugues");
		setTitle(portugues ? "Simulador do Robô" : "Robot Simulator");
		mnJanelas.setText(portugues ? "Janelas" : "Windows");
		mnIdioma.setText(portugues ? "Idioma" : "Language");
		mnAjuda.setText(portugues ? "Ajuda" : "Help");
		miSobre.setText(portugues ? "Sobre" : "About");
		for (int i = 0; i < miJanelas.length; i++) {
			miJanelas[i].setText(portugues ? NOMES_PT[i] : NOMES_EN[i]);
		}
		janelaCD.setIdioma(idioma);
		janelaCI.setIdioma(idioma);
		janelaObjetos.setIdioma(idioma);
		janelaParametros.setIdioma(idioma);
		janelaPonto.setIdioma(idioma);
		janelaPrograma.setIdioma(idioma);
		janelaDigital.setIdioma(idioma);
		// Null until About is first opened.
		if (janelaAbout != null) {
			janelaAbout.setIdioma(idioma);
		}
	}

	public String getIdioma() {
		return idioma;
	}

	public JanelaParametros getJanelaParametros() {
		return janelaParametros;
	}

	/**
	 * The status line at the bottom of the frame; the tests read it through the lblFeedback field.
	 */
	public void setTxtFeedback(String texto) {
		lblFeedback.setText(texto);
	}
}
