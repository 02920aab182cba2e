package Commands;

//Serve para Atribuir o valor de uma expressão a uma variável
public class InstrSVC extends AbstractInstruction {

	private Nodo variable;
	private Nodo value;

	public InstrSVC(Nodo variable, Nodo value, int line) {
		this.variable = variable;
		this.value = value;
		this.line = line;
	}

	public Instruction execute(BlockContext inThisContext) {
		inThisContext.createVariable(variable.getData(), value.value(inThisContext, line));
		return nextInstruction;
	}
}
