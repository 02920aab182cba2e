package Commands;

import Robo.Ponto;

import garmelia.JanelaPonto;

/**
 * A node of an expression: a number, a variable, a point's coordinate (P.X, P.Y, P.Z), the word
 * ALL, or an operator (+ - * / < <= > >= == !=) over two nodes. Comparisons give 1 or 0.
 */
public class Nodo {

	private String data;
	private Nodo left;
	private Nodo right;

	public Nodo(String data) {
		this.data = data;
	}

	public Nodo(String operator, Nodo left, Nodo right) {
		this.data = operator;
		this.left = left;
		this.right = right;
	}

	public String getData() {
		return data;
	}

	/**
	 * A name that is not a variable, a point that is not in the list or an axis other than X, Y
	 * and Z is reported as an error, which stops the running context.
	 */
	public float value(BlockContext inThisContext, int line) {
		if (left != null) {
			float a = left.value(inThisContext, line), b = right.value(inThisContext, line);
			switch (data) {
			case "+":
				return a + b;
			case "-":
				return a - b;
			case "*":
				return a * b;
			case "/":
				return a / b;
			case "<":
				return a < b ? 1 : 0;
			case "<=":
				return a <= b ? 1 : 0;
			case ">":
				return a > b ? 1 : 0;
			case ">=":
				return a >= b ? 1 : 0;
			case "==":
				return a == b ? 1 : 0;
			default:
				return a != b ? 1 : 0;
			}
		}
		if (Character.isDigit(data.charAt(0))) {
			return Float.parseFloat(data);
		}
		int dot = data.indexOf('.');
		if (dot > 0) {
			String pointName = data.substring(0, dot), axis = data.substring(dot + 1);
			int index = inThisContext.verificaPontos(pointName, line);
			if (index == -1) {
				inThisContext.informError(ErrorMessages.ERROR_POINTPOSITION, line, pointName);
				return 0;
			}
			if (axis.length() != 1 || "XYZ".indexOf(axis) < 0) {
				inThisContext.informError(ErrorMessages.ERROR_POINTOPERATOR, line, axis);
				return 0;
			}
			return ((Ponto) JanelaPonto.getListaDePontos().getObjeto(index)).getEixo()["XYZ".indexOf(axis)];
		}
		if (!inThisContext.isVariable(data)) {
			inThisContext.informError(ErrorMessages.ERROR_NOTVARIABLE, line, data);
			return 0;
		}
		return inThisContext.getVariable(data);
	}
}
