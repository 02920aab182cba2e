/*
 * Holds one interpreted program block as a thread, with its label, routine and variable tables,
 * which are passed in by the constructor. Each addInstr method wraps its arguments in the matching
 * instruction object, tagged with its source line, and hands it to the subclass's addInstr, which
 * decides how instructions are stored and linked. Labels go both into the label map and into the
 * instruction stream, so jumps resolved by name land at the label's place. Routines are child
 * contexts whose parent is this context, and they run synchronously through executeRoutine. The
 * console and status methods write into the program window, choosing Portuguese when the window's
 * language is "Portugues" and English for any other value.
 */
package Commands;

import Robo.Ponto;

import java.util.ArrayList;
import java.util.Map;

import garmelia.CenaX3D;
import garmelia.JanelaPonto;
import garmelia.JanelaPrograma;

public abstract class AbstractBlockContext extends Thread implements BlockContext{

	/**
	 * Enclosing context as given to the constructor; routines created here get this context as
	 * their parent.
	 */
	protected BlockContext parent;
	/**
	 * Label name to label instruction; getInstrForLabel reads it, and createLabel fills it.
	 */
	private Map<String, InstrLabel> labels;
	/**
	 * Routine name to the child context built by createRoutine; executeRoutine looks names up
	 * here.
	 */
	private Map<String, BlockContext> routines;
	/**
	 * Program variables; a name that is absent or mapped to null counts as undefined.
	 */
	private Map<String, Float> variables;
	/**
	 * Counter handed out by informLabel; it starts at 0 and only grows.
	 */
	private int label;
	protected CenaX3D scene;
	/**
	 * Set true by setExecutionLoop and never reset in this class.
	 */
	boolean loop;
	/**
	 * Last button state passed to setInterruption.
	 */
	boolean upDown;
	/**
	 * Wall-clock start in milliseconds, taken at construction and reset by initTimeStart.
	 */
	private long timeStart;
	/**
	 * Instruction registered by setInterruption; it stays null until that is called.
	 */
	Instruction interruptInstr;

	// Constructor
	public AbstractBlockContext(BlockContext parent, Map<String, InstrLabel> labels, Map<String, BlockContext> routines,
			Map<String, Float> variables, CenaX3D scene) {

		this.variables = variables;
		this.parent = parent;
		this.labels = labels;
		this.routines = routines;
		this.label = 0;
		this.scene = scene;
		this.loop = false;
		this.upDown = false;
		this.timeStart = System.currentTimeMillis();
		this.interruptInstr = null;
	}

	public BlockContext getParentBlockContext() {
		return parent;
	}

	// Instruction Add
	protected abstract void addInstr(Instruction instr);

	/**
	 * The builder methods from here down differ only in the instruction class they create; every
	 * one keeps its line so later errors can name it.
	 */
	public void addInstrOG(int line) {
		addInstr(new InstrOG(line));
	}

	public void addInstrCG(int line) {
		addInstr(new InstrCG(line));
	}

	public void addInstrWT(String time, int line) {
		addInstr(new InstrWT(time, line));
	}

	public void addInstrRB(int line) {
		addInstr(new InstrRB(line));
	}

	public void addInstrGP(ArrayList position, int approach, int line) {
		addInstr(new InstrGP(position, approach, line));
	}

	public void addInstrJU(String toLabel, int line) {
		addInstr(new InstrJU(toLabel, line));
	}

	public void addInstrCS(String sub, int line) {
		addInstr(new InstrCS(sub, line));
	}

	public void addInstrSVC(Nodo variable, Nodo value, int line) {
		addInstr(new InstrSVC(variable, value, line));
	}

	public void addInstrSVS(String nameVar, int line) {
		addInstr(new InstrSVS(nameVar, line));
	}

	public void addInstrSVT(String nameVar, int line) {
		addInstr(new InstrSVT(nameVar, line));
	}

	public void addInstrIF(Nodo condition, String toLabel, int line) {
		addInstr(new InstrIF(condition, toLabel, line));
	}

	public void addInstrPS(String msg, int line) {
		addInstr(new InstrPS(msg, line));
	}

	public void addInstrRP(String namePoint, int line) {
		addInstr(new InstrRP(namePoint, line));
	}

	public void addInstrJA(Nodo value, int line) {
		addInstr(new InstrJA(value, line));
	}

	public void addInstrRT(int line) {
		addInstr(new InstrRT(line));
	}

	public void addInstrIL(Nodo axis, String toLabel, int line) {
		addInstr(new InstrIL(axis, toLabel, line));
	}

