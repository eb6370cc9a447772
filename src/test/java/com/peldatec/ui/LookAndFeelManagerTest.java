/*
 * Tests that LookAndFeelManager picks a theme from the theme or Checkouttheme system property,
 * installs the Pgs look and feel with dark or light colours, and updates the component tree it was
 * given. These tests change the global UIManager state, and only the two properties are cleared
 * after each test.
 */
package com.peldatec.ui;

import static com.peldatec.ui.SwingSupport.button;
import static com.peldatec.ui.SwingSupport.onEdt;
import static com.peldatec.ui.SwingSupport.waitForDialog;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pagosoft.plaf.PgsLookAndFeel;

import java.awt.Color;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class LookAndFeelManagerTest {

	@AfterEach
	void clearThemeSettings() {
		System.clearProperty("theme");
		System.clearProperty("Checkouttheme");
	}

	@Test
	void themeSettingLoadsDarkOrLightAndUpdatesTheTree() throws Exception {
		onEdt(() -> {
			JPanel panel = new JPanel();
			JButton button = new JButton("Save");
			panel.add(button);
			LookAndFeelManager manager = new LookAndFeelManager(panel);

			// Theme 10 is DARK: the table's zebra stripe becomes a dark grey, and the active title
			// text must differ from its background.
			System.setProperty("theme", "10");
			manager.loadLAF();
			assertInstanceOf(PgsLookAndFeel.class, UIManager.getLookAndFeel());
			assertEquals(ThemeConst.DARK, LookAndFeelManager.getTheme());
			assertEquals(new Color(55, 58, 60), UIManager.getColor("Table.alternateRowColor"));
			assertNotEquals(UIManager.getColor("InternalFrame.activeTitleBackground"), UIManager.getColor("InternalFrame.activeTitleForeground"));
			// The button is checked only after applyLookAndFeel, which updates the panel passed to
			// the constructor.
			manager.applyLookAndFeel();
			assertTrue(button.getUI().getClass().getName().startsWith("com.pagosoft"), button.getUI().getClass().getName());

			// Theme 20 is STANDARD, with the light zebra stripe and a default button that does not
			// follow focus.
			System.setProperty("theme", "20");
			manager.loadLAF();
			assertEquals(ThemeConst.STANDARD, LookAndFeelManager.getTheme());
			assertEquals(LightColorTheme.ZEBRA_STRIPE, UIManager.getColor("Table.alternateRowColor"));
			assertEquals(Boolean.FALSE, UIManager.get("Button.defaultButtonFollowsFocus"));
		});
	}

	@Test
	void checkoutThemeWithoutWindowsLookAndFeelShowsAnErrorAndFallsBackToLight() throws Exception {
		// Checkout theme 30 is POS. Where the Windows look and feel is not available, loading it
		// shows an Error dialog.
		System.setProperty("Checkouttheme", "30");
		LookAndFeelManager manager = new LookAndFeelManager(new JPanel());
		// loadLAF waits on the modal dialog, so it runs on its own thread while the test presses
		// OK. Afterwards the theme is still POS, but with the light Pgs look and feel as the
		// fallback.
		Thread loader = new Thread(() -> manager.loadLAF(true));
		loader.start();
		JDialog error = waitForDialog("Error");
		SwingUtilities.invokeAndWait(() -> button(error, "OK").doClick());
		loader.join(10000);
		assertEquals(ThemeConst.POS, LookAndFeelManager.getTheme());
		assertInstanceOf(PgsLookAndFeel.class, UIManager.getLookAndFeel());
		assertEquals(LightColorTheme.ZEBRA_STRIPE, UIManager.getColor("Table.alternateRowColor"));
	}

	@Test
	void themeConstants() {
		// An unknown code falls back to STANDARD. The theme options offered are DARK and STANDARD,
		// without POS.
		assertEquals(ThemeConst.STANDARD, ThemeConst.getConst(99));
		assertEquals(ThemeConst.POS, ThemeConst.getConst(30));
		assertEquals(Arrays.asList(ThemeConst.DARK, ThemeConst.STANDARD), ThemeConst.getThemeOptions());
	}
}
