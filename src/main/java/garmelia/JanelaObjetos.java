/*
 * Shows a window that lists the scene's objects and holds a form for creating a box, sphere or
 * cylinder. The Generate button makes the window taller, enables the form and calls setDadosObj,
 * which suggests a name, random sizes and a random position. The type and orientation combos
 * refresh that suggestion while the form is open. Confirm builds the shape and tries random
 * positions until the PartManager lists and the robot test accept one. It then registers the
 * shape, lists its name and collapses the form. The object list, the PartManager and the idObj and
 * num counters are static, so the static setLObjetos overloads and RemoveObjetos share them with
 * every window.
 */
package garmelia;

import Colisao.CollisionManager;

import Componentes.RList;

import Objetos.Cilindro;
import Objetos.Esfera;
import Objetos.ListaQuadrante;
import Objetos.Paralelepipedo;
import Objetos.PartManager;

import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

/**
 * This class was created as a tool for easy control and management/creation of objects
 *
 *
 * <br><br><br> Essa classe foi criada como uma ferramenta para facilitar o controle e gerenciamento/criação de objetos
 *
 */
public class JanelaObjetos extends JFrame implements ActionListener {

    private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null;
    private JPanel pnObjetos = null;
    private JButton btGerarObj = null;
    private JButton btRemoveObj = null;
    private JPanel pnPropObj = null;
    private JLabel lblPropObj = null;
    private JLabel lblObjetos = null;
    /**
     * Static, so the static setLObjetos overloads can add names without a window reference. It is
     * created only by getLObjetos, and later windows get the same list object back.
     */
    private static RList lObjetos = null;
    /**
     * Shows the details of the object selected in lObjetos. It is cleared on each new selection,
     * after Confirm and by RemoveObjetos.
     */
    private RList lObjInfo = null;
    /**
     * The PartManager shared by all windows. Each constructor sets it from its scene. It supplies
     * the random values, the two collision lists, the X3D strings and the quadrant list used on
     * Confirm.
     */
    public static PartManager obj;
    /**
     * Tests a candidate's box tree against the robot in the scene. A hit makes Confirm drop that
     * position and draw a new one.
     */
    public CollisionManager detCol = new CollisionManager();
    private JLabel lblGeraObjeto = null;
    private JLabel lblNomeObjeto = null;
    private JLabel lblTipo = null;
    private JLabel lblCor = null;
    private JLabel lblLocal = null;
    private JLabel lblLocalX = null;
    private JLabel lblLocalY = null;
    private JLabel lblLocalZ = null;
    private JLabel lblTamanho = null;
    private JLabel lblAltura = null;
    private JLabel lblLargura = null;
    private JLabel lblComprimento = null;
    private JLabel lblRaio = null;
    private JLabel lblOrientacao = null;
    private JLabel lblAlinhamento = null;
    private JTextField txtNomeObjeto = null;
    /**
     * X and Z are number spinners, while Y is a plain text field that is parsed only on Confirm.
     */
    private JSpinner txtLocalX = null;
    private JTextField txtLocalY = null;
    private JSpinner txtLocalZ = null;
    private JTextField txtAltura = null;
    private JTextField txtLargura = null;
    private JTextField txtComprimento = null;
    private JTextField txtRaio = null;
    private JTextField txtAlinhamento = null;
    private JComboBox cbTipo = null;
    private JComboBox cbCor = null;
    private JComboBox cbOrientacao = null;
    private JButton btConfirmaObj = null;
    /**
     * Index of the object selected in lObjetos, or -1 when none is selected. Confirm resets it to
     * -1.
     */
    private int idObjetoEscolhido = -1;
    /**
     * The order sets the cbTipo indices: 0 is the box, 1 the sphere and 2 the cylinder.
     * setDadosObj and actionPerformed test these numbers, so setIdioma must re-add the types in
     * this order.
     */
    private String nomeObjetos[] = {"Paralelepipedo", "Esfera", "Cilindro"};
    private String nomeOrientacoes[] = {"Em pé", "Deitado"};
    /**
     * Each row is an RGB triple with parts from 0 to 1, in the same order as nomeCores. The cbCor
     * index picks both the row and the color word in the object's own name. setIdioma re-adds
     * seven color names in this order so that index stays valid.
     */
    private float[][] cores = {{0, 0, 1}, {0.5f, 0f, 0.5f}, {0, 1, 0}, {0, 1, 1}, {1, 0, 1}, {1, 1, 0}, {1, 1, 1}};
    private String nomeCores[] = {"azul", "violeta", "verde", "ciano", "rosa", "amarelo", "branco"};
    /**
     * The suggested position that setDadosObj writes into the form. Confirm reads x and z back
     * from the spinners into locals of the same name, so its retries never change these fields.
     */
    double xp, yp, zp;
    /**
     * idCor is the selected color index into cores and nomeCores.
     */
    int idCor = 0;
    /**
     * True while no free position has been found. The Confirm loops run while it is true, and it
     * is still true after them only when all tries failed.
     */
    boolean flagColisao;
    float orientacao = 0;
    /**
     * idObj is the id handed to the next placed object: it goes into the PartManager lists and the
     * X3D string, then is advanced.
     */
    static int idObj = 0, num = 0;// número de objetos presentes na lista
    private Rectangle tamanhoJanela;
    private Label tfeedback;
    private CenaX3D cena;
    /**
     * Built once when the class loads, and getLista returns it. Confirm and RemoveObjetos use
     * obj.getListaQuadrante() instead.
     */
    public static ListaQuadrante lista = new ListaQuadrante(2.4, 0.0, 1.2, 0.0);

    /**
     * This is the constructor
     * <br><br><br> Esse é o construtor
     */
    public JanelaObjetos(CenaX3D cena, Rectangle tamanhoJanela) {
        this.cena = cena;
        // Writes the static field through this, so the most recently built window decides the
        // PartManager used by all windows.
        this.obj = cena.getPartManager();
        // Must be stored before initialize runs, because initialize reads its width to place the
        // window.
        this.tamanhoJanela = tamanhoJanela;
        initialize();
    }

