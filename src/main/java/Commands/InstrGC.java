package Commands;

import Robo.Ponto;

import java.util.ArrayList;
import java.util.List;

//Serve para Ir em arco de círculo, passando por um ponto, até outro
public class InstrGC extends AbstractInstruction {

	private String nomeViaPonto;
	private String nomePonto;
	private int approach;

	public InstrGC(String nomeViaPonto, String nomePonto, int approach, int line) {
		this.nomeViaPonto = nomeViaPonto;
		this.nomePonto = nomePonto;
		this.approach = approach;
		this.line = line;
	}

	/**
	 * The grasp point goes along the circle through here, the via point and the final point, in
	 * steps of at most 10 mm; three points in a line give two straight moves.
	 */
	public Instruction execute(BlockContext inThisContext) {
		float angle = approachAngle(inThisContext, approach);
		Ponto via = point(inThisContext, nomeViaPonto);
		Ponto end = via == null ? null : point(inThisContext, nomePonto);
		if (end == null) {
			return null;
		}
		float[] s = inThisContext.getScene().getEixo(), v = via.getEixo(), f = end.getEixo();
		if (!follow(inThisContext, arc(s, v, f), angle)) {
			inThisContext.informError(ErrorMessages.ERROR_GLINVALID, line, nomePonto);
			return null;
		}
		return nextInstruction;
	}

	private static List<float[]> arc(float[] s, float[] v, float[] f) {
		double[] a = new double[3], b = new double[3];
		for (int i = 0; i < 3; i++) {
			a[i] = v[i] - s[i];
			b[i] = f[i] - s[i];
		}
		double[] n = cross(a, b);
		double nn = dot(n, n);
		if (nn <= 1e-6 * dot(a, a) * dot(b, b)) {
			List<float[]> path = straightLine(s, v);
			path.addAll(straightLine(v, f));
			return path;
		}
		// Centre of the circle through s, v and f, relative to s.
		double[] w = new double[3];
		for (int i = 0; i < 3; i++) {
			w[i] = dot(a, a) * b[i] - dot(b, b) * a[i];
		}
		double[] k = cross(w, n);
		double radius = Math.sqrt(dot(k, k)) / (2 * nn);
		double[] centre = new double[3], u = new double[3];
		for (int i = 0; i < 3; i++) {
			centre[i] = s[i] + k[i] / (2 * nn);
			u[i] = (s[i] - centre[i]) / radius;
			n[i] /= Math.sqrt(nn);
		}
		// Turning from s about n, the circle meets v before f.
		double[] perp = cross(n, u), cf = new double[3];
		for (int i = 0; i < 3; i++) {
			cf[i] = f[i] - centre[i];
		}
		double end = Math.atan2(dot(cf, perp), dot(cf, u));
		end = end < 0 ? end + 2 * Math.PI : end;
		int steps = Math.max(1, (int) Math.ceil(radius * end / 10));
		List<float[]> path = new ArrayList<float[]>();
		for (int j = 1; j <= steps; j++) {
			double t = end * j / steps;
			float[] p = new float[3];
			for (int i = 0; i < 3; i++) {
				p[i] = (float) (centre[i] + radius * (Math.cos(t) * u[i] + Math.sin(t) * perp[i]));
			}
			path.add(p);
		}
		return path;
	}

	private static double[] cross(double[] a, double[] b) {
		return new double[] { a[1] * b[2] - a[2] * b[1], a[2] * b[0] - a[0] * b[2], a[0] * b[1] - a[1] * b[0] };
	}

	private static double dot(double[] a, double[] b) {
		return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
	}
}
