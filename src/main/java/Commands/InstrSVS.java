package Commands;

//Serve para Iniciar o relógio: a variável vale 0
public class InstrSVS extends AbstractInstruction {

	private String variableName;

	public InstrSVS(String variableName, int line) {
		this.variableName = variableName;
		this.line = line;
	}

	public Instruction execute(BlockContext inThisContext) {
		inThisContext.initTimeStart();
		inThisContext.createVariable(variableName, 0f);
		return nextInstruction;
	}
}
