package Commands;

//Serve para Voltar à posição inicial
public class InstrPH extends AbstractInstruction {

	public InstrPH(int line) {
		this.line = line;
	}

	public Instruction execute(BlockContext inThisContext) {
		inThisContext.getScene().setPosInicial();
		return nextInstruction;
	}
}
