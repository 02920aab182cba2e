package Commands;

//Serve para Abrir a Garra
public class InstrOG extends AbstractInstruction {

	public InstrOG(int line) {
		this.line = line;
	}

	public Instruction execute(BlockContext inThisContext) {
		// Abre totalmente a garra, como InstrCG a fecha
		System.out.println("Executing OG...");
		if (inThisContext.getScene() == null)
			inThisContext.informError(ErrorMessages.ERROR_SCENE, line, "");
		else
			inThisContext.getScene().abrirFecharGarra(4.0f);
		pause(inThisContext, 400);
		return nextInstruction;
	}
}
