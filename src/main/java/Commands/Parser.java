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

	private static final List<String> APPROACHES = Arrays.asList("FREE", "FRONT", "UP", "FIXED", "BACK");

	private static final Pattern TOKEN = Pattern
			.compile("\\s*(\\d+(\\.\\d+)?|[A-Za-z_]\\w*(\\.\\w+)?|<=|>=|==|!=|[-+*/()<>])");

	public static void parse(String program, BlockContext context) {
		BlockContext block = context;
		String[] lines = program.split("\n");
		for (int i = 0; i < lines.length; i++) {
			int line = i + 1;
			String text = lines[i].trim();
			try {
				if (text.isEmpty()) {
					continue;
				}
				if (text.matches("\\w+:")) {
					block.createLabel(text.substring(0, text.length() - 1), line);
					continue;
				}
				if (!text.endsWith(";")) {
					throw new IllegalArgumentException();
				}
				String[] words = text.substring(0, text.length() - 1).trim().split("\\s+", 2);
				String rest = words.length > 1 ? words[1].trim() : "";
				if (words[0].equals("SUB") && rest.matches("\\w+")) {
					block = block.createRoutine(rest);
				} else if (words[0].equals("END") && block != context) {
					block = block.getParentBlockContext();
				} else if (!addInstruction(block, words[0], rest, line)) {
					return;
				}
			} catch (IllegalArgumentException e) {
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
		String[] args = rest.isEmpty() ? new String[0] : rest.split("\\s+");
		int approach = 1;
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
		case "CG":
		case "RB":
		case "RT":
		case "PH":
			require(args.length == 0);
			if (mnemonic.equals("OG")) {
				block.addInstrOG(line);
			} else if (mnemonic.equals("CG")) {
				block.addInstrCG(line);
			} else if (mnemonic.equals("RB")) {
				block.addInstrRB(line);
			} else if (mnemonic.equals("RT")) {
				block.addInstrRT(line);
			} else {
				block.addInstrPH(line);
			}
			break;
		case "WT":
		case "JU":
		case "CS":
		case "RP":
		case "SA":
		case "SVS":
		case "SVT":
			require(args.length == 1 && args[0].matches("[\\w.]+"));
			if (mnemonic.equals("WT")) {
				block.addInstrWT(args[0], line);
			} else if (mnemonic.equals("JU")) {
				block.addInstrJU(args[0], line);
			} else if (mnemonic.equals("CS")) {
				block.addInstrCS(args[0], line);
			} else if (mnemonic.equals("RP")) {
				block.addInstrRP(args[0], line);
			} else if (mnemonic.equals("SA")) {
				block.addInstrSA(args[0], line);
			} else if (mnemonic.equals("SVS")) {
				block.addInstrSVS(args[0], line);
			} else {
				block.addInstrSVT(args[0], line);
			}
			break;
		case "GP":
		case "GL":
		case "GS":
			require(args.length > 0 && !args[0].isEmpty());
			ArrayList<String> points = new ArrayList<String>(Arrays.asList(args));
			if (mnemonic.equals("GP")) {
				block.addInstrGP(points, approach, line);
			} else if (mnemonic.equals("GL")) {
				block.addInstrGL(points, approach, line);
			} else {
				block.addInstrGS(points, approach, line);
			}
			break;
		case "GC":
			require(args.length == 2);
			block.addInstrGC(args[0], args[1], approach, line);
			break;
		case "SV":
			require(rest.matches("\\w+\\s*=.+"));
			block.addInstrSVC(new Nodo(rest.substring(0, rest.indexOf('=')).trim()),
					expression(rest.substring(rest.indexOf('=') + 1)), line);
			break;
		case "IF":
		case "IL":
			require(args.length > 1);
			String label = args[args.length - 1];
			Nodo condition = expression(String.join(" ", Arrays.copyOfRange(args, 0, args.length - 1)));
			if (mnemonic.equals("IF")) {
				block.addInstrIF(condition, label, line);
			} else {
				block.addInstrIL(condition, label, line);
			}
			break;
		case "II":
		case "OI":
			require(args.length > 2 && args[args.length - 2].matches("ON|OFF"));
			Nodo io = expression(String.join(" ", Arrays.copyOfRange(args, 0, args.length - 2)));
			boolean on = args[args.length - 2].equals("ON");
			if (mnemonic.equals("II")) {
				block.addInstrII(io, on, args[args.length - 1], line);
			} else {
				block.addInstrOI(io, on, args[args.length - 1], line);
			}
			break;
		case "EI":
		case "DI":
		case "ON":
		case "OF":
			Nodo inOut = rest.equals("ALL") ? new Nodo("ALL") : expression(rest);
			if (mnemonic.equals("EI")) {
				block.addInstrEI(inOut, line);
			} else if (mnemonic.equals("DI")) {
				block.addInstrDI(inOut, line);
			} else if (mnemonic.equals("ON")) {
				block.addInstrON(inOut, line);
			} else {
				block.addInstrOF(inOut, line);
			}
			break;
		case "JA":
			block.addInstrJA(expression(rest), line);
			break;
		case "PS":
			block.addInstrPS(rest, line);
			break;
		default:
			throw new IllegalArgumentException(mnemonic);
		}
		return true;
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
	static Nodo expression(String text) {
		List<String> tokens = new ArrayList<String>();
		Matcher matcher = TOKEN.matcher(text);
		int end = 0;
		while (matcher.find() && matcher.start() == end) {
			tokens.add(matcher.group(1));
			end = matcher.end();
		}
		require(text.substring(end).isBlank());
		int[] position = { 0 };
		Nodo node = comparison(tokens, position);
		require(position[0] == tokens.size());
		return node;
	}

	private static Nodo comparison(List<String> tokens, int[] position) {
		Nodo node = sum(tokens, position);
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
			return new Nodo("-", new Nodo("0"), factor(tokens, position));
		}
		if (token.equals("(")) {
			Nodo node = comparison(tokens, position);
			require(position[0] < tokens.size() && tokens.get(position[0]++).equals(")"));
			return node;
		}
		require(token.matches("[\\w.]+"));
		return new Nodo(token);
	}
}
