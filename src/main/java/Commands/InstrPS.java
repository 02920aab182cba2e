package Commands;

//Serve para Escrever uma mensagem no console
public class InstrPS extends AbstractInstruction {

	private String msg;

	public InstrPS(String msg, int line) {
		this.msg = msg;
		this.line = line;
	}

	public Instruction execute(BlockContext inThisContext) {
		inThisContext.printMessageConsole(msg);
		return nextInstruction;
	}
}
