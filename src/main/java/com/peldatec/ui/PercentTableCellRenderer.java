package com.peldatec.ui;

import com.peldatec.util.Percent;
import com.jidesoft.grid.CellEditorFactory;
import com.jidesoft.grid.StringCellEditor;

import java.awt.Component;

import javax.swing.CellEditor;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Right-aligned renderer for percent cells that also acts as the factory for their editor.
 */
public class PercentTableCellRenderer extends JLabel implements TableCellRenderer, CellEditorFactory {

  public PercentTableCellRenderer() {
    setHorizontalAlignment(SwingConstants.RIGHT);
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

    // Values that are neither Integer nor Percent keep whatever text the label showed last.
    if (value != null) {
      if(value instanceof Integer) {
        setText(value.toString());
      } else if(value instanceof Percent){
        setText(value.toString());
      }
    } else {
      setText("");
    }

    setFont(table.getFont());
    return this;
  }


  public CellEditor create() {
    return new PercentCellEditor();
  }

  private class PercentCellEditor extends StringCellEditor{
    /**
     * Returns the value contained in the editor.
     *
     * @return the value in textfield editor
     */
    public Object getCellEditorValue() {
      // The editor text is handed to Percent as typed, with no expression evaluation.
      return new Percent(_textField.getText(),true);
    }

    /**
     * Puts the percent, shown with five decimals, into the editor.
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
      // Throws ClassCastException for any non-Percent value; null opens an empty editor.
      Percent percent = (Percent)value;
      String percentString = "";
      if(percent != null){
        // A copy shows the five decimals, so the Percent held in the table model keeps its
        // display mode.
        percentString = new Percent(percent, true).toString();
      }
      return super.getTableCellEditorComponent(table, percentString, isSelected, row, column);
    }
  }
}
