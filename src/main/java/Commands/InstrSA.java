package Commands;

//Serve para Selecionar o eixo (X, Y ou Z) em que JA move o ponto da garra
public class InstrSA extends AbstractInstruction {

	/**
	 * The axis JA moves along: 0 X, 1 Y, 2 Z.
	 */
	static int selectedAxis = 0;

	private String nomeAxis;

	public InstrSA(String nomeAxis, int line) {
		this.nomeAxis = nomeAxis;
		this.line = line;
	}

	public Instruction execute(BlockContext inThisContext) {
		if (nomeAxis.length() != 1 || "XYZ".indexOf(nomeAxis) < 0) {
			inThisContext.informError(ErrorMessages.ERROR_POINTOPERATOR, line, nomeAxis);
		} else {
			selectedAxis = "XYZ".indexOf(nomeAxis);
		}
		return nextInstruction;
	}
}
