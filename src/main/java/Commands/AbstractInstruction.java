package Commands;

import Robo.Ponto;

import java.util.ArrayList;
import java.util.List;

import garmelia.CenaX3D;
import garmelia.JanelaDigital;
import garmelia.JanelaPonto;

/**
 * Instructions form a singly linked list through nextInstruction. By default, simulation only
 * advances to the next one.
 */
public abstract class AbstractInstruction implements Instruction {

	protected Instruction nextInstruction;
	protected int line;

	public void setNext(Instruction next) {
		this.nextInstruction = next;
	}
	
	public Instruction executeSimulation(BlockContext inThisContext) {
		return nextInstruction;
	}
	
	public int getLine(){
		return this.line;
	}
	
	/**
	 * Sets elevation so that elevation + beta + gama matches the target grip angle: FRONT 90, UP
	 * 180, BACK -90. It applies only if the resulting elevation lies within [-130, 130]; otherwise
	 * it warns and leaves elevation unchanged. Example: beta 30, gama 20 with FRONT gives
	 * elevation 40. Any other approach value leaves elevation as it is.
	 */
	public void setApproach(BlockContext inThisContext, int approach, int line){

				switch (approach) {
				case 2:
					if (90 - (inThisContext.getScene().getBeta() + inThisContext.getScene().getGama()) <= 130 && 90
							- (inThisContext.getScene().getBeta() + inThisContext.getScene().getGama()) >= -130) {
						inThisContext.getScene().setElevacao(
								90 - (inThisContext.getScene().getBeta() + inThisContext.getScene().getGama()));
					} else {
						inThisContext.informWarning(ErrorMessages.WARNING_APPROACH, line, "FRONT");
					}
					break;
				case 3:
					if (180 - (inThisContext.getScene().getBeta() + inThisContext.getScene().getGama()) <= 130 && 180
							- (inThisContext.getScene().getBeta() + inThisContext.getScene().getGama()) >= -130) {
						inThisContext.getScene().setElevacao(
								180 - (inThisContext.getScene().getBeta() + inThisContext.getScene().getGama()));
					} else {
						inThisContext.informWarning(ErrorMessages.WARNING_APPROACH, line, "UP");
					}
					break;
				case 4:
					// FIXED rebuilds the current grip angle, so the elevation written back equals
					// the current one.
					float anguloGarra = inThisContext.getScene().getElevacao()
							+ inThisContext.getScene().getBeta() + inThisContext.getScene().getGama();
					if (anguloGarra - (inThisContext.getScene().getBeta() + inThisContext.getScene().getGama()) <= 130
							&& anguloGarra - (inThisContext.getScene().getBeta()
									+ inThisContext.getScene().getGama()) >= -130) {
						inThisContext.getScene().setElevacao(
								anguloGarra - (inThisContext.getScene().getBeta() + inThisContext.getScene().getGama()));
					} else {
						inThisContext.informWarning(ErrorMessages.WARNING_APPROACH, line, "FIXED");
					}
					break;
				case 5:
					if (-90 - (inThisContext.getScene().getBeta() + inThisContext.getScene().getGama()) <= 130 && -90
							- (inThisContext.getScene().getBeta() + inThisContext.getScene().getGama()) >= -130) {
						inThisContext.getScene().setElevacao(
								-90 - (inThisContext.getScene().getBeta() + inThisContext.getScene().getGama()));
					} else {
						inThisContext.informWarning(ErrorMessages.WARNING_APPROACH, line, "BACK");
					}
					break;
				}
	
	}
	
	

	/**
	 * Holds the thread ms milliseconds. An interrupt stops the context.
	 */
	protected void pause(BlockContext inThisContext, long ms) {
		try {
			Thread.sleep(Math.max(0, ms));
		} catch (InterruptedException e) {
			System.out.println(e.getMessage());
			inThisContext.stop();
		}
	}

	/**
	 * The instruction of the label; an unknown label is reported as an error and gives null.
	 */
	protected Instruction jump(BlockContext inThisContext, String label) {
		Instruction target = inThisContext.getInstrForLabel(label);
		if (target == null) {
			inThisContext.informError(ErrorMessages.ERROR_LABEL, line, label);
		}
		return target;
	}

	/**
	 * The input or output an instruction names: 0 for ALL (or an expression giving 0), else 1 to
	 * 8; another number is reported as ERROR_INPUT and gives -1.
	 */
	protected int ioNumber(BlockContext inThisContext, Nodo inOut) {
		float io = inOut.getData().equals("ALL") ? 0 : inOut.value(inThisContext, line);
		if (io != 0 && JanelaDigital.getInput((int) io, true) == null) {
			inThisContext.informError(ErrorMessages.ERROR_INPUT, line, io + "");
			return -1;
		}
		return (int) io;
	}

	/**
	 * The named point of the point list; an unknown name is reported as an error and gives null.
	 */
	protected Ponto point(BlockContext inThisContext, String name) {
		int index = inThisContext.verificaPontos(name, line);
		if (index == -1) {
			inThisContext.informError(ErrorMessages.ERROR_POINT_NOT_DEFINED, line, name);
			return null;
		}
		return (Ponto) JanelaPonto.getListaDePontos().getObjeto(index);
	}

	/**
	 * The gripper's absolute angle kept while the grasp point moves: FRONT 90, UP 180, BACK -90;
	 * FREE and FIXED keep the current one.
	 */
	protected float approachAngle(BlockContext inThisContext, int approach) {
		CenaX3D scene = inThisContext.getScene();
		switch (approach) {
		case 2:
			return 90;
		case 3:
			return 180;
		case 5:
			return -90;
		default:
			return scene.getBeta() + scene.getGama() + scene.getElevacao();
		}
	}

	/**
	 * Moves the grasp point through the points (X, Y, Z in mm) by inverse kinematics at the
	 * gripper angle given, 20 ms a step. False at the first point out of reach, where the arm
	 * stays at the step before.
	 */
	protected boolean follow(BlockContext inThisContext, List<float[]> path, float angle) {
		for (float[] p : path) {
			if (!inThisContext.getScene().cinematicaInversa(p[0], p[1], p[2], angle)) {
				return false;
			}
			pause(inThisContext, 20);
		}
		return true;
	}

	/**
	 * Points at most 10 mm apart along the straight line from a to b, b included.
	 */
	protected static List<float[]> straightLine(float[] a, float[] b) {
		double length = Math.sqrt((b[0] - a[0]) * (b[0] - a[0]) + (b[1] - a[1]) * (b[1] - a[1]) + (b[2] - a[2]) * (b[2] - a[2]));
		int steps = Math.max(1, (int) Math.ceil(length / 10));
		List<float[]> path = new ArrayList<float[]>();
		for (int k = 1; k <= steps; k++) {
			float t = (float) k / steps;
			path.add(new float[] { a[0] + (b[0] - a[0]) * t, a[1] + (b[1] - a[1]) * t, a[2] + (b[2] - a[2]) * t });
		}
		return path;
	}

}
