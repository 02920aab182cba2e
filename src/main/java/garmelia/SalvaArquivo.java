/*
 * Hosts a JFileChooser in its own frame, set up as a save dialog when modo is exactly "Salvar
 * Pontos" and as an open dialog otherwise. The chooser's approve and cancel events both reach
 * actionPerformed. On approve, it saves the points of JanelaPonto's list through salva or loads
 * them through carrega, and shows any failure in an error dialog. It disposes the frame in every
 * case. The file is UTF-8 text, one point per line, in the layout salva writes and carrega parses.
 */
package garmelia;

import Robo.Ponto;

import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * A window with a file chooser that saves ("Salvar Pontos") every point of JanelaPonto's list to a
 * plain text file, one line each (name, X, Y, Z and the five angles, separated by tabs), or loads
 * ("Carregar Pontos") such a file in place of the list. It closes after either.
 */
public class SalvaArquivo extends JFrame implements ActionListener {

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;

	private JFileChooser fcArquivo = null;

	private String modo;

	private Rectangle tamanhoJanela;

	public SalvaArquivo(CenaX3D cena, Rectangle tamanhoJanela, String modo) {
		super();
		this.modo = modo;
		this.tamanhoJanela = tamanhoJanela;
		initialize();
	}

	private void initialize() {
		this.setSize(520, 400);
		this.setLocation(375, Math.max(45, tamanhoJanela.height - 717));
		this.setContentPane(getJContentPane());
		this.setIconImage(Toolkit.getDefaultToolkit().getImage("Figuras/larvao2.gif"));
		this.setAlwaysOnTop(true);
		this.setVisible(true);
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			fcArquivo = new JFileChooser();
			// Any modo other than exactly "Salvar Pontos", whatever its text, gives an open dialog
			// and a load.
			fcArquivo.setDialogType(modo.equals("Salvar Pontos") ? JFileChooser.SAVE_DIALOG : JFileChooser.OPEN_DIALOG);
			fcArquivo.setBounds(new Rectangle(0, 0, 505, 360));
			fcArquivo.addActionListener(this);
			jContentPane.add(fcArquivo, null);
		}
		return jContentPane;
	}

	public void actionPerformed(ActionEvent e) {
		// Cancel also fires an action event; only approve reads or writes a file, but both reach
		// dispose below.
		if (JFileChooser.APPROVE_SELECTION.equals(e.getActionCommand())) {
			try {
				if (modo.equals("Salvar Pontos")) {
					salva(fcArquivo.getSelectedFile());
				} else {
					carrega(fcArquivo.getSelectedFile());
				}
			} catch (IOException | RuntimeException ex) {
				JOptionPane.showMessageDialog(null, ex.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
			}
		}
		dispose();
	}

	private void salva(File arquivo) throws IOException {
		// Creates the file, or empties an existing one; the try-with-resources closes it even when
		// a write fails.
		try (PrintWriter saida = new PrintWriter(arquivo, StandardCharsets.UTF_8)) {
			for (int i = 0; i < JanelaPonto.getListaDePontos().getItemCount(); i++) {
				Ponto ponto = (Ponto) JanelaPonto.getListaDePontos().getObjeto(i);
				// Each line holds the name, then every eixo value, then every angle, with a tab
				// before each value, for example
				// "P1\t400.0\t-200.0\t-300.0\t0.0\t20.0\t90.0\t0.0\t0.0".
				StringBuilder linha = new StringBuilder(ponto.getNomePonto());
				for (float valor : ponto.getEixo()) {
					linha.append('\t').append(valor);
				}
				for (float valor : ponto.getAngulos()) {
					linha.append('\t').append(valor);
				}
				saida.println(linha);
			}
		}
	}

	/**
	 * The whole file is read before the list is replaced, so a bad line leaves the list as it was.
	 */
	private void carrega(File arquivo) throws IOException {
		List<Ponto> pontos = new ArrayList<Ponto>();
		for (String linha : Files.readAllLines(arquivo.toPath(), StandardCharsets.UTF_8)) {
			// Blank lines, including a trailing empty one, are skipped.
			if (!linha.isBlank()) {
				String[] campos = linha.split("\t");
				// Fields 1 to 8 are parsed: the first three become the point's axes and the last
				// five its angles. Fields past the ninth are ignored.
				float[] valores = new float[8];
				for (int i = 0; i < 8; i++) {
					valores[i] = Float.parseFloat(campos[i + 1]);
				}
				pontos.add(new Ponto(campos[0], Arrays.copyOfRange(valores, 0, 3), Arrays.copyOfRange(valores, 3, 8)));
			}
		}
		JanelaPonto.getListaDePontos().removeAll();
		for (Ponto ponto : pontos) {
			// Called once per point, in file order.
			JanelaPonto.setListaDePontos(ponto);
		}
	}

	public void setIdioma(String idioma) {
		boolean salvar = modo.equals("Salvar Pontos");
		if (idioma.equals("Portugues")) {
			// The Portuguese title is the modo string itself.
			setTitle(modo);
			fcArquivo.setApproveButtonText(salvar ? "Salvar" : "Carregar");
		}
		if (idioma.equals("Ingles")) {
			setTitle(salvar ? "Save Points" : "Load Points");
			fcArquivo.setApproveButtonText(salvar ? "Save" : "Load");
		}
	}
}
