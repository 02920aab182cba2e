/*
 * Shows a small always-on-top help window that lists the buttons of the inverse and direct
 * kinematics windows. When one of those buttons is clicked here, a text appears describing what it
 * makes the robot do. The constructor builds every component once through the lazy getters, so
 * setIdioma and actionPerformed can rely on all buttons existing. The window title also holds the
 * language: setIdioma writes "Sobre" or "About", and actionPerformed reads it back to pick
 * Portuguese or English text. Each button is matched by its action command rather than its label,
 * so relabelling never changes which description is shown.
 */
package garmelia;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

//mostra a descrição dos botões das janelas de cinemática.
public class JanelaAbout extends JFrame implements ActionListener, KeyListener {

	/**
	 * Root pane with a null layout; its two scroll panes are placed by the absolute bounds set in
	 * getJContentPane.
	 */
	private JPanel jContentPane = null;

	/**
	 * Column holding the two section headings and all 22 buttons, laid out as a 24-row grid and
	 * shown through jScrollPane.
	 */
	private JPanel jContentPane2 = null;

	/**
	 * Description area on the right; setIdioma clears it and actionPerformed fills it.
	 */
	private JTextArea jTexto = null;

	/**
	 * Left scroll pane wrapping the button column.
	 */
	private JScrollPane jScrollPane = null;

	/**
	 * Right scroll pane wrapping the description area.
	 */
	private JScrollPane jScrollPane2 = null;

	/**
	 * Heading above the direct kinematics buttons; getJContentPane gives it its first text and
	 * setIdioma replaces it.
	 */
	private JLabel lblCD = null;

	/**
	 * Direct kinematics buttons, numbered in the order they appear in the grid; each one is
	 * created only by its matching getter.
	 */
	private JButton btCDbotao1 = null;

	private JButton btCDbotao2 = null;

	private JButton btCDbotao3 = null;

	private JButton btCDbotao4 = null;

	private JButton btCDbotao5 = null;

	private JButton btCDbotao6 = null;

	private JButton btCDbotao7 = null;

	private JButton btCDbotao8 = null;

	private JButton btCDbotao9 = null;

	private JButton btCDbotao10 = null;

	private JButton btCDbotao11 = null;

	private JButton btCDbotao12 = null;

	private JButton btCDbotao13 = null;

	/**
	 * Heading above the inverse kinematics buttons, styled the same way as lblCD.
	 */
	private JLabel lblCI = null;

	/**
	 * Inverse kinematics buttons, numbered in grid order and created by their getters in the same
	 * way as the direct ones.
	 */
	private JButton btCIbotao1 = null;

	private JButton btCIbotao2 = null;

	private JButton btCIbotao3 = null;

	private JButton btCIbotao4 = null;

	private JButton btCIbotao5 = null;

	private JButton btCIbotao6 = null;

	private JButton btCIbotao7 = null;

	private JButton btCIbotao8 = null;

	private JButton btCIbotao9 = null;

	/**
	 * Scene handed in by the caller and kept for the life of the window.
	 */
	private CenaX3D cena;

	/**
	 * Bounds of the caller's window; only its width is read, to place this window horizontally.
	 */
	private Rectangle tamanhoJanela;

