package Commands;

public abstract class ErrorMessages {

	/**
	 * Language selectors that AbstractBlockContext passes after checking the program window's
	 * language.
	 */
	static final int PORTUGUESE = 1;
	static final int ENGLISH = 2;

	//Errors number
	static final int ERROR_SCENE = 1;
	static final int ERROR_SUBROUTINE = 2;
	static final int ERROR_POINTLIST = 3;
	static final int ERROR_POINTSEQUENCE = 4;
	static final int ERROR_POINTPOSITION = 5;
	static final int ERROR_NOTVARIABLE = 6;
	static final int ERROR_POINTOPERATOR = 7;
	static final int ERROR_LABEL = 8;
	/**
	 * Warning codes are numbered among the errors; only the case in getMessage decides whether a
	 * text gets the warning prefix.
	 */
	static final int WARNING_POINTDEFINED = 9;
	static final int WARNING_AXISX = 10;
	static final int WARNING_AXISY = 11;
	static final int WARNING_AXISZ = 12;
	/**
	 * Raised by setApproach when the computed gripper elevation falls outside plus or minus 130.
	 */
	static final int WARNING_APPROACH = 13;
	static final int ERROR_IL_AXIS = 14;
	static final int ERROR_INPUT = 15;
	static final int ERROR_GLINVALID = 16;
	static final int ERROR_POINT_NUMBER_GS = 17;
	static final int ERROR_POINT_NOT_DEFINED = 18;
	static final int ERROR_MULTIPLES_LABEL = 19;
	static final int ERROR_APPROACH = 20;
	static final int ERROR_POINT_CONTROL = 21;
	static final int ERROR_POINT_GSM = 22;
	static final int ERROR_SYNTAX = 23;
	
	

