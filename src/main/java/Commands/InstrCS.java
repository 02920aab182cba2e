/*
 * Runs the named subroutine to completion through the context, reports ERROR_SUBROUTINE for an
 * unknown name, then returns the next instruction.
 */
package Commands;

public class InstrCS extends AbstractInstruction {

	private String routineName;

	public InstrCS(String routineName, int line) {
		this.routineName = routineName;
		this.line = line;
	}

	public Instruction execute(BlockContext inThisContext) {
		// Executa uma subrotina
		System.out.println("CS" + routineName);
		if (inThisContext.executeRoutine(routineName) == false) {
			inThisContext.informError(ErrorMessages.ERROR_SUBROUTINE, line, routineName);
		}
		return nextInstruction;
		
	}

}
