package Commands;

//Serve para Pular para um label quando a condição não é 0
public class InstrIF extends AbstractInstruction {

	private Nodo condition;
	private String toLabel;

	public InstrIF(Nodo condition, String toLabel, int line) {
		this.condition = condition;
		this.toLabel = toLabel;
		this.line = line;
	}

	public Instruction execute(BlockContext inThisContext) {
		if (condition.value(inThisContext, line) != 0) {
			return jump(inThisContext, toLabel);
		}
		return nextInstruction;
	}
}
