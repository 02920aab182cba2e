/*
 * Manages a window for recording and naming robot poses and for composing program commands.
 * Recording captures the scene's current axis and joint angles into a Ponto stored under a unique
 * "PontoN" name in the static list lPontos, which other code can reach through the static
 * accessors. The points can be renamed, deleted or applied back to the scene, and the save and
 * open buttons open one SalvaArquivo dialog at a time. Double-clicking an entry of a fixed command
 * list appends a text command to the program area taken from JanelaPrograma. setIdioma() supplies
 * the button captions after construction.
 */
package garmelia;

import Componentes.RList;

import Robo.Ponto;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import org.web3d.x3d.sai.X3DFieldEvent;
import org.web3d.x3d.sai.X3DFieldEventListener;

public class JanelaPonto extends JFrame
												implements ActionListener, 
												X3DFieldEventListener, MouseListener {

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;

	private JanelaPrincipal janelaPrincipal;

	private JButton btIrAte = null;

	private JButton btRenomear = null;

	private JTextArea txtProg = null;

	private JButton btSalvarArq = null;

	private JButton btGravarPos = null;

	private JButton btExcluirPos = null;

	private JButton btAbrirArq = null;

	/**
	 * Static and created only once, by the first instance's getLPontos(), so every JanelaPonto and
	 * the static accessors share one list.
	 */
	public static RList lPontos = null;

	/**
	 * Static list declared alongside lPontos; nothing shown here creates or reads it.
	 */
	public static RList lControlPoints = null;

	/**
	 * Fixed command list whose double-clicks are handled in mouseClicked.
	 */
	private RList lComandos = null;
	
	private CenaX3D cena;								// classe criada para a cena X3D
	
	private Rectangle tamanhoJanela;
	
	private JFrame janelaPonto;
	
	/**
	 * Single reference to the save/load dialog, used to avoid opening a second one while one is
	 * visible.
	 */
	private SalvaArquivo salvaArquivo;
	
	/**
	 * Counter for generated point names; it only increases, so names freed by deletion or rename
	 * are not reused.
	 */
	public int numPonto = 0;

	/**
	 * This is the default constructor
	 */
	public JanelaPonto(CenaX3D cena, Rectangle tamanhoJanela) {
		super();
		janelaPonto = new JFrame();
		this.cena = cena;
		this.tamanhoJanela = tamanhoJanela;
		janelaPrincipal = cena.getJanelaPrincipal();
		// The shared program text area; JanelaPrograma must provide it before this window is
		// built, because mouseClicked appends to it.
		txtProg = JanelaPrograma.getTxtProg();

		
		initialize();
	}

	public static RList getListaDePontos() {
		return lPontos;
	}

	/**
	 * Requires lPontos to exist, meaning a JanelaPonto has been constructed; the point's own name
	 * becomes the list label.
	 */
	public static void setListaDePontos(Ponto ponto) {
		lPontos.addO(ponto.getNomePonto(), ponto);
	}
	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		this.setSize(450, 260);
		this.setContentPane(getJContentPane());
		// Anchors the window to the bottom of the screen area: with a height of 1024 it sits at y
		// 707, so its 260-pixel frame ends at 967.
		this.setLocation(375, tamanhoJanela.height - 317);
		this.setIconImage(Toolkit.getDefaultToolkit().getImage("Figuras/larvao2.gif"));
		this.setResizable(false);
		this.setAlwaysOnTop(true);
		this.setVisible(true);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getBtIrAte(), null);
			jContentPane.add(getBtRenomear(), null);
			jContentPane.add(getLPontos(), null);
			jContentPane.add(getBtSalvarArq(), null);
			jContentPane.add(getBtGravarPos(), null);
			jContentPane.add(getBtExcluirPos(), null);
			jContentPane.add(getBtAbrirArq(), null);
			// A double click on a command appends its line to the program text.
			lComandos = new RList(this);
			lComandos.addO("Go Position", null);
			lComandos.addO("Wait", null);
			lComandos.addO("Ring Bell", null);
			lComandos.setBounds(new Rectangle(315, 10, 120, 210));
			lComandos.addMouseListener(this);
			jContentPane.add(lComandos, null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes btIrAte	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getBtIrAte() {
		if (btIrAte == null) {
			btIrAte = new JButton();
			btIrAte.setBounds(new Rectangle(10, 110, 135, 30));
			btIrAte.setFont(new Font("Tahoma", Font.BOLD, 12));
			btIrAte.addActionListener(this);
		}
		return btIrAte;
	}
	
	/**
	 * This method initializes btRenomear	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getBtRenomear() {
		if (btRenomear == null) {
			btRenomear = new JButton();
			btRenomear.setBounds(new Rectangle(155, 110, 150, 30));
			btRenomear.setFont(new Font("Tahoma", Font.BOLD, 12));
			btRenomear.addActionListener(this);
		}
		return btRenomear;
	}
	
	/**
	 * This method initializes lPontos	
	 * 	
	 * @return Componentes.RList	
	 */
	private RList getLPontos() {
		if (lPontos == null) {
			// A second instance finds lPontos already set and reuses it, but that list keeps the
			// first instance as its owner.
			lPontos = new RList(this);
			lPontos.setFont(new Font("Tahoma", Font.BOLD, 12));
			lPontos.setBounds(new Rectangle(10, 10, 295, 100));
		}
		return lPontos;
	}

	/**
	 * This method initializes btSalvarArq	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getBtSalvarArq() {
		if (btSalvarArq == null) {
			btSalvarArq = new JButton();
			btSalvarArq.setBounds(new Rectangle(10, 190, 135, 30));
			btSalvarArq.setFont(new Font("Tahoma", Font.BOLD, 12));
			btSalvarArq.addActionListener(this);
		}
		return btSalvarArq;
	}

	/**
	 * This method initializes btGravarPos	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getBtGravarPos() {
		if (btGravarPos == null) {
			btGravarPos = new JButton();
			btGravarPos.setBounds(new Rectangle(155, 150, 150, 30));
			btGravarPos.setFont(new Font("Tahoma", Font.BOLD, 12));
			btGravarPos.addActionListener(this);
		}
		return btGravarPos;
	}

	/**
	 * This method initializes btExcluirPos	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getBtExcluirPos() {
		if (btExcluirPos == null) {
			btExcluirPos = new JButton();
			btExcluirPos.setBounds(new Rectangle(10, 150, 135, 30));
			btExcluirPos.setFont(new Font("Tahoma", Font.BOLD, 12));
			btExcluirPos.addActionListener(this);
		}
		return btExcluirPos;
	}

	/**
	 * This method initializes btAbrirArq	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getBtAbrirArq() {
		if (btAbrirArq == null) {
			btAbrirArq = new JButton();
			btAbrirArq.setBounds(new Rectangle(155, 190, 150, 30));
			btAbrirArq.setFont(new Font("Tahoma", Font.BOLD, 12));
			btAbrirArq.addActionListener(this);
		}
		return btAbrirArq;
	}

	public void actionPerformed(ActionEvent e) {
		if(e.getSource()==btExcluirPos){
			lPontos.removeSel();
		} else if (e.getSource()==btGravarPos){
			String nomePonto = "";
			// Procura o primeiro nome "PontoN" ainda livre
			do {
				numPonto ++;
				nomePonto = "Ponto" + numPonto;
			}while (verificaPontos(nomePonto) != -1);
			
			// Captures the scene's current axis and angles, so a point records the pose shown at
			// the moment of the click.
			Ponto xyz = new Ponto(nomePonto, cena.getEixo(), cena.getAngulos());
			lPontos.addO(nomePonto, xyz);
		} else if (e.getSource()==btRenomear){
			try { 
				// getObjetoSel is expected to throw ArrayIndexOutOfBoundsException when nothing is
				// selected, which the catch below turns into an error dialog; a null result is
				// simply ignored.
				Ponto xyz = (Ponto)lPontos.getObjetoSel();
				if(xyz != null) {
					String nomePonto = JOptionPane.showInputDialog("Nome do Ponto:", xyz.getNomePonto());
					if (nomePonto != null) {
						// The check includes the selected point itself, so confirming the dialog
						// with the unchanged name is rejected as a duplicate.
						if(verificaPontos(nomePonto) != -1) {
							// Mostra uma mensagem de erro
							JOptionPane.showMessageDialog(null, "Nome já existente!", "Erro", JOptionPane.ERROR_MESSAGE);
						} else {
							// Builds a new Ponto with the new name and the old axis and angles,
							// then passes it to the list at the selected index.
							xyz = new Ponto(nomePonto, xyz.getEixo(), xyz.getAngulos());
							lPontos.addOnoIndice(nomePonto, xyz, lPontos.getSelectedIndex());
						}
					}
				}
			} catch (ArrayIndexOutOfBoundsException ex) {
				// Mostra uma mensagem de erro
				JOptionPane.showMessageDialog(null, "Nenhum ponto selecionado!", "Erro", JOptionPane.ERROR_MESSAGE);
			}
		} else if (e.getSource()==btIrAte) {
			try {
				Ponto xyz = (Ponto)lPontos.getObjetoSel();
				if(xyz != null) {
					// Only the stored angles are sent back to the scene; the stored axis is not
					// used to move.
					cena.setAngulos(xyz.getAngulos());
				}
			} catch (ArrayIndexOutOfBoundsException ex) {
				// Mostra uma mensagem de erro
				JOptionPane.showMessageDialog(null, "Nenhum ponto selecionado!", "Erro", JOptionPane.ERROR_MESSAGE);
			}
		} else if (e.getSource()==btSalvarArq) {
			// A new dialog is created only when none exists or the previous one is hidden, so
			// repeated clicks while it is open do nothing; because save and open share this field,
			// an open save dialog also blocks opening the load dialog.
			if(salvaArquivo != null) {
				if(!salvaArquivo.isVisible()) {
					salvaArquivo = new SalvaArquivo(cena, tamanhoJanela, "Salvar Pontos");
					salvaArquivo.setIdioma(cena.getJanelaPrincipal().getIdioma());
				}
			} else {
				salvaArquivo = new SalvaArquivo(cena, tamanhoJanela, "Salvar Pontos");
				salvaArquivo.setIdioma(cena.getJanelaPrincipal().getIdioma());
			}
		} else if (e.getSource()==btAbrirArq) {
			if(salvaArquivo != null) {
				if(!salvaArquivo.isVisible()) {
					salvaArquivo = new SalvaArquivo(cena, tamanhoJanela, "Carregar Pontos");
					salvaArquivo.setIdioma(cena.getJanelaPrincipal().getIdioma());
				}
			} else {
				salvaArquivo = new SalvaArquivo(cena, tamanhoJanela, "Carregar Pontos");
				salvaArquivo.setIdioma(cena.getJanelaPrincipal().getIdioma());
			}
		}
	}

	private int verificaPontos(String nomePonto) {
		// Linear scan returning the index of the first exact, case-sensitive name match, or -1;
		// every list item is cast to Ponto.
		for (int i = 0;i < lPontos.getItemCount(); i++) {
			Ponto ponto = (Ponto) lPontos.getObjeto(i);
			if (nomePonto.equals(ponto.getNomePonto())) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Left empty; the X3D field listener interface is implemented but field events cause no action
	 * here.
	 */
	public void readableFieldChanged(X3DFieldEvent evt) {
	}

	/**
	 * Only "Portugues" and "Ingles" set the captions, and the buttons have no text until one of
	 * them is passed.
	 */
	public void setIdioma(String idioma) {
		if(idioma.equals("Portugues")) {
			setTitle("Pontos");
			btIrAte.setText("Ir Até...");
			btRenomear.setText("Renomear");
			btSalvarArq.setText("Salvar Arquivo...");
			btAbrirArq.setText("Carregar Arquivo...");
			btGravarPos.setText("Gravar Posição");
			btExcluirPos.setText("Excluir Posição");
		}
		if(idioma.equals("Ingles")) {
			setTitle("Points");
			btIrAte.setText("Go to...");
			btRenomear.setText("Rename");
			btSalvarArq.setText("Save File...");
			btGravarPos.setText("Record Position");
			btExcluirPos.setText("Delete Position");
			btAbrirArq.setText("Open File...");
		}
	}

	public void mouseClicked(MouseEvent e) {
		// Only double clicks act; each branch compares the selected command label, which stays in
		// English whatever setIdioma was given.
		if(e.getClickCount() == 2) {
			if(lComandos.getSelectedItem().equals("Go Position")) {
				String posicao = JOptionPane.showInputDialog("Go To Position: ");
				if(posicao != null) {
					// Only names already in lPontos are accepted, so a GP command always refers to
					// a recorded point at the time it is written.
					if(verificaPontos(posicao) == -1) {
						JOptionPane.showMessageDialog(null, "Posição Inválida!", "Erro", JOptionPane.ERROR_MESSAGE);
					} else {
						txtProg.append("GP " + posicao + ";\n");
					}
				}
			}
			if(lComandos.getSelectedItem().equals("Wait")) {
				String tempo = JOptionPane.showInputDialog("Tempo (em milissegundos)");
				// The input must parse as an integer; for 500 the appended line is "WT 500;",
				// using the text exactly as typed.
				if (Integer.parseInt(tempo) < 0) {
					JOptionPane.showMessageDialog(null, "Tempo Inválido!", "Erro", JOptionPane.ERROR_MESSAGE);	
				} else {
					txtProg.append("WT " + tempo + ";\n");
				}
			}
			if(lComandos.getSelectedItem().equals("Ring Bell")) {
				// Ring Bell needs no argument and always appends "RB;".
				txtProg.append("RB;\n");
			}
			
		}
	}

	/**
	 * The remaining MouseListener methods are required by the interface and left empty.
	 */
	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

}
