package com.peldatec.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

import javax.swing.JEditorPane;
import javax.swing.RepaintManager;
import javax.swing.UIManager;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

/**
 * HTML editor pane that prints its content scaled so the full width fits the page, splitting the
 * height across pages.
 */
public class PrintableEditorPane extends JEditorPane implements Printable
{
    public PrintableEditorPane()
    {
        addStyleSheet();
    }

    protected void addStyleSheet()
    {
        HTMLEditorKit cssKit = new HTMLEditorKit();
        setEditorKit(cssKit);

        // add some styles to the html
        StyleSheet styleSheet = cssKit.getStyleSheet();
        // Throws NullPointerException if the look-and-feel has no EditorPane foreground or font.
        Color textColor = UIManager.getColor("EditorPane.foreground");
        Font font = UIManager.getFont("EditorPane.font");
        String rgbTextColor = textColor.getRed() + "," + textColor.getGreen() + "," + textColor.getBlue();
        styleSheet.addRule("body {color:rgb(" + rgbTextColor + "); font-family:" + font.getFamily() + ";}");
        styleSheet.addRule("table {color:rgb(" + rgbTextColor + "); border-color:rgb(" + rgbTextColor + ");}");
    }

    public int print(Graphics g, PageFormat pageFormat, int pageIndex) throws PrinterException
    {
        Graphics2D g2 = (Graphics2D) g;

        Dimension componentSize = this.getSize(); // watch out if we scroll
        double panelWidthPixels = componentSize.width;
        double panelHeightPixels = componentSize.height;
        double pageHeight = pageFormat.getImageableHeight();
        double pageWidth = pageFormat.getImageableWidth();
        // Worked example: a 600 px wide pane on a 450 pt wide page gives scale 0.75; at 2000 px
        // tall and 650 pt per page that is ceil(1500/650) = 3 pages.
        double scale = pageWidth / panelWidthPixels;
        // A pane with zero width makes the scale infinite, so layout must be done before printing.
        int totalNumPages = (int) Math.ceil(scale * panelHeightPixels / pageHeight);

        // Make sure not print empty pages
        if (pageIndex >= totalNumPages)
        {
            return (Printable.NO_SUCH_PAGE);
        }

        // Shift Graphic to line up with beginning of print-imageable region
        g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
        // Shift Graphic to line up with beginning of next page to print
        g2.translate(0f, -pageIndex * pageHeight);
        // Scale the page so the width fits...
        g2.scale(scale, scale);

        RepaintManager repaintManager = RepaintManager.currentManager(this);
        // Double buffering is switched off while painting to the printer and back on afterwards;
        // an exception from paint would leave it off.
        repaintManager.setDoubleBufferingEnabled(false);

        this.paint(g2); // repaint the pane at the new scale

        repaintManager.setDoubleBufferingEnabled(true);
        return (Printable.PAGE_EXISTS);
    }

    /**
     * Uses the same arithmetic as print, so both agree on the number of pages.
     */
    public int getPageCount(PageFormat pageFormat)
    {
        Dimension componentSize = this.getSize(); // watch out if we scroll
        double panelWidthPixels = componentSize.width;
        double panelHeightPixels = componentSize.height;
        double pageHeight = pageFormat.getImageableHeight();
        double pageWidth = pageFormat.getImageableWidth();
        double scale = pageWidth / panelWidthPixels;
        int totalNumPages = (int) Math.ceil(scale * panelHeightPixels / pageHeight);

        return totalNumPages;
    }
}
