package com.peldatec.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.HeadlessException;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Helper class to reuse dialogs
 */
public class SharedDialogs {

    public static final String PACKING_MSG = "Print Packing List for this Shipment?";

    public static final String PACKING_TITLE = "Print Packing List";

    public static final String SHIPPING_MSG = "Print shipping invoice for this shipment?";

    public static final String SHIPPING_TITLE = "Print Shipping Invoice";

    public static final String UPS_LABEL_TITLE = "Print UPS Label";

    public static final String UPS_LABEL_MSG = "UPS Shipment created.\nDo you want to print the label?";

    public static final String UPS_RETURN_LABEL_MSG = "Would you like to print the return label?";

    public static final String PICKING_MSG = "Would you like to print a pick list now?";

    public static final String PICKING_TITLE = "Print Pick List";

    private SharedDialogs() {
    }

    /**
     * Return codes that match the index of each button in showPrintPreviewNoThanks.
     */
    public static final int SD_PRINT = 0;
    public static final int SD_PREVIEW = 1;
    public static final int SD_NO_THANKS = 2;

    /**
     * Shows dialog with three choices; "Print","Preview", and "No Thanks"
     *
     * @param parentComponent
     * @param msg
     * @param title
     * @return SD_PRINT, SD_PREVIEW, SD_NO_THANKS, or -1 if nothing was chosen
     * @throws HeadlessException
     */
    public static int showPrintPreviewNoThanks(Component parentComponent, String msg, String title) {
        String[] possibleValues = {"Print", "Preview", "No Thanks"};
        // Mnemonics line up by index with the button labels: Alt+P Print, Alt+R Preview, Alt+N No
        // Thanks.
        int[] mnemonics = {KeyEvent.VK_P, KeyEvent.VK_R, KeyEvent.VK_N};
        return showOptionDialog(parentComponent, msg, title, JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE,
            null, possibleValues, possibleValues[0], mnemonics);
    }

    /**
     * Shows an option dialog whose buttons get the given mnemonics.
     *
     * @param parentComponent
     * @param message
     * @param title
     * @param optionType
     * @param messageType
     * @param icon
     * @param options
     * @param initialValue
     * @param mnemonics
     * @return index of the chosen option, or -1 if nothing was chosen
     */
    private static int showOptionDialog(Component parentComponent, Object message, String title, int optionType,
                                        int messageType, Icon icon, String[] options, String initialValue, int[] mnemonics)
        throws HeadlessException {
        // Creates the pane directly rather than using JOptionPane.showOptionDialog, so the buttons
        // can be reached and given mnemonics before the dialog is shown.
        JOptionPane pane = new JOptionPane(message, optionType, messageType, icon, options, initialValue);

        JDialog dialog = pane.createDialog(parentComponent, title);
        SharedDialogs.addMnemonicsToButtons(dialog, options, mnemonics);

        // The dialog is modal, so this blocks until it is closed.
        dialog.setVisible(true);
        int result = -1;

        Object selectedValue = pane.getValue();

        // Closing the window gives no String option; the value is then null or an Integer, and
        // both result in a non-index return.
        if (selectedValue != null) {
            if (selectedValue instanceof Integer) {
                result = (Integer) selectedValue;
            } else if (selectedValue instanceof String) {
                String selectedStr = (String) selectedValue;
                // The chosen label is mapped back to its index; options must not repeat, or the
                // first match wins.
                for (int i = 0; i < options.length; i++) {
                    if (selectedStr.equals(options[i])) {
                        result = i;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Search for and add the mnemonic to all the buttons. Must be called after the OptionPane has been created.
     */
    private static void addMnemonicsToButtons(Component parentComponent, String[] text, int[] mnemonic) {

        // Buttons are matched by their label text, so labels must be unique, and mnemonics must be
        // at least as long as text.
        for (Component aComponent : getAllSubComponents(parentComponent)) {
            if (aComponent instanceof AbstractButton) {
                AbstractButton b = (AbstractButton) aComponent;
                String btnText = b.getText();
                if (btnText == null) {
                    btnText = "";
                }
                int textCount = text.length;
                for (int j = 0; j < textCount; ++j) {
                    if (btnText.equals(text[j])) {
                        b.setMnemonic(mnemonic[j]);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns all the children that could be contained within the given panel.
     *
     * @param c parent component
     * @return an array of all the nested components in the component
     */
    private static Component[] getAllSubComponents(Component c) {
        // Collects the whole component tree depth first, children before their own descendants;
        // the root is not included.
        List<Component> v = new ArrayList<>();
        addSubComponentsToList(c, v);
        int count = v.size();
        Component[] children = new Component[count];
        for (int i = 0; i < count; i++) {
            children[i] = v.get(i);
        }
        v.clear();
        return children;
    }

    private static void addSubComponentsToList(Component c, List<Component> v) {
        if (c == null) {
            return;
        }

        if (c instanceof Container) {
            Component[] children = ((Container) c).getComponents();
            for (Component aChildren : children) {
                v.add(aChildren);
                if (aChildren instanceof Container) {
                    addSubComponentsToList(aChildren, v);
                }
            }
        }
    }
}
