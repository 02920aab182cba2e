package Commands;

//Serve para Retornar: encerra o bloco
public class InstrRT extends AbstractInstruction {

	public InstrRT(int line) {
		this.line = line;
	}

	public Instruction execute(BlockContext inThisContext) {
		return null;
	}
}
