package Commands;

//Serve para Pular para um label
public class InstrJU extends AbstractInstruction {

	private String toLabel;

	public InstrJU(String toLabel, int line) {
		this.toLabel = toLabel;
		this.line = line;
	}

	public Instruction execute(BlockContext inThisContext) {
		return jump(inThisContext, toLabel);
	}
}