	public void addInstrPH(int line) {
		addInstr(new InstrPH(line));
	}

	public void addInstrII(Nodo iiToken, boolean onOff, String toLabel, int line) {
		addInstr(new InstrII(iiToken, onOff, toLabel, line));

	}

	public void addInstrOI(Nodo ioToken, boolean onOff, String toLabel, int line) {
		addInstr(new InstrOI(ioToken, onOff, toLabel, line));
	}

	public void addInstrDI(Nodo inOut, int line) {
		addInstr(new InstrDI(inOut, line));
	}

	public void addInstrEI(Nodo inOut, int line) {
		addInstr(new InstrEI(inOut, line));
	}

	public void addInstrOF(Nodo inOut, int line) {
		addInstr(new InstrOF(inOut, line));
	}

	public void addInstrON(Nodo inOut, int line) {
		addInstr(new InstrON(inOut, line));
	}

	public void addInstrGC(String positionVia, String positionF, int approach, int line) {
		addInstr(new InstrGC(positionVia, positionF, approach, line));
	}

	public void addInstrGL(ArrayList position, int approach, int line) {
		addInstr(new InstrGL(position, approach, line));
	}

	public void addInstrSA(String axis, int line) {
		addInstr(new InstrSA(axis, line));
	}

	public void addInstrGS(ArrayList position, int approach, int line) {
		addInstr(new InstrGS(position, approach, line));
	}

	// Variable Creation
	public void createVariable(String varName, Float value) {
		// put replaces any earlier value under the same name, so assigning twice keeps only the
		// last value.
		variables.put(varName, value);
	}

	public Float getVariable(String varName) {
		// Gives null for an unknown name, the same as a name stored with a null value.
		return variables.get(varName);
	}

	public long getTimeStart() {
		return timeStart;
	}

	public void initTimeStart() {
		// Restarts the reference time that getTimeStart reports, which lets elapsed time be
		// measured from this call.
		this.timeStart = System.currentTimeMillis();
	}

	public boolean isVariable(String varName) {
		// Same test as getVariable returning null, so a variable stored as null reads as
		// undefined.
		if (variables.get(varName) == null)
			return false;
		else
			return true;
	}

	// Labels Creation
	public void createLabel(String labelName, int line) {
		// The label instruction is built before the duplicate check, so a repeated name is
		// reported as ERROR_MULTIPLES_LABEL through informError, which already calls stop.
		InstrLabel li = new InstrLabel(labelName, line);
		if (labels.get(labelName) != null) {
			informError(ErrorMessages.ERROR_MULTIPLES_LABEL, line, labelName);
			stop();
		}
		labels.put(labelName, li);
		// Adding the label to the stream as well as the map gives jumps a concrete instruction to
		// continue from.
		addInstr(li);
	}

	public Instruction getInstrForLabel(String labelName) {
		return labels.get(labelName);
	}

	// Routine Creation
	public boolean executeRoutine(String routineName) {
		// Runs the routine's block on the calling thread and returns only when it finishes; false
		// for an unknown name lets the caller report ERROR_SUBROUTINE.
		if (routines.get(routineName) == null)
			return false;
		else
			routines.get(routineName).executeBlockInstructions();
		return true;
	}

	public BlockContext createRoutine(String routineName) {

		// Each routine gets its own ScriptingBlockContext with this as parent; a second routine
		// with the same name replaces the first in the map.
		BlockContext bc = new ScriptingBlockContext(this, scene);
		System.out.println("--------" + routineName);
		routines.put(routineName, bc);
		return bc;
	}

	public int informLabel() {
		// Post-increment: successive calls give 0, 1, 2 and so on.
		return label++;

	}

	public CenaX3D getScene() {

		return scene;
	}

	public void setExecutionLoop() {
		loop = true;
	}

	// Console feedback

	public void informError(int errorMessage, int lineError, String complements) {

		JanelaPrograma.getTxtConsole().setCaretPosition(0);
		if (JanelaPrograma.getIdioma().equals("Portugues")) {
			JanelaPrograma.getTxtConsole()
					.setText((JanelaPrograma.getTxtConsole().getText().equals("")) ? ("" + ErrorMessages
							.getMessage(errorMessage, lineError, ErrorMessages.PORTUGUESE, complements) + "\n")
							: (JanelaPrograma.getTxtConsole().getText()
									+ ErrorMessages.getMessage(errorMessage, lineError, ErrorMessages.PORTUGUESE,
											complements)
									+ "\n"));
			scene.jp.setTxtFeedback("ERRO na linha << " + lineError + " >>");
		} else {
			JanelaPrograma.getTxtConsole()
					.setText(JanelaPrograma.getTxtConsole().getText().equals("") ? ("" + ErrorMessages
							.getMessage(errorMessage, lineError, ErrorMessages.ENGLISH, complements) + "\n")
							: (JanelaPrograma.getTxtConsole().getText()
									+ ErrorMessages.getMessage(errorMessage, lineError, ErrorMessages.ENGLISH,
											complements)
									+ "\n"));
			scene.jp.setTxtFeedback("ERROR line << " + lineError + " >>");
		}

		// Ends execution through the thread's stop after every reported error.
		stop();

	}

