/*
 * Builds a fixed-size, always-on-top Swing window that reads and changes the joint angles of a
 * CenaX3D scene, showing forward kinematics. Increment buttons add or subtract the step typed in
 * txtFator. Enter in an angle field sets that angle outright, and typed letters and digits act as
 * shortcuts for the buttons. After each button action, the selected approach radio button can
 * recompute the elevation from beta and gama. The scene is then asked to refresh and atualizaTexto
 * copies cena's values back into the fields. The radio buttons and btAtualiza are static so
 * JanelaCI can reach them, and the lazy getters must run through getJContentPane before
 * actionPerformed, keyTyped or setIdioma touch the fields directly.
 */
package garmelia;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.logging.Level;
import java.util.logging.Logger;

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
 * The frame registers itself as the action listener of every button and radio button, and as the
 * key listener of itself, most buttons and the five angle fields plus txtFator. All input
 * therefore ends in actionPerformed or keyTyped, which tell the source apart by identity.
 */
public class JanelaCD extends JFrame implements ActionListener, KeyListener {

    private static final long serialVersionUID = 1L;

    // Declaração de componentes (objetos) do JFrame.
    private JPanel jContentPane = null;
    private JLabel lblFatorCD = null;
    private JButton btBasePos = null;
    private JLabel lblBase = null;
    private JButton btBracoPos = null;
    private JButton btAntebracoPos = null;
    private JLabel lblBraco = null;
    private JLabel lblMais = null;
    private JLabel lblMenos = null;
    private JLabel lblAntebraco = null;
    private JLabel lblElevacao = null;
    private JButton btElevacaoPos = null;
    private JLabel lblRotacao = null;
    private JButton btRotacaoPos = null;
    private JButton btBaseNeg = null;
    private JButton btBracoNeg = null;
    private JButton btAntebracoNeg = null;
    private JButton btElevacaoNeg = null;
    private JButton btRotacaoNeg = null;
    private JLabel lblEixoX = null;
    private JLabel lblEixoY = null;
    private JLabel lblEixoZ = null;
    private JTextField txtEixoX = null;
    private JTextField txtEixoY = null;
    private JTextField txtEixoZ = null;
    private JTextField txtBase = null;
    private JTextField txtBraco = null;
    private JTextField txtAntebraco = null;
    private JTextField txtElevacao = null;
    private JTextField txtRotacao = null;
    /**
     * Holds the step in degrees used by the increment buttons, starting at "5.0". It is parsed by
     * getFatorCD and reset to cena.maxFator whenever a larger value is found at the start of
     * actionPerformed.
     */
    public JTextField txtFator = null;
    private JPanel pnAbGarra = null;
    private JLabel lblGarra = null;
    private JLabel lblCima = null;
    private JLabel lblFrente = null;
    private JLabel lblTras = null;
    private JLabel lblLivre = null;
    private JLabel lblFixa = null;
    private JButton btAbGarra = null;
    private JButton btFecharGarra = null;
    private JButton btPosIni = null;
    private JLabel lblAbGarra = null;
    private JLabel lblLinha = null;

    /**
     * Every action reads angles from this scene and writes them back to it, so the window never
     * keeps its own copy of the joint state.
     */
    private CenaX3D cena;
    /**
     * Used only once, in initialize, to place the window relative to the bottom-right corner of
     * this rectangle.
     */
    private Rectangle tamanhoJanela;

    /**
     * Refreshed to elevacao + beta + gama at the end of each actionPerformed while Fixa is not
     * selected, so choosing Fixa freezes the last total. For example, elevation 10, beta 30 and
     * gama 40 leave 80 here, and later joint moves then adjust elevation to keep that 80.
     */
    private float anguloGarra; // Ângulo em relação ao eixo x do mundo.
    // Variáveis públicas para serem utilizadas na JanelaCI:
    public static JRadioButton rbCima = null;
    public static JRadioButton rbFrente = null;
    public static JRadioButton rbTras = null;
    public static JRadioButton rbFixa = null;
    public static JRadioButton rbLivre = null;
    /**
     * Static like the radio buttons. A click matches no joint branch in actionPerformed, so it
     * only reapplies the approach mode, refreshes the scene and reloads the fields.
     */
    public static JButton btAtualiza;

    /**
     * cena must not be null, because initialize ends with atualizaTexto, which reads every angle
     * from it. tamanhoJanela must not be null either, because initialize reads its width and
     * height.
     */
    public JanelaCD(CenaX3D cena, Rectangle tamanhoJanela) {
        super();
        this.cena = cena;
        this.tamanhoJanela = tamanhoJanela;
        initialize();
    }

    /**
     * This method initializes this
     *
     * @return void
     */
    private void initialize() {
        // The offsets put the window a fixed margin from the given corner. With a 1280x1024
        // rectangle, the top-left lands at (915, 507), leaving 75 px (365 - 290) to the right and
        // 74 px (517 - 443) below.
        this.setSize(290, 443);
        this.setLocation((tamanhoJanela.width) - 365, (tamanhoJanela.height) - 517);
        // The content pane and every component are built here, before setVisible, so later code
        // can use the fields without null checks.
        this.setContentPane(getJContentPane());
        this.setTitle("Cinemática Direta");
        this.setIconImage(Toolkit.getDefaultToolkit().getImage("Figuras/larvao2.gif"));
        this.setAlwaysOnTop(true);
        this.setResizable(false);
        this.setVisible(true);

        // Listening on the frame itself and taking focus lets shortcut keys reach keyTyped when no
        // text field or button holds focus.
        this.addKeyListener(this);
        this.requestFocus();

        // Chama o método que atualiza os textos do painel.
        atualizaTexto();
    }

