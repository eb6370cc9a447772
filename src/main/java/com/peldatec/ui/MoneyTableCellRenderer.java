/*
 * Displays Money table cells right-aligned at full precision and, as a cell editor factory,
 * supplies editors that accept arithmetic expressions. One label instance paints every cell, so
 * each render call resets colours, border, text and font before returning itself. Odd rows and the
 * focused cell use the Table.alternateRowColor and Table.focusCellHighlightBorder defaults that
 * PosColorTheme installs. The editor starts from the same full string and turns the edited text
 * back into Money.
 */
package com.peldatec.ui;

import com.peldatec.util.Money;
import com.peldatec.util.StringUtil;
import com.jidesoft.grid.CellEditorFactory;
import com.jidesoft.grid.StringCellEditor;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.CellEditor;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

public class MoneyTableCellRenderer extends JLabel implements TableCellRenderer, CellEditorFactory {

  public MoneyTableCellRenderer() {
    setHorizontalAlignment(SwingConstants.RIGHT);
    // Without opacity the label would not paint the background colours chosen for each row.
    setOpaque(true);
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
    if (isSelected) {
      setForeground(table.getSelectionForeground());
      setBackground(table.getSelectionBackground());
    } else {
      setForeground(table.getForeground());
      // Rows are zero-based, so rows 1, 3, 5 and so on get the stripe colour.
      if(row % 2 != 0){
        setBackground(UIManager.getColor("Table.alternateRowColor"));
      }
      else{
        setBackground(table.getBackground());
      }
    }

    if (hasFocus) {
      setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
    }
    else {
      setBorder(BorderFactory.createEmptyBorder());
    }

    if (value != null) {
      if(value instanceof Money){
        setText(((Money)value).toFullString());
      } else {
        setText(value.toString());
      }
    } else {
      setText("");
    }

    setFont(table.getFont());
    return this;
  }


  public CellEditor create() {
    return new MoneyCellEditor();
  }

  private class MoneyCellEditor extends StringCellEditor{
    /**
     * Returns the value contained in the editor.
     *
     * @return the value in textfield editor
     */
    public Object getCellEditorValue() {
      String text = _textField.getText();
      // Parenthesised text skips evaluation. Other text is cleaned and evaluated, so 2*4.5 is
      // stored as Money("9.0"), and any failure keeps the typed text.
      if(text.startsWith("(") && text.endsWith(")")){
        return new Money(text);
      }
      String preText = text;
      try{
        text = StringUtil.removeGroupingAndSymbol(text, null);
        Expression expression = new ExpressionBuilder(text).build();
        text = String.valueOf(expression.evaluate());
      } catch (Exception ignore) { //Not an expression
        text = preText;
      }
      return new Money(text);
    }

    /**
     * Puts the full string of the money value into the editor.
     *
     * @param table
     * @param value the new value for this cell
     * @param isSelected is selected?
     * @param row the row
     * @param column the column
     * @return the editor component
     * @see javax.swing.table.TableCellEditor#getTableCellEditorComponent
     */
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
      // The value must be Money or null; any other type throws ClassCastException here.
      Money money = (Money)value;
      String moneyString = "";
      if(money != null){
        moneyString = money.toFullString();
      }
      return super.getTableCellEditorComponent(table, moneyString, isSelected, row, column);
    }
  }
}
