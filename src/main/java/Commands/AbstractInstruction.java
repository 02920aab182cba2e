package Commands;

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
	
	

}
