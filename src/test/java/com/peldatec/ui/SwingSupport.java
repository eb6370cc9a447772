/*
 * onEdt runs test code on the event thread, waits for it, and rethrows its failure on the calling
 * thread, so an assertion made inside it fails the test. waitForDialog polls the open windows for
 * a showing dialog with a given title. button searches a container's whole component tree for a
 * button with the given text.
 */
package com.peldatec.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Runs test code on the event thread and answers modal dialogs from the test.
 */
final class SwingSupport {

	/**
	 * Like Runnable, but allowed to throw checked exceptions, so test bodies can call methods that
	 * declare them.
	 */
	interface EdtCode {
		void run() throws Exception;
	}

	private SwingSupport() {
	}

	static void onEdt(EdtCode code) throws Exception {
		try {
			SwingUtilities.invokeAndWait(() -> {
				try {
					code.run();
				} catch (Exception e) {
					// A checked exception cannot leave the Runnable, so it is wrapped here and
					// unwrapped below.
					throw new IllegalStateException(e);
				}
			});
		} catch (InvocationTargetException e) {
			// invokeAndWait wraps whatever the code threw. An IllegalStateException with a cause
			// is peeled off as the wrapper above, even one that the code threw itself. An
			// AssertionError comes out as the Error it is.
			Throwable cause = e.getCause() instanceof IllegalStateException && e.getCause().getCause() != null ? e.getCause().getCause() : e.getCause();
			if (cause instanceof Error) {
				throw (Error) cause;
			}
			throw (Exception) cause;
		}
	}

	/** Waits up to ten seconds for a showing dialog with the given title. */
	static JDialog waitForDialog(String title) throws InterruptedException {
		// 200 tries with a 50 ms sleep between them make the ten seconds. Only showing dialogs
		// match, so a disposed dialog with the same title is skipped.
		for (int i = 0; i < 200; i++) {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing() && title.equals(((JDialog) window).getTitle())) {
					return (JDialog) window;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("No dialog titled " + title);
	}

	/**
	 * Searches depth first in component order. AbstractButton is itself a Container, so the
	 * children of a button are searched too.
	 */
	static List<AbstractButton> buttons(Container container) {
		List<AbstractButton> buttons = new ArrayList<>();
		for (Component component : container.getComponents()) {
			if (component instanceof AbstractButton) {
				buttons.add((AbstractButton) component);
			}
			if (component instanceof Container) {
				buttons.addAll(buttons((Container) component));
			}
		}
		return buttons;
	}

	/**
	 * Returns the first match in that order, comparing the text exactly, including case.
	 */
	static AbstractButton button(Container container, String text) {
		for (AbstractButton button : buttons(container)) {
			if (text.equals(button.getText())) {
				return button;
			}
		}
		throw new AssertionError("No button " + text);
	}
}
