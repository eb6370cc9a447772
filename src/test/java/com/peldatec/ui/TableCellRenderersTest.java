/*
 * Builds a four-column Swing table on the event dispatch thread, with one column each for Money,
 * LocalizedMoney, Percent and Quantity. It checks how each renderer paints a cell and how the
 * editor that renderer creates reads typed text back into the model. Each renderer object is also
 * a CellEditorFactory, so one instance supplies both the renderer and the editor of its column.
 * The frame is disposed in a finally block so that a failed assertion does not leave a window
 * open.
 */
package com.peldatec.ui;

import static com.peldatec.ui.SwingSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jidesoft.grid.CellEditorFactory;
import com.peldatec.util.LocalizedMoney;
import com.peldatec.util.Money;
import com.peldatec.util.Percent;
import com.peldatec.util.Quantity;

import java.awt.Color;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.junit.jupiter.api.Test;

class TableCellRenderersTest {

	/**
	 * A distinct colour installed as the alternate row colour, so that a row painted with it can
	 * be told apart from the table's own background.
	 */
	private static final Color ALTERNATE = new Color(1, 2, 3);

	/**
	 * Goes through prepareRenderer rather than the renderer alone, so the table applies selection
	 * and row colouring just as it does when painting. The cast assumes the renderer returns a
	 * JLabel.
	 */
	private static JLabel render(JTable table, int row, int column) {
		return (JLabel) table.prepareRenderer(table.getCellRenderer(row, column), row, column);
	}

	@Test
	void rendersAndEditsEachValueType() throws Exception {
		onEdt(() -> {
			// Both keys must be set before any cell is rendered, since the assertions below read
			// the alternate colour and the focus border back from UIManager.
			UIManager.put("Table.alternateRowColor", ALTERNATE);
			UIManager.put("Table.focusCellHighlightBorder", BorderFactory.createLineBorder(Color.ORANGE, 2));
			// The second row puts plain Integers in the Percent and Quantity columns, so those
			// renderers are checked on values that are not their own type and should show the
			// number's text, 7 and 3.
			DefaultTableModel model = new DefaultTableModel(new Object[][]{
					{new Money("1234.5"), new LocalizedMoney("1.234,50 €", Locale.GERMANY), new Percent("12.5%"), new Quantity("1250.5")},
					{new Money("-2"), new LocalizedMoney(new Money("-2"), Locale.US), 7, 3}},
					new Object[]{"Price", "Euro price", "Discount", "Quantity"});
			JTable table = new JTable(model);
			TableCellRenderer[] renderers = {new MoneyTableCellRenderer(), new LocalizedMoneyTableCellRenderer(),
					new PercentTableCellRenderer(), new QuantityTableCellRenderer()};
			for (int column = 0; column < renderers.length; column++) {
				table.getColumnModel().getColumn(column).setCellRenderer(renderers[column]);
				// The cast to CellEditorFactory is how each renderer supplies the matching editor
				// for its column.
				table.getColumnModel().getColumn(column).setCellEditor((TableCellEditor) ((CellEditorFactory) renderers[column]).create());
			}
			JFrame frame = new JFrame("Table");
			frame.add(new JScrollPane(table));
			frame.pack();
			frame.setVisible(true);
			try {
				assertEquals("$1,234.50", render(table, 0, 0).getText());
				assertEquals("1.234,50 €", render(table, 0, 1).getText().replace('\u00a0', ' '));
				assertEquals("12.5%", render(table, 0, 2).getText());
				assertEquals("1,250.5", render(table, 0, 3).getText());
				assertEquals("-$2.00", render(table, 1, 1).getText());
				assertEquals("7", render(table, 1, 2).getText());
				assertEquals("3", render(table, 1, 3).getText());

				// Row 0 keeps the table background, and row 1 takes the alternate colour in the
				// money columns. The Percent cell holding a plain 7 in row 1 keeps the table
				// background, so the alternate colour depends on the renderer as well as the row.
				assertEquals(table.getBackground(), render(table, 0, 0).getBackground());
				assertEquals(ALTERNATE, render(table, 1, 0).getBackground());
				assertEquals(ALTERNATE, render(table, 1, 1).getBackground());
				assertEquals(table.getBackground(), render(table, 1, 2).getBackground());
				// Called directly with isSelected false and hasFocus true. A focused cell must
				// carry the very Border instance stored under the focus key, not merely an equal
				// one.
				JLabel focused = (JLabel) renderers[0].getTableCellRendererComponent(table, new Money("1"), false, true, 0, 0);
				assertSame(UIManager.getBorder("Table.focusCellHighlightBorder"), focused.getBorder());

				// Each string is typed into row 0 of its column. The Money and Quantity editors
				// evaluate arithmetic, so 10+5 gives 15 and (3+4)*2 gives 14. The euro editor
				// reads German separators, so 1.000,5+1 gives 1001.5.
				String[] typed = {"10+5", "1.000,5+1", "15%", "(3+4)*2"};
				Object[] expected = {new Money("15"), new LocalizedMoney(new Money("1001.5"), Locale.GERMANY), new Percent("15%"), new Quantity(14L)};
				String[] shown = {"$1,234.50", "1.234,50 €", "12.5%", "1,250.5"};
				for (int column = 0; column < typed.length; column++) {
					assertTrue(table.editCellAt(0, column));
					JTextField field = (JTextField) table.getEditorComponent();
					// The editor opens with the cell's rendered text; no-break spaces in the
					// German format are turned into plain spaces before comparing.
					assertEquals(shown[column], field.getText().replace('\u00a0', ' '));
					field.setText(typed[column]);
					// stopCellEditing must return true for the parsed value to reach the model.
					assertTrue(table.getCellEditor().stopCellEditing());
					assertEquals(expected[column], model.getValueAt(0, column));
				}
				// Editing the euro cell keeps the German locale on the new value instead of
				// replacing it with the default.
				assertEquals(Locale.GERMANY, ((LocalizedMoney) model.getValueAt(0, 1)).getLocale());
			} finally {
				frame.dispose();
			}
		});
	}
}
