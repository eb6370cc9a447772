/*
 * Displays Integer and Quantity table cells right-aligned and, as a cell editor factory, supplies
 * editors that accept arithmetic expressions. A single label paints every cell, so colours, text
 * and font are set on each call; unlike the money renderer there is no row striping or focus
 * border. The editor is seeded with the Quantity's display text and turns the edited text back
 * into a Quantity.
 */
package com.peldatec.ui;

import com.peldatec.util.Quantity;
import com.peldatec.util.StringUtil;
import com.jidesoft.grid.CellEditorFactory;
import com.jidesoft.grid.StringCellEditor;

import java.awt.Component;

import javax.swing.CellEditor;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

public class QuantityTableCellRenderer extends JLabel implements TableCellRenderer, CellEditorFactory {

  public QuantityTableCellRenderer() {
    setHorizontalAlignment(SwingConstants.RIGHT);
    // The label must be opaque for the selection and table backgrounds set below to be painted.
    setOpaque(true);
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
    if (isSelected) {
      setForeground(table.getSelectionForeground());
      setBackground(table.getSelectionBackground());
    } else {
      setForeground(table.getForeground());
      setBackground(table.getBackground());
    }

    if (value != null) {
      if(value instanceof Integer) {
        setText(value.toString());
      } else if(value instanceof Quantity){
        setText(value.toString());
      }
    } else {
      setText("");
    }

    setFont(table.getFont());
    return this;
  }

  public CellEditor create() {
    return new QuantityCellEditor();
  }

  private class QuantityCellEditor extends StringCellEditor{
    /**
     * Returns the value contained in the editor.
     *
     * @return the value in textfield editor
     */
    public Object getCellEditorValue() {
      String text = _textField.getText();
      // Parenthesised text bypasses evaluation. Other text passes through
      // StringUtil.removeGroupingSymbol and is evaluated, so 2+3 becomes Quantity("5.0"), and any
      // failure keeps the text as typed, untrimmed.
      if(text.startsWith("(") && text.endsWith(")")) {
        return new Quantity(text);
      }
      String preText = text;
      try{
        text = StringUtil.removeGroupingSymbol(text);
        Expression expression = new ExpressionBuilder(text).build();
        text = String.valueOf(expression.evaluate());
      } catch (Exception ignore) {
        text = preText;
      }
      return new Quantity(text);
    }

    /**
     *
     * @param table
     * @param value the new value for this cell
     * @param isSelected is selected?
     * @param row the row
     * @param column the column
     * @return the editor component
     */
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
      // The value must be Quantity or null; other types throw ClassCastException.
      Quantity qty = (Quantity)value;
      String qtyString = "";
      if(qty != null){
        qtyString = qty.toString();
      }
      return super.getTableCellEditorComponent(table, qtyString, isSelected, row, column);
    }
  }
}
