package Commands;

//Serve para Desligar a Saída
public class InstrOF extends InstrON {

	public InstrOF(Nodo inOut, int line) {
		super(inOut, line);
		this.on = false;
	}
}
