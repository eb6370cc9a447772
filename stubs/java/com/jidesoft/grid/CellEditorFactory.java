/*
 * Stand-in for the CellEditorFactory of JIDE Grids, which no public registry serves: only the
 * member that this library calls.
 */
package com.jidesoft.grid;

import javax.swing.CellEditor;

/**
 * Makes the cell editor for a type of cell.
 */
public interface CellEditorFactory {

	CellEditor create();
}
