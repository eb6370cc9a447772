/*
 * Writes a light color palette into the global UIManager defaults. Swing components then read
 * these values when their UI is installed or updated. setPgsDefaults is the only public entry
 * point. It runs overrideColors, which puts the bulk of the keys and then calls the tab, checkbox
 * and scroll bar helpers in that order. Some keys are put more than once, and the value written
 * last is the one that stays.
 */
package com.peldatec.ui;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.UIManager;

/**
 * LightColorTheme handles the UI default colors of the light theme.
 */
public class LightColorTheme {
    /**
     * These public palette colors are also named constants. ZEBRA_STRIPE is the same object as
     * LIGHT_BACKGROUND, so alternate table rows get the panel background color.
     */
    public static final Color DARK_BLUE = new Color(6, 22, 45);
    public static final Color BRIGHT_BLUE = new Color(45, 156, 219);
    
    public static final Color WHITE_TEXT = new Color(224, 227, 229);
    public static final Color BRIGHT_WHITE_TEXT = Color.WHITE;
    
    public static final Color DARK_TEXT = Color.BLACK;
    public static final Color BRIGHT_BACKGROUND = Color.WHITE;
    public static final Color LIGHT_BACKGROUND = new Color(240, 242, 245);
    public static final Color DARK_BACKGROUND = new Color(229, 229, 229);
    public static final Color ZEBRA_STRIPE = LIGHT_BACKGROUND;
    
    public static final Color DARK_UNDERLINE = new Color(89, 89, 89);
    public static final Color SCROLL_DARK = new Color(79, 79, 79);
    public static final Color SCROLL_LIGHT = new Color(189, 189, 189);
    public static final Color ORANGE_HIGHLIGHT = new Color(252, 168, 20);
    
    /**
     * These private colors are not reachable from outside the class and only feed the UIManager
     * keys below.
     */
    private static final Color steelBlue = new Color(78, 99, 119);
    private static final Color tableHighlightBorder = new Color(255, 173,85);
    private static final Color zebraStripeBlue = new Color(227, 239, 254);
    private static final Color iconTitleBorderBlue = new Color(185, 201, 223);
    private static final Color tableGridColor = new Color(194, 194, 194);
    private static final Color selectedAndMouseoverColor = new Color(211,219,222);
    private static final Color dockableBackground = new Color(240,240,240);
    private static final Color textInactiveForeground = new Color(100, 100, 100);
    private static final Color changed = new Color(202, 217, 250);
    private static final Color deleted = new Color(214, 214, 214);
    private static final Color inserted = new Color(170, 222, 170);
    
    /**
     * This is the public entry point. It applies the whole light palette by delegating to
     * overrideColors.
     */
    public static void setPgsDefaults(){
        overrideColors();
    }
    
