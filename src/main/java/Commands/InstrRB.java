/*
 * Sounds the platform's default beep through the AWT toolkit and goes on to the next instruction.
 */
package Commands;

import java.awt.Toolkit;

//Serve para Tocar a campainha
public class InstrRB extends AbstractInstruction {

	public InstrRB(int line) {
		this.line = line;
	}

	public Instruction execute(BlockContext inThisContext) {
		Toolkit.getDefaultToolkit().beep();
		return nextInstruction;
	}
}
