/*
 * Reads the program line by line, keeping a current block that SUB and END switch between
 * routines, and hands each other line to addInstruction, which picks the mnemonic, checks its
 * arguments and adds it to that block. Argument checks throw IllegalArgumentException, which parse
 * catches and turns into a syntax error. Expressions become Nodo trees through a recursive-descent
 * reader with a shared token cursor. Parsing stops at the first error of any kind.
 */
package Commands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Compiles a program's text into a context: one instruction per line, ending in ';', blank lines
 * skipped; "NAME:" is a label; "SUB name;" ... "END;" is a routine. A line it cannot read is a
 * syntax error, reported on the program's context, which stops it before it starts.
 */
public class Parser {

	/**
	 * An approach's number is its index plus one, so FREE is 1 and BACK is 5; an unknown word
	 * gives 0.
	 */
	private static final List<String> APPROACHES = Arrays.asList("FREE", "FRONT", "UP", "FIXED", "BACK");

	/**
	 * Group 1 is a number with optional decimals, a name with an optional ".field" such as P.X, or
	 * an operator; two-character comparisons come first so that "<=" is not read as "<". A lone
	 * "=" is not a token.
	 */
	private static final Pattern TOKEN = Pattern
			.compile("\\s*(\\d+(\\.\\d+)?|[A-Za-z_]\\w*(\\.\\w+)?|<=|>=|==|!=|[-+*/()<>])");

	public static void parse(String program, BlockContext context) {
		// The block receiving instructions: the program at first, a routine after SUB, its parent
		// again after END.
		BlockContext block = context;
		String[] lines = program.split("\n");
		for (int i = 0; i < lines.length; i++) {
			int line = i + 1;
			String text = lines[i].trim();
			try {
				if (text.isEmpty()) {
					continue;
				}
				// Labels are tested before the ';' check because they have no semicolon.
				if (text.matches("\\w+:")) {
					block.createLabel(text.substring(0, text.length() - 1), line);
					continue;
				}
				if (!text.endsWith(";")) {
					throw new IllegalArgumentException();
				}
				// The limit of 2 keeps the arguments' spacing; "GL A B, UP;" gives "GL" and "A B,
				// UP".
				String[] words = text.substring(0, text.length() - 1).trim().split("\\s+", 2);
				String rest = words.length > 1 ? words[1].trim() : "";
				// A SUB with no single-word name falls through to addInstruction, whose default
				// case makes it a syntax error.
				if (words[0].equals("SUB") && rest.matches("\\w+")) {
					block = block.createRoutine(rest);
				} else if (words[0].equals("END") && block != context) {
					block = block.getParentBlockContext();
				} else if (!addInstruction(block, words[0], rest, line)) {
					// False means ERROR_APPROACH was already reported, so no syntax error is
					// added.
					return;
				}
			} catch (IllegalArgumentException e) {
				// Reported on the program's context even when the line is inside a routine.
				context.informError(ErrorMessages.ERROR_SYNTAX, line, text);
				return;
			}
		}
	}

	/**
	 * Adds one instruction; false when its approach word is unknown (reported as ERROR_APPROACH).
	 * A line it cannot read throws IllegalArgumentException.
	 */
	private static boolean addInstruction(BlockContext block, String mnemonic, String rest, int line) {
		// An empty rest must give no arguments, since splitting "" would give one empty one.
		String[] args = rest.isEmpty() ? new String[0] : rest.split("\\s+");
		int approach = 1;
		// Only moves take an approach after a comma: "GP A B, FIXED" gives approach 4 and
		// arguments A and B.
		if (mnemonic.matches("G[PLCS]") && rest.contains(",")) {
			String word = rest.substring(rest.indexOf(',') + 1).trim();
			approach = APPROACHES.indexOf(word) + 1;
			if (approach == 0) {
				block.informError(ErrorMessages.ERROR_APPROACH, line, "'" + word + "' ");
				return false;
			}
			args = rest.substring(0, rest.indexOf(',')).trim().split("\\s+");
		}
		switch (mnemonic) {
		case "OG":
			none(args);
			block.addInstrOG(line);
			break;
		case "CG":
			none(args);
			block.addInstrCG(line);
			break;
		case "RB":
			none(args);
			block.addInstrRB(line);
			break;
		case "RT":
			none(args);
			block.addInstrRT(line);
			break;
		case "PH":
			none(args);
			block.addInstrPH(line);
			break;
		case "WT":
			// Stricter than word(): a number or one plain name, with no dots.
			require(rest.matches("\\d+(\\.\\d+)?|[A-Za-z_]\\w*"));
			block.addInstrWT(word(args), line);
			break;
		case "JU":
			block.addInstrJU(word(args), line);
			break;
		case "CS":
			block.addInstrCS(word(args), line);
			break;
		case "RP":
			block.addInstrRP(word(args), line);
			break;
		case "SA":
			block.addInstrSA(word(args), line);
			break;
		case "SVS":
			block.addInstrSVS(word(args), line);
			break;
		case "SVT":
			block.addInstrSVT(word(args), line);
			break;
		case "GP":
			block.addInstrGP(points(args), approach, line);
			break;
		case "GL":
			block.addInstrGL(points(args), approach, line);
			break;
		case "GS":
			block.addInstrGS(points(args), approach, line);
			break;
		case "GC":
			// The via point, then the final point.
			require(args.length == 2);
			block.addInstrGC(args[0], args[1], approach, line);
			break;
		case "SV":
			// The name comes before the first '='; "X = 3+4" gives X and the expression "3+4".
			require(rest.matches("\\w+\\s*=.+"));
			block.addInstrSVC(new Nodo(rest.substring(0, rest.indexOf('=')).trim()),
					expression(rest.substring(rest.indexOf('=') + 1)), line);
			break;
		case "IF":
			// The label is last and the rest is rejoined as the expression: "IF A > 3 L1" gives "A
			// > 3" and L1.
			block.addInstrIF(expressionBefore(args, 1), args[args.length - 1], line);
			break;
		case "IL":
			block.addInstrIL(expressionBefore(args, 1), args[args.length - 1], line);
			break;
		case "II":
			// The arguments are evaluated left to right, so expressionBefore has already required
			// more than two before onOff reads the one before last.
			block.addInstrII(expressionBefore(args, 2), onOff(args), args[args.length - 1], line);
			break;
		case "OI":
			block.addInstrOI(expressionBefore(args, 2), onOff(args), args[args.length - 1], line);
			break;
		case "EI":
			block.addInstrEI(inOut(rest), line);
			break;
		case "DI":
			block.addInstrDI(inOut(rest), line);
			break;
		case "ON":
			block.addInstrON(inOut(rest), line);
			break;
		case "OF":
			block.addInstrOF(inOut(rest), line);
			break;
		case "JA":
			block.addInstrJA(expression(rest), line);
			break;
		case "PS":
			// The message is kept as written, spaces included.
			block.addInstrPS(rest, line);
			break;
		default:
			throw new IllegalArgumentException(mnemonic);
		}
		return true;
	}

