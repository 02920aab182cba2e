/*
 * Builds a small always-on-top Swing window of scene options and forwards checkbox clicks to the
 * CenaX3D it was given. The constructor stores the scene, creates the grasp and collision helpers
 * and then calls initialize(), which builds the whole component tree through lazily initialised
 * getters laid out with absolute coordinates. Three bordered panels stack vertically: visibility
 * checkboxes, two allowance text fields, and a pair of exclusive radio buttons for the grasp test.
 * setIdioma() must run after construction to give every label its text, and actionPerformed()
 * reacts only to the three checkboxes.
 */
package garmelia;

import Colisao.CollisionManager;

import Objetos.PartManager;

import Preensao.Garra;
import Preensao.TrataPreensao;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class JanelaParametros extends JFrame implements ActionListener{

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;


	private JLabel lblMostrarEixos = null;

	private JPanel pnMostrar = null;

	private JLabel lblMostrar = null;

	private JCheckBox cbMostrarEixos = null;

	private JCheckBox cbMostrarPFP = null;

	private JLabel lblMostrarPFP = null;

	public JCheckBox cbMostrarColisao = null;

	private JLabel lblMostrarColisao = null;

	private JPanel pnFolga = null;

	private JLabel lblFolgaAb = null;

	private JLabel lblFolgaGeom = null;

	private JLabel lblFolga = null;

	private JLabel lblTipoTeste = null;

	public JTextField txtFolgaAb = null;

	public JTextField txtFolgaGeom = null;

	private JLabel lblLinha = null;

	private JLabel lblLinha2 = null;

	private JLabel lblLinha3 = null;

	private JPanel pnTestarPreensao = null;

	private JLabel lblContinuo = null;

	private JLabel lblDiscreto = null;

	public JRadioButton rbContinuo = null;

	public JRadioButton rbDiscreto = null;

	/**
	 * Static, so every instance overwrites it with the part manager of the scene most recently
	 * passed to a constructor.
	 */
	public static PartManager obj;

	public TrataPreensao trataPreensao;

	/**
	 * Target of every visibility change made in actionPerformed.
	 */
	private CenaX3D cena;				// Classe criada para a cena X3D

	public Garra garra;

	private CollisionManager collisionManager;
	private PartManager partManager;
	/**
	 * Screen area the window is positioned against; only its width is read.
	 */
	private Rectangle tamanhoJanela;

	public JanelaParametros(CenaX3D cena, Rectangle tamanhoJanela) {
		this.cena = cena;
		this.tamanhoJanela = tamanhoJanela;
		obj = cena.getPartManager();
		this.collisionManager = new CollisionManager();
		this.partManager = new PartManager(cena);
		this.garra = new Garra();
		// TrataPreensao receives this window before initialize() runs, so at that moment every
		// Swing field here is still null.
		this.trataPreensao = new TrataPreensao(cena, this);
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		// With a null layout the size must hold the panels by hand: they end at y 120, 230 and 330
		// inside a 370-pixel-high frame, leaving room for the title bar.
		this.setSize(180, 370);
		// Anchors the window near the right edge: for a width of 1280 it sits at x 1095, so its
		// 180-pixel frame ends at 1275, five pixels inside.
		this.setLocation(tamanhoJanela.width - 185, 45);
		this.setContentPane(getJContentPane());
		this.setTitle("Parameters");
		this.setIconImage(Toolkit.getDefaultToolkit().getImage("Figuras/larvao2.gif"));
		this.setAlwaysOnTop(true);
		this.setVisible(true);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Each getter builds its component only on the first call, so repeated calls return the
		// same instance and listeners are not registered twice.
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getPnMostrar(), null);
			jContentPane.add(getPnFolga(), null);
			jContentPane.add(getPnTestarPreensao(), null);
		}
		return jContentPane;
	}
	
	
	/**
	 * This method initializes pnMostrar	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnMostrar() {
		if (pnMostrar == null) {
			lblMostrar = new JLabel();
			lblMostrar.setBounds(new Rectangle(45, 5, 90, 17));
			lblMostrar.setText("Mostrar");
			lblMostrar.setFont(new Font("Tahoma", Font.BOLD, 14));
			lblLinha2 = new JLabel();
			// A row of underscores in a bold label drawn just below the title acts as a divider
			// line; the same trick is used in the other two panels.
			lblLinha2.setBounds(new Rectangle(0, 10, 170, 15));
			lblLinha2.setFont(new Font("Tahoma", Font.BOLD, 14));
			lblLinha2.setText("__________________");
			lblMostrarColisao = new JLabel();
			lblMostrarColisao.setBounds(new Rectangle(35, 95, 111, 17));
			lblMostrarColisao.setText("Mostrar Colisão");
			lblMostrarColisao.setFont(new Font("Tahoma", Font.BOLD, 14));
			lblMostrarPFP = new JLabel();
			lblMostrarPFP.setBounds(new Rectangle(35, 65, 94, 17));
			lblMostrarPFP.setText("Mostrar PFP");
			lblMostrarPFP.setFont(new Font("Tahoma", Font.BOLD, 14));
			lblMostrarEixos = new JLabel();
			lblMostrarEixos.setText("Mostrar Eixos");
			lblMostrarEixos.setBounds(new Rectangle(35, 35, 101, 17));
			lblMostrarEixos.setFont(new Font("Tahoma", Font.BOLD, 14));
			pnMostrar = new JPanel();
			pnMostrar.setLayout(null);
			// Coordinates are relative to the content pane; child bounds below are relative to
			// this panel.
			pnMostrar.setBounds(new Rectangle(10, 10, 155, 120));
			pnMostrar.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 255)));
			pnMostrar.add(lblMostrar, null);
			pnMostrar.add(lblLinha2, null);
			// The getter is called here, during panel construction, so the checkbox exists before
			// it is added and before any event can reach actionPerformed.
			pnMostrar.add(getCbMostrarEixos(), null);
			pnMostrar.add(lblMostrarEixos, null);
			pnMostrar.add(getCbMostrarPFP(), null);
			pnMostrar.add(lblMostrarPFP, null);
			pnMostrar.add(getCbMostrarColisao(), null);
			pnMostrar.add(lblMostrarColisao, null);
		}
		return pnMostrar;
	}

	/**
	 * This method initializes cbMostrarEixos	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getCbMostrarEixos() {
		if (cbMostrarEixos == null) {
			cbMostrarEixos = new JCheckBox();
			cbMostrarEixos.setBounds(new Rectangle(10, 35, 21, 21));
			// Starts checked, matching axes that are assumed visible; nothing here pushes this
			// initial state to the scene.
			cbMostrarEixos.setSelected(true);
			// Registering this window as listener routes clicks to actionPerformed, which tells
			// the three checkboxes apart by reference.
			cbMostrarEixos.addActionListener(this);
		}
		return cbMostrarEixos;
	}

	/**
	 * This method initializes cbMostrarPFP	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getCbMostrarPFP() {
		if (cbMostrarPFP == null) {
			cbMostrarPFP = new JCheckBox();
			cbMostrarPFP.setBounds(new Rectangle(10, 65, 21, 21));
			cbMostrarPFP.setSelected(true);
			cbMostrarPFP.addActionListener(this);
		}
		return cbMostrarPFP;
	}

	/**
	 * This method initializes cbMostrarColisao	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getCbMostrarColisao() {
		if (cbMostrarColisao == null) {
			cbMostrarColisao = new JCheckBox();
			cbMostrarColisao.setBounds(new Rectangle(10, 95, 21, 21));
			cbMostrarColisao.setSelected(true);
			cbMostrarColisao.addActionListener(this);
		}
		return cbMostrarColisao;
	}

	/**
	 * This method initializes pnFolga	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnFolga() {
		if (pnFolga == null) {
			lblLinha = new JLabel();
			lblLinha.setBounds(new Rectangle(0, 10, 170, 15));
			lblLinha.setFont(new Font("Tahoma", Font.BOLD, 14));
			lblLinha.setText("__________________");
			lblFolga = new JLabel();
			lblFolga.setBounds(new Rectangle(45, 5, 90, 17));
			lblFolga.setText("Folga");
			lblFolga.setFont(new Font("Tahoma", Font.BOLD, 14));
			lblFolgaGeom = new JLabel();
			lblFolgaGeom.setBounds(new Rectangle(10, 65, 87, 17));
			lblFolgaGeom.setText("Geométrica:");
			lblFolgaGeom.setFont(new Font("Tahoma", Font.BOLD, 14));
			lblFolgaAb = new JLabel();
			lblFolgaAb.setBounds(new Rectangle(10, 35, 89, 17));
			lblFolgaAb.setText("Abordagem:");
			lblFolgaAb.setFont(new Font("Tahoma", Font.BOLD, 14));
			pnFolga = new JPanel();
			pnFolga.setLayout(null);
			pnFolga.setBounds(new Rectangle(10, 140, 155, 90));
			pnFolga.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 255)));
			pnFolga.add(lblFolgaAb, null);
			pnFolga.add(lblFolgaGeom, null);
			pnFolga.add(lblFolga, null);
			pnFolga.add(getTxtFolgaAb(), null);
			pnFolga.add(getTxtFolgaGeom(), null);
			pnFolga.add(lblLinha, null);
		}
		return pnFolga;
	}

	/**
	 * This method initializes txtFolgaAb	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getTxtFolgaAb() {
		if (txtFolgaAb == null) {
			// Default approach allowance is the text "50"; the field is public and this class
			// never reads or parses it.
			txtFolgaAb = new JTextField("50");
			txtFolgaAb.setBounds(new Rectangle(105, 30, 40, 25));
		}
		return txtFolgaAb;
	}

	/**
	 * This method initializes txtFolgaGeom	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getTxtFolgaGeom() {
		if (txtFolgaGeom == null) {
			// Default geometric allowance is the text "18", also exposed as a public field and
			// never parsed here.
			txtFolgaGeom = new JTextField("18");
			txtFolgaGeom.setBounds(new Rectangle(105, 60, 40, 25));
		}
		return txtFolgaGeom;
	}

	/**
	 * This method initializes pnTestarPreensao	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnTestarPreensao() {
		if (pnTestarPreensao == null) {
			lblTipoTeste = new JLabel();
			lblTipoTeste.setBounds(new Rectangle(40, 5, 110, 17));
			lblTipoTeste.setText("Testar Preensão");
			lblTipoTeste.setFont(new Font("Tahoma", Font.BOLD, 14));
			lblLinha3 = new JLabel();
			lblLinha3.setBounds(new Rectangle(0, 10, 170, 15));
			lblLinha3.setFont(new Font("Tahoma", Font.BOLD, 14));
			lblLinha3.setText("__________________");
			lblDiscreto = new JLabel();
			lblDiscreto.setBounds(new Rectangle(35, 65, 63, 17));
			lblDiscreto.setFont(new Font("Tahoma", Font.BOLD, 14));
			// The continuous and discrete labels get no text here; they stay blank until setIdioma
			// is called with a recognised language.
			lblContinuo = new JLabel();
			lblContinuo.setBounds(new Rectangle(35, 35, 80, 17));
			lblContinuo.setFont(new Font("Tahoma", Font.BOLD, 14));
			pnTestarPreensao = new JPanel();
			pnTestarPreensao.setLayout(null);
			pnTestarPreensao.setBounds(new Rectangle(10, 240, 155, 90));
			pnTestarPreensao.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 255)));
			pnTestarPreensao.add(lblTipoTeste, null);
			pnTestarPreensao.add(lblLinha3, null);
			pnTestarPreensao.add(lblContinuo, null);
			pnTestarPreensao.add(lblDiscreto, null);
			pnTestarPreensao.add(getRbContinuo(), null);
			pnTestarPreensao.add(getRbDiscreto(), null);
			
			// The group is filled after both radio getters have run, since the fields are null
			// until then; it makes the two buttons mutually exclusive.
			ButtonGroup bgPreensao = new ButtonGroup();
			bgPreensao.add(rbContinuo);
			bgPreensao.add(rbDiscreto);
		}
		return pnTestarPreensao;
	}
	
	/**
	 * This method initializes rbContinuo	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getRbContinuo() {
		if (rbContinuo == null) {
			rbContinuo = new JRadioButton();
			rbContinuo.setBounds(new Rectangle(10, 35, 21, 21));
		}
		return rbContinuo;
	}

	/**
	 * This method initializes rbDiscreto	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getRbDiscreto() {
		if (rbDiscreto == null) {
			rbDiscreto = new JRadioButton();
			rbDiscreto.setBounds(new Rectangle(10, 65, 21, 21));
			// Discrete is the initial choice; continuous starts unselected.
			rbDiscreto.setSelected(true);
		}
		return rbDiscreto;
	}
	
	/**
	 * Relies on initialize() having created every label; only the exact strings "Portugues" and
	 * "Ingles" change anything, any other value leaves the texts untouched and a null argument
	 * throws NullPointerException.
	 */
	public void setIdioma(String idioma) {
		if(idioma.equals("Portugues")) {
			setTitle("Parâmetros");
			lblMostrarEixos.setText("Mostrar Eixos");
			lblTipoTeste.setText("Testar Preensão");
			// The Portuguese title is longer, so the label is moved left to x 20 and widened to
			// 130 pixels; the English branch restores x 40 and a width of 90.
			lblTipoTeste.setBounds(new Rectangle(20, 5, 130, 17));
			lblMostrar.setText("Mostrar");
			lblMostrarColisao.setText("Mostrar Colisão");
			lblMostrarPFP.setText("Mostrar PFP");
			lblFolga.setText("Folga");
			lblFolgaGeom.setText("Geométrica:");
			lblFolgaAb.setText("Abordagem:");
			lblDiscreto.setText("Discreto");
			lblContinuo.setText("Contínuo");
		}
		if(idioma.equals("Ingles")) {
			setTitle("Parameters");
			lblMostrarEixos.setText("Show Axes");
			lblTipoTeste.setText("Test Grasp");
			lblTipoTeste.setBounds(new Rectangle(40, 5, 90, 17));
			lblMostrar.setText("Show");
			lblMostrarColisao.setText("Show Collision");
			lblMostrarPFP.setText("Show PFP");
			lblFolga.setText("Allowance");
			lblFolgaGeom.setText("Geometric:");
			lblFolgaAb.setText("Approach:");
			lblDiscreto.setText("Discreet");
			lblContinuo.setText("Continuous");
		}
	}

	/**
	 * Sources are compared by reference against the checkbox fields; the radio buttons and text
	 * fields have no listener here, so they never reach this method.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource()==cbMostrarEixos){
			// The scene's visibility follows the checkbox state read after the click, so the two
			// stay in step.
			if(cbMostrarEixos.isSelected()) {
				cena.setEixosVisivel(true);
			} else {
				cena.setEixosVisivel(false);
			}
		} else if (e.getSource()==cbMostrarPFP) {
			if(cbMostrarPFP.isSelected()) {
				cena.setPFPVisivel(true);
			} else {
				cena.setPFPVisivel(false);
			}
		} else if (e.getSource()==cbMostrarColisao) {
				// Runs on every click of this checkbox, checked or unchecked, and calls the
				// scene's own part manager first and then the scene, not the partManager this
				// window built.
				cena.partManager.retiraColisao();
				cena.retiraColisao();
		}
	}
	
	
}