	// contrutor
	public JanelaAbout(CenaX3D cena, Rectangle tamanhoJanela) {
		this.cena = cena; // recebe uma classe cena
		this.tamanhoJanela = tamanhoJanela; // recebe o tamanho da janela
		// Must run after both fields are set, because initialize reads tamanhoJanela to position
		// the window.
		this.initialize(); // inicia o a Janela
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	// inicia a JFrame
	private void initialize() {
		// Fixed size, and resizing is turned off below, so the absolute bounds of the two scroll
		// panes, widths 210 and 355 at height 200, stay inside the frame.
		this.setSize(570, 230); // tamnho da janela
		// x is a quarter of the caller's width, in integer arithmetic: for a width of 1366, 1366 *
		// 3 = 4098, then / 4 = 1024, and 1366 - 1024 = 342. The height of tamanhoJanela is not
		// used, and y stays at 45.
		this.setLocation(tamanhoJanela.width - tamanhoJanela.width * 3 / 4, 45); // localização onde a janela aparece...
		// Building the content here, before the window is shown, creates every button, which
		// setIdioma later needs to be non-null.
		this.setContentPane(getJContentPane());
		this.setTitle("About"); // titulo da jaenla
		// The relative path is resolved against the process's working directory, not the
		// classpath.
		this.setIconImage(Toolkit.getDefaultToolkit().getImage("Figuras/larvao2.gif")); // figyra no canto superior a esquerda
		this.setAlwaysOnTop(true); // Mantem a janela acima das outras janelas.
		this.setResizable(false); // Não permite alterar o tamanho da jenela com o mause
		this.setVisible(true);
		// The frame registers itself as its own key listener.
		addKeyListener(this); // add o  ... teclado
		// Focus is requested only after setVisible, because a window that is not yet showing
		// cannot take keyboard focus.
		requestFocus();

	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Lazy build: the first call creates the whole component tree, and later calls return the
		// same panel without adding anything again.
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane2 = new JPanel();

			// Same bold 14-point Tahoma as the buttons and headings, so the descriptions match
			// them.
			jTexto = new JTextArea();
			jTexto.setFont(new Font("Tahoma", Font.BOLD, 14));

			// The button column and the text each scroll on their own, so neither the 24 rows nor
			// a long description is clipped by the 200-pixel height.
			jScrollPane = new JScrollPane(jContentPane2);
			jScrollPane2 = new JScrollPane(jTexto);

			jScrollPane.setBounds(0, 0, 210, 200);

			// The right pane starts at x = 210, where the left one ends, and together they span
			// 565 of the frame's 570 pixels.
			jScrollPane2.setBounds(210, 0, 355, 200);

			// A null layout is what lets the setBounds calls above take effect; under a layout
			// manager those bounds would be recomputed.
			jContentPane.setLayout(null);
			// 24 rows fit exactly the 2 headings plus 9 inverse and 13 direct buttons. GridLayout
			// keeps the row count and adds columns as needed: a 25th component gives (25 + 23) /
			// 24 = 2 columns and splits the list.
			jContentPane2.setLayout(new GridLayout(24, 1));

			lblCI = new JLabel();
			// Both headings are drawn in pure red to set them apart from the buttons.
			lblCI.setForeground(new Color(255, 0, 0));
			lblCI.setText("Janela Cinemática Inversa");
			lblCI.setFont(new Font("Tahoma", Font.BOLD, 14));

			lblCD = new JLabel();
			lblCD.setForeground(new Color(255, 0, 0));
			lblCD.setText("Janela Cinemática Direta");
			lblCD.setFont(new Font("Tahoma", Font.BOLD, 14));

			jContentPane.add(jScrollPane);
			jContentPane.add(jScrollPane2);

			// Adding order is the display order from top to bottom: the inverse heading and its
			// nine buttons first, then the direct heading and its thirteen.
			jContentPane2.add(lblCI, null);
			jContentPane2.add(getBtCIbotao1(), null);
			jContentPane2.add(getBtCIbotao2(), null);
			jContentPane2.add(getBtCIbotao3(), null);
			jContentPane2.add(getBtCIbotao4(), null);
			jContentPane2.add(getBtCIbotao5(), null);
			jContentPane2.add(getBtCIbotao6(), null);
			jContentPane2.add(getBtCIbotao7(), null);
			jContentPane2.add(getBtCIbotao8(), null);
			jContentPane2.add(getBtCIbotao9(), null);

			jContentPane2.add(lblCD, null);
			jContentPane2.add(getBtCDbotao1(), null);
			jContentPane2.add(getBtCDbotao2(), null);
			jContentPane2.add(getBtCDbotao3(), null);
			jContentPane2.add(getBtCDbotao4(), null);
			jContentPane2.add(getBtCDbotao5(), null);
			jContentPane2.add(getBtCDbotao6(), null);
			jContentPane2.add(getBtCDbotao7(), null);
			jContentPane2.add(getBtCDbotao8(), null);
			jContentPane2.add(getBtCDbotao9(), null);
			jContentPane2.add(getBtCDbotao10(), null);
			jContentPane2.add(getBtCDbotao11(), null);
			jContentPane2.add(getBtCDbotao12(), null);
			jContentPane2.add(getBtCDbotao13(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes btCIbotao1
	 * 
	 * @return javax.swing.JButton
	 */
	// JButton
	private JButton getBtCIbotao1() {
		// Every button getter follows this pattern: create the button once, then give it the
		// shared font, a label, an action command and this frame as its listener.
		if (btCIbotao1 == null) {
			btCIbotao1 = new JButton();
			btCIbotao1.setFont(new Font("Tahoma", Font.BOLD, 14));
			btCIbotao1.setText("Button Home");
			// actionPerformed compares the action command, not the label, so setIdioma can relabel
			// freely. These command strings must stay in step with the ones tested there.
			btCIbotao1.setActionCommand("CIbotao1");
			btCIbotao1.addActionListener(this);
		}
		return btCIbotao1;
	}

	/**
	 * This method initializes btCIbotao2
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtCIbotao2() {
		if (btCIbotao2 == null) {
			btCIbotao2 = new JButton();
			btCIbotao2.setFont(new Font("Tahoma", Font.BOLD, 14));
			btCIbotao2.setText("Button 1");
			btCIbotao2.setActionCommand("CIbotao2");
			btCIbotao2.addActionListener(this);
		}
		return btCIbotao2;
	}

	/**
	 * This method initializes btCIbotao3
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtCIbotao3() {
		if (btCIbotao3 == null) {
			btCIbotao3 = new JButton();
			btCIbotao3.setFont(new Font("Tahoma", Font.BOLD, 14));
			btCIbotao3.setText("Button Q");
			btCIbotao3.setActionCommand("CIbotao3");
			btCIbotao3.addActionListener(this);
		}
		return btCIbotao3;
	}

	/**
	 * This method initializes btCIbotao4
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtCIbotao4() {
		if (btCIbotao4 == null) {
			btCIbotao4 = new JButton();
			btCIbotao4.setFont(new Font("Tahoma", Font.BOLD, 14));
			btCIbotao4.setText("Button 2");
			btCIbotao4.setActionCommand("CIbotao4");
			btCIbotao4.addActionListener(this);
		}
		return btCIbotao4;
	}

	/**
	 * This method initializes btCIbotao5
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtCIbotao5() {
		if (btCIbotao5 == null) {
			btCIbotao5 = new JButton();
			btCIbotao5.setFont(new Font("Tahoma", Font.BOLD, 14));
			btCIbotao5.setText("Button W");
			btCIbotao5.setActionCommand("CIbotao5");
			btCIbotao5.addActionListener(this);
		}
		return btCIbotao5;
	}

	/**
	 * This method initializes btCIbotao6
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtCIbotao6() {
		if (btCIbotao6 == null) {
			btCIbotao6 = new JButton();
			btCIbotao6.setFont(new Font("Tahoma", Font.BOLD, 14));
			btCIbotao6.setText("Button 3");
			btCIbotao6.setActionCommand("CIbotao6");
			btCIbotao6.addActionListener(this);
		}
		return btCIbotao6;
	}

	/**
	 * This method initializes btCIbotao7
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtCIbotao7() {
		if (btCIbotao7 == null) {
			btCIbotao7 = new JButton();
			btCIbotao7.setFont(new Font("Tahoma", Font.BOLD, 14));
			btCIbotao7.setText("Button E");
			btCIbotao7.setActionCommand("CIbotao7");
			btCIbotao7.addActionListener(this);
		}
		return btCIbotao7;
	}

	/**
	 * This method initializes btCIbotao8
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtCIbotao8() {
		if (btCIbotao8 == null) {
			btCIbotao8 = new JButton();
			btCIbotao8.setFont(new Font("Tahoma", Font.BOLD, 14));
			// The inverse set has no 4, R, 5 or T buttons, so its eighth and ninth buttons carry 6
			// and Y, the same labels as the last two direct buttons.
			btCIbotao8.setText("Button 6");
			btCIbotao8.setActionCommand("CIbotao8");
			btCIbotao8.addActionListener(this);
		}
		return btCIbotao8;
	}

	/**
	 * This method initializes btCIbotao9
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtCIbotao9() {
		if (btCIbotao9 == null) {
			btCIbotao9 = new JButton();
			btCIbotao9.setFont(new Font("Tahoma", Font.BOLD, 14));
			btCIbotao9.setText("Button Y");
			btCIbotao9.setActionCommand("CIbotao9");
			btCIbotao9.addActionListener(this);
		}
		return btCIbotao9;
	}

	/**
	 * This method initializes btCDbotao1
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtCDbotao1() {
		if (btCDbotao1 == null) {
			btCDbotao1 = new JButton();
			btCDbotao1.setFont(new Font("Tahoma", Font.BOLD, 14));
			btCDbotao1.setText("Button Home");
			// Direct commands run from CDbotao1 to CDbotao13 in the same order the buttons are
			// added to the grid.
			btCDbotao1.setActionCommand("CDbotao1");
			btCDbotao1.addActionListener(this);
		}
		return btCDbotao1;
	}

	/**
	 * This method initializes btCDbotao2
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtCDbotao2() {
		if (btCDbotao2 == null) {
			btCDbotao2 = new JButton();
			btCDbotao2.setFont(new Font("Tahoma", Font.BOLD, 14));
			btCDbotao2.setText("Button 1");
			btCDbotao2.setActionCommand("CDbotao2");
			btCDbotao2.addActionListener(this);
		}
		return btCDbotao2;
	}

	/**
	 * This method initializes btCDbotao3
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtCDbotao3() {
		if (btCDbotao3 == null) {
			btCDbotao3 = new JButton();
			btCDbotao3.setFont(new Font("Tahoma", Font.BOLD, 14));
			btCDbotao3.setText("Button Q");
			btCDbotao3.setActionCommand("CDbotao3");
			btCDbotao3.addActionListener(this);
		}
		return btCDbotao3;
	}

	/**
	 * This method initializes btCDbotao4
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtCDbotao4() {
		if (btCDbotao4 == null) {
			btCDbotao4 = new JButton();
			btCDbotao4.setFont(new Font("Tahoma", Font.BOLD, 14));
			btCDbotao4.setText("Button 2");
			btCDbotao4.setActionCommand("CDbotao4");
			btCDbotao4.addActionListener(this);
		}
		return btCDbotao4;
	}

	/**
	 * This method initializes btCDbotao5
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtCDbotao5() {
		if (btCDbotao5 == null) {
			btCDbotao5 = new JButton();
			btCDbotao5.setFont(new Font("Tahoma", Font.BOLD, 14));
			btCDbotao5.setText("Button W");
			btCDbotao5.setActionCommand("CDbotao5");
			btCDbotao5.addActionListener(this);
		}
		return btCDbotao5;
	}

	/**
	 * This method initializes btCDbotao6
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtCDbotao6() {
		if (btCDbotao6 == null) {
			btCDbotao6 = new JButton();
			btCDbotao6.setFont(new Font("Tahoma", Font.BOLD, 14));
			btCDbotao6.setText("Button 3");
			btCDbotao6.setActionCommand("CDbotao6");
			btCDbotao6.addActionListener(this);
		}
		return btCDbotao6;
	}

	/**
	 * This method initializes btCDbotao7
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtCDbotao7() {
		if (btCDbotao7 == null) {
			btCDbotao7 = new JButton();
			btCDbotao7.setFont(new Font("Tahoma", Font.BOLD, 14));
			btCDbotao7.setText("Button E");
			btCDbotao7.setActionCommand("CDbotao7");
			btCDbotao7.addActionListener(this);
		}
		return btCDbotao7;
	}

	/**
	 * This method initializes btCDbotao8
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtCDbotao8() {
		if (btCDbotao8 == null) {
			btCDbotao8 = new JButton();
			btCDbotao8.setFont(new Font("Tahoma", Font.BOLD, 14));
			btCDbotao8.setText("Button 4");
			btCDbotao8.setActionCommand("CDbotao8");
			btCDbotao8.addActionListener(this);
		}
		return btCDbotao8;
	}

	/**
	 * This method initializes btCDbotao9
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtCDbotao9() {
		if (btCDbotao9 == null) {
			btCDbotao9 = new JButton();
			btCDbotao9.setFont(new Font("Tahoma", Font.BOLD, 14));
			btCDbotao9.setText("Button R");
			btCDbotao9.setActionCommand("CDbotao9");
			btCDbotao9.addActionListener(this);
		}
		return btCDbotao9;
	}

	/**
	 * This method initializes btCDbotao10
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtCDbotao10() {
		if (btCDbotao10 == null) {
			btCDbotao10 = new JButton();
			btCDbotao10.setFont(new Font("Tahoma", Font.BOLD, 14));
			btCDbotao10.setText("Button 5");
			btCDbotao10.setActionCommand("CDbotao10");
			btCDbotao10.addActionListener(this);
		}
		return btCDbotao10;
	}

	/**
	 * This method initializes btCDbotao11
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtCDbotao11() {
		if (btCDbotao11 == null) {
			btCDbotao11 = new JButton();
			btCDbotao11.setFont(new Font("Tahoma", Font.BOLD, 14));
			btCDbotao11.setText("Button T");
			btCDbotao11.setActionCommand("CDbotao11");
			btCDbotao11.addActionListener(this);
		}
		return btCDbotao11;
	}

	/**
	 * This method initializes btCDbotao12
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtCDbotao12() {
		if (btCDbotao12 == null) {
			btCDbotao12 = new JButton();
			btCDbotao12.setFont(new Font("Tahoma", Font.BOLD, 14));
			btCDbotao12.setText("Button 6");
			btCDbotao12.setActionCommand("CDbotao12");
			btCDbotao12.addActionListener(this);
		}
		return btCDbotao12;
	}

	/**
	 * This method initializes btCDbotao13
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtCDbotao13() {
		if (btCDbotao13 == null) {
			btCDbotao13 = new JButton();
			btCDbotao13.setFont(new Font("Tahoma", Font.BOLD, 14));
			btCDbotao13.setText("Button Y");
			btCDbotao13.setActionCommand("CDbotao13");
			btCDbotao13.addActionListener(this);
		}
		return btCDbotao13;
	}

	// metodo para alterar o idioma
	public void setIdioma(String idioma) {

		// Only the exact strings "Portugues" and "Ingles" are handled. Any other value leaves
		// titles, labels and text unchanged, and a null argument throws NullPointerException from
		// equals.
		if (idioma.equals("Portugues")) {
			// The title doubles as the language flag read by actionPerformed, so it must be
			// "Sobre" for the Portuguese descriptions to appear.
			this.setTitle("Sobre");
			// Every button already exists at this point, because the constructor built the content
			// pane before any caller could reach this method.
			btCIbotao1.setText("Botão Posição Inicial");
			btCIbotao2.setText("Botão 1");
			btCIbotao3.setText("Botão Q");
			btCIbotao4.setText("Botão 2");
			btCIbotao5.setText("Botão W");
			btCIbotao6.setText("Botão 3");
			btCIbotao7.setText("Botão E");
			btCIbotao8.setText("Botão 6");
			btCIbotao9.setText("Botão Y");

			// Direct labels are set in the same order and with the same key letters and digits as
			// in getBtCDbotao1 to getBtCDbotao13.
			btCDbotao1.setText("Botão Posição Inicial");
			btCDbotao2.setText("Botão 1");
			btCDbotao3.setText("Botão Q");
			btCDbotao4.setText("Botão 2");
			btCDbotao5.setText("Botão W");
			btCDbotao6.setText("Botão 3");
			btCDbotao7.setText("Botão E");
			btCDbotao8.setText("Botão 4");
			btCDbotao9.setText("Botão R");
			btCDbotao10.setText("Botão 5");
			btCDbotao11.setText("Botão T");
			btCDbotao12.setText("Botão 6");
			btCDbotao13.setText("Botão Y");

			lblCI.setText("Janela Cinemática Inversa");
			lblCD.setText("Janela Cinemática Direta");

			// Clearing the text removes any description still shown in the previous language.
			jTexto.setText("");
		}

		// A separate if rather than else-if; only one block can run, since idioma cannot equal
		// both strings.
		if (idioma.equals("Ingles")) {
			// Writing "About" switches actionPerformed to the English descriptions.
			this
					.setTitle("About");
			btCIbotao1.setText("Button Home");
			btCIbotao2.setText("Button 1");
			btCIbotao3.setText("Button Q");
			btCIbotao4.setText("Button 2");
			btCIbotao5.setText("Button W");
			btCIbotao6.setText("Button 3");
			btCIbotao7.setText("Button E");
			btCIbotao8.setText("Button 6");
			btCIbotao9.setText("Button Y");

			btCDbotao1.setText("Button Home");
			btCDbotao2.setText("Button 1");
			btCDbotao3.setText("Button Q");
			btCDbotao4.setText("Button 2");
			btCDbotao5.setText("Button W");
			btCDbotao6.setText("Button 3");
			btCDbotao7.setText("Button E");
			btCDbotao8.setText("Button 4");
			btCDbotao9.setText("Button R");
			btCDbotao10.setText("Button 5");
			btCDbotao11.setText("Button T");
			btCDbotao12.setText("Button 6");
			btCDbotao13.setText("Button Y");

			lblCI.setText("Window Inverse Kinematics");
			lblCD.setText("Window Direct kinematics");

			// Cleared for the same reason as in the Portuguese branch.
			jTexto.setText("");
		}
	}

	// Açao dos botoões
	public void actionPerformed(ActionEvent e) {
		// The language comes from the current title: "Sobre" selects the Portuguese texts, "About"
		// the English ones, and any other title leaves the text area untouched.
		if (this.getTitle().equals("Sobre")) {
			// Each test compares the event's command with one button's command, and only one can
			// match per click, so the order of the tests does not matter. Every text starts with
			// three line breaks to push it down from the top of the area.
			if ("CIbotao1".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nO botão Posição iniciar da janela Cinemática\n Inversa serve para que o robô volte a posição\n inicial.");
			}
			// Inverse buttons 2 to 7 pair up by axis. The even-numbered command adds the factor to
			// the gripper tip's previous position and the next odd one subtracts it: 2 and 3 for
			// X, 4 and 5 for Y, 6 and 7 for Z.
			if ("CIbotao2".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nO botão 1 da janela Cinemática Inversa serve para\n que o robô se posicione de uma forma com que\n a ponta da garra fique na posição anterior mais o\n fator, no eixo X.");
			}
			if ("CIbotao3".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nO botão Q da janela Cinemática Inversa serve para\n que o robô se posicione de uma forma com que\n a ponta da garra fique na posição anterior menos\n o fator, no eixo X.");
			}
			if ("CIbotao4".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nO botão 2 da janela Cinemática Inversa serve para\n que o robô se posicione de uma forma com que\n a ponta da garra fique na posição anterior mais o\n fator, no eixo Y.");
			}
			if ("CIbotao5".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nO botão W da janela Cinemática Inversa serve para\n que o robô se posicione de uma forma com que\n a ponta da garra fique na posição anterior menos\n o fator, no eixo Y.");
			}
			if ("CIbotao6".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nO botão 3 da janela Cinemática Inversa serve para\n que o robô se posicione de uma forma com que\n a ponta da garra fique na posição anterior mais o\n fator, no eixo Z.");
			}
			if ("CIbotao7".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nO botão E da janela Cinemática Inversa serve para\n que o robô se posicione de uma forma com que\n a ponta da garra fique na posição anterior menos\n o fator, no eixo Z.");
			}
			// Inverse buttons 8 and 9 describe opening and closing the gripper rather than a move
			// along an axis.
			if ("CIbotao8".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nO botão 6 da janela Cinemática Inversa serve para\n abrir a garra.");
			}
			if ("CIbotao9".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nO botão Y da janela Cinemática Inversa serve para\n fechas a garra.");
			}
			if ("CDbotao1".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nO botão Posição iniciar da janela Cinemática Direta\n serve para que o robô volte a posição inicial.");
			}
			// From CDbotao2 to CDbotao11 the direct buttons pair up: each even number moves a part
			// in the positive direction by the factor, and the next odd number moves it the
			// negative way. The pairs are base, forearm, arm, gripper elevation and gripper
			// rotation.
			if ("CDbotao2".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nO botão 1 da janela Cinemática Direta serve para\n que a base do robô se movimente na direção\n posita com o valor do fator.");
			}
			if ("CDbotao3".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nO botão Q da janela Cinemática Direta serve para\n que a base do robô se movimente na direção\n negativa com o valor do fator.");
			}
			if ("CDbotao4".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nO botão 2 da janela Cinemática Direta serve para\n que a ante-braço do robô se movimente na\n direção posita com o valor do fator.");
			}
			if ("CDbotao5".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nO botão W da janela Cinemática Direta serve para\n que a ante-braço do robô se movimente na\n direção negativa com o valor do fator.");
			}
			if ("CDbotao6".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nO botão 3 da janela Cinemática Direta serve para\n que a braço do robô se movimente na direção\n posita com o valor do fator.");
			}
			if ("CDbotao7".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nO botão E da janela Cinemática Direta serve para\n que a braço do robô se movimente na direção\n negativa com o valor do fator.");
			}
			if ("CDbotao8".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nO botão 4 da janela Cinemática Direta serve para\n que a garra do robô sofra uma elevação posita\n com o valor do fator.");
			}
			if ("CDbotao9".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nO botão R da janela Cinemática Direta serve para\n que a garra do robô sofra uma elevação negatiga\n com o valor do fator.");
			}
			if ("CDbotao10".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nO botão 5 da janela Cinemática Direta serve para\n que a garra do robô sofra uma rotação posita\n com o valor do fator.");
			}
			if ("CDbotao11".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nO botão T da janela Cinemática Direta serve para\n que a garra do robô sofra uma rotação negativa\n com o valor do fator.");
			}
			// The last two direct buttons open and close the gripper, like inverse buttons 8 and
			// 9.
			if ("CDbotao12".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nO botão 6 da janela Cinemática Direta serve para\n abrir a garra.");
			}
			if ("CDbotao13".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nO botão Y da janela Cinemática Direta serve para\n fechas a garra.");
			}
		}

		// The same commands are matched again with the English texts; the two title tests cannot
		// both pass for one click.
		if (this.getTitle().equals("About")) {
			if ("CIbotao1".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nThe button Home of the window Inverse\n Kinematics serves for the robot to return to\n starting position.");
			}
			if ("CIbotao2".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nThe button 1 of the window Inverse Kinematics\n serves for the robot is positioned in a way that\n the tip of the gripper is on anterior position more\n the factor, on axis X.");
			}
			if ("CIbotao3".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nThe button Q of the window Inverse Kinematics\n serves for the robot is positioned in a way that\n the tip of the gripper is on anterior position minus\n the factor, on axis X.");
			}
			if ("CIbotao4".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nThe button 2 of the window Inverse Kinematics\n serves for the robot is positioned in a way that\n the tip of the gripper is on anterior position more\n the factor, on axis Y.");
			}
			if ("CIbotao5".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nThe button W of the window Inverse Kinematics\n serves for the robot is positioned in a way that\n the tip of the gripper is on anterior position minus\n the factor, on axis Y.");
			}
			if ("CIbotao6".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nThe button 3 of the window Inverse Kinematics\n serves for the robot is positioned in a way that\n the tip of the gripper is on anterior position more\n the factor, on axis Z.");
			}
			if ("CIbotao7".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nThe button E of the window Inverse Kinematics\n serves for the robot is positioned in a way that\n the tip of the gripper is on anterior position minus\n the factor, on axis Z.");
			}
			if ("CIbotao8".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nThe button 6 of the window Inverse Kinematics\n serves for open the gripper");
			}
			if ("CIbotao9".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nThe button Y of the window Inverse Kinematics\n serves for close the gripper");
			}
			if ("CDbotao1".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nThe button Home of the window Direct kinematics\n serves for the robot to return to starting position");
			}
			if ("CDbotao2".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nThe button 1 of the window Direct kinematics\n serves for the base of the robot is moving in\n positive direction with the value of the factor.");
			}
			if ("CDbotao3".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nThe button Q of the window Direct kinematics\n serves for the base of the robot is moving in\n negative direction with the value of the factor.");
			}
			if ("CDbotao4".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nThe button 2 of the window Direct kinematics\n serves for the forearm of the robot is moving in\n positive direction with the value of the factor.");
			}
			if ("CDbotao5".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nThe button W of the window Direct kinematics\n serves for the forearm of the robot is moving in\n negative direction with the value of the factor.");
			}
			if ("CDbotao6".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nThe button 3 of the window Direct kinematics\n serves for the upper arm of the robot is moving in\n positive direction with the value of the factor.");
			}
			if ("CDbotao7".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nThe button E of the window Direct kinematics\n serves for the upper arm of the robot is moving in\n negative direction with the value of the factor.");
			}
			if ("CDbotao8".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nThe button 4 of the window Direct kinematics\n serves to gripper the robot undergoes an\n elevation positive in the value of the factor.");
			}
			if ("CDbotao9".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nThe button R of the window Direct kinematics\n serves to gripper the robot undergoes an\n elevation negative in the value of the factor.");
			}
			if ("CDbotao10".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nThe button 5 of the window Direct kinematics\n serves to gripper the robot undergoes an rotation\n positive in the value of the factor.");
			}
			if ("CDbotao11".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nThe button T of the window Direct kinematics\n serves to gripper the robot undergoes an rotation\n negative in the value of the factor.");
			}
			if ("CDbotao12".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nThe button 6 of the window Direct kinematics\n serves for open the gripper");
			}
			if ("CDbotao13".equals(e.getActionCommand())) {
				jTexto.setText("\n\n\nThe button Y of the window Direct kinematics\n serves for close the gripper");
			}
		}
	}

	/**
	 * Together with keyPressed and keyReleased, this fulfils the KeyListener contract registered
	 * in initialize; none of the three changes any state.
	 */
	public void keyTyped(KeyEvent evt) {
	}

	public void keyPressed(KeyEvent evt) {
	}

	public void keyReleased(KeyEvent evt) {
	}
	
}