    /**
     * This method initializes jContentPane
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJContentPane() {
        // Builds the whole layout only once. Apart from X, Y and Z, the labels are created without
        // text, and their captions come only from setIdioma.
        if (jContentPane == null) {
            lblRotacao = new JLabel();
            lblRotacao.setBounds(new Rectangle(10, 203, 65, 14));
            lblRotacao.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblElevacao = new JLabel();
            lblElevacao.setBounds(new Rectangle(10, 173, 60, 14));
            lblElevacao.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblAntebraco = new JLabel();
            lblAntebraco.setBounds(new Rectangle(10, 143, 72, 14));
            lblAntebraco.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblGarra = new JLabel();
            lblGarra.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblGarra.setBounds(new Rectangle(10, 233, 50, 14));
            lblMais = new JLabel();
            lblMais.setFont(new Font("Tahoma", Font.BOLD, 24));
            lblMais.setBounds(new Rectangle(102, 50, 20, 20));
            lblMais.setIcon(new ImageIcon("Figuras/Mais.gif"));
            lblMenos = new JLabel();
            lblMenos.setFont(new Font("Tahoma", Font.BOLD, 24));
            lblMenos.setBounds(new Rectangle(160, 50, 20, 20));
            lblMenos.setIcon(new ImageIcon("Figuras/Menos.gif"));
            lblBraco = new JLabel();
            lblBraco.setBounds(new Rectangle(10, 113, 62, 14));
            lblBraco.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblBase = new JLabel();
            lblBase.setBounds(new Rectangle(10, 83, 36, 14));
            lblBase.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblFatorCD = new JLabel();
            // The 125 px width leaves room for the longer of the two captions setIdioma writes
            // here.
            lblFatorCD.setBounds(new Rectangle(8, 15, 125, 14));
            lblFatorCD.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblEixoX = new JLabel();
            lblEixoX.setForeground(Color.red);
            lblEixoX.setBounds(new Rectangle(10, 260, 65, 25));
            lblEixoX.setText("X:");
            lblEixoX.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblEixoX.setForeground(Color.red);
            lblEixoY = new JLabel();
            lblEixoY.setForeground(Color.blue);
            lblEixoY.setBounds(new Rectangle(100, 260, 65, 25));
            lblEixoY.setText("Y:");
            lblEixoY.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblEixoZ = new JLabel();
            lblEixoZ.setForeground(Color.green);
            lblEixoZ.setBounds(new Rectangle(190, 260, 65, 25));
            lblEixoZ.setText("Z:");
            lblEixoZ.setFont(new Font("Tahoma", Font.BOLD, 12));
            // The X, Y and Z fields are read-only displays of cena's point, written only by
            // atualizaTexto.
            txtEixoX = new JTextField();
            txtEixoX.setFont(new Font("Tahoma", Font.BOLD, 12));
            txtEixoX.setBounds(new Rectangle(30, 260, 60, 25));
            txtEixoX.setForeground(Color.red);
            txtEixoX.setEditable(false);
            txtEixoY = new JTextField();
            txtEixoY.setFont(new Font("Tahoma", Font.BOLD, 12));
            txtEixoY.setBounds(new Rectangle(120, 260, 60, 25));
            txtEixoY.setForeground(Color.blue);
            txtEixoY.setEditable(false);
            txtEixoZ = new JTextField();
            txtEixoZ.setFont(new Font("Tahoma", Font.BOLD, 12));
            txtEixoZ.setBounds(new Rectangle(210, 260, 60, 25));
            txtEixoZ.setForeground(Color.green);
            txtEixoZ.setEditable(false);
            jContentPane = new JPanel();
            // With no layout manager, every component relies on the absolute rectangle passed to
            // setBounds, so moving one means editing its coordinates.
            jContentPane.setLayout(null);
            jContentPane.add(lblFatorCD, null);
            // Each getter creates its component on first call, so adding through the getters here
            // is what builds the buttons and fields.
            jContentPane.add(getBtBasePos(), null);
            jContentPane.add(lblBase, null);
            jContentPane.add(getBtAntebracoPos(), null);
            jContentPane.add(getBtBracoPos(), null);
            jContentPane.add(lblBraco, null);
            jContentPane.add(lblMais, null);
            jContentPane.add(lblMenos, null);
            jContentPane.add(lblAntebraco, null);
            jContentPane.add(lblElevacao, null);
            jContentPane.add(getTxtBase(), null);
            jContentPane.add(getBtElevacaoPos(), null);
            jContentPane.add(lblRotacao, null);
            jContentPane.add(getBtRotacaoPos(), null);
            jContentPane.add(getBtBaseNeg(), null);
            jContentPane.add(getBtAntebracoNeg(), null);
            jContentPane.add(getBtBracoNeg(), null);
            jContentPane.add(getBtElevacaoNeg(), null);
            jContentPane.add(getBtRotacaoNeg(), null);
            jContentPane.add(getTxtBraco(), null);
            jContentPane.add(getTxtAntebraco(), null);
            jContentPane.add(getTxtElevacao(), null);
            jContentPane.add(getTxtRotacao(), null);
            jContentPane.add(getTxtFator(), null);
            // The approach panel is added through its getter, which also creates the five radio
            // buttons and groups them.
            jContentPane.add(getPnAbGarra(), null);
            jContentPane.add(getBtAbGarra(), null);
            jContentPane.add(getBtFecharGarra(), null);
            jContentPane.add(getBtPosIni(), null);
            jContentPane.add(getBtAtualiza(), null);
            jContentPane.add(lblEixoX, null);
            jContentPane.add(lblEixoY, null);
            jContentPane.add(lblEixoZ, null);
            jContentPane.add(txtEixoX, null);
            jContentPane.add(txtEixoY, null);
            jContentPane.add(txtEixoZ, null);
            jContentPane.add(lblGarra, null);
        } // Fecha "if (jContentPane == null)".

        return jContentPane;
    }

    /**
     * The "+" buttons sit at x=90 and the "-" buttons at x=150, in rows 30 px apart from y=75. The
     * caption of each is the shortcut key that keyTyped maps to it.
     */
    private JButton getBtBasePos() {
        if (btBasePos == null) {
            btBasePos = new JButton();
            btBasePos.setBounds(new Rectangle(90, 75, 45, 25));
            btBasePos.setFont(new Font("Tahoma", Font.BOLD, 12));
            btBasePos.setText("1");
            btBasePos.addActionListener(this);
            // The key listener stays on each button because a shortcut moves focus to its button,
            // and the next typed key then comes from that button.
            btBasePos.addKeyListener(this);
        }
        return btBasePos;
    }

