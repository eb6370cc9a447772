/*
 * Pairs each theme with a numeric id and a display name, and resolves stored ids back to themes;
 * the option list it builds leaves out POS.
 */
package com.peldatec.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * 10 - Dark
 * 20 - Standard
 * 30 - Checkout
 */
public enum ThemeConst {

	DARK ( 10, "Dark"),
	STANDARD(20, "Light"),
	POS( 30, "Checkout" ),
    ;
	
	
	private int id;
	private String name;

	private ThemeConst( int id, String name ) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
	
	public static ThemeConst getConst( int themeId) {
		for ( ThemeConst theme : ThemeConst.values() ) {
			if ( theme.getId() == themeId ) {
				return theme;
			}
		}
		// An unknown id, such as 99, resolves to STANDARD rather than null.
		return ThemeConst.STANDARD;
	}
	
	public static List<ThemeConst> getThemeOptions() {
		List<ThemeConst> themeList = new ArrayList<ThemeConst>();
		for ( ThemeConst theme : ThemeConst.values() ) {
			if ( theme != POS ) {
				themeList.add( theme );
			}
		}
		return themeList;
	}
}
