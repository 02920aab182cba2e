package Commands;

import Robo.Ponto;

import garmelia.JanelaPonto;

//Serve para Gravar a posição atual como um ponto
public class InstrRP extends AbstractInstruction {

	private String namePoint;

	public InstrRP(String namePoint, int line) {
		this.namePoint = namePoint;
		this.line = line;
	}

	/**
	 * A name already in the point list is only warned about, and the program goes on.
	 */
	public Instruction execute(BlockContext inThisContext) {
		if (inThisContext.verificaPontos(namePoint, line) != -1) {
			inThisContext.informWarning(ErrorMessages.WARNING_POINTDEFINED, line, namePoint);
		} else {
			JanelaPonto.setListaDePontos(
					new Ponto(namePoint, inThisContext.getScene().getEixo(), inThisContext.getScene().getAngulos()));
		}
		return nextInstruction;
	}
}