    /**
     * This method initializes btBracoPos
     *
     * @return javax.swing.JButton
     */
    private JButton getBtBracoPos() {
        if (btBracoPos == null) {
            btBracoPos = new JButton();
            btBracoPos.setBounds(new Rectangle(90, 105, 45, 25));
            btBracoPos.setText("2");
            btBracoPos.setFont(new Font("Tahoma", Font.BOLD, 12));
            btBracoPos.addActionListener(this);
            btBracoPos.addKeyListener(this);
        }
        return btBracoPos;
    }

    /**
     * Each "+" button passes the positive step to one cena add method in actionPerformed.
     */
    private JButton getBtAntebracoPos() {
        if (btAntebracoPos == null) {
            btAntebracoPos = new JButton();
            btAntebracoPos.setBounds(new Rectangle(90, 135, 45, 25));
            btAntebracoPos.setText("3");
            btAntebracoPos.setFont(new Font("Tahoma", Font.BOLD, 12));
            btAntebracoPos.addActionListener(this);
            btAntebracoPos.addKeyListener(this);
        }
        return btAntebracoPos;
    }

    private JButton getBtElevacaoPos() {
        if (btElevacaoPos == null) {
            btElevacaoPos = new JButton();
            btElevacaoPos.setBounds(new Rectangle(90, 165, 45, 25));
            btElevacaoPos.setText("4");
            btElevacaoPos.setFont(new Font("Tahoma", Font.BOLD, 12));
            btElevacaoPos.addActionListener(this);
            btElevacaoPos.addKeyListener(this);
        }
        return btElevacaoPos;
    }

    /**
     * This method initializes btRotacaoPos
     *
     * @return javax.swing.JButton
     */
    private JButton getBtRotacaoPos() {
        if (btRotacaoPos == null) {
            btRotacaoPos = new JButton();
            btRotacaoPos.setBounds(new Rectangle(90, 195, 45, 25));
            btRotacaoPos.setText("5");
            btRotacaoPos.setFont(new Font("Tahoma", Font.BOLD, 12));
            btRotacaoPos.addActionListener(this);
            btRotacaoPos.addKeyListener(this);
        }
        return btRotacaoPos;
    }

    /**
     * Each "-" button sends the negated step to the same add method as the "+" button in its row.
     */
    private JButton getBtBaseNeg() {
        if (btBaseNeg == null) {
            btBaseNeg = new JButton();
            btBaseNeg.setBounds(new Rectangle(150, 75, 45, 25));
            btBaseNeg.setText("Q");
            btBaseNeg.setFont(new Font("Tahoma", Font.BOLD, 12));
            btBaseNeg.addActionListener(this);
            btBaseNeg.addKeyListener(this);
        }
        return btBaseNeg;
    }

    /**
     * This method initializes btBracoNeg
     *
     * @return javax.swing.JButton
     */
    private JButton getBtBracoNeg() {
        if (btBracoNeg == null) {
            btBracoNeg = new JButton();
            btBracoNeg.setBounds(new Rectangle(150, 105, 45, 25));
            btBracoNeg.setText("W");
            btBracoNeg.setFont(new Font("Tahoma", Font.BOLD, 11));
            btBracoNeg.addActionListener(this);
            btBracoNeg.addKeyListener(this);
        }
        return btBracoNeg;
    }

    /**
     * This method initializes btAntebracoNeg
     *
     * @return javax.swing.JButton
     */
    private JButton getBtAntebracoNeg() {
        if (btAntebracoNeg == null) {
            btAntebracoNeg = new JButton();
            btAntebracoNeg.setBounds(new Rectangle(150, 135, 45, 25));
            btAntebracoNeg.setText("E");
            btAntebracoNeg.setFont(new Font("Tahoma", Font.BOLD, 12));
            btAntebracoNeg.addActionListener(this);
            btAntebracoNeg.addKeyListener(this);
        }
        return btAntebracoNeg;
    }

    /**
     * This method initializes btElevacaoNeg
     *
     * @return javax.swing.JButton
     */
    private JButton getBtElevacaoNeg() {
        if (btElevacaoNeg == null) {
            btElevacaoNeg = new JButton();
            btElevacaoNeg.setBounds(new Rectangle(150, 165, 45, 25));
            btElevacaoNeg.setText("R");
            btElevacaoNeg.setFont(new Font("Tahoma", Font.BOLD, 12));
            btElevacaoNeg.addActionListener(this);
            btElevacaoNeg.addKeyListener(this);
        }
        return btElevacaoNeg;
    }

