package garmelia;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Inverse-kinematics control window. Each button or key moves the grasp point by the factor (mm)
 * along X, Y or Z, solved by CenaX3D.cinematicaInversa with the gripper kept at the angle the
 * approach mode gives. Its approach buttons mirror JanelaCD's both ways, so JanelaCD must exist
 * first.
 */
public class JanelaCI extends JFrame implements ActionListener, KeyListener, ItemListener {

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;
	private JLabel lblFatorCI = null;
	private JLabel lblGarra = null;
	private JLabel lblAbGarra = null;
	private JLabel[] lblModos = new JLabel[5];
	private JTextField txtFator = null;
	private JTextField[] txtEixos = new JTextField[3];
	/**
	 * 1, Q, 2, W, 3, E: plus and minus along X, Y and Z.
	 */
	private JButton[] btMover = new JButton[6];
	private JButton btAbGarra = null;
	private JButton btFecharGarra = null;
	private JButton btPosIni = null;

	private CenaX3D cena;
	private Rectangle tamanhoJanela;

	public static JRadioButton rbCima = null;
	public static JRadioButton rbFrente = null;
	public static JRadioButton rbTras = null;
	public static JRadioButton rbFixa = null;
	public static JRadioButton rbLivre = null;

	/**
	 * The angle Fixa keeps, in radians shifted by -pi, as JanelaCD passes it.
	 */
	private static float ang234 = (float) -Math.PI;

	/**
	 * This window's approach buttons and JanelaCD's, in the same order.
	 */
	private JRadioButton[] rbs, rbsCD;

	public JanelaCI(CenaX3D cena, Rectangle tamanhoJanela) {
		super();
		this.cena = cena;
		this.tamanhoJanela = tamanhoJanela;
		initialize();
	}

