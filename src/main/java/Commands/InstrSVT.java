package Commands;

//Serve para Guardar numa variável os milissegundos desde o início do relógio
public class InstrSVT extends AbstractInstruction {

	private String variableName;

	public InstrSVT(String variableName, int line) {
		this.variableName = variableName;
		this.line = line;
	}

	public Instruction execute(BlockContext inThisContext) {
		inThisContext.createVariable(variableName, (float) (System.currentTimeMillis() - inThisContext.getTimeStart()));
		return nextInstruction;
	}
}
