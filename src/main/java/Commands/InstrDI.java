/*
 * Disables digital inputs in the GUI. "ALL", or an expression that evaluates to 0, disables inputs
 * 1 to 8 in both the true and false groups of JanelaDigital. Any other number disables that one
 * pair, or reports ERROR_INPUT when the true-group lookup gives null.
 */
package Commands;

import garmelia.JanelaDigital;

//Serve para Desabilitar a Entrada (via GUI)
public class InstrDI extends AbstractInstruction {

	private Nodo inOut;

	public InstrDI(Nodo inOut, int line) {
		this.inOut = inOut;
		this.line = line;
	}

	public Instruction execute(BlockContext inThisContext) {
		System.out.println("DI ");
		
		float io = 0;
		// The "ALL" check comes before evaluation, so that token is never evaluated as an
		// expression and io stays 0.
		if(!inOut.getData().equals("ALL")) io = this.inOut.value(inThisContext, line);
		if (io==0){
			
			JanelaDigital.getInput(1, true).setEnabled(false);
			JanelaDigital.getInput(2, true).setEnabled(false);
			JanelaDigital.getInput(3, true).setEnabled(false);
			JanelaDigital.getInput(4, true).setEnabled(false);
			JanelaDigital.getInput(5, true).setEnabled(false);
			JanelaDigital.getInput(6, true).setEnabled(false);
			JanelaDigital.getInput(7, true).setEnabled(false);
			JanelaDigital.getInput(8, true).setEnabled(false);
			
			JanelaDigital.getInput(1, false).setEnabled(false);
			JanelaDigital.getInput(2, false).setEnabled(false);
			JanelaDigital.getInput(3, false).setEnabled(false);
			JanelaDigital.getInput(4, false).setEnabled(false);
			JanelaDigital.getInput(5, false).setEnabled(false);
			JanelaDigital.getInput(6, false).setEnabled(false);
			JanelaDigital.getInput(7, false).setEnabled(false);
			JanelaDigital.getInput(8, false).setEnabled(false);
			
		}else{
			// The float is truncated by the cast, so a value of 2.7 selects input 2.
			if (JanelaDigital.getInput((int) io, true) == null) {
				inThisContext.informError(ErrorMessages.ERROR_INPUT, line, io + "");
			} else {
				JanelaDigital.getInput((int) io, true).setEnabled(false);
				JanelaDigital.getInput((int) io, false).setEnabled(false);
			}
		}
		
		return nextInstruction;
	}

}