	private void initialize() {
		this.setSize(290, 310);
		this.setLocation(tamanhoJanela.width - 660, tamanhoJanela.height - 734);
		this.setContentPane(getJContentPane());
		this.setIconImage(Toolkit.getDefaultToolkit().getImage("Figuras/larvao2.gif"));
		this.setAlwaysOnTop(true);
		this.setResizable(false);
		this.setVisible(true);
		this.addKeyListener(this);
		this.requestFocus();
		atualizaTexto();
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			lblFatorCI = label(jContentPane, "", 8, 15, 110);
			txtFator = new JTextField("10.0");
			txtFator.setFont(new Font("Tahoma", Font.BOLD, 12));
			txtFator.setBounds(new Rectangle(120, 10, 50, 30));
			txtFator.addKeyListener(this);
			jContentPane.add(txtFator);
			btPosIni = botao(new JButton(), 180, 10, 100, 30);
			String[] teclas = { "1", "Q", "2", "W", "3", "E" };
			Color[] cores = { Color.red, Color.blue, Color.green };
			for (int i = 0; i < 3; i++) {
				label(jContentPane, "XYZ".charAt(i) + ":", 10, 55 + 30 * i, 30).setForeground(cores[i]);
				btMover[2 * i] = botao(new JButton(teclas[2 * i]), 90, 50 + 30 * i, 45, 25);
				btMover[2 * i + 1] = botao(new JButton(teclas[2 * i + 1]), 150, 50 + 30 * i, 45, 25);
				txtEixos[i] = new JTextField();
				txtEixos[i].setFont(new Font("Tahoma", Font.BOLD, 12));
				txtEixos[i].setForeground(cores[i]);
				txtEixos[i].setBounds(new Rectangle(210, 50 + 30 * i, 65, 25));
				txtEixos[i].setEditable(false);
				jContentPane.add(txtEixos[i]);
			}
			lblGarra = label(jContentPane, "", 10, 145, 70);
			btAbGarra = botao(new JButton(new ImageIcon("Figuras/abre.gif")), 90, 140, 45, 25);
			btFecharGarra = botao(new JButton(new ImageIcon("Figuras/fecha.gif")), 150, 140, 45, 25);
			jContentPane.add(getPnAbGarra());
		}
		return jContentPane;
	}

	private JLabel label(JPanel painel, String texto, int x, int y, int largura) {
		JLabel label = new JLabel(texto);
		label.setBounds(new Rectangle(x, y, largura, 17));
		label.setFont(new Font("Tahoma", Font.BOLD, 12));
		painel.add(label);
		return label;
	}

	private JButton botao(JButton botao, int x, int y, int largura, int altura) {
		botao.setBounds(new Rectangle(x, y, largura, altura));
		botao.setFont(new Font("Tahoma", Font.BOLD, 12));
		botao.addActionListener(this);
		botao.addKeyListener(this);
		jContentPane.add(botao);
		return botao;
	}

	/**
	 * The approach panel, laid out as JanelaCD's: Livre, Frente, Cima on the first row, Fixa and
	 * Trás on the second.
	 */
	private JPanel getPnAbGarra() {
		JPanel pnAbGarra = new JPanel();
		pnAbGarra.setLayout(null);
		pnAbGarra.setBounds(new Rectangle(10, 175, 270, 85));
		pnAbGarra.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 255)));
		lblAbGarra = label(pnAbGarra, "", 90, 5, 120);
		rbLivre = new JRadioButton();
		rbFrente = new JRadioButton();
		rbCima = new JRadioButton();
		rbFixa = new JRadioButton();
		rbTras = new JRadioButton();
		rbs = new JRadioButton[] { rbLivre, rbFrente, rbCima, rbFixa, rbTras };
		rbsCD = new JRadioButton[] { JanelaCD.rbLivre, JanelaCD.rbFrente, JanelaCD.rbCima, JanelaCD.rbFixa, JanelaCD.rbTras };
		int[][] posicoes = { { 5, 35 }, { 88, 35 }, { 180, 35 }, { 5, 60 }, { 88, 60 } };
		ButtonGroup group = new ButtonGroup();
		for (int i = 0; i < 5; i++) {
			rbs[i].setBounds(new Rectangle(posicoes[i][0], posicoes[i][1], 21, 21));
			rbs[i].setSelected(rbsCD[i].isSelected());
			rbs[i].addActionListener(this);
			rbs[i].addItemListener(this);
			rbsCD[i].addItemListener(this);
			group.add(rbs[i]);
			pnAbGarra.add(rbs[i]);
			lblModos[i] = label(pnAbGarra, "", posicoes[i][0] + 20, posicoes[i][1], 55);
		}
		return pnAbGarra;
	}

	/**
	 * The fixed angle, in radians shifted by -pi.
	 */
	public static void setAng234(float angulo) {
		ang234 = angulo;
	}

	/**
	 * A selection on either window selects the same mode on the other. Fixa, chosen on either,
	 * keeps the gripper's angle of that moment.
	 */
	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() != ItemEvent.SELECTED) {
			return;
		}
		if (e.getSource() == rbFixa) {
			ang234 = cena.toRadianos(cena.getBeta() + cena.getGama() + cena.getElevacao()) - (float) Math.PI;
		}
		for (int i = 0; i < 5; i++) {
			if (e.getSource() == rbs[i]) {
				rbsCD[i].setSelected(true);
			} else if (e.getSource() == rbsCD[i]) {
				rbs[i].setSelected(true);
			}
		}
	}

	/**
	 * The gripper's absolute angle (degrees) the selected mode keeps: Cima 180, Frente 90, Trás
	 * -90, Fixa the fixed angle, Livre the current one.
	 */
	private float anguloGarra() {
		if (rbCima.isSelected()) {
			return 180;
		} else if (rbFrente.isSelected()) {
			return 90;
		} else if (rbTras.isSelected()) {
			return -90;
		} else if (rbFixa.isSelected()) {
			return (float) Math.toDegrees(ang234 + Math.PI);
		}
		return cena.getBeta() + cena.getGama() + cena.getElevacao();
	}

	public void actionPerformed(ActionEvent e) {
		if (getFatorCI() > cena.maxFator) {
			txtFator.setText("" + cena.maxFator);
		}
		if (e.getSource() instanceof JRadioButton) {
			requestFocus();
		}
		if (e.getSource() == btPosIni) {
			cena.setPosInicial();
			cena.NMClick();
		}
		if (e.getSource() == btAbGarra) {
			cena.abrirFecharGarra(4.0f);
			cena.NMClick();
		}
		if (e.getSource() == btFecharGarra) {
			if (cena.getPego() == false) {
				cena.abrirFecharGarra(5.0f);
			}
			cena.NMClick();
		}
		for (int i = 0; i < 6; i++) {
			if (e.getSource() == btMover[i]) {
				float[] alvo = cena.getEixo();
				alvo[i / 2] += (i % 2 == 0) ? getFatorCI() : -getFatorCI();
				if (!cena.cinematicaInversa(alvo[0], alvo[1], alvo[2], anguloGarra())) {
					cena.setTxtFeedback(cena.getJanelaPrincipal().getIdioma().equals("Portugues")
							? "Posição fora do alcance do robô!" : "Position out of the robot's reach!");
				}
				cena.NMClick();
			}
		}
		if (!(e.getSource() instanceof JRadioButton)) {
			JanelaCD.btAtualiza.doClick();
		}
		atualizaTexto();
	}

	/**
	 * The factor in mm; empty or non-numeric text gives 0.
	 */
	public float getFatorCI() {
		try {
			return Float.parseFloat(txtFator.getText());
		} catch (NumberFormatException nfe) {
			return 0;
		}
	}

	public void atualizaTexto() {
		float[] eixo = cena.getEixo();
		for (int i = 0; i < 3; i++) {
			txtEixos[i].setText(String.format("%.1f", eixo[i]).replace(',', '.'));
		}
	}

	public void setIdioma(String idioma) {
		if (idioma.equals("Portugues")) {
			this.setTitle("Cinemática Inversa");
			lblFatorCI.setText("Fator (em mm):");
			lblGarra.setText("Garra:");
			lblAbGarra.setText("Abordagem (Garra)");
			btPosIni.setText("Início");
			String[] modos = { "Livre", "Frente", "Cima", "Fixa", "Trás" };
			for (int i = 0; i < 5; i++) {
				lblModos[i].setText(modos[i]);
			}
		}
		if (idioma.equals("Ingles")) {
			this.setTitle("Inverse kinematics");
			lblFatorCI.setText("Factor (mm):");
			lblGarra.setText("Gripper:");
			lblAbGarra.setText("Approach (gripper)");
			btPosIni.setText("Home");
			String[] modos = { "Free", "Front", "Up", "Fixed", "Back" };
			for (int i = 0; i < 5; i++) {
				lblModos[i].setText(modos[i]);
			}
		}
	}

	/**
	 * Keys as the buttons, when the focus is not in the factor field: 1/Q, 2/W, 3/E, 6 and Y.
	 */
	public void keyTyped(KeyEvent evt) {
		if (evt.getSource() == txtFator) {
			return;
		}
		int i = "1Q2W3E6Y".indexOf(Character.toUpperCase(evt.getKeyChar()));
		if (i >= 0) {
			JButton botao = i < 6 ? btMover[i] : (i == 6 ? btAbGarra : btFecharGarra);
			botao.doClick();
			botao.requestFocus();
			cena.NMTeclado();
		}
	}

	public void keyPressed(KeyEvent evt) {
	}

	public void keyReleased(KeyEvent evt) {
	}
}
