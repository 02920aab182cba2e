package Commands;

import garmelia.JanelaDigital;

//Serve para Habilitar a Entrada (via GUI)
public class InstrEI extends AbstractInstruction {

	private Nodo inOut;

	public InstrEI(Nodo inOut, int line) {
		this.inOut = inOut;
		this.line = line;
	}

	/**
	 * ALL, or an expression giving 0, enables every input, as InstrDI disables them.
	 */
	public Instruction execute(BlockContext inThisContext) {
		int io = ioNumber(inThisContext, inOut);
		for (int n = 1; n <= 8; n++) {
			if (io == 0 || n == io) {
				JanelaDigital.getInput(n, true).setEnabled(true);
				JanelaDigital.getInput(n, false).setEnabled(true);
			}
		}
		return nextInstruction;
	}
}
