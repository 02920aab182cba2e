package Commands;

//Serve para Esperar um tempo (em milissegundos)
public class InstrWT extends AbstractInstruction {

	private String timeValue;

	public InstrWT(String timeValue, int line) {
		this.timeValue = timeValue;
		this.line = line;
	}

	/**
	 * The time is a number or the name of a variable.
	 */
	public Instruction execute(BlockContext inThisContext) {
		pause(inThisContext, (long) new Nodo(timeValue).value(inThisContext, line));
		return nextInstruction;
	}
}
