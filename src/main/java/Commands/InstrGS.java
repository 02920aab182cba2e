package Commands;

import Robo.Ponto;

import java.util.ArrayList;
import java.util.List;

//Serve para Ir ao longo de uma spline pelos pontos
public class InstrGS extends AbstractInstruction {

	private ArrayList nomePonto;
	private int approach;

	public InstrGS(ArrayList nomePonto, int approach, int line) {
		this.nomePonto = nomePonto;
		this.approach = approach;
		this.line = line;
	}

	/**
	 * The grasp point goes along a Catmull-Rom spline from here through every point, in steps of
	 * at most 5 mm of chord; at least four points are needed. A step out of reach cancels the rest
	 * of the move.
	 */
	public Instruction execute(BlockContext inThisContext) {
		if (nomePonto.size() < 4) {
			inThisContext.informError(ErrorMessages.ERROR_POINT_NUMBER_GS, line, "");
			return null;
		}
		float angle = approachAngle(inThisContext, approach);
		List<float[]> knots = new ArrayList<float[]>();
		knots.add(inThisContext.getScene().getEixo());
		for (Object name : nomePonto) {
			Ponto ponto = point(inThisContext, (String) name);
			if (ponto == null) {
				return null;
			}
			knots.add(ponto.getEixo());
		}
		for (int i = 0; i + 1 < knots.size(); i++) {
			float[] p0 = knots.get(Math.max(i - 1, 0)), p1 = knots.get(i), p2 = knots.get(i + 1),
					p3 = knots.get(Math.min(i + 2, knots.size() - 1));
			double chord = Math.sqrt((p2[0] - p1[0]) * (p2[0] - p1[0]) + (p2[1] - p1[1]) * (p2[1] - p1[1])
					+ (p2[2] - p1[2]) * (p2[2] - p1[2]));
			int steps = Math.max(1, (int) Math.ceil(chord / 5));
			List<float[]> path = new ArrayList<float[]>();
			for (int k = 1; k <= steps; k++) {
				float t = (float) k / steps;
				float[] p = new float[3];
				for (int j = 0; j < 3; j++) {
					p[j] = 0.5f * (2 * p1[j] + (p2[j] - p0[j]) * t + (2 * p0[j] - 5 * p1[j] + 4 * p2[j] - p3[j]) * t * t
							+ (3 * p1[j] - p0[j] - 3 * p2[j] + p3[j]) * t * t * t);
				}
				path.add(p);
			}
			if (!follow(inThisContext, path, angle)) {
				inThisContext.informError(ErrorMessages.ERROR_POINT_GSM, line, "'" + nomePonto.get(i) + "' ");
				return null;
			}
		}
		return nextInstruction;
	}
}