	/**
	 * All four prefixes are built up front, though each case uses only one of them.
	 */
	public static String getMessage(int message, int lineError, int language, String complements) {
		String pt = "ERRO na linha " + lineError + ": ";
		String en = "ERROR line " + lineError + ": ";
		String ptW = "AVISO na linha " + lineError + ": ";
		String enW = "WARNING line " + lineError + ": ";

		// Every case returns at once, so no case falls through to the next.
		switch (message) {
		case ERROR_SCENE:
			if (language == PORTUGUESE) {
				return pt + "Cena não encontrada!";
			} else {
				return en + "Scene not found!";
			}
		case ERROR_SUBROUTINE:
			if (language == PORTUGUESE) {
				return pt + "Subrotina '" + complements + "' não encontrada!";
			} else {
				return en + "Subroutine '" + complements + "' not found!";
			}
		case ERROR_POINTLIST:
			if (language == PORTUGUESE) {
				return pt + "Lista de pontos não exite!";
			} else {
				return en + "Point List not exist!";
			}
		case ERROR_POINTSEQUENCE:
			if (language == PORTUGUESE) {
				return pt + "Sequencia de pontos " + complements + " não existe!";
			} else {
				return en + "Point sequence " + complements + " not exists!";
			}
		case ERROR_POINTPOSITION:
			if (language == PORTUGUESE) {
				return pt + "Posição '" + complements + "' não existe!";
			} else {
				return en + "Position '" + complements + "' not exists!";
			}
		case ERROR_NOTVARIABLE:
			if (language == PORTUGUESE) {
				return pt + "Variavel '" + complements + "' não definida!";
			} else {
				return en + "Variable '" + complements + "' not declared!";
			}
		case ERROR_POINTOPERATOR:
			if (language == PORTUGUESE) {
				return pt + "No operador Ponto(.). Selecione o eixo correto[X,Y,Z]!";
			} else {
				return en + "Point operator(.).Select the correct axis [X,Y,Z]!";
			}
		case ERROR_LABEL:
			if (language == PORTUGUESE) {
				return pt + "Label '" + complements + "' não encontrado!";
			} else {
				return en + "Label '" + complements + "' not found!";
			}
			
		case ERROR_MULTIPLES_LABEL:
			if (language == PORTUGUESE) {
				return pt + "Label '" + complements + "' possui multiplas definições!";
			} else {
				return en + "Label '" + complements + "' there are many definitions!";
			}
		case ERROR_APPROACH:
			if (language == PORTUGUESE) {
				return pt + "Abordagem " + complements + "inixistente. Esperando : [FREE, FIXED, UP, BACK, FRONT]!";
			} else {
				return en + "Approach " + complements + "not found. Waiting : [FREE, FIXED, UP, BACK, FRONT]!";
			}
		case ERROR_POINT_CONTROL:
			if (language == PORTUGUESE) {
				return pt + "Ponto de Controle '" + complements + "' inixistente. Ver lista Pontos de Controle!";
			} else {
				return en + "Control Point '" + complements + "' not found. See control point list!";
			}
		case ERROR_POINT_GSM:
			if (language == PORTUGUESE) {
				return pt + "Posição " + complements + "não alcançada pela cinemática inversa.\n Movimentação cancelada!";
			} else {
				return en + "Position " + complements + "isn't reachable by Inverse Kinematics. Canceled move!";
			}
			
			
		
		case ERROR_SYNTAX:
			if (language == PORTUGUESE) {
				return pt + "Erro de sintaxe em '" + complements + "'!";
			} else {
				return en + "Syntax error in '" + complements + "'!";
			}
			
		//Warnings
		case WARNING_POINTDEFINED:
			if (language == PORTUGUESE) {
				return ptW + "Posição '" + complements + "' já definida, posição não pode ser salva!\n";
			} else {
				return enW + "Position '" + complements + "' alredy defined, the position can't be saved!\n";
			}
		case WARNING_AXISX:
			if (language == PORTUGUESE) {
				return ptW + "Valor '" + complements + "' é o limite para o eixo X!\n";
			} else {
				return enW + "Value '" + complements + "' is the limit for the X axis!\n";
			}
		case WARNING_AXISY:
			if (language == PORTUGUESE) {
				return ptW + "Valor '" + complements + "' é o limite para o eixo Y!\n";
			} else {
				return enW + "Value '" + complements + "' is the limit for the Y axis!\n";
			}
		case WARNING_AXISZ:
			if (language == PORTUGUESE) {
				return ptW + "Valor '" + complements + "' é o limite para o eixo Z!\n";
			} else {
				return enW + "Value '" + complements + "' is the limit for the Z axis!\n";
			}
		case WARNING_APPROACH:
			if (language == PORTUGUESE) {
				return ptW + "Abordagem '" + complements + "' não é suportada whhy??!\n";
			} else {
				return enW + "Approach '" + complements + "' isn't supported!\n";
			}
		case ERROR_IL_AXIS:
			if (language == PORTUGUESE) {
				return pt + "Eixo '" + complements + "' não existe. Eixos existentes [1,2,3,4,5]!";
			} else {
				return en + "Axis '" + complements + "' not found. Founded axes [1,2,3,4,5]!";
			}
		case ERROR_GLINVALID:
			if (language == PORTUGUESE) {
				return pt + "Ponto '" + complements + "' não é possível alcançar!";
			} else {
				return en + "Point '" + complements + "' isn't reachable!";
			}
		// This case ignores complements and always gives the same fixed text.
		case ERROR_POINT_NUMBER_GS:
			if (language == PORTUGUESE) {
				return pt + "O número de pontos é menor que 4!";
			} else {
				return en + "The number of points is less than 4!";
			}
		case ERROR_POINT_NOT_DEFINED:
			if (language == PORTUGUESE) {
				return pt + "Posição '" + complements + "' não definida!";
			} else {
				return en + "Position '" + complements + "' isn't defined!";
			}
		case ERROR_INPUT:
			if (language == PORTUGUESE) {
				return pt + "Entrada '" + complements + "' não existe. Entradas existentes [1,2,3,4,5,6,7,8]!";
			} else {
				return en + "Input '" + complements + "' not found. Founded Inputs [1,2,3,4,5,6,7,8]!";
			}

		// An unhandled code gives an empty string, so informError would append only a newline.
		default:
			return "";

		}
	}

}
