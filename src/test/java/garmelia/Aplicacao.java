/*
 * A shared test fixture that starts the application once per JVM through main and waits for it to
 * be built. It finds its windows by class among the open frames, reads private fields through
 * reflection, runs code on the event thread and rethrows the code's exception in the test's
 * thread, and answers the dialogs the program shows.
 */
package garmelia;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.Field;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Starts the program once, as a user does, for every test, and reaches into its windows.
 */
public class Aplicacao {

	private static JanelaPrincipal janelaPrincipal;

	public interface Acao {
		void executa() throws Exception;
	}

	public static synchronized JanelaPrincipal inicia() throws Exception {
		if (janelaPrincipal == null) {
			// main only queues the construction; the empty task that follows returns after the
			// queued construction has run, because invokeAndWait handles events in order.
			JanelaPrincipal.main(new String[0]);
			naEdt(() -> {
			});
			janelaPrincipal = janela(JanelaPrincipal.class);
		}
		return janelaPrincipal;
	}

	/**
	 * Returns the first open frame of the given type, and throws AssertionError when there is
	 * none.
	 */
	public static <T extends Frame> T janela(Class<T> tipo) {
		for (Frame frame : Frame.getFrames()) {
			if (tipo.isInstance(frame)) {
				return tipo.cast(frame);
			}
		}
		throw new AssertionError("no window " + tipo.getSimpleName());
	}

	/**
	 * A field of the object, private ones too, by name.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T campo(Object dono, String nome) throws Exception {
		// getDeclaredField looks only at the object's own runtime class, so a field declared in a
		// superclass throws NoSuchFieldException.
		Field field = dono.getClass().getDeclaredField(nome);
		field.setAccessible(true);
		return (T) field.get(dono);
	}

	public static void naEdt(Acao acao) throws Exception {
		// The one-element array lets the lambda hand its exception back out of invokeAndWait.
		Exception[] erro = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				acao.executa();
			} catch (Exception e) {
				erro[0] = e;
			}
		});
		if (erro[0] != null) {
			throw erro[0];
		}
	}

	/**
	 * Waits for a dialog to show, gives it the answer (for an input dialog) and OK, and returns
	 * its message.
	 */
	public static String responde(String resposta) throws Exception {
		// Polls 200 times at 50 ms intervals, so it gives up after about ten seconds.
		for (int i = 0; i < 200; i++) {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					JOptionPane painel = painel((JDialog) window);
					String mensagem = String.valueOf(painel.getMessage());
					naEdt(() -> {
						if (resposta != null) {
							painel.setInputValue(resposta);
						}
						painel.setValue(JOptionPane.OK_OPTION);
					});
					// This empty event-thread task returns only after the dialog has handled the
					// OK value.
					naEdt(() -> {
					});
					return mensagem;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog");
	}

	private static JOptionPane painel(Container container) {
		for (Component componente : container.getComponents()) {
			if (componente instanceof JOptionPane) {
				return (JOptionPane) componente;
			}
			// Searches nested containers depth first and returns the first JOptionPane found.
			if (componente instanceof Container && painel((Container) componente) != null) {
				return painel((Container) componente);
			}
		}
		return null;
	}
}
