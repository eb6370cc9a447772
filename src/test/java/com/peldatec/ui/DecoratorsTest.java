/*
 * Checks that Decorators.addIncDec makes the up and down keys step the number in a text field by
 * one. The field's prefix and digit width are kept, so LOT-0099 becomes LOT-0100, and text with no
 * digits is left unchanged. The field sits in a shown frame on the event thread, and keys arrive
 * as KEY_PRESSED events.
 */
package com.peldatec.ui;

import static com.peldatec.ui.SwingSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class DecoratorsTest {

	private static void press(JTextField field, int key) {
		field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	@Test
	void upAndDownKeysStepTheNumber() throws Exception {
		onEdt(() -> {
			JTextField field = new JTextField("LOT-0099");
			Decorators.addIncDec(field);
			JFrame frame = new JFrame("Lot");
			frame.add(field);
			frame.pack();
			frame.setVisible(true);
			try {
				press(field, KeyEvent.VK_UP);
				assertEquals("LOT-0100", field.getText());
				press(field, KeyEvent.VK_DOWN);
				assertEquals("LOT-0099", field.getText());
				field.setText("no digits");
				press(field, KeyEvent.VK_UP);
				assertEquals("no digits", field.getText());
			} finally {
				frame.dispose();
			}
		});
	}
}
