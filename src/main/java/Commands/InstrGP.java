package Commands;

import Robo.Ponto;

import java.util.ArrayList;

import garmelia.CenaX3D;

//Serve para Ir até cada ponto, junta por junta
public class InstrGP extends AbstractInstruction {

	private ArrayList nomePonto;
	private int approach;

	public InstrGP(ArrayList nomePonto, int approach, int line) {
		this.nomePonto = nomePonto;
		this.approach = approach;
		this.line = line;
	}

	/**
	 * For each point the five joints go to its angles together, in steps of at most 2 degrees every
	 * 20 ms; the approach is applied at the end.
	 */
	public Instruction execute(BlockContext inThisContext) {
		CenaX3D scene = inThisContext.getScene();
		for (Object name : nomePonto) {
			Ponto ponto = point(inThisContext, (String) name);
			if (ponto == null) {
				return null;
			}
			float[] start = scene.getAngulos(), end = ponto.getAngulos();
			float largest = 0;
			for (int i = 0; i < 5; i++) {
				largest = Math.max(largest, Math.abs(end[i] - start[i]));
			}
			int steps = Math.max(1, (int) Math.ceil(largest / 2));
			for (int k = 1; k <= steps; k++) {
				float[] angles = new float[5];
				for (int i = 0; i < 5; i++) {
					angles[i] = start[i] + (end[i] - start[i]) * k / steps;
				}
				scene.setAngulos(angles);
				pause(inThisContext, 20);
			}
		}
		setApproach(inThisContext, approach, line);
		return nextInstruction;
	}
}
