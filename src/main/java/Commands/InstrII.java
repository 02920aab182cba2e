/*
 * Checks that the evaluated input number exists, resolves the label to an instruction, then arms
 * an interrupt on the outermost context through JanelaDigital, and goes on to the next
 * instruction; the interrupt branches there later.
 */
package Commands;

import garmelia.JanelaDigital;

//Serve para Armar uma interrupção na entrada: ao ligar (ou desligar) o programa segue no label
public class InstrII extends AbstractInstruction {

	private Nodo iiToken;
	private boolean onOff;
	private String toLabel;
	protected boolean input = true;

	public InstrII(Nodo iiToken, boolean onOff, String toLabel, int line) {
		this.iiToken = iiToken;
		this.onOff = onOff;
		this.toLabel = toLabel;
		this.line = line;
	}

	public Instruction execute(BlockContext inThisContext) {
		int io = (int) iiToken.value(inThisContext, line);
		if (JanelaDigital.getInput(io, true) == null) {
			inThisContext.informError(ErrorMessages.ERROR_INPUT, line, io + "");
			return null;
		}
		Instruction target = jump(inThisContext, toLabel);
		if (target == null) {
			return null;
		}
		// The interrupt is armed on the topmost context, reached by following parents until none
		// is left, not on the routine now running.
		BlockContext program = inThisContext;
		while (program.getParentBlockContext() != null) {
			program = program.getParentBlockContext();
		}
		JanelaDigital.armaInterrupcao(input, io, onOff, program, target, line);
		return nextInstruction;
	}
}
