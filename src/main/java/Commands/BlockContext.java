/*
 * Declares everything an instruction or a parser needs from a program block. Builder methods, one
 * per instruction mnemonic, each take the source line for error messages. The symbol methods
 * handle variables, labels and named routines; createRoutine returns a child context that links
 * back through getParentBlockContext. Execution is driven by start, isAlive and stop, together
 * with executeBlockInstructions, executeNextInstruction and inicializeProgram. Feedback goes to
 * the console through informError, informWarning and printMessageConsole.
 */
package Commands;

import java.util.ArrayList;

import garmelia.CenaX3D;

// Esta classe define o contexto de bloco (lista de instruções que pertencem a um bloco de um programa)
public interface BlockContext {

	// Instruction Add
	public void addInstrOG(int line);

	public void addInstrCG(int line);

	public void addInstrWT(String timeValue, int line);

	public void addInstrGP(ArrayList nomePonto, int approach, int line);

	public void addInstrRB(int line);

	public void addInstrJU(String toLabel, int line);

	public void addInstrCS(String routineName, int line);

	public void addInstrSVC(Nodo variableName, Nodo value, int line);

	public void addInstrIF(Nodo condition, String label, int line);

	public void addInstrPS(String msg, int line);

	public void addInstrRP(String namePoint, int line);

	public void addInstrSVS(String variableName, int line);

	public void addInstrSVT(String variableName, int line);

	public void addInstrJA(Nodo value, int line);

	public void addInstrRT(int line);

	public void addInstrIL(Nodo axis, String label, int line);

	public void addInstrPH(int line);

	public void addInstrII(Nodo iiToken, boolean onOff, String label, int line);

	public void addInstrOI(Nodo ioToken, boolean onOff, String label, int line);

	public void addInstrEI(Nodo inOut, int line);

	public void addInstrDI(Nodo inOut, int line);

	public void addInstrON(Nodo inOut, int line);

	public void addInstrOF(Nodo inOut, int line);

	public void addInstrGL(ArrayList nomePonto, int approach, int line);

	public void addInstrGC(String nomeViaPonto, String nomePonto, int approach, int line);

	public void addInstrSA(String nomeAxis, int line);

	public void addInstrGS(ArrayList nomePonto, int approach, int line);

	// Variable Creation
	public void createVariable(String varName, Float value);

	public Float getVariable(String varName);

	public boolean isVariable(String varName);

	public long getTimeStart();

	public void initTimeStart();

	// Label Creation
	public void createLabel(String labelName, int line);

	/**
	 * AbstractBlockContext gives null for an unknown label, which jump callers report as
	 * ERROR_LABEL.
	 */
	public Instruction getInstrForLabel(String labelName);

	// Routine Creation
	public boolean executeRoutine(String routineName);

	/**
	 * The returned context is where the routine's own instructions are added.
	 */
	public BlockContext createRoutine(String routineName);

	public BlockContext getParentBlockContext();

	public void executeBlockInstructions();

	// Console feedback
	public void informError(int errorMessage, int lineError, String complements);

	public void informWarning(int warningMessage, int lineError, String complements);

	public void printMessageConsole(String textMessage);

	/**
	 * Each call gives a new number from a counter that starts at 0.
	 */
	public int informLabel();

	public CenaX3D getScene();

	/**
	 * start, isAlive and stop match Thread's signatures, so a Thread subclass such as
	 * AbstractBlockContext meets them without writing them.
	 */
	public void start();

	public boolean isAlive();

	public void stop();

	public void executeNextInstruction();

	public void setExecutionLoop();

	public void inicializeProgram();

	/**
	 * contr equal to 1 makes the implementation write an interruption notice for the given line.
	 */
	public void setInterruption(boolean button, int input, Instruction instr, int line, int contr);

	/**
	 * Gives the index in the point list, or -1 when the name is not found.
	 */
	public int verificaPontos(String namePoint, int line);
}
