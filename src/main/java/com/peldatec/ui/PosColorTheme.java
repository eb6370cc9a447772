/*
 * Installs the POS colour scheme into the Swing UIManager defaults: one call to setPosDefaults
 * writes background, table, scroll bar, button, text and custom component keys from the shared
 * colour constants. Components read these defaults when their UI delegate is installed, so the
 * call belongs before the windows that should use them are built. Components created earlier keep
 * their old colours until their UI is updated. The Table.alternateRowColor and
 * Table.focusCellHighlightBorder entries are read back by MoneyTableCellRenderer.
 */
package com.peldatec.ui;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

/**
 * Default UI colour overrides for use in POS.
 */
public class PosColorTheme {
    /**
     * Shared by panels, check boxes, radio buttons, option panes, scroll panes, buttons, tool bars
     * and sliders.
     */
    private static final Color backgroundBlue = new Color(206, 224, 246);

    private static final Color steelBlue = new Color(78, 99, 119);

    /**
     * Becomes a 2-pixel line border around the focused table cell.
     */
    private static final Color tableHighlightBorder = new Color(255, 173, 85);

    /**
     * Serves as the alternate table row colour and as both ends of the button gradient, which
     * makes that gradient a flat fill.
     */
    private static final Color zebraStripeBlue = new Color(227, 239, 254);

    /**
     * Reused for the icon title border, the scroll bar thumb and its highlight, and the "glow"
     * key.
     */
    private static final Color iconTitleBorderBlue = new Color(185, 201, 223);

    private static final Color tableGridColor = new Color(194, 194, 194);

    private static final Color selectedAndMouseoverColor = new Color( 211, 219, 222 );

    private static final Color dockableBackground = new Color( 240, 240, 240 );

    private static final Color textInactiveForeground = new Color( 100, 100, 100);

    public static void setPosDefaults() {
        overrideColors();
    }
    private static void overrideColors() {
        UIManager.put("Panel.background", backgroundBlue);
        UIManager.put("CheckBox.background", backgroundBlue);
        UIManager.put("OptionPane.background", backgroundBlue);
        UIManager.put("RadioButton.background", backgroundBlue);
        UIManager.put("RadioButton.background", backgroundBlue);
        UIManager.put("ScrollPane.background", backgroundBlue);
        UIManager.put("Button.background", backgroundBlue);
        UIManager.put("ToolBar.background", backgroundBlue);
        UIManager.put("Slider.background", backgroundBlue);
        UIManager.put("Tree.background", Color.WHITE);
        UIManager.put("Viewport.background", Color.WHITE);

        UIManager.put("IconTitleBorder.background", iconTitleBorderBlue);

        UIManager.put("Table.focusCellHighlightBorder", BorderFactory.createLineBorder(tableHighlightBorder, 2));

        UIManager.put("FBLink.foreground", Color.BLUE);
        UIManager.put("FBLink.disabledForeground", Color.DARK_GRAY);

        UIManager.put("ComboBox.disabledBackground", Color.WHITE);
        UIManager.put("ComboBox.disabledForeground", Color.DARK_GRAY);

        // Title panels reverse the scheme, with white text on the darker steel blue.
        UIManager.put("TitlePanel.background", steelBlue);
        UIManager.put("TitlePanel.foreground", Color.WHITE);

        UIManager.put("ImagePanel.background", Color.WHITE);
        UIManager.put("FBWizard.background", Color.WHITE);

        UIManager.put("Table.background", Color.WHITE);
        UIManager.put("Table.alternateRowColor", zebraStripeBlue);
        UIManager.put("Table.gridColor", tableGridColor);

        UIManager.put("ScrollBar.thumb", iconTitleBorderBlue);
        UIManager.put("ScrollBar.thumbHighlight", iconTitleBorderBlue);

        // Scroll bar tracks stay white, matching the white tree, viewport and table backgrounds.
        UIManager.put("ScrollBar.track", ColorUIResource.white);
        UIManager.put("ScrollBar.trackHighlight", ColorUIResource.white);

        UIManager.put("JideButton.selectedBackground", selectedAndMouseoverColor);
        UIManager.put("JideButton.focusedBackground", selectedAndMouseoverColor);
        UIManager.put("JideButton.selectedAndFocusedBackground", selectedAndMouseoverColor);
        UIManager.put("JideButton.borderColor", Color.GRAY);
        UIManager.put("JideButton.shadow", Color.GRAY);
        UIManager.put("JideButton.highlight", Color.GRAY);
        UIManager.put("JideButton.light", Color.GRAY);
        UIManager.put("JideButton.shadow", Color.LIGHT_GRAY);

        UIManager.put("DockableFrame.activeTitleBackground", dockableBackground);

        UIManager.put("TextArea.inactiveForeground", textInactiveForeground);
        UIManager.put("TextField.inactiveForeground", textInactiveForeground);
        UIManager.put("FormattedTextField.inactiveForeground", textInactiveForeground);

        UIManager.put("Button.gradientStart", zebraStripeBlue);
        UIManager.put("Button.gradientEnd", zebraStripeBlue);

        UIManager.put("glow", iconTitleBorderBlue);
    }
}
