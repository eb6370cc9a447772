/*
 * Tests the Print, Preview and No Thanks dialog of SharedDialogs. The answer is the index of the
 * pressed button, and closing the window gives -1. The dialog is modal, so ask shows it on its own
 * thread while the test finds it by title and acts on it through the event thread.
 */
package com.peldatec.ui;

import static com.peldatec.ui.SwingSupport.button;
import static com.peldatec.ui.SwingSupport.waitForDialog;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class SharedDialogsTest {

	private static Thread ask(AtomicInteger answer) {
		Thread asker = new Thread(() -> answer.set(SharedDialogs.showPrintPreviewNoThanks(null, SharedDialogs.PICKING_MSG, SharedDialogs.PICKING_TITLE)));
		asker.start();
		return asker;
	}

	@Test
	void givesTheIndexOfThePressedButton() throws Exception {
		// -2 is neither a button index nor the close answer, so an asker that never finished fails
		// the check.
		AtomicInteger answer = new AtomicInteger(-2);
		Thread asker = ask(answer);
		JDialog dialog = waitForDialog(SharedDialogs.PICKING_TITLE);
		assertEquals(KeyEvent.VK_P, button(dialog, "Print").getMnemonic());
		assertEquals(KeyEvent.VK_R, button(dialog, "Preview").getMnemonic());
		assertEquals(KeyEvent.VK_N, button(dialog, "No Thanks").getMnemonic());
		SwingUtilities.invokeAndWait(() -> button(dialog, "Preview").doClick());
		asker.join(10000);
		assertEquals(SharedDialogs.SD_PREVIEW, answer.get());
	}

	@Test
	void closingTheDialogGivesMinusOne() throws Exception {
		AtomicInteger answer = new AtomicInteger(-2);
		Thread asker = ask(answer);
		JDialog dialog = waitForDialog(SharedDialogs.PICKING_TITLE);
		SwingUtilities.invokeAndWait(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
		asker.join(10000);
		assertEquals(-1, answer.get());
	}
}
