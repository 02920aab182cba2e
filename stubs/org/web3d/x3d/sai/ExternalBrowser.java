// Stand-in for the X3D browser (a renderer): not the real SAI library, only what the program calls.
package org.web3d.x3d.sai;

import java.io.File;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/** Reads X3D text with the JDK's XML parser and keeps the world shown; it renders nothing. */
public class ExternalBrowser {

	private X3DScene mundo;

	ExternalBrowser() {
	}

	/**
	 * Only entries that name an existing local file are read, and the first of them is used,
	 * whereas a real SAI browser also loads network URLs.
	 */
	public X3DScene createX3DFromURL(String[] urls) {
		for (String url : urls) {
			if (new File(url).isFile()) {
				return le(new InputSource(new File(url).toURI().toString()));
			}
		}
		throw new IllegalArgumentException("X3D world not found: " + String.join(", ", urls));
	}

	public X3DScene createX3DFromString(String x3d) {
		return le(new InputSource(new StringReader(x3d)));
	}

	public void replaceWorld(X3DScene cena) {
		mundo = cena;
	}

	private X3DScene le(InputSource fonte) {
		try {
			DocumentBuilderFactory fabrica = DocumentBuilderFactory.newInstance();
			fabrica.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder leitor = fabrica.newDocumentBuilder();
			Element raiz = leitor.parse(fonte).getDocumentElement();
			X3DScene cena = new X3DScene();
			if (raiz.getTagName().equals("X3D")) {
				raiz = (Element) raiz.getElementsByTagName("Scene").item(0);
			}
			if (raiz.getTagName().equals("Scene")) {
				for (Node filho = raiz.getFirstChild(); filho != null; filho = filho.getNextSibling()) {
					if (filho instanceof Element) {
						cena.addRootNode(no((Element) filho));
					}
				}
			} else {
				cena.addRootNode(no(raiz));
			}
			return cena;
		} catch (Exception e) {
			throw new IllegalArgumentException("Invalid X3D: " + e.getMessage(), e);
		}
	}

	private X3DNode no(Element elemento) {
		X3DNode no = new X3DNode();
		NamedNodeMap atributos = elemento.getAttributes();
		for (int i = 0; i < atributos.getLength(); i++) {
			no.atributos.put(atributos.item(i).getNodeName(), atributos.item(i).getNodeValue());
		}
		for (Node filho = elemento.getFirstChild(); filho != null; filho = filho.getNextSibling()) {
			if (filho instanceof Element) {
				no.filhos.add(no((Element) filho));
			}
		}
		return no;
	}
}