    /**
     * This method initializes this
     * <br><br><br> Este método inicializa esta
     *
     */
    private void initialize() {
        // At 235 pixels tall, only the two lists and the two buttons show. The form widgets sit at
        // y 205 and below, so they stay hidden until Generate makes the window 550 tall.
        this.setSize(380, 235);
        // The window is placed 565 pixels left of the given rectangle's width, at y 45.
        this.setLocation(tamanhoJanela.width - 565, 45);
        this.setContentPane(getJContentPane());
        this.setTitle("Objects");
        // The icon path is relative to the working directory.
        this.setIconImage(Toolkit.getDefaultToolkit().getImage("Figuras/larvao2.gif"));
        this.setAlwaysOnTop(true);        
        this.setResizable(false);
        // The window is made visible last, after the content pane is fully built.
        this.setVisible(true);
    }

    /**
     * This method initializes jContentPane
     * <br><br><br> Este método inicializa jContentPane
     * @return javax.swing.JPanel
     */
    private JPanel getJContentPane() {
        // Builds the pane only once. With the null layout, each widget is placed by its own
        // bounds, so moving one means editing its rectangle.
        if (jContentPane == null) {
            lblGeraObjeto = new JLabel("Gera Objeto");
            lblGeraObjeto.setBounds(new Rectangle(120, 205, 250, 17));
            lblGeraObjeto.setFont(new Font("Tahoma", Font.BOLD, 14));
            lblNomeObjeto = new JLabel("Nome");
            lblNomeObjeto.setBounds(new Rectangle(5, 230, 85, 17));
            lblNomeObjeto.setFont(new Font("Tahoma", Font.BOLD, 14));
            lblTipo = new JLabel("Tipo");
            lblTipo.setBounds(new Rectangle(5, 255, 85, 17));
            lblTipo.setFont(new Font("Tahoma", Font.BOLD, 14));
            lblCor = new JLabel("Cor");
            lblCor.setBounds(new Rectangle(5, 280, 85, 17));
            lblCor.setFont(new Font("Tahoma", Font.BOLD, 14));
            lblLocal = new JLabel("Posição");
            lblLocal.setBounds(new Rectangle(5, 380, 85, 17));
            lblLocal.setFont(new Font("Tahoma", Font.BOLD, 14));
            lblLocalX = new JLabel("X");
            lblLocalX.setBounds(new Rectangle(5, 405, 85, 17));
            lblLocalX.setFont(new Font("Tahoma", Font.BOLD, 14));
            lblLocalY = new JLabel("Y");
            lblLocalY.setBounds(new Rectangle(125, 405, 85, 17));
            lblLocalY.setFont(new Font("Tahoma", Font.BOLD, 14));
            lblLocalZ = new JLabel("Z");
            lblLocalZ.setBounds(new Rectangle(245, 405, 85, 17));
            lblLocalZ.setFont(new Font("Tahoma", Font.BOLD, 14));
            lblTamanho = new JLabel("Tamanho");
            lblTamanho.setBounds(new Rectangle(5, 305, 85, 17));
            lblTamanho.setFont(new Font("Tahoma", Font.BOLD, 14));
            lblAltura = new JLabel("Altura");
            lblAltura.setBounds(new Rectangle(125, 330, 85, 17));
            lblAltura.setFont(new Font("Tahoma", Font.BOLD, 14));
            lblLargura = new JLabel("Larg.");
            lblLargura.setBounds(new Rectangle(5, 330, 85, 17));
            lblLargura.setFont(new Font("Tahoma", Font.BOLD, 14));
            lblComprimento = new JLabel("Comp.");
            lblComprimento.setBounds(new Rectangle(245, 330, 85, 17));
            lblComprimento.setFont(new Font("Tahoma", Font.BOLD, 14));
            lblRaio = new JLabel("Raio");
            lblRaio.setBounds(new Rectangle(5, 355, 85, 17));
            lblRaio.setFont(new Font("Tahoma", Font.BOLD, 14));
            lblOrientacao = new JLabel("Orientação");
            lblOrientacao.setBounds(new Rectangle(5, 430, 85, 17));
            lblOrientacao.setFont(new Font("Tahoma", Font.BOLD, 14));
            lblAlinhamento = new JLabel("Alinhamento");
            lblAlinhamento.setBounds(new Rectangle(5, 455, 95, 17));
            lblAlinhamento.setFont(new Font("Tahoma", Font.BOLD, 14));
            txtNomeObjeto = new JTextField();
            txtNomeObjeto.setBounds(new Rectangle(125, 230, 145, 20));
            txtNomeObjeto.setFont(new Font("Tahoma", Font.BOLD, 14));
            // Every form field starts disabled. Generate enables them, and Confirm disables them
            // again.
            txtNomeObjeto.setEnabled(false);
            // Limits X to the range -12 to 12 in steps of 0.001. Z uses the same model.
            txtLocalX = new JSpinner(new SpinnerNumberModel(0.0, -12.0, 12.0, 0.001));
            txtLocalX.setBounds(new Rectangle(55, 405, 65, 20));
            txtLocalX.setFont(new Font("Tahoma", Font.BOLD, 14));
            txtLocalX.setEnabled(false);
            // A text field, so any typed text reaches Confirm. A decimal comma is accepted there
            // because it is replaced before parsing.
            txtLocalY = new JTextField();
            txtLocalY.setBounds(new Rectangle(170, 405, 65, 20));
            txtLocalY.setFont(new Font("Tahoma", Font.BOLD, 14));
            txtLocalY.setEnabled(false);
            txtLocalZ = new JSpinner(new SpinnerNumberModel(0.0, -12.0, 12.0, 0.001));
            txtLocalZ.setBounds(new Rectangle(300, 405, 65, 20));
            txtLocalZ.setFont(new Font("Tahoma", Font.BOLD, 14));
            txtLocalZ.setEnabled(false);
            txtAltura = new JTextField();
            txtAltura.setBounds(new Rectangle(170, 330, 65, 20));
            txtAltura.setFont(new Font("Tahoma", Font.BOLD, 14));
            txtAltura.setEnabled(false);
            txtLargura = new JTextField();
            txtLargura.setBounds(new Rectangle(55, 330, 65, 20));
            txtLargura.setFont(new Font("Tahoma", Font.BOLD, 14));
            txtLargura.setEnabled(false);
            txtComprimento = new JTextField();
            txtComprimento.setBounds(new Rectangle(300, 330, 65, 20));
            txtComprimento.setFont(new Font("Tahoma", Font.BOLD, 14));
            txtComprimento.setEnabled(false);
            txtRaio = new JTextField();
            txtRaio.setBounds(new Rectangle(55, 355, 65, 19));
            txtRaio.setFont(new Font("Tahoma", Font.BOLD, 14));
            txtRaio.setEnabled(false);
            txtAlinhamento = new JTextField();
            txtAlinhamento.setBounds(new Rectangle(125, 455, 145, 20));
            txtAlinhamento.setFont(new Font("Tahoma", Font.BOLD, 14));
            txtAlinhamento.setEnabled(false);

            cbTipo = new JComboBox(nomeObjetos);
            cbTipo.setBounds(new Rectangle(125, 255, 145, 20));
            cbTipo.setFont(new Font("Tahoma", Font.BOLD, 14));
            cbTipo.setEnabled(false);
            // Changing the type runs setDadosObj again, which replaces the name, the sizes and the
            // position.
            cbTipo.addActionListener(this);

            cbCor = new JComboBox(nomeCores);
            cbCor.setBounds(new Rectangle(125, 280, 145, 20));
            cbCor.setFont(new Font("Tahoma", Font.BOLD, 14));
            // No listener is registered, so the color index is read only on Confirm.
            cbCor.setEnabled(false);

            cbOrientacao = new JComboBox(nomeOrientacoes);
            cbOrientacao.setBounds(new Rectangle(125, 430, 145, 20));
            cbOrientacao.setFont(new Font("Tahoma", Font.BOLD, 14));
            cbOrientacao.setEnabled(false);
            // Changing the orientation recomputes only the Y value (see actionPerformed).
            cbOrientacao.addActionListener(this);

            jContentPane = new JPanel();
            jContentPane.setLayout(null);
            jContentPane.add(lblGeraObjeto, null);
            jContentPane.add(lblNomeObjeto, null);
            jContentPane.add(lblTipo, null);
            jContentPane.add(lblCor, null);
            jContentPane.add(lblLocal, null);
            jContentPane.add(lblLocalX, null);
            jContentPane.add(lblLocalY, null);
            jContentPane.add(lblLocalZ, null);
            jContentPane.add(lblTamanho, null);
            jContentPane.add(lblAltura, null);
            jContentPane.add(lblLargura, null);
            jContentPane.add(lblComprimento, null);
            jContentPane.add(lblRaio, null);
            jContentPane.add(lblOrientacao, null);
            jContentPane.add(lblAlinhamento, null);
            jContentPane.add(txtNomeObjeto, null);
            jContentPane.add(txtLocalX, null);
            jContentPane.add(txtLocalY, null);
            jContentPane.add(txtLocalZ, null);
            jContentPane.add(txtAltura, null);
            jContentPane.add(txtLargura, null);
            jContentPane.add(txtComprimento, null);
            jContentPane.add(txtAlinhamento, null);
            jContentPane.add(txtRaio, null);
            jContentPane.add(cbTipo, null);
            jContentPane.add(cbCor, null);
            jContentPane.add(cbOrientacao, null);
            // The getter calls create the buttons, panels and lists here on first use, in the
            // order they are added.
            jContentPane.add(getBtConfirmaObj(), null);
            jContentPane.add(getPnObjetos(), null);
            jContentPane.add(getBtGerarObj(), null);
            jContentPane.add(getBtRemoveObj(), null);
            jContentPane.add(getPnPropObj(), null);
            jContentPane.add(getLObjetos(), null);
            jContentPane.add(getLObjInfo(), null);
        }
        return jContentPane;
    }