	public void informWarning(int warningMessage, int lineError, String complements) {

		// Unlike informError, this replaces the whole console text and does not stop execution;
		// the warning texts carry their own trailing newline.
		JanelaPrograma.getTxtConsole().setCaretPosition(0);
		if (JanelaPrograma.getIdioma().equals("Portugues"))
			JanelaPrograma.getTxtConsole().setText(
					ErrorMessages.getMessage(warningMessage, lineError, ErrorMessages.PORTUGUESE, complements));
		else
			JanelaPrograma.getTxtConsole()
					.setText(ErrorMessages.getMessage(warningMessage, lineError, ErrorMessages.ENGLISH, complements));
	}

	public void printMessageConsole(String textMessage) {

		// Appends the message with a newline, then moves the caret to the end so the newest line
		// shows.
		JanelaPrograma.getTxtConsole()
				.setText((JanelaPrograma.getTxtConsole().getText().equals("")) ? ("" + textMessage + "\n")
						: (JanelaPrograma.getTxtConsole().getText() + textMessage + "\n"));
		JanelaPrograma.getTxtConsole().setCaretPosition(JanelaPrograma.getTxtConsole().getText().length());
	}

	// Button control
	public synchronized void setInterruption(boolean upDown, int input, Instruction instr, int line, int contr) {

		// Synchronized so the button state and the interrupt instruction change together; contr
		// equal to 1 also writes an interruption notice naming the line.
		this.upDown = upDown;
		System.out.println(upDown);
		if (contr == 1)
			writeFeedback(3, "" + line);
		interruptInstr = instr;
	}

	/**
	 * Returns the index of the first point whose name matches, or -1 if none does. A null point
	 * list is reported as an error and gives -1.
	 */
	public int verificaPontos(String nomePonto, int line) {
		Ponto ponto;
		if (JanelaPonto.getListaDePontos() == null) {
			informError(ErrorMessages.ERROR_POINTLIST, line, "");
			return -1;
		}
		for (int i = 0; i < JanelaPonto.getListaDePontos().getItemCount(); i++) {
			ponto = (Ponto) JanelaPonto.getListaDePontos().getObjeto(i);
			if (nomePonto.equals(ponto.getNomePonto())) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Sets the status text shown while a line runs; it does not touch the console.
	 */
	protected void writeFeedbackLine(int line) {
		if (JanelaPrograma.getIdioma().equals("Portugues"))
			scene.jp.setTxtFeedback("Executando linha << " + line + " >> ...");
		else
			scene.jp.setTxtFeedback("Executing line << " + line + " >> ...");
	}

	/**
	 * Type 1 sets the status to finished, type 2 appends a completion word to the console without
	 * a newline, type 3 appends an interruption notice with complements as the line; any other
	 * type does nothing.
	 */
	protected void writeFeedback(int type, String complements) {
		switch (type) {
		case 1:
			if (JanelaPrograma.getIdioma().equals("Portugues")) {
				scene.jp.setTxtFeedback("Terminado...");
			} else {
				scene.jp.setTxtFeedback("Finished...");
			}
			break;
		case 2:
			if (JanelaPrograma.getIdioma().equals("Portugues")) {
				JanelaPrograma.getTxtConsole().setText(JanelaPrograma.getTxtConsole().getText() + "Completo!");
			} else {
				JanelaPrograma.getTxtConsole().setText(JanelaPrograma.getTxtConsole().getText() + "Complete!");
			}
			break;
		case 3:
			if (JanelaPrograma.getIdioma().equals("Portugues")) {
				JanelaPrograma.getTxtConsole()
						.setText(JanelaPrograma.getTxtConsole().getText() + "Executando Interrupção na linha '"
								+ complements + "'!\n");
			} else {
				JanelaPrograma.getTxtConsole().setText(JanelaPrograma.getTxtConsole().getText()
						+ "Executing Interruption in line '" + complements + "'!\n");
			}
			break;
		}
	}

}
