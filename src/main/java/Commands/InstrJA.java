package Commands;

//Serve para Mover o ponto da garra ao longo do eixo selecionado por SA
public class InstrJA extends AbstractInstruction {

	private static final int[] WARNINGS = { ErrorMessages.WARNING_AXISX, ErrorMessages.WARNING_AXISY,
			ErrorMessages.WARNING_AXISZ };

	private Nodo value;

	public InstrJA(Nodo value, int line) {
		this.value = value;
		this.line = line;
	}

	/**
	 * Moves the grasp point value mm along the selected axis, the gripper's angle kept; out of
	 * reach, the axis's warning is shown, nothing moves and the program goes on.
	 */
	public Instruction execute(BlockContext inThisContext) {
		int axis = InstrSA.selectedAxis;
		float[] target = inThisContext.getScene().getEixo();
		target[axis] += value.value(inThisContext, line);
		if (!inThisContext.getScene().cinematicaInversa(target[0], target[1], target[2], approachAngle(inThisContext, 1))) {
			inThisContext.informWarning(WARNINGS[axis], line, String.format("%.1f", target[axis]).replace(',', '.'));
		}
		return nextInstruction;
	}
}
