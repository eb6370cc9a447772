/*
 * Stand-in for the default list item of the com.jdc.components library, which no public registry
 * serves: it keeps the id and object it is given.
 */
package com.jdc.components;

public class DefaultListItem implements ListItem {

	private final int id;
	private final Object object;

	public DefaultListItem(int id, Object object) {
		this.id = id;
		this.object = object;
	}

	@Override
	public int getId() {
		return id;
	}

	@Override
	public Object getObject() {
		return object;
	}
}
