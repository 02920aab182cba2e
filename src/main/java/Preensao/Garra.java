package Preensao;

/**
 * The gripper's opening between the fingers, in scene units.
 */
public class Garra {

	public static final float ABERTA = 0.12f;

	private float abertura = ABERTA;

	public void abrir() {
		abertura = ABERTA;
	}

	public void fechar(float largura) {
		abertura = Math.min(largura, ABERTA);
	}

	public float getAbertura() {
		return abertura;
	}
}
