package Commands;

import Robo.Ponto;

import java.util.ArrayList;

//Serve para Ir em linha reta até cada ponto
public class InstrGL extends AbstractInstruction {

	private ArrayList nomePonto;
	private int approach;

	public InstrGL(ArrayList nomePonto, int approach, int line) {
		this.nomePonto = nomePonto;
		this.approach = approach;
		this.line = line;
	}

	/**
	 * The grasp point goes along the straight line to each point's X, Y, Z with the gripper at the
	 * approach's angle; a step out of reach ends the move there.
	 */
	public Instruction execute(BlockContext inThisContext) {
		float angle = approachAngle(inThisContext, approach);
		for (Object name : nomePonto) {
			Ponto ponto = point(inThisContext, (String) name);
			if (ponto == null) {
				return null;
			}
			if (!follow(inThisContext, straightLine(inThisContext.getScene().getEixo(), ponto.getEixo()), angle)) {
				inThisContext.informError(ErrorMessages.ERROR_GLINVALID, line, (String) name);
				return null;
			}
		}
		return nextInstruction;
	}
}
