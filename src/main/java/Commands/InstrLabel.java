package Commands;

// Marca a posição de um label; só passa adiante
public class InstrLabel extends AbstractInstruction {

	private String name;

	public InstrLabel(String name, int line) {
		this.name = name;
		this.line = line;
	}

	public Instruction execute(BlockContext inThisContext) {
		System.out.println("Label " + name);
		return nextInstruction;
	}
}