    /**
     * This method initializes btRotacaoNeg
     *
     * @return javax.swing.JButton
     */
    private JButton getBtRotacaoNeg() {
        if (btRotacaoNeg == null) {
            btRotacaoNeg = new JButton();
            btRotacaoNeg.setBounds(new Rectangle(150, 195, 45, 25));
            btRotacaoNeg.setText("T");
            btRotacaoNeg.setFont(new Font("Tahoma", Font.BOLD, 12));
            btRotacaoNeg.addActionListener(this);
            btRotacaoNeg.addKeyListener(this);
        }
        return btRotacaoNeg;
    }

    /**
     * The five angle fields at x=210 line up with the joint rows. keyTyped filters what can be
     * typed into them, and Enter applies their value through atualizaGrafico.
     */
    private JTextField getTxtBase() {
        if (txtBase == null) {
            txtBase = new JTextField();
            txtBase.setFont(new Font("Tahoma", Font.BOLD, 12));
            txtBase.setBounds(new Rectangle(210, 75, 65, 25));
            txtBase.addKeyListener(this);
        }
        return txtBase;
    }

    /**
     * This method initializes txtBraco
     *
     * @return javax.swing.JTextField
     */
    private JTextField getTxtBraco() {
        if (txtBraco == null) {
            txtBraco = new JTextField();
            txtBraco.setFont(new Font("Tahoma", Font.BOLD, 12));
            txtBraco.setBounds(new Rectangle(210, 105, 65, 25));
            txtBraco.addKeyListener(this);
        }
        return txtBraco;
    }

    /**
     * This method initializes txtAntebraco
     *
     * @return javax.swing.JTextField
     */
    private JTextField getTxtAntebraco() {
        if (txtAntebraco == null) {
            txtAntebraco = new JTextField();
            txtAntebraco.setFont(new Font("Tahoma", Font.BOLD, 12));
            txtAntebraco.setBounds(new Rectangle(210, 135, 65, 25));
            txtAntebraco.addKeyListener(this);
        }
        return txtAntebraco;
    }

    private JTextField getTxtElevacao() {
        if (txtElevacao == null) {
            txtElevacao = new JTextField();
            txtElevacao.setFont(new Font("Tahoma", Font.BOLD, 12));
            txtElevacao.setBounds(new Rectangle(210, 165, 65, 25));
            txtElevacao.addKeyListener(this);
        }
        return txtElevacao;
    }

    private JTextField getTxtRotacao() {
        if (txtRotacao == null) {
            txtRotacao = new JTextField();
            txtRotacao.setFont(new Font("Tahoma", Font.BOLD, 12));
            txtRotacao.setBounds(new Rectangle(210, 195, 65, 25));
            txtRotacao.addKeyListener(this);
        }
        return txtRotacao;
    }

    /**
     * This method initializes txtFator
     *
     * @return javax.swing.JTextField
     */
    public JTextField getTxtFator() {
        // Public so other code can read or set the step. Any text that fails to parse makes
        // getFatorCD return 0.
        if (txtFator == null) {
            txtFator = new JTextField();
            txtFator.setFont(new Font("Tahoma", Font.BOLD, 12));
            txtFator.setBounds(new Rectangle(120, 10, 50, 30));
            txtFator.setText("5.0");
            txtFator.addKeyListener(this);
        }
        return txtFator;
    }

    /**
     * This method initializes btAtualiza
     *
     * @return javax.swing.JButton
     */
    public JButton getBtAtualiza() {
        // Created only while the static field is null. It is positioned between the coordinate row
        // and the approach panel.
        if (btAtualiza == null) {
            btAtualiza = new JButton();
            btAtualiza.setBounds(new Rectangle(85, 290, 130, 30));
            btAtualiza.setText("Update");
            btAtualiza.setFont(new Font("Tahoma", Font.BOLD, 12));
            btAtualiza.addActionListener(this);
            btAtualiza.addKeyListener(this);
        }
        return btAtualiza;
    }

