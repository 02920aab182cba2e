package Commands;

import java.util.HashMap;
import java.util.Map;

import garmelia.CenaX3D;

/**
 * A block of a program: its instructions as the linked list, run one after another on the
 * context's own thread (run) or on the caller's (executeBlockInstructions, for routines). A
 * routine's context shares its parent's label, routine and variable maps.
 */
public class ScriptingBlockContext extends AbstractBlockContext {

	/**
	 * The three maps a program's contexts share.
	 */
	private static class Maps {
		Map<String, InstrLabel> labels = new HashMap<String, InstrLabel>();
		Map<String, BlockContext> routines = new HashMap<String, BlockContext>();
		Map<String, Float> variables = new HashMap<String, Float>();
	}

	private final Maps maps;
	private Instruction first;
	private Instruction last;
	private Instruction current;

	public ScriptingBlockContext(BlockContext parent, CenaX3D scene) {
		this(parent, scene, parent == null ? new Maps() : ((ScriptingBlockContext) parent).maps);
	}

	private ScriptingBlockContext(BlockContext parent, CenaX3D scene, Maps maps) {
		super(parent, maps.labels, maps.routines, maps.variables, scene);
		this.maps = maps;
	}

	protected void addInstr(Instruction instr) {
		if (first == null) {
			first = instr;
		} else {
			last.setNext(instr);
		}
		last = instr;
	}

	/**
	 * A routine starts without touching the program's clock.
	 */
	public void inicializeProgram() {
		current = first;
		if (parent == null) {
			initTimeStart();
		}
	}

	/**
	 * A routine's context never runs as a thread of its own, so an error in it also stops the
	 * program's context, whose thread runs the routine.
	 */
	public void informError(int errorMessage, int lineError, String complements) {
		super.informError(errorMessage, lineError, complements);
		BlockContext program = this;
		while (program.getParentBlockContext() != null) {
			program = program.getParentBlockContext();
		}
		program.stop();
	}

	/**
	 * Routines read and start the program's clock.
	 */
	public long getTimeStart() {
		return parent == null ? super.getTimeStart() : parent.getTimeStart();
	}

	public void initTimeStart() {
		if (parent == null) {
			super.initTimeStart();
		} else {
			parent.initTimeStart();
		}
	}

	/**
	 * Runs the current instruction and shows its line; a pending interruption then decides where
	 * the block goes on.
	 */
	public void executeNextInstruction() {
		writeFeedbackLine(current.getLine());
		current = current.execute(this);
		synchronized (this) {
			if (interruptInstr != null) {
				current = interruptInstr;
				interruptInstr = null;
			}
		}
	}

	public void executeBlockInstructions() {
		inicializeProgram();
		while (current != null) {
			executeNextInstruction();
		}
	}

	public void run() {
		do {
			executeBlockInstructions();
		} while (loop);
		writeFeedback(1, "");
	}
}
