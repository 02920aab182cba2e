/*
 * Closes the gripper fully through the scene with value 5.0f, or reports ERROR_SCENE when there is
 * no scene, then waits 400 ms before returning the next instruction.
 */
package Commands;

//Serve para Fechar a Garra
public class InstrCG extends AbstractInstruction {

	public InstrCG(int line) {
		this.line = line;
	}

	public Instruction execute(BlockContext inThisContext) {
		// Fecha totalmente a garra
		System.out.println("Executing CG...");
		if (inThisContext.getScene() == null)
			inThisContext.informError(ErrorMessages.ERROR_SCENE, line, "");
		else
			inThisContext.getScene().abrirFecharGarra(5.0f);

		try {
			Thread.sleep(400);
		} catch (InterruptedException e) {
			System.out.println(e.getMessage());
			inThisContext.stop();
		}
		return nextInstruction;
	}
}
