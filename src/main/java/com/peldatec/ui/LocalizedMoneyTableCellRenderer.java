/*
 * Draws money cells as right-aligned labels with zebra row colors, and supplies the editor used to
 * change them. The editor records the value's locale when editing starts. When editing ends, it
 * turns the typed text back into a LocalizedMoney, evaluating it as arithmetic where possible.
 */
package com.peldatec.ui;

import com.peldatec.util.LocalizedMoney;
import com.peldatec.util.Money;
import com.peldatec.util.StringUtil;
import com.jidesoft.grid.CellEditorFactory;
import com.jidesoft.grid.StringCellEditor;

import java.awt.Component;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.CellEditor;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

/**
 * A right-aligned cell renderer for localized money values that also creates
 * their cell editors
 */
public class LocalizedMoneyTableCellRenderer extends JLabel implements TableCellRenderer, CellEditorFactory {

	public LocalizedMoneyTableCellRenderer() {
		setHorizontalAlignment(SwingConstants.RIGHT);
		setOpaque(true);
	}

	/**
	 * One label instance draws every cell, so each call must reset the colors, text and font.
	 * Otherwise values from the previous cell would carry over.
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int col) {
		if (isSelected) {
			setForeground(table.getSelectionForeground());
			setBackground(table.getSelectionBackground());
		} else {
			setForeground(table.getForeground());
			// Odd rows take the color stored under "Table.alternateRowColor", and even rows take
			// the table's own background.
			if (row % 2 != 0) {
				setBackground(UIManager.getColor("Table.alternateRowColor"));
			} else {
				setBackground(table.getBackground());
			}
		}
		if (value != null) {
			setText(value.toString());
		} else {
			setText("");
		}
		setFont(table.getFont());
		return this;
	}

	
	@Override
    public CellEditor create() {
        return new LocalizedMoneyCellEditor();
    }
	
	/**
	 * Get the grouping and decimals and parentheses right when editing then
	 * convert to locale string when done
	 */
	private class LocalizedMoneyCellEditor extends StringCellEditor {
		private Locale locale;
	    /**
	     * The value must be a LocalizedMoney. Anything else makes the cast throw, and the locale
	     * saved here is the one used to parse the text in getCellEditorValue.
	     */
	    @Override
		public void setCellEditorValue(Object value) {
			// treat the cell editor value as a LocalizedMoney object
			this.locale = ((LocalizedMoney) value).getLocale();
			super.setCellEditorValue(value);
		}
	    
	    @Override
	    public Object getCellEditorValue() {
	    	String text = _textField.getText();
			// Text wrapped in parentheses goes straight to the Money constructor without
			// arithmetic evaluation.
			if (text.startsWith("(") && text.endsWith(")")) {
				return new LocalizedMoney(new Money(text), locale);
			} else {
				String preText = text;
				try {
					text = StringUtil.removeGroupingAndSymbol(text, this.locale);
					// evaluate the entered text as an arithmetic expression
					Expression expression = new ExpressionBuilder(text).build();
					NumberFormat formatter = NumberFormat.getInstance(this.locale);
					formatter.setMaximumFractionDigits(5);
					// The result is formatted with at most five decimals. For example, in a US
					// locale "10/3" becomes "3.33333" and "1000*2" becomes "2,000".
					text = formatter.format(expression.evaluate());

				} catch (Exception ignore) {
					// If cleaning, parsing or evaluating fails for any reason, the text the user
					// typed is used unchanged.
					text = preText;
				}
				return new LocalizedMoney(text, locale);
			}
		}
	}
}
