package Commands;

import garmelia.CenaX3D;

//Serve para Pular para um label quando a junta está num limite
public class InstrIL extends AbstractInstruction {

	private Nodo axis;
	private String toLabel;

	public InstrIL(Nodo axis, String toLabel, int line) {
		this.axis = axis;
		this.toLabel = toLabel;
		this.line = line;
	}

	/**
	 * Joints 1 to 5: base, arm, forearm, elevation, rotation.
	 */
	public Instruction execute(BlockContext inThisContext) {
		int joint = (int) axis.value(inThisContext, line);
		if (joint < 1 || joint > 5) {
			inThisContext.informError(ErrorMessages.ERROR_IL_AXIS, line, "" + joint);
			return null;
		}
		float angle = inThisContext.getScene().getAngulos()[joint - 1];
		if (angle <= CenaX3D.LIMITES[joint - 1][0] || angle >= CenaX3D.LIMITES[joint - 1][1]) {
			return jump(inThisContext, toLabel);
		}
		return nextInstruction;
	}
}
