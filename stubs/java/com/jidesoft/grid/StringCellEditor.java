/*
 * Stand-in for the StringCellEditor of JIDE Grids, which no public registry serves: a working
 * table cell editor over a text field, with only the members that this library calls.
 */
package com.jidesoft.grid;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * Edits a cell as text. The value's text goes into the field through setCellEditorValue, and the
 * field's text is the edited value; Enter in the field stops editing.
 */
public class StringCellEditor extends AbstractCellEditor implements TableCellEditor {

	protected JTextField _textField = new JTextField();

	public StringCellEditor() {
		_textField.addActionListener(e -> stopCellEditing());
	}

	public void setCellEditorValue(Object value) {
		_textField.setText(value == null ? "" : value.toString());
	}

	@Override
	public Object getCellEditorValue() {
		return _textField.getText();
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		setCellEditorValue(value);
		return _textField;
	}
}
