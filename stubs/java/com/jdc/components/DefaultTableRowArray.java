/*
 * Stand-in for the table row of the com.jdc.components library, which no public registry serves:
 * it keeps the row values and the index of the id column it is given.
 */
package com.jdc.components;

public class DefaultTableRowArray {

	private final Object[] row;
	private final int idColumn;

	public DefaultTableRowArray(Object[] row, int idColumn) {
		this.row = row;
		this.idColumn = idColumn;
	}

	public Object[] getRow() {
		return row;
	}

	public int getIdColumn() {
		return idColumn;
	}
}