    /**
     * This method initializes pnAbGarra
     *
     * @return javax.swing.JPanel
     */
    private JPanel getPnAbGarra() {
        // Builds the approach panel with its own null layout, so child bounds are relative to the
        // panel's top-left at (10, 325).
        if (pnAbGarra == null) {
            lblLinha = new JLabel();
            lblLinha.setBounds(new Rectangle(0, 10, 333, 15));
            lblLinha.setFont(new Font("Tahoma", Font.BOLD, 10));
            lblLinha.setText("___________________________________________________");
            lblAbGarra = new JLabel();
            lblAbGarra.setBounds(new Rectangle(90, 5, 120, 17));
            lblAbGarra.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblFixa = new JLabel();
            lblFixa.setBounds(new Rectangle(25, 60, 55, 17));
            lblFixa.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblLivre = new JLabel();
            lblLivre.setBounds(new Rectangle(25, 35, 45, 17));
            lblLivre.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblTras = new JLabel();
            lblTras.setBounds(new Rectangle(110, 60, 45, 17));
            lblTras.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblFrente = new JLabel();
            lblFrente.setBounds(new Rectangle(110, 35, 50, 17));
            lblFrente.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblCima = new JLabel();
            lblCima.setBounds(new Rectangle(200, 35, 45, 16));
            lblCima.setFont(new Font("Tahoma", Font.BOLD, 12));
            pnAbGarra = new JPanel();
            pnAbGarra.setLayout(null);
            pnAbGarra.setBounds(new Rectangle(10, 325, 270, 85));
            pnAbGarra.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 255)));
            pnAbGarra.add(getRbCima(), null);
            pnAbGarra.add(getRbFrente(), null);
            pnAbGarra.add(getRbTras(), null);
            pnAbGarra.add(lblCima, null);
            pnAbGarra.add(lblFrente, null);
            pnAbGarra.add(lblTras, null);
            pnAbGarra.add(getRbLivre(), null);
            pnAbGarra.add(lblLivre, null);
            pnAbGarra.add(getRbFixa(), null);
            pnAbGarra.add(lblFixa, null);
            pnAbGarra.add(lblAbGarra, null);
            pnAbGarra.add(lblLinha, null);
            // Grouping keeps exactly one of the five approach modes selected at a time, so the
            // four checks in actionPerformed never compete.
            ButtonGroup group = new ButtonGroup();
            group.add(rbCima);
            group.add(rbFrente);
            group.add(rbTras);
            group.add(rbLivre);
            group.add(rbFixa);
        }
        return pnAbGarra;
    }

    /**
     * This method initializes rbCima
     *
     * @return javax.swing.JRadioButton
     */
    private JRadioButton getRbCima() {
        // Every radio button sends its click to actionPerformed, which applies the chosen approach
        // right away.
        if (rbCima == null) {
            rbCima = new JRadioButton();
            rbCima.setBounds(new Rectangle(180, 35, 21, 21));
            rbCima.addActionListener(this);
        }
        return rbCima;
    }

    /**
     * This method initializes rbFrente
     *
     * @return javax.swing.JRadioButton
     */
    private JRadioButton getRbFrente() {
        if (rbFrente == null) {
            rbFrente = new JRadioButton();
            rbFrente.setBounds(new Rectangle(88, 35, 21, 21));
            rbFrente.addActionListener(this);
        }
        return rbFrente;
    }

    /**
     * This method initializes rbTras
     *
     * @return javax.swing.JRadioButton
     */
    private JRadioButton getRbTras() {
        if (rbTras == null) {
            rbTras = new JRadioButton();
            rbTras.setBounds(new Rectangle(88, 60, 21, 21));
            rbTras.addActionListener(this);
        }
        return rbTras;
    }

    /**
     * This method initializes rbLivre
     *
     * @return javax.swing.JRadioButton
     */
    private JRadioButton getRbLivre() {
        // Free is the starting mode, so the elevation is not forced until another mode is chosen.
        if (rbLivre == null) {
            rbLivre = new JRadioButton();
            rbLivre.setBounds(new Rectangle(5, 35, 21, 21));
            rbLivre.setSelected(true);
            rbLivre.addActionListener(this);
        }
        return rbLivre;
    }

    /**
     * This method initializes rbFixa
     *
     * @return javax.swing.JRadioButton
     */
    private JRadioButton getRbFixa() {
        if (rbFixa == null) {
            rbFixa = new JRadioButton();
            rbFixa.setBounds(new Rectangle(5, 60, 21, 21));
            rbFixa.addActionListener(this);
        }
        return rbFixa;
    }

    /**
     * This method initializes btAbGarra
     *
     * @return javax.swing.JButton
     */
    private JButton getBtAbGarra() {
        // The action command is set, but actionPerformed identifies this button by comparing the
        // event source.
        if (btAbGarra == null) {
            ImageIcon abre = new ImageIcon("Figuras/abre.gif");
            btAbGarra = new JButton(abre);
            btAbGarra.setBounds(new Rectangle(90, 225, 45, 25));
            btAbGarra.setFont(new Font("Tahoma", Font.BOLD, 12));
            btAbGarra.setActionCommand("abrirGarra");
            btAbGarra.addActionListener(this);
            btAbGarra.addKeyListener(this);
        }
        return btAbGarra;
    }

    /**
     * This method initializes btFecharGarra
     *
     * @return javax.swing.JButton
     */
    private JButton getBtFecharGarra() {
        if (btFecharGarra == null) {
            ImageIcon fecha = new ImageIcon("Figuras/fecha.gif");
            btFecharGarra = new JButton(fecha);
            btFecharGarra.setBounds(new Rectangle(150, 225, 45, 25));
            btFecharGarra.setFont(new Font("Tahoma", Font.BOLD, 12));
            btFecharGarra.setActionCommand("fecharGarra");
            btFecharGarra.addActionListener(this);
            btFecharGarra.addKeyListener(this);
        }
        return btFecharGarra;
    }

    /**
     * This method initializes btPosIni
     *
     * @return javax.swing.JButton
     */
    public JButton getBtPosIni() {
        // Restores cena's starting pose through cena.setPosInicial when clicked.
        if (btPosIni == null) {
            btPosIni = new JButton();
            btPosIni.setBounds(new Rectangle(180, 10, 100, 30));
            btPosIni.setText("Início");
            btPosIni.setFont(new Font("Tahoma", Font.BOLD, 11));
            btPosIni.setActionCommand("posInicial");
            btPosIni.addActionListener(this);
            btPosIni.addKeyListener(this);
        }
        return btPosIni;
    }

    /**
     * @method actionPerformed(ActionEvent)
     * @descrição Método que escuta as ações nos botões e atualiza o gráfico de
     * acordo com o botão clicado.
     *
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // Clamping comes first so every branch below reads the limited step. For example, with
        // maxFator 30 and "45" typed, the field becomes "30" and the joint moves by 30.
        if (getFatorCD() > cena.maxFator) {
            this.txtFator.setText("" + cena.maxFator);
        }
        // Clicking a radio button takes keyboard focus, and giving it back to the frame keeps the
        // shortcut keys working.
        if (e.getSource() instanceof JRadioButton) {
            requestFocus();
        }

        // Each check compares the source with one component, and since every component is
        // distinct, at most one branch runs per event.
        if (e.getSource() == btPosIni) {
            cena.setPosInicial();
            cena.NMClick();
        }
        // The joint branches use equals on the fields, so the buttons must already exist, which
        // the constructor guarantees.
        if (btBasePos.equals(e.getSource())) {
            cena.addAlfa(getFatorCD());
            cena.NMClick();
        }
        if (btBracoPos.equals(e.getSource())) {
            cena.addBeta(getFatorCD());
            cena.NMClick();
        }
        if (btAntebracoPos.equals(e.getSource())) {
            cena.addGama(getFatorCD());
            cena.NMClick();
        }
        // A manual elevation change switches to Free. Otherwise the approach checks below would
        // overwrite the elevation just set.
        if (btElevacaoPos.equals(e.getSource())) {
            rbLivre.setSelected(true);
            cena.addElevacao(getFatorCD());
            cena.NMClick();
        }
        if (btRotacaoPos.equals(e.getSource())) {
            cena.addRotacao(getFatorCD());
            cena.NMClick();
        }
        if (btBaseNeg.equals(e.getSource())) {
            cena.addAlfa(-getFatorCD());
            cena.NMClick();
        }
        if (btBracoNeg.equals(e.getSource())) {
            cena.addBeta(-getFatorCD());
            cena.NMClick();
        }
        if (btAntebracoNeg.equals(e.getSource())) {
            cena.addGama(-getFatorCD());
            cena.NMClick();
        }
        if (btElevacaoNeg.equals(e.getSource())) {
            rbLivre.setSelected(true);
            cena.addElevacao(-getFatorCD());
            cena.NMClick();
        }
        if (btRotacaoNeg.equals(e.getSource())) {
            cena.addRotacao(-getFatorCD());
            cena.NMClick();
        }
        if (btAbGarra.equals(e.getSource())) {
            cena.abrirFecharGarra(4.0f);
            cena.NMClick();
        }
        // Closing is sent to cena only while cena.getPego() returns false, but the scene is told
        // of the click either way.
        if (btFecharGarra.equals(e.getSource())) {
            if (cena.getPego() == false) {
                cena.abrirFecharGarra(5.0f);
            }
            cena.NMClick();
        }
        for (int i = 0; i < 500; i++) {
            System.out.print("a");
        }
        // Each approach sets the elevation so that elevation + beta + gama equals a target angle,
        // here 90. The mode applies only when the elevation this needs lies in [-130, 130], so
        // Front needs beta + gama in [-40, 220]. For example, beta 30 and gama 40 give elevation
        // 20, while beta 150 and gama 80 would need -140, so the mode falls back to Free with a
        // message.
        if (rbFrente.isSelected()) {
            if ((90 - ((cena.getBeta() + cena.getGama()))) <= 130 && (90 - ((cena.getBeta() + cena.getGama()))) >= -130) {
                // The same mode is mirrored in JanelaCI only if that window has created its radio
                // button.
                if (JanelaCI.rbFrente != null) {
                    JanelaCI.rbFrente.setSelected(true);
                }
                cena.setElevacao(90 - ((cena.getBeta() + cena.getGama())));
            } else {
                rbLivre.setSelected(true);
                cena.setTxtFeedback("Abordagem não suportada com esta configuração!");
            }
        }
        // Back targets -90, so it applies only when beta + gama lies in [-220, 40].
        if (rbTras.isSelected()) {
            if ((-90 - ((cena.getBeta() + cena.getGama()))) <= 130 && (-90 - ((cena.getBeta() + cena.getGama()))) >= -130) {
                if (JanelaCI.rbTras != null) {
                    JanelaCI.rbTras.setSelected(true);
                }
                cena.setElevacao(-90 - ((cena.getBeta() + cena.getGama())));
            } else {
                rbLivre.setSelected(true);
                cena.setTxtFeedback("Abordagem não suportada com esta configuração!");
            }
        }
        // Fixed targets the angle frozen in anguloGarra, so it accepts beta + gama within 130 of
        // that value.
        if (rbFixa.isSelected()) {
            if ((anguloGarra - ((cena.getBeta() + cena.getGama()))) <= 130 && (anguloGarra - ((cena.getBeta() + cena.getGama()))) >= -130) {
                if (JanelaCI.rbFixa != null) {
                    JanelaCI.rbFixa.setSelected(true);
                    // setAng234 receives the current total in radians minus PI. It is computed
                    // before setElevacao below, so it uses the elevation from before this
                    // adjustment.
                    JanelaCI.setAng234(cena.toRadianos(cena.getElevacao() + cena.getBeta() + cena.getGama()) - (float) Math.PI);
                }
                cena.setElevacao(anguloGarra - ((cena.getBeta() + cena.getGama())));
            } else {
                rbLivre.setSelected(true);
                cena.setTxtFeedback("Abordagem não suportada com esta configuração!");
            }
        }
        // Up targets 180, so it applies only when beta + gama lies in [50, 310].
        if (rbCima.isSelected()) {
            if ((180 - ((cena.getBeta() + cena.getGama()))) <= 130 && (180 - ((cena.getBeta() + cena.getGama()))) >= -130) {
                if (JanelaCI.rbCima != null) {
                    JanelaCI.rbCima.setSelected(true);
                }
                cena.setElevacao(180 - ((cena.getBeta() + cena.getGama())));
            } else {
                rbLivre.setSelected(true);
                cena.setTxtFeedback("Abordagem não suportada com esta configuração!");
            }
        }

        // actionPerformed runs on the Swing event thread, so this sleep holds up every window
        // event for 20 ms per action, including each shortcut's doClick.
        try { // Pausa de 20 ms.
            Thread.sleep(20);
        } catch (InterruptedException ex) {
            Logger.getLogger(JanelaCD.class.getName()).log(Level.SEVERE, null, ex);
        }
        // This runs after the approach adjustment, so the stored total includes any elevation
        // change made above.
        if (!rbFixa.isSelected()) {
            anguloGarra = cena.getElevacao() + cena.getBeta() + cena.getGama();
        }

        if (!(txtBase.equals(e.getSource())) && !(txtBraco.equals(e.getSource())) && !(txtAntebraco.equals(e.getSource()))
                && !(txtElevacao.equals(e.getSource())) && (txtRotacao.equals(e.getSource()))) {
        }
        // The scene is refreshed before atualizaTexto, so the fields and the X, Y, Z point show
        // the updated state.
        cena.atualizaObbsRobo();
        atualizaTexto();
    } // Fecha método actionPerformed.

    /**
     * Returns the step as typed, negative values included, which turns each button the other way.
     * Empty or unparseable text prints the exception and returns 0, so the increment buttons then
     * move nothing.
     */
    public float getFatorCD() {
        try {
            return (Float.parseFloat(txtFator.getText()));
        } catch (NumberFormatException nfe) {
            System.out.println(nfe);
            return 0;
        }
    }

    /**
     * Only the exact strings "Portugues" and "Ingles" change anything. Any other value leaves the
     * captions as they were, which right after construction means blank labels.
     */
    public void setIdioma(String idioma) {
        if (idioma.equals("Portugues")) {
            this.setTitle("Cinemática Direta");
            this.lblRotacao.setText("Rotação:");
            this.lblElevacao.setText("Elevação:");
            this.lblBraco.setText("Braço:");
            this.lblAntebraco.setText("Antebraço:");
            this.lblBase.setText("Base:");
            this.lblFatorCD.setText("Fator (em graus):");
            this.lblAbGarra.setText("Abordagem (Garra)");
            this.lblFixa.setText("Fixa");
            this.lblLivre.setText("Livre");
            this.lblTras.setText("Trás");
            this.lblFrente.setText("Frente");
            this.lblCima.setText("Cima");
            this.lblGarra.setText("Garra:");
            this.btPosIni.setText("Início");
            btAtualiza.setText("Atualizar");
        }
        if (idioma.equals("Ingles")) {
            this.setTitle("Forward kinematics");
            this.lblRotacao.setText("Rotation:");
            this.lblElevacao.setText("Elevation:");
            this.lblBraco.setText("Arm:");
            this.lblAntebraco.setText("Forearm:");
            this.lblBase.setText("Base:");
            this.lblFatorCD.setText("Factor (degrees):");
            this.lblAbGarra.setText("Approach (gripper)");
            this.lblFixa.setText("Fixed");
            this.lblLivre.setText("Free");
            this.lblTras.setText("Back");
            this.lblFrente.setText("Front");
            this.lblCima.setText("Up");
            this.lblGarra.setText("Gripper:");
            this.btPosIni.setText("Home");
            btAtualiza.setText("Update");
        }
    }

    /**
     * A key typed in a text field edits or applies that field. From any other source it is a
     * shortcut, so digits typed into a field never trigger buttons.
     */
    public void keyTyped(KeyEvent evt) {
        // Obtem o caractere digitado (neste caso a tecla clicada no painel).
        char charPressionado = evt.getKeyChar();

        if (evt.getSource() instanceof JTextField) {
            // Teste de caractere digitado. Quando for para atualizar o gráfico.
            if (charPressionado == KeyEvent.VK_ENTER) { // Teste para caso " ENTER ".
                // Enter applies the typed value as an absolute angle instead of adding a step.
                atualizaGrafico(evt); // Método para atualizar o objeto 3D (gráfico).
            } // Teste para atualizar o texto/recarregar os valores originais dos Jtextfields). Caso " ESC ".
            else if (charPressionado == KeyEvent.VK_ESCAPE) {
                // Escape throws away the typed text by reloading every field from cena, then moves
                // focus to the frame so shortcuts work again.
                atualizaTexto();
                requestFocus();
            } // Elimina o caractere digitado se for diferente de 0-9, '.' ou '-'.
            else if (!(charPressionado == '.' || charPressionado == '-' || (charPressionado >= '0' && charPressionado <= '9'))) {
                // Replacing the character with (char) 0 keeps it out of the field, leaving digits,
                // '.' and '-'. These still do not guarantee a parseable number, such as "1-2".
                evt.setKeyChar((char) 0);
            }

        } else {
            // doClick fires actionPerformed at once, so each shortcut runs the same path as a
            // mouse click. Focus then moves to that button, whose key listener catches the next
            // shortcut.
            if (charPressionado == '1') {
                btBasePos.doClick();
                btBasePos.requestFocus();
                cena.NMTeclado();
            } else if (charPressionado == '2') {
                btBracoPos.doClick();
                btBracoPos.requestFocus();
                cena.NMTeclado();
            } else if (charPressionado == '3') {
                btAntebracoPos.doClick();
                btAntebracoPos.requestFocus();
                cena.NMTeclado();
            } else if (charPressionado == '4') {
                btElevacaoPos.doClick();
                btElevacaoPos.requestFocus();
                cena.NMTeclado();
            } else if (charPressionado == '5') {
                btRotacaoPos.doClick();
                btRotacaoPos.requestFocus();
                cena.NMTeclado();
            } else if (charPressionado == '6') {
                btAbGarra.doClick();
                btAbGarra.requestFocus();
                cena.NMTeclado();
            } else if (charPressionado == 'Q' || charPressionado == Character.toLowerCase('Q')) {
                btBaseNeg.doClick();
                btBaseNeg.requestFocus();
                cena.NMTeclado();
            } else if (charPressionado == 'W' || charPressionado == Character.toLowerCase('W')) {
                btBracoNeg.doClick();
                btBracoNeg.requestFocus();
                cena.NMTeclado();
            } else if (charPressionado == 'E' || charPressionado == Character.toLowerCase('E')) {
                btAntebracoNeg.doClick();
                btAntebracoNeg.requestFocus();
                cena.NMTeclado();
            } else if (charPressionado == 'R' || charPressionado == Character.toLowerCase('R')) {
                btElevacaoNeg.doClick();
                btElevacaoNeg.requestFocus();
                cena.NMTeclado();
            } else if (charPressionado == 'T' || charPressionado == Character.toLowerCase('T')) {
                btRotacaoNeg.doClick();
                btRotacaoNeg.requestFocus();
                cena.NMTeclado();
            } else if (charPressionado == 'Y' || charPressionado == Character.toLowerCase('Y')) {
                btFecharGarra.doClick();
                btFecharGarra.requestFocus();
                cena.NMTeclado();
            }
            // Fields are reloaded after any non-field key, even one that matched no shortcut.
            this.atualizaTexto();
        }
    }

    /**
     * Shows every value with one decimal. String.format follows the default locale, so a
     * Portuguese locale turns 12.5 into "12,5", and the replace restores "12.5" so Float.valueOf
     * can read it back on Enter.
     */
    public void atualizaTexto() {
        txtBase.setText(String.format("%.1f", cena.getAlfa()).replace(',', '.'));
        txtBraco.setText(String.format("%.1f", cena.getBeta()).replace(',', '.'));
        txtAntebraco.setText(String.format("%.1f", cena.getGama()).replace(',', '.'));
        txtElevacao.setText(String.format("%.1f", cena.getElevacao()).replace(',', '.'));
        txtRotacao.setText(String.format("%.1f", cena.getRotacao()).replace(',', '.'));
        txtEixoX.setText(String.format("%.1f", cena.getPontoX()).replace(',', '.'));
        txtEixoY.setText(String.format("%.1f", cena.getPontoY()).replace(',', '.'));
        // Posição Z atual do objeto.
        txtEixoZ.setText(String.format("%.1f", cena.getPontoZ()).replace(',', '.'));
    }

    /**
     * Sets only the angle of the field that sent Enter. Text such as "" or "-" makes Float.valueOf
     * throw, and the catch ends the method with cena unchanged and focus still in the field.
     */
    private void atualizaGrafico(KeyEvent evt) {
        try {
            if (evt.getSource() == txtBase) {
                float angulo = Float.valueOf(txtBase.getText());
                cena.setAlfa(angulo);
            } else if (evt.getSource() == txtBraco) {
                float angulo = Float.valueOf(txtBraco.getText());
                cena.setBeta(angulo);
            } else if (evt.getSource() == txtAntebraco) {
                float angulo = Float.valueOf(txtAntebraco.getText());
                cena.setGama(angulo);
            } else if (evt.getSource() == txtElevacao) {
                float angulo = Float.valueOf(txtElevacao.getText());
                cena.setElevacao(angulo);
            } else if (evt.getSource() == txtRotacao) {
                float angulo = Float.valueOf(txtRotacao.getText());
                cena.setRotacao(angulo);
            }
            this.requestFocus();
            // Enter in txtFator matches none of the angle branches. It only clamps the step to
            // maxFator, for example "90" becoming "30" when maxFator is 30.
            if (evt.getSource() == txtFator && (Float.parseFloat(txtFator.getText()) > cena.maxFator)) {
                this.txtFator.setText("" + cena.maxFator);
            }
        } catch (Exception e) {
        }
    }

    // Obrigatórios por implementar "KeyListener".
    public void keyPressed(KeyEvent evt) {

    }

    /**
     * Only keyTyped does any work. Pressed and released events are required by KeyListener but
     * ignored.
     */
    public void keyReleased(KeyEvent evt) {

    }

    /**
     * Makes the five angle fields read-only. txtFator stays editable, so the step can still be
     * changed while these are locked.
     */
    public void bloqueiaTXT() {
        txtBase.setEditable(false);
        txtBraco.setEditable(false);
        txtAntebraco.setEditable(false);
        txtElevacao.setEditable(false);
        txtRotacao.setEditable(false);
    }

    /**
     * Reverses bloqueiaTXT for the same five fields, letting typed angles be entered again.
     */
    public void liberaTXT() {
        txtBase.setEditable(true);
        txtBraco.setEditable(true);
        txtAntebraco.setEditable(true);
        txtElevacao.setEditable(true);
        txtRotacao.setEditable(true);
    }
}
