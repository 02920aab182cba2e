package Commands;

import garmelia.JanelaDigital;

//Serve para Ligar a Saída (InstrOF a desliga)
public class InstrON extends AbstractInstruction {

	private Nodo inOut;
	protected boolean on = true;

	public InstrON(Nodo inOut, int line) {
		this.inOut = inOut;
		this.line = line;
	}

	/**
	 * ALL, or an expression giving 0, sets every output.
	 */
	public Instruction execute(BlockContext inThisContext) {
		int io = ioNumber(inThisContext, inOut);
		for (int n = 1; n <= 8; n++) {
			if (io == 0 || n == io) {
				JanelaDigital.setOutput(n, on);
			}
		}
		return nextInstruction;
	}
}
