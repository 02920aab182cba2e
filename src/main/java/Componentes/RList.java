package Componentes;

import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * A java.awt.List that keeps an object beside each text and reports each item selection to its
 * listener as an ActionEvent whose source is the list.
 */
public class RList extends List {

	private static final long serialVersionUID = 1L;

	private Vector<Object> objetos = new Vector<Object>();

	public RList(final ActionListener listener) {
		addItemListener(e -> listener.actionPerformed(
				new ActionEvent(RList.this, ActionEvent.ACTION_PERFORMED, getSelectedItem())));
	}

	public void addO(String texto, Object objeto) {
		add(texto);
		objetos.add(objeto);
	}

	/**
	 * Replaces the text and the object of entry i.
	 */
	public void addOnoIndice(String texto, Object objeto, int i) {
		replaceItem(texto, i);
		objetos.set(i, objeto);
	}

	public Object getObjeto(int i) {
		return objetos.get(i);
	}

	/**
	 * With nothing selected the index is -1, and Vector.get throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Object getObjetoSel() {
		return objetos.get(getSelectedIndex());
	}

	public void removeSel() {
		int i = getSelectedIndex();
		if (i >= 0) {
			remove(i);
			objetos.remove(i);
		}
	}

	public void removeAll() {
		super.removeAll();
		objetos.clear();
	}
}
