/*
 * Tests that PrintableEditorPane takes its body text colour from the look and feel when it is
 * built. It also tests that the pane prints its HTML across as many pages as its scaled height
 * needs and reports no page past the last.
 */
package com.peldatec.ui;

import static com.peldatec.ui.SwingSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

import org.junit.jupiter.api.Test;

class PrintableEditorPaneTest {

	/**
	 * Compares only the RGB bits, ignoring alpha. Any pixel that is not pure white counts as ink.
	 */
	private static boolean hasInk(BufferedImage page) {
		for (int x = 0; x < page.getWidth(); x++) {
			for (int y = 0; y < page.getHeight(); y++) {
				if ((page.getRGB(x, y) & 0xffffff) != 0xffffff) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	void takesItsStyleFromTheLookAndFeelAndPrintsPageByPage() throws Exception {
		onEdt(() -> {
			Color textColor = UIManager.getColor("EditorPane.foreground");
			// The foreground is changed only while the pane is built and is restored at once. The
			// stylesheet can therefore show the colour only if it took it at construction.
			UIManager.put("EditorPane.foreground", new ColorUIResource(10, 20, 30));
			PrintableEditorPane pane;
			try {
				pane = new PrintableEditorPane();
			} finally {
				UIManager.put("EditorPane.foreground", textColor);
			}
			StringBuilder html = new StringBuilder("<html><body>");
			for (int i = 1; i <= 80; i++) {
				html.append("<p>Line ").append(i).append(" of the pick list</p>");
			}
			pane.setText(html.append("</body></html>").toString());
			StyleSheet styles = ((HTMLDocument) pane.getDocument()).getStyleSheet();
			assertEquals(new Color(10, 20, 30), styles.getForeground(styles.getRule("body")));

			// The first setSize fixes the width at 600, so the preferred height is measured for
			// text wrapped at that width. That height then becomes the pane's full height.
			pane.setSize(600, 10);
			pane.setSize(600, pane.getPreferredSize().height);
			PageFormat pageFormat = new PageFormat();
			int pages = pane.getPageCount(pageFormat);
			// The 600-pixel width is scaled to the imageable width, and the scaled height divided
			// by the imageable height is rounded up. For example, an imageable width of 468 gives
			// a scale of 0.78, and a 2000-pixel pane over a 648 imageable height gives ceil(1560 /
			// 648) = 3 pages.
			double scale = pageFormat.getImageableWidth() / 600;
			assertEquals((int) Math.ceil(scale * pane.getHeight() / pageFormat.getImageableHeight()), pages);
			assertTrue(pages > 1, "pages: " + pages);

			// The loop runs one index past the last page, so that index must answer NO_SUCH_PAGE
			// and leave its image blank.
			for (int index = 0; index <= pages; index++) {
				BufferedImage page = new BufferedImage((int) pageFormat.getWidth(), (int) pageFormat.getHeight(), BufferedImage.TYPE_INT_RGB);
				Graphics2D graphics = page.createGraphics();
				graphics.setColor(Color.WHITE);
				// Each page is filled white first, so hasInk sees only what print draws.
				graphics.fillRect(0, 0, page.getWidth(), page.getHeight());
				int result = pane.print(graphics, pageFormat, index);
				graphics.dispose();
				assertEquals(index < pages ? Printable.PAGE_EXISTS : Printable.NO_SUCH_PAGE, result);
				assertEquals(index < pages, hasInk(page), "page " + index);
			}
		});
	}
}
