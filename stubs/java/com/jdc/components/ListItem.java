/*
 * Stand-in for the list item type of the com.jdc.components library, which no public registry
 * serves: only what this library's conversions need.
 */
package com.jdc.components;

/**
 * An object shown in a list, with its id.
 */
public interface ListItem {

	int getId();

	Object getObject();
}
