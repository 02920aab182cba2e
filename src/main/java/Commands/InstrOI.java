package Commands;

//Serve para Armar uma interrupção na saída: ao ligar (ou desligar) o programa segue no label
public class InstrOI extends InstrII {

	public InstrOI(Nodo ioToken, boolean onOff, String toLabel, int line) {
		super(ioToken, onOff, toLabel, line);
		this.input = false;
	}
}