    /**
     * This method initializes pnObjetos
     * <br><br><br> Este método inicializa pnObjetos
     *
     * @return javax.swing.JPanel
     */
    private JPanel getPnObjetos() {
        if (pnObjetos == null) {
            lblObjetos = new JLabel();
            lblObjetos.setBounds(new Rectangle(35, 7, 63, 17));
            lblObjetos.setText("Objects");
            lblObjetos.setFont(new Font("Tahoma", Font.BOLD, 14));
            pnObjetos = new JPanel();
            pnObjetos.setLayout(null);
            // A fixed-size header above the object list. Its label bounds are relative to this
            // panel.
            pnObjetos.setBounds(new Rectangle(5, 5, 150, 30));
            pnObjetos.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 255)));
            pnObjetos.add(lblObjetos, null);
        }
        return pnObjetos;
    }

    /**
     * This method initializes btGerarObj
     * <br><br><br> Este método inicializa btGerarObj
     *
     * @return javax.swing.JButton
     */
    private JButton getBtGerarObj() {
        if (btGerarObj == null) {
            btGerarObj = new JButton();
            btGerarObj.setBounds(new Rectangle(5, 170, 150, 30));
            btGerarObj.setText("Creating Objects");
            btGerarObj.setFont(new Font("Tahoma", Font.BOLD, 14));
            // This window handles clicks on all of its buttons in actionPerformed.
            btGerarObj.addActionListener(this);
        }
        return btGerarObj;
    }

    /**
     * This method initializes btRemoveObj
     * <br><br><br> Este método inicializa btRemoveObj
     *
     * @return javax.swing.JButton
     */
    private JButton getBtRemoveObj() {
        if (btRemoveObj == null) {
            btRemoveObj = new JButton();
            btRemoveObj.setBounds(new Rectangle(160, 170, 210, 30));
            btRemoveObj.setText("Remove All Objects");
            btRemoveObj.setFont(new Font("Tahoma", Font.BOLD, 14));
            btRemoveObj.addActionListener(this);
        }
        return btRemoveObj;
    }

    private JButton getBtConfirmaObj() {
        if (btConfirmaObj == null) {
            btConfirmaObj = new JButton("Confirm");
            btConfirmaObj.setBounds(new Rectangle(125, 480, 145, 30));
            btConfirmaObj.setFont(new Font("Tahoma", Font.BOLD, 14));
            // Disabled until Generate, so Confirm cannot run without a filled form.
            btConfirmaObj.setEnabled(false);
            btConfirmaObj.addActionListener(this);
        }
        return btConfirmaObj;
    }

    /**
     * This method initializes pnPropObj
     * <br><br><br> Este método inicializa pnPropObj
     *
     * @return javax.swing.JPanel
     */
    private JPanel getPnPropObj() {
        if (pnPropObj == null) {
            lblPropObj = new JLabel();
            lblPropObj.setBounds(new Rectangle(5, 7, 185, 16));
            lblPropObj.setText("Object Properties");
            lblPropObj.setFont(new Font("Tahoma", Font.BOLD, 14));
            pnPropObj = new JPanel();
            pnPropObj.setLayout(null);
            pnPropObj.setBounds(new Rectangle(160, 5, 210, 30));
            pnPropObj.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 255)));
            pnPropObj.add(lblPropObj, null);
        }
        return pnPropObj;
    }

    /**
     * This method initializes lObjetos
     * <br><br><br> Este método inicializa lObjetos
     *
     * @return Componentes.RList
     */
    private RList getLObjetos() {
        // Tests the static field, so only the first window creates the list. Later windows reuse
        // it.
        if (lObjetos == null) {
            lObjetos = new RList(this);
           
            lObjetos.setBounds(new Rectangle(5, 35, 150, 125));
            lObjetos.setFont(new Font("Tahoma", Font.BOLD, 14));

        }
        return lObjetos;
    }

    private RList getLObjInfo() {
        if (lObjInfo == null) {
            lObjInfo = new RList(this);
            lObjInfo.setBounds(new Rectangle(160, 35, 210, 125));
            lObjInfo.setFont(new Font("Tahoma", Font.BOLD, 14));
        }
        return lObjInfo;

    }

    /**
     * Returns the static list created when the class loaded, not the PartManager's quadrant list.
     */
    public static ListaQuadrante getLista() {
        return lista;
    }

    /**
     * Returns the count of listed objects that Confirm checks against its limit of 30.
     */
    public static int getNObjetos() {
        return num;
    }

    /**
     * Adds an object made elsewhere to the list by its own name and advances both counters, as a
     * successful Confirm does. These overloads touch only the list and the counters, not the
     * PartManager lists. A window must already exist, because lObjetos is null until getLObjetos
     * runs.
     */
    public static void setLObjetos(Esfera aux) {
        lObjetos.addO(aux.getNome(), null);
        idObj++;
        num++;
    }

    public static void setLObjetos(Paralelepipedo aux) {
        lObjetos.addO(aux.getNome(), null);
        idObj++;
        num++;
    }

    public static void setLObjetos(Cilindro aux) {
        lObjetos.addO(aux.getNome(), null);
        idObj++;
        num++;
    }
     /**
      * Only the exact strings "Portugues" and "Ingles" change anything. Any other value leaves the
      * texts as they are. Rebuilding cbTipo fires its action events, so setDadosObj runs again
      * during the switch.
      */
     public void setIdioma(String idioma) {
        // idioma must not be null, because equals is called on it.
        if (idioma.equals("Portugues")) {
            this.setTitle("Objetos");
            lblObjetos.setText("Objetos");
            btGerarObj.setText("Gerar Objeto");
            btRemoveObj.setText("Remover Todos os Objetos");
            lblPropObj.setText("Propriedades do Objeto");
            lblGeraObjeto.setText("Gera Objeto");
            lblNomeObjeto.setText("Nome");
            lblTipo.setText("Tipo");
            lblCor.setText("Cor");
            lblLocal.setText("Posição");
            lblTamanho.setText("Tamanho");
            lblAltura.setText("Altura");
            lblLargura.setText("Larg.");
            lblComprimento.setText("Comp.");
            lblRaio.setText("Raio");
            lblOrientacao.setText("Orientação");
            lblAlinhamento.setText("Alinhamento");
            btConfirmaObj.setText("Confirma");
            // Rebuilds the type combo in the same index order. Suggested names are built from this
            // text, so names suggested after a switch use the new words. The duplicate check on
            // Confirm compares whole strings, so names in the two languages never clash.
            cbTipo.removeAllItems();
            cbTipo.addItem("Paralélepipedo");
            cbTipo.addItem("Esfera");
            cbTipo.addItem("Cilindro");
            cbOrientacao.removeAllItems();
            cbOrientacao.addItem("Em pé");
            cbOrientacao.addItem("Deitado");
            // Rebuilds the colors in the order of cores. After the rebuild, the first color is
            // selected.
            cbCor.removeAllItems();
            cbCor.addItem("azul");
            cbCor.addItem("violeta");
            cbCor.addItem("verde");
            cbCor.addItem("ciano");
            cbCor.addItem("rosa");
            cbCor.addItem("amarelo");
            cbCor.addItem("branco");
        }
        // Not an else branch: it is checked even after the Portuguese branch runs. The two strings
        // cannot both match.
        if (idioma.equals("Ingles")) {
            this.setTitle("Objects");
            lblObjetos.setText("Objects");
            btGerarObj.setText("Creating Object");
            btRemoveObj.setText("Remove All Objects");
            lblPropObj.setText("Object Properties");
            lblGeraObjeto.setText("Creating Object");
            lblNomeObjeto.setText("Name");
            lblTipo.setText("Type");
            lblCor.setText("Color");
            lblLocal.setText("Position");
            lblTamanho.setText("Size");
            lblAltura.setText("Height");
            lblLargura.setText("width");
            lblComprimento.setText("Length");
            lblRaio.setText("Radius");
            lblOrientacao.setText("Guidance");
            lblAlinhamento.setText("Alignment");
            btConfirmaObj.setText("Confirm");
            // Same index order as nomeObjetos: box, sphere, cylinder.
            cbTipo.removeAllItems();
            cbTipo.addItem("Box");
            cbTipo.addItem("Sphere");
            cbTipo.addItem("Cylinder");
            cbOrientacao.removeAllItems();
            cbOrientacao.addItem("Standing");
            cbOrientacao.addItem("Lying");
            cbCor.removeAllItems();
            cbCor.addItem("blue");
            cbCor.addItem("violet");
            cbCor.addItem("green");
            cbCor.addItem("cyan");
            cbCor.addItem("pink");
            cbCor.addItem("yellow");
            cbCor.addItem("white");
        }
    }

    /**
     * Refills the whole form from the current type and orientation: the name, which size fields
     * are enabled, random sizes and a random position. It is called by Generate and on every
     * cbTipo event, and it overwrites any values the user typed.
     */
    public void setDadosObj() {
        // This header text replaces whatever setIdioma wrote to the same label.
        lblGeraObjeto.setText("Gerarção de Objeto");
        int tipoObj = cbTipo.getSelectedIndex();
        // All size fields are disabled first, then only the ones for the type are enabled: width,
        // height and length for the box, radius for the sphere, height and radius for the
        // cylinder.
        txtAltura.setEnabled(false);
        txtLargura.setEnabled(false);
        txtComprimento.setEnabled(false);
        txtRaio.setEnabled(false);
        // The name suffix starts at the object count and is bumped, and the list read again from
        // its start, each time the current candidate is met. For example, with num 2 and "Esfera3"
        // listed before "Esfera2", the suggestion is "Esfera4". Exact duplicates are still rejected
        // on Confirm.
        int sufixo = num;
        for (int i = 0; i < lObjetos.getItemCount(); i++) {//definindo número do nome do objeto;
            if (lObjetos.getItem(i).equals(cbTipo.getSelectedItem() + "" + sufixo)) {
                sufixo++;
                i = -1;
            }
        }
        txtNomeObjeto.setText(cbTipo.getSelectedItem() + "" + sufixo);
        if (tipoObj == 0) {
            txtAltura.setEnabled(true);
            txtLargura.setEnabled(true);
            txtComprimento.setEnabled(true);
        }
        if (tipoObj == 1) {
            txtRaio.setEnabled(true);
        }
        if (tipoObj == 2) {
            txtAltura.setEnabled(true);
            txtRaio.setEnabled(true);
        }
        // All four sizes are drawn whatever the type, so disabled fields still hold values. The
        // "%.3f" format uses the default locale and may write a decimal comma. For that reason
        // every read replaces ',' with '.' before parseDouble: "0,075" becomes 0.075.
        txtLargura.setText(String.format("%.3f", obj.randEntreDouble(0.05, 0.1)));
        txtAltura.setText(String.format("%.3f", obj.randEntreDouble(0.05, 0.2)));
        txtComprimento.setText(String.format("%.3f", obj.randEntreDouble(0.05, 0.1)));
        txtRaio.setText(String.format("%.3f", obj.randEntreDouble(0.04, 0.08)));
        txtAlinhamento.setHorizontalAlignment(SwingConstants.RIGHT);
        // Alignment starts at 0.0. Confirm parses it as the object's Y angle.
        txtAlinhamento.setText("0.0");

        if (cbTipo.getSelectedIndex() == 0) {
            // The x draw uses the bounds 0.2 and 1.2 minus the larger of width and length. With
            // width 0.08 and length 0.06, the upper x bound is 1.12 and the upper z bound is 0.52.
            // The sign is flipped when randEntreInt returns 1, so either side can be chosen.
            xp = obj.randEntreDouble(0.2,1.2 - Math.max(Double.parseDouble(txtLargura.getText().replace(',', '.')),Double.parseDouble(txtComprimento.getText().replace(',', '.'))));
            if (obj.randEntreInt(0, 1) == 1) {
                xp = -xp;
            }
            zp = obj.randEntreDouble(0.2,0.6 - Math.max(Double.parseDouble(txtLargura.getText().replace(',', '.')),Double.parseDouble(txtComprimento.getText().replace(',', '.'))));
            if (obj.randEntreInt(0, 1) == 1) {
                zp = -zp;
            }
            if (cbOrientacao.getSelectedIndex() == 0) {//em pé
                // Standing, the center sits at half the height so the base rests at y 0. Lying,
                // half the length is used, as the orientation handler does.
                yp = Double.parseDouble(txtAltura.getText().replace(',', '.')) / 2;
            } else {
                yp = Double.parseDouble(txtComprimento.getText().replace(',', '.')) / 2;// tombado
            }
        }
        // Example: radius 0.05 gives x bounds 0.2 and 1.15, z bounds 0.2 and 0.55, and y 0.05, so
        // the sphere touches the floor.
        if (cbTipo.getSelectedIndex() == 1) {
            // Both margins use the radius.
            xp = obj.randEntreDouble(0.2,1.2 - Double.parseDouble(txtRaio.getText().replace(',', '.')));
            if (obj.randEntreInt(0, 1) == 1) {
                xp = -xp;
            }
            zp = obj.randEntreDouble(0.2,0.6 - Double.parseDouble(txtRaio.getText().replace(',', '.')));
            if (obj.randEntreInt(0, 1) == 1) {
                zp = -zp;
            }
            yp = Double.parseDouble(txtRaio.getText().replace(',', '.'));
        }
        if (cbTipo.getSelectedIndex() == 2) {
            // For the cylinder, the margin uses the larger of radius and height, whatever the
            // orientation.
            xp = obj.randEntreDouble(0.2,1.2 - Math.max(Double.parseDouble(txtRaio.getText().replace(',', '.')),Double.parseDouble(txtAltura.getText().replace(',', '.'))));
            if (obj.randEntreInt(0, 1) == 1) {
                xp = -xp;
            }
            zp = obj.randEntreDouble(0.2,0.6 - Math.max(Double.parseDouble(txtRaio.getText().replace(',', '.')),Double.parseDouble(txtAltura.getText().replace(',', '.'))));
            if (obj.randEntreInt(0, 1) == 1) {
                zp = -zp;
            }
            // Standing, the center is half the height up. Lying, it is one radius up.
            if (cbOrientacao.getSelectedIndex() == 0) {
                yp = Double.parseDouble(txtAltura.getText().replace(',', '.')) / 2;
            } else {
                yp = Double.parseDouble(txtRaio.getText().replace(',', '.'));
            }
        }
        // X and Z go into the spinners as Double values. Y is written as text with three decimals.
        txtLocalX.setValue(xp);
        txtLocalY.setText(String.format("%.3f", yp));
        txtLocalZ.setValue(zp);

    }

    /**
     * Dispatches on the event source through separate if blocks. Only one of them matches a given
     * event.
     */
    public void actionPerformed(ActionEvent e) {
        tfeedback = new Label();
        if (e.getSource() == btGerarObj) {
            try {
                // Resets the flag and position, grows the window and enables the form except the
                // size fields. setDadosObj then enables the size fields that match the type.
                flagColisao = true;
                xp = 0;
                yp = 0;
                zp = 0;
                setSize(380, 550);
                txtNomeObjeto.setEnabled(true);
                cbTipo.setEnabled(true);
                cbCor.setEnabled(true);
                cbOrientacao.setEnabled(true);
                txtLocalX.setEnabled(true);
                txtLocalY.setEnabled(true);
                txtLocalZ.setEnabled(true);
                txtAlinhamento.setEnabled(true);
                btConfirmaObj.setEnabled(true);
                setDadosObj();
            } catch (NumberFormatException e2) {
                // setDadosObj parses the text it just formatted, so a format that parseDouble
                // rejects ends here.
                tfeedback.setText("Favor entrar com valor entre 0-20");
            }
        }

        if (e.getSource() == btRemoveObj) {
            RemoveObjetos();
        }

        // A type change regenerates the whole suggestion, including a new name and a new random
        // position.
        if (e.getSource() == cbTipo) {
            setDadosObj();
        }

        // Only y is recomputed here, while x and z are kept. A sphere, index 1, is not handled, so
        // its y does not change. Example for a box with height 0.15 and length 0.08: standing
        // gives 0.075, lying gives 0.04.
        if (e.getSource() == cbOrientacao) {
            if (cbTipo.getSelectedIndex() == 0) {
                if (cbOrientacao.getSelectedIndex() == 0) {
                    yp = Double.parseDouble(txtAltura.getText().replace(',', '.')) / 2;
                } else {
                    yp = Double.parseDouble(txtComprimento.getText().replace(',', '.')) / 2;
                }
            }
            if (cbTipo.getSelectedIndex() == 2) {
                if (cbOrientacao.getSelectedIndex() == 0) {
                    yp = Double.parseDouble(txtAltura.getText().replace(',', '.')) / 2;
                } else {
                    yp = Double.parseDouble(txtRaio.getText().replace(',', '.'));
                }
            }
            txtLocalY.setText(String.format("%.3f", yp));
        }

        if (e.getSource() == btConfirmaObj) {
            // At the limit, the message is shown and the form still collapses below.
            if (num < 30) {
                // deitado is passed to the X3D string builders as 0 for standing and 1 for lying.
                int deitado = 0;
                // Counts placement tries. The limit of 1000 ends the loop even if no position is
                // ever accepted.
                int tentativas = 0;
                // An exact text match with a listed name stops here. The early return keeps the
                // form open and changes no state.
                for (int i = 0; i < lObjetos.getItemCount(); i++) {
                    if (lObjetos.getItem(i).equals(txtNomeObjeto.getText())) {
                        JOptionPane.showMessageDialog(null, "Nome do objeto já existe!", "Erro", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
                // Set to true so the placement loop runs at least once.
                flagColisao = true;
                idCor = cbCor.getSelectedIndex();
                // The type index as text, "0" to "2". If no type is selected, no branch runs, the
                // flag stays true and the no-place message appears.
                String tipoGeo = cbTipo.getSelectedIndex() + "";
//------------------------------------------------------------------------------
                if (tipoGeo.equals("0")) {
                    // The first try uses the spinner values. getValue returns a Double, whose text
                    // parses back to the same number.
                    double xp = Double.parseDouble(txtLocalX.getValue() + "");
                    double zp = Double.parseDouble(txtLocalZ.getValue() + "");
                    // This loop ends when a position passes at least one list test and also
                    // clears the robot test, or after 1000 tries. Each failed try draws a new
                    // random x and z, while size, y, angle and color stay as entered.
                    while (flagColisao && tentativas++ < 1000) {
                        // The object's own name is its type plus its color, whatever name was
                        // typed. The typed name is used only in lObjetos.
                        String nome = "Paralelepípedo " + nomeCores[idCor];
                        Paralelepipedo aux = new Paralelepipedo(Double.parseDouble(txtLargura.getText().replace(',', '.')), Double.parseDouble(txtAltura.getText().replace(',', '.')), Double.parseDouble(txtComprimento.getText().replace(',', '.')), nome);
                        // y never goes below half the vertical size (the height standing, the length
                        // lying), so the box cannot be placed under the floor. The scene y is then
                        // shifted down by 0.48. For example, standing with height 0.1 and Y 0.03,
                        // the value 0.05 is used and the position y is 0.05 - 0.48 = -0.43.
                        double yMinimo = Double.parseDouble((cbOrientacao.getSelectedIndex() == 0 ? txtAltura : txtComprimento).getText().replace(',', '.')) / 2;
                        if (Double.parseDouble(txtLocalY.getText().replace(',', '.')) >= yMinimo) {
                            aux.setPosicao(xp, (Double.parseDouble(txtLocalY.getText().replace(',', '.')) - 0.48), zp);
                        } else {
                            aux.setPosicao(xp, (yMinimo - 0.48), zp);
                        }
                        // Standing leaves the X angle at 0. Lying sets it to 1.57 and records
                        // deitado = 1 for the X3D string.
                        aux.setAnguloY(Double.parseDouble(txtAlinhamento.getText().replace(',', '.')));
                        if (cbOrientacao.getSelectedIndex() == 0) { //em pé
                            aux.setAnguloX(0);
                            deitado = 0;
                        } else {
                            aux.setAnguloX(1.57);// tombado
                            deitado = 1;

                        }
                        aux.setCor(cores[idCor]);
                        // listas records which lists the object was just added to: 1 means list 1, 2
                        // means list 2, and 3 means both. It is used to undo exactly those
                        // additions if the robot test then fails.
                        int listas = 0;
                        // Each list is tested on its own, and passing either one clears the flag.
                        // The robot test then decides whether the object is kept.
                        if (obj.testaObjLista1(aux.getObbTree()) == false) {
                            obj.adicionaLista1(idObj);
                            listas++;
                            flagColisao = false;
                        }
                        if (obj.testaObjLista2(aux.getObbTree()) == false) {
                            obj.adicionaLista2(idObj);
                            listas = listas + 2;
                            flagColisao = false;
                        }
                        if (flagColisao == false) {
                            if (detCol.testaColisaoObbRobo(aux.getObbTree(), cena) == false) {//testa dentro do robo
                                // On success, the object goes into the quadrant list and its X3D
                                // string is handed to setString with the current idObj. idObj then
                                // advances, so the next object gets a new id. The flag stays
                                // false, so the loop ends.
                                obj.getListaQuadrante().insereObjeto(aux, 0);
                                obj.setString(obj.geraStringX3DParalelepipedo(aux, idObj, deitado));
                                idObj++;
                            } else {
                                switch (listas) {
                                    case 1:
                                        obj.retiraLista1();
                                        break;
                                    case 2:
                                        obj.retiraLista2();
                                        break;
                                    case 3:
                                        obj.retiraLista1();
                                        obj.retiraLista2();
                                        break;
                                }
                                flagColisao = true;
                            }
                        }
                        if (flagColisao == true) {
                            // Retries bound the box's margin by its footprint: width and length
                            // standing, width and height lying.
                            xp = obj.randEntreDouble(0.2,1.2 - Math.max(Double.parseDouble(txtLargura.getText().replace(',', '.')),Double.parseDouble((cbOrientacao.getSelectedIndex() == 0 ? txtComprimento : txtAltura).getText().replace(',', '.'))));
                            if (obj.randEntreInt(0, 1) == 1) {
                                xp = -xp;
                            }
                            zp = obj.randEntreDouble(0.2,0.6 - Math.max(Double.parseDouble(txtLargura.getText().replace(',', '.')),Double.parseDouble((cbOrientacao.getSelectedIndex() == 0 ? txtComprimento : txtAltura).getText().replace(',', '.'))));
                            if (obj.randEntreInt(0, 1) == 1) {
                                zp = -zp;
                            }
                        }

                    }

//------------------------------------------------------------------------------
                } else if (tipoGeo.equals("1")) { //Esfera
                    // The sphere branch follows the same try, test and undo cycle as the box, with
                    // the radius as its only size.
                    double xp = Double.parseDouble(txtLocalX.getValue() + "");
                    double zp = Double.parseDouble(txtLocalZ.getValue() + "");
                    while(flagColisao && tentativas++ < 1000) {
                        String nome = "Esfera " + nomeCores[idCor];
                        Esfera aux = new Esfera(Double.parseDouble(txtRaio.getText().replace(',', '.')), nome);
                        // The lowest center height is the radius. Example: radius 0.06 with Y 0.02
                        // uses 0.06, so the position y is 0.06 - 0.48 = -0.42.
                        if (Double.parseDouble(txtLocalY.getText().replace(',', '.')) >= Double.parseDouble(txtRaio.getText().replace(',', '.'))) {
                            aux.setPosicao(xp, (Double.parseDouble(txtLocalY.getText().replace(',', '.')) - 0.48), zp);
                        } else {
                            aux.setPosicao(xp, (Double.parseDouble(txtRaio.getText().replace(',', '.')) - 0.48), zp);
                        }
                        // A sphere gets only a Y angle. No X angle or orientation is applied.
                        aux.setAnguloY(Double.parseDouble(txtAlinhamento.getText().replace(',', '.')));
                        aux.setCor(cores[idCor]);
                        int listas=0;
                        if (obj.testaObjLista1(aux.getObbTree()) == false) {
                            obj.adicionaLista1(idObj);
                            listas=1;
                            flagColisao = false;
                        }
                        // listas ends as 1, 2 or 3 with the same meaning as in the box branch,
                        // here set by the if instead of by addition.
                        if (obj.testaObjLista2(aux.getObbTree()) == false) {
                            obj.adicionaLista2(idObj);
                            if(listas==1){
                                listas=3;
                            }
                            else{
                                listas=2;
                            }
                            flagColisao = false;
                        }
                        if (flagColisao == false){
                            if(detCol.testaColisaoObbRobo(aux.getObbTree(),cena)==false){//testa dentro do robo
                                obj.getListaQuadrante().insereObjeto(aux, 0);
                                // The sphere's X3D string takes no orientation argument.
                                obj.setString(obj.geraStringX3DEsfera(aux, idObj));
                                idObj++;
                            }
                            else{
                                switch(listas){
                                    case 1:
                                        obj.retiraLista1();
                                        break;
                                    case 2:
                                        obj.retiraLista2();
                                        break;
                                    case 3:
                                        obj.retiraLista1();
                                        obj.retiraLista2();
                                        break;
                                }

                            flagColisao=true;
                            }
                        }
                        // Retries bound the sphere's margin by its radius alone.
                        if (flagColisao == true) {
                            xp = obj.randEntreDouble(0.2,1.2 - Double.parseDouble(txtRaio.getText().replace(',', '.')));
                            if (obj.randEntreInt(0, 1) == 1) {
                                xp = -xp;
                            }
                            zp = obj.randEntreDouble(0.2,0.6 - Double.parseDouble(txtRaio.getText().replace(',', '.')));
                            if (obj.randEntreInt(0, 1) == 1) {
                                zp = -zp;
                            }
                        }   
                    }
//--------------------------------------------------------------------------------------------------
                } else if (tipoGeo.equals("2")) { //Cilindro
                    // The cylinder branch follows the same cycle as the box, with radius and
                    // height as sizes.
                    double xp = Double.parseDouble(txtLocalX.getValue() + "");
                    double zp = Double.parseDouble(txtLocalZ.getValue() + "");
                    while(flagColisao && tentativas++ < 1000){
                        String nome = "Cilindro " + nomeCores[idCor];
                        Cilindro aux = new Cilindro(Double.parseDouble(txtRaio.getText().replace(',', '.')),Double.parseDouble(txtAltura.getText().replace(',', '.')), nome);
                        aux.setCor(cores[idCor]);
                        // Lying, a cylinder rests on its side: its center is at least one radius up.
                        double yMinimo = cbOrientacao.getSelectedIndex() == 0 ? Double.parseDouble(txtAltura.getText().replace(',', '.')) / 2 : Double.parseDouble(txtRaio.getText().replace(',', '.'));
                        if (Double.parseDouble(txtLocalY.getText().replace(',', '.')) >= yMinimo) {
                            aux.setPosicao(xp, (Double.parseDouble(txtLocalY.getText().replace(',', '.')) - 0.48), zp);
                        } 
                        else {
                            aux.setPosicao(xp, (yMinimo - 0.48), zp);
                        }
                        // The X angle and deitado follow the orientation, as in the box branch.
                        // The Y angle is applied after them.
                        if (cbOrientacao.getSelectedIndex() == 0) { //em pé
                            aux.setAnguloX(0);
                            deitado = 0;

                        } else {
                            aux.setAnguloX(1.57);//deitado
                            deitado = 1;
                        }
                        aux.setAnguloY(Double.parseDouble(txtAlinhamento.getText().replace(',', '.')));
                         

                        int listas=0;
                        if (obj.testaObjLista1(aux.getObbTree()) == false) {
                            obj.adicionaLista1(idObj);
                            listas=1;
                            flagColisao = false;
                        }
                        if (obj.testaObjLista2(aux.getObbTree()) == false) {
                            obj.adicionaLista2(idObj);
                            if(listas==1){
                                listas=3;
                            }
                            else{
                                listas=2;
                            }
                            flagColisao = false;
                        }
                        if (flagColisao == false){
                            if(detCol.testaColisaoObbRobo(aux.getObbTree(),cena)==false){//testa dentro do robo
                                // On success, the same steps as for the box: insert into the
                                // quadrant list, add the X3D string with deitado, advance idObj.
                                obj.getListaQuadrante().insereObjeto(aux, 0);
                                                                        
                                obj.setString(obj.geraStringX3DCilindro(aux, idObj, deitado));
                                
                                idObj++;
                            }
                            else{
                                switch(listas){
                                    case 1:
                                        obj.retiraLista1();
                                        break;
                                    case 2:
                                        obj.retiraLista2();
                                        break;
                                    case 3:
                                        obj.retiraLista1();
                                        obj.retiraLista2();
                                        break;
                                }
                            flagColisao=true;
                            }
                        }
                        if (flagColisao == true) {
                            // Retries bound the margin by the larger of radius and height,
                            // whatever the orientation.
                            xp = obj.randEntreDouble(0.2,1.2 - Math.max(Double.parseDouble(txtRaio.getText().replace(',', '.')),Double.parseDouble(txtAltura.getText().replace(',', '.'))));
                            if (obj.randEntreInt(0, 1) == 1) {
                                xp = -xp;
                            }
                            zp = obj.randEntreDouble(0.2,0.6 - Math.max(Double.parseDouble(txtRaio.getText().replace(',', '.')),Double.parseDouble(txtAltura.getText().replace(',', '.'))));
                            if (obj.randEntreInt(0, 1) == 1) {
                                zp = -zp;
                            }
                        }

                    }
                }
                // No free place was found: nothing is placed and the form stays open.
                if (flagColisao) {
                    JOptionPane.showMessageDialog(null, "Não há lugar livre para o objeto!", "Erro", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                // Reached only after a placement succeeds. The collision data is reloaded, the
                // typed name is listed and num goes up. idObj was already advanced inside the
                // loop.
                obj.carregaListasObb();
                lObjetos.addO(txtNomeObjeto.getText(), null);
                num++;

            } else {
                JOptionPane.showMessageDialog(null, "Número máximo de 30 objetos alcançado");
            }

            // Runs after a placement and after the limit message, but not after the early returns.
            // It clears the selection, shrinks the window back and disables the form.
            idObjetoEscolhido = -1;

            this.setSize(380, 235);
            txtNomeObjeto.setEnabled(false);
            cbTipo.setEnabled(false);
            cbCor.setEnabled(false);
            cbOrientacao.setEnabled(false);
            txtLocalX.setEnabled(false);
            txtLocalY.setEnabled(false);
            txtLocalZ.setEnabled(false);
            txtAltura.setEnabled(false);
            txtLargura.setEnabled(false);
            txtComprimento.setEnabled(false);
            txtRaio.setEnabled(false);
            txtAlinhamento.setEnabled(false);
            btConfirmaObj.setEnabled(false);
            lObjInfo.removeAll();

        }
        // A selection in the object list shows that object's details in lObjInfo.
        if (e.getSource() == lObjetos) {
            lObjInfo.removeAll();
            idObjetoEscolhido = lObjetos.getSelectedIndex();
            // A null result leaves the info list empty.
            String[] texto = obj.getTextoPosicao(idObjetoEscolhido, obj.getListaQuadrante());
            if (texto != null) {
                // Reads exactly the first seven entries, so the array needs at least seven
                // entries, none of them empty, because charAt(0) is read.
                for (int i = 0; i < 7; i++) {
                    if (texto[i].charAt(0) == 'x') {
                        // A coordinate entry has its text after the first two characters parsed,
                        // with the comma fix, and multiplied by CenaX3D.MM. The raw entry is kept
                        // as the second argument. Example: "x 0,125" is shown as "x " followed by
                        // 0.125 * MM.
                        lObjInfo.addO("x " + Double.parseDouble(texto[i].substring(2).replace(',', '.')) * CenaX3D.MM, texto[i]);
                    }
                    if (texto[i].charAt(0) == 'z') {
                        lObjInfo.addO("z " + Double.parseDouble(texto[i].substring(2).replace(',', '.')) * CenaX3D.MM, texto[i]);
                    }
                    if (texto[i].charAt(0) == 'y') {
                        lObjInfo.addO("y " + Double.parseDouble(texto[i].substring(2).replace(',', '.')) * CenaX3D.MM, texto[i]);

                    }
                    // Entries that are not coordinates are shown unchanged.
                    if (texto[i].charAt(0) != 'x' && texto[i].charAt(0) != 'y' && texto[i].charAt(0) != 'z') {

                        lObjInfo.addO(texto[i], texto[i]);
                    }
                }

            }

        }
    }

    /**
     * Clears the lists, the scene and the counters, so the next suggested name suffix and the next
     * object id both restart at 0.
     */
    public void RemoveObjetos() {
        lObjetos.removeAll();
        lObjInfo.removeAll();
        // limpaMesa gets idObj before it is reset, that is, the number of ids handed out so far.
        obj.limpaMesa(idObj);
        obj.getListaQuadrante().limpaLista();
        idObj = 0;
        num = 0;
    }

}
