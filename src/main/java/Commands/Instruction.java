package Commands;

/**
 * One instruction of a program. execute runs it and gives the instruction that comes next, or
 * null at the end of the block.
 */
public interface Instruction {

	public Instruction execute(BlockContext inThisContext);

	public Instruction executeSimulation(BlockContext inThisContext);

	public void setNext(Instruction next);

	public int getLine();
}