	private static void none(String[] args) {
		require(args.length == 0);
	}

	/**
	 * The one argument: a name or a number.
	 */
	private static String word(String[] args) {
		require(args.length == 1 && args[0].matches("[\\w.]+"));
		return args[0];
	}

	private static ArrayList<String> points(String[] args) {
		// "GP , UP;" leaves one empty argument, which is refused here.
		require(args.length > 0 && !args[0].isEmpty());
		return new ArrayList<String>(Arrays.asList(args));
	}

	/**
	 * The expression written before the last n arguments.
	 */
	private static Nodo expressionBefore(String[] args, int n) {
		require(args.length > n);
		return expression(String.join(" ", Arrays.copyOfRange(args, 0, args.length - n)));
	}

	/**
	 * ON or OFF, the argument before the label.
	 */
	private static boolean onOff(String[] args) {
		require(args[args.length - 2].matches("ON|OFF"));
		return args[args.length - 2].equals("ON");
	}

	private static Nodo inOut(String rest) {
		return rest.equals("ALL") ? new Nodo("ALL") : expression(rest);
	}

	private static void require(boolean condition) {
		if (!condition) {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Reads an expression: comparisons over sums over products over signed numbers, names and
	 * parenthesised expressions.
	 */
	private static Nodo expression(String text) {
		List<String> tokens = new ArrayList<String>();
		Matcher matcher = TOKEN.matcher(text);
		int end = 0;
		// Tokens are taken only while each starts where the last ended; in "3 $ 4" reading stops
		// after 3 and the leftover " $ 4" fails the next check.
		while (matcher.find() && matcher.start() == end) {
			tokens.add(matcher.group(1));
			end = matcher.end();
		}
		require(text.substring(end).isBlank());
		// A one-element array lets every recursive call advance the same cursor.
		int[] position = { 0 };
		Nodo node = comparison(tokens, position);
		// Every token must be used, so "3 4" is refused.
		require(position[0] == tokens.size());
		return node;
	}

	private static Nodo comparison(List<String> tokens, int[] position) {
		Nodo node = sum(tokens, position);
		// Comparisons chain from the left: "1 < 2 < 3" is (1 < 2) < 3, which gives 1.
		while (position[0] < tokens.size() && tokens.get(position[0]).matches("<=?|>=?|==|!=")) {
			String operator = tokens.get(position[0]++);
			node = new Nodo(operator, node, sum(tokens, position));
		}
		return node;
	}

	private static Nodo sum(List<String> tokens, int[] position) {
		Nodo node = product(tokens, position);
		while (position[0] < tokens.size() && tokens.get(position[0]).matches("[-+]")) {
			String operator = tokens.get(position[0]++);
			node = new Nodo(operator, node, product(tokens, position));
		}
		return node;
	}

	private static Nodo product(List<String> tokens, int[] position) {
		Nodo node = factor(tokens, position);
		while (position[0] < tokens.size() && tokens.get(position[0]).matches("[*/]")) {
			String operator = tokens.get(position[0]++);
			node = new Nodo(operator, node, factor(tokens, position));
		}
		return node;
	}

	private static Nodo factor(List<String> tokens, int[] position) {
		require(position[0] < tokens.size());
		String token = tokens.get(position[0]++);
		if (token.equals("-")) {
			// Unary minus is 0 minus the next factor and binds tighter than products: "-2*3" is
			// (0-2)*3.
			return new Nodo("-", new Nodo("0"), factor(tokens, position));
		}
		if (token.equals("(")) {
			Nodo node = comparison(tokens, position);
			require(position[0] < tokens.size() && tokens.get(position[0]++).equals(")"));
			return node;
		}
		// An operator here, as in "3 + * 4", is refused.
		require(token.matches("[\\w.]+"));
		return new Nodo(token);
	}
}