    /**
     * Keys starting with "FB", "NavButton", "TitlePanel" and the like are application-defined and
     * are read wherever the program looks them up. The standard Swing and JIDE keys affect stock
     * components.
     */
    private static void overrideColors(){
        UIManager.put("FBHome.background", BRIGHT_BACKGROUND);
        UIManager.put("FBHome.foreground", DARK_TEXT);
        UIManager.put("NavButton.background", DARK_BLUE);
        UIManager.put("NavButton.foreground", WHITE_TEXT);
        UIManager.put("NavButton.highlightBackground", BRIGHT_BLUE);
        UIManager.put("NavButton.highlightForeground", BRIGHT_WHITE_TEXT);
        UIManager.put("control", DARK_BACKGROUND);
        UIManager.put("Tree.background", Color.WHITE);
        UIManager.put("Viewport.background", Color.WHITE);
        UIManager.put("IconTitleBorder.background", BRIGHT_BLUE);
        UIManager.put("IconTitleBorder.foreground", BRIGHT_WHITE_TEXT);
        UIManager.put("UnderlineBorder.color", DARK_UNDERLINE);
        UIManager.put("UnderlineBorder.background", DARK_BACKGROUND);
        UIManager.put("FBLink.foreground", BRIGHT_BLUE);
        UIManager.put("FBLink.disabledForeground", Color.DARK_GRAY);
        UIManager.put("ComboBox.background", Color.WHITE);
        UIManager.put("ComboBox.disabledBackground", Color.LIGHT_GRAY);
        UIManager.put("ComboBox.disabledForeground", Color.DARK_GRAY);
        UIManager.put("TitlePanel.background", BRIGHT_BLUE);
        UIManager.put("TitlePanel.foreground", BRIGHT_WHITE_TEXT);
        UIManager.put("ImagePanel.background", Color.WHITE);
        UIManager.put("FBWizard.background", Color.WHITE);
        // This is a Border object rather than a color: a 2-pixel BRIGHT_BLUE line drawn around the
        // table cell that has focus.
        UIManager.put("Table.focusCellHighlightBorder", BorderFactory.createLineBorder(BRIGHT_BLUE, 2));
        UIManager.put("Table.background", BRIGHT_BACKGROUND);
        UIManager.put("Table.foreground", DARK_TEXT);
        // LocalizedMoneyTableCellRenderer reads this key for odd-numbered rows, so changing it
        // also changes money cells.
        UIManager.put("Table.alternateRowColor", ZEBRA_STRIPE);
        UIManager.put("Table.gridColor", tableGridColor);
        UIManager.put("TableHeader.background", DARK_BACKGROUND);
        // Selected table rows use the same gray as the table header.
        UIManager.put("Table.selectionBackground", DARK_BACKGROUND);
        UIManager.put("JideButton.selectedBackground", selectedAndMouseoverColor);
        UIManager.put("JideButton.focusedBackground", selectedAndMouseoverColor);
        UIManager.put("JideButton.selectedAndFocusedBackground", selectedAndMouseoverColor);
        UIManager.put("JideButton.borderColor", Color.GRAY);
        // JideButton.shadow is written three times: GRAY here, LIGHT_GRAY three lines later, and
        // DARK_BACKGROUND in setTabColors. setTabColors runs last, so DARK_BACKGROUND is the value
        // that remains.
        UIManager.put("JideButton.shadow", Color.GRAY);
        UIManager.put("JideButton.highlight", Color.GRAY);
        UIManager.put("JideButton.light", Color.GRAY);
        UIManager.put("JideButton.shadow", Color.LIGHT_GRAY);
        
        UIManager.put("DockableFrame.activeTitleBackground", dockableBackground);
        UIManager.put("TextArea.inactiveForeground", textInactiveForeground);
        UIManager.put("TextField.inactiveForeground", textInactiveForeground);
        UIManager.put("FormattedTextField.inactiveForeground", textInactiveForeground);
        
        // Theme colors
        UIManager.put("Button.gradientStart", zebraStripeBlue);
        // Both gradient ends here are later replaced by SCROLL_LIGHT in setScrollBarColors. To
        // change these colors, the later write must be edited as well.
        UIManager.put("Button.gradientEnd", zebraStripeBlue);
        UIManager.put("glow", iconTitleBorderBlue);
        
        // These three colors mark changed, deleted and inserted entries in whatever reads the Diff
        // keys.
        UIManager.put("Diff.changed", changed);
        UIManager.put("Diff.deleted", deleted);
        UIManager.put("Diff.inserted", inserted);
        
        // Because the start and end colors are equal, the progress bar fill appears flat rather
        // than as a gradient.
        UIManager.put("ProgressBar.innerGradientStart", steelBlue);
        UIManager.put("ProgressBar.innerGradientEnd", steelBlue);
        UIManager.put("ProgressBar.selectionBackground", Color.black);
        UIManager.put("ProgressBar.selectionForeground", Color.white);
        
        UIManager.put("CommandBar.background", BRIGHT_BACKGROUND);
        UIManager.put("CommandBar.foreground", Color.BLACK);
        UIManager.put("DockableFrame.background", DARK_BACKGROUND);
        
        // Most container backgrounds use LIGHT_BACKGROUND, while the menu bar and dockable frames
        // use the darker DARK_BACKGROUND.
        UIManager.put("OptionPane.background", LIGHT_BACKGROUND);
        UIManager.put("Panel.background", LIGHT_BACKGROUND);
        UIManager.put("PopupMenu.background", LIGHT_BACKGROUND);
        UIManager.put("SidePane.buttonBackground", LIGHT_BACKGROUND);
        UIManager.put("Slider.background", LIGHT_BACKGROUND);
        UIManager.put("RadioButton.background", LIGHT_BACKGROUND);
        UIManager.put("MenuBar.background", DARK_BACKGROUND);
        UIManager.put("MenuBarMenu.rolloverBackground", BRIGHT_BLUE);
        UIManager.put("MenuBarMenu.selectedBackground", BRIGHT_BLUE);
        UIManager.put("MenuItem.gradientEnd", BRIGHT_BLUE);
        UIManager.put("MenuItem.gradientMiddle", BRIGHT_BLUE);
        UIManager.put("MenuItem.gradientStart", BRIGHT_BLUE);

        // The helpers run after all puts above, so for any shared key their values win.
        setTabColors();
        setCheckboxColors();
        setScrollBarColors();
    }
    
    /**
     * Override the color of various parts of the Tab UI
     */
    private static void setTabColors(){
        // The tab pane's background, tab area and all four edge shades use one color, so tab
        // borders do not stand out from the tab area.
        UIManager.put("JideTabbedPane.background", DARK_BACKGROUND);
        
        UIManager.put("JideTabbedPane.tabAreaBackground", DARK_BACKGROUND);
        UIManager.put("JideTabbedPane.highlight", DARK_BACKGROUND);
        UIManager.put("JideTabbedPane.light", DARK_BACKGROUND);
        UIManager.put("JideTabbedPane.shadow", DARK_BACKGROUND);
        UIManager.put("JideTabbedPane.darkShadow", DARK_BACKGROUND);
        
        // Only the selected tab's text is colored, in BRIGHT_BLUE; unselected tabs keep DARK_TEXT.
        UIManager.put("JideTabbedPane.selectedTabTextForeground", BRIGHT_BLUE);
        UIManager.put("JideTabbedPane.unselectedTabTextForeground", DARK_TEXT);
        UIManager.put("JideButton.shadow", DARK_BACKGROUND);
    }
    
    private static void setCheckboxColors(){
        // This is the only checkbox key set, so checkboxes match the LIGHT_BACKGROUND panels they
        // sit on.
        UIManager.put("CheckBox.background", LIGHT_BACKGROUND);        
    }
    
    private static void setScrollBarColors(){
        // The thumb and its highlight share one color, and so do the track and its highlight, so
        // scroll bars show no hover or press shading difference.
        UIManager.put("ScrollBar.thumb", SCROLL_DARK);
        UIManager.put("ScrollBar.thumbHighlight", SCROLL_DARK);
        UIManager.put("ScrollBar.track", SCROLL_LIGHT);
        UIManager.put("ScrollBar.trackHighlight", SCROLL_LIGHT);
        UIManager.put("Button.gradientStart", SCROLL_LIGHT);
        UIManager.put("Button.gradientEnd", SCROLL_LIGHT);
        UIManager.put("Button.rolloverGradientStart", SCROLL_LIGHT);
        UIManager.put("Button.rolloverGradientEnd", SCROLL_LIGHT);
        // The width is stored as an Integer object through autoboxing, not as a Color.
        UIManager.put("ScrollBar.width", 10);
    }
}
