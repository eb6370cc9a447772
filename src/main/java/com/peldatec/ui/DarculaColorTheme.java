/*
 * Installs a dark color palette into Swing's global UIManager defaults so that Swing and JIDE
 * components pick up these colors instead of their look and feel's own. The palette is built once,
 * as static final Color constants, in the static initializer when the class is first used.
 * setDarculaDefaults is the single public entry point. It calls the private setters in a fixed
 * order, and each setter does nothing but UIManager.put calls, so the class keeps no instance
 * state. The only state it touches is the process-wide defaults table, where a later put to the
 * same key replaces the earlier value. Components read these values when their UI delegate is
 * installed, so widgets created before the call keep their old colors until their UI is updated.
 */
package com.peldatec.ui;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.UIManager;

public class DarculaColorTheme {
	/**
	 * Every color is a blank final, so each must be assigned exactly once in the static block
	 * below. A new field that is never assigned, or is assigned twice, stops the class from
	 * compiling.
	 */
	private static final Color activeCaptionText;
	private static final Color buttonBackground;
	private static final Color comboBoxButtonBackground;
	private static final Color buttonHighlight;
	private static final Color disabledToolBarBorderBackground;
	private static final Color collapsiblePaneBackground;
	private static final Color commandBarSeparatorBackground;
	/**
	 * This is the only field other classes can read. It holds the (60, 63, 65) shade used for
	 * general container surfaces: control, SplitPane, ScrollBar track, MenuBar, JideTabbedPane and
	 * FBHome backgrounds.
	 */
	public static final Color containerBackground;
	private static final Color jideButtonFocusedBackground;
	private static final Color jideButtonSelectedAndFocusedBackground;
	private static final Color jideButtonSelected;
	private static final Color tabbedArea;

	/**
	 * The fields below are shadow, border, caption and dialog colors. Many of them are shared
	 * across unrelated component families by the setters further down.
	 */
	private static final Color buttonDarkShadow;
	private static final Color buttonDisabledText;
	private static final Color jideTabbedPaneBorderShadow;
	private static final Color commandBarSeparatorText;
	private static final Color contour;
	private static final Color jideButtonBorder;
	private static final Color jideTabbedPaneSelectedTabBackgroundDk;
	private static final Color jideTabbedPaneSelectedTabBackgroundLt;
	private static final Color sliderAltTrack;
	private static final Color splitPaneDividerFocus;
	private static final Color activeCaption;
	private static final Color activeCaptionBorder;
	private static final Color checkBoxMenuItemAcceleratorText;
	private static final Color listDropCell;
	private static final Color memoryStatusBarItemFill;
	private static final Color optionPaneErrorDialogTitlePane;
	private static final Color optionPaneErrorDialogTitlePaneShadow;
	private static final Color optionPaneErrorDialogBorderBackground;
	private static final Color optionPaneErrorDialogTitlePaneText;
	private static final Color optionPaneQuestionDialogTitlePaneBackground;
	private static final Color optionPaneQuestionDialogTitlePaneShadow;
	private static final Color optionPaneQuestionDialogBorder;
	private static final Color meterProgressBarText;
	private static final Color meterProgressBarCell;
	private static final Color optionPaneQuestionDialogTitlePaneText;
	private static final Color optionPaneWarningDialogTitlePane;
	private static final Color optionPaneWarningDialogTitlePaneShadow;
	private static final Color optionPaneWarningDialogBorder;
	private static final Color optionPaneWarningDialogTitlePaneText;

	/**
	 * These text colors feed the text components, the text-related system keys and the combo box
	 * field.
	 */
	private static final Color textFieldFontColor;
	private static final Color textFieldInactiveBackground;
	private static final Color textFieldHighlight;
	private static final Color textFieldBackground;
	private static final Color textInactiveForeground;

	/**
	 * This last group feeds the table, accent, navigation and diff keys.
	 */
	private static final Color tableBackground;
	private static final Color comboBoxSelectedItem;
	private static final Color splitPaneDividerDragging;
	private static final Color steelBlue;
	private static final Color tableHighlightBorder;
	private static final Color zebraStripeBlue;
	private static final Color iconTitleBorderBlue;
	private static final Color fbLinkForeground;
	private static final Color tableGridColor;
	private static final Color selectedAndMouseoverColor;
	private static final Color dockableBackground;
	private static final Color navBackground;
	private static final Color navForeground;
	private static final Color navHighlightBackground;
	private static final Color navHighlightForeground;
	private static final Color changed;
	private static final Color deleted;
	private static final Color inserted;

	static {
		// activeCaptionText and textFieldFontColor hold the same (187, 187, 187) value, but they
		// are separate objects. Changing one shade leaves every key fed by the other unchanged.
		activeCaptionText = new Color(187, 187, 187);
		// buttonBackground, buttonHighlight and textFieldInactiveBackground are all (69, 73, 74).
		// Keys like Button.background and Button.highlight therefore render the same unless one of
		// these lines is changed.
		buttonBackground = new Color(69, 73, 74);
		comboBoxButtonBackground = new Color(90, 90, 90);
		buttonHighlight = new Color(69, 73, 74);

		disabledToolBarBorderBackground = new Color(75, 78, 80);
		collapsiblePaneBackground = new Color(81, 84, 85);
		commandBarSeparatorBackground = new Color(84, 92, 94);

		// containerBackground and tableBackground are both (60, 63, 65). The viewport behind a
		// table therefore matches the surrounding containers, not the table rows.
		containerBackground = new Color(60, 63, 65);
		jideButtonFocusedBackground = new Color(85, 86, 87);
		jideButtonSelectedAndFocusedBackground = new Color(88, 89, 90);
		jideButtonSelected = new Color(84, 97, 88);
		tabbedArea = new Color(93, 94, 95);
		buttonDarkShadow = new Color(45, 47, 48);
		buttonDisabledText = new Color(153, 153, 153);
		jideTabbedPaneBorderShadow = new Color(115, 109, 99);
		commandBarSeparatorText = new Color(166, 166, 166);
		contour = new Color(136, 136, 136);
		// All components zero gives opaque black. Besides the JIDE button border, this value also
		// feeds MeterProgressBar.background and Slider.tickColor.
		jideButtonBorder = new Color(0, 0, 0);
		jideTabbedPaneSelectedTabBackgroundDk = new Color(255, 199, 60);
		jideTabbedPaneSelectedTabBackgroundLt = new Color(230, 139, 44);
		sliderAltTrack = new Color(210, 226, 239);
		splitPaneDividerFocus = new Color(59, 63, 64);
		// activeCaption, textFieldHighlight and comboBoxSelectedItem are all (75, 110, 175). So
		// list, tree, table, text and combo selections look alike even though each reads a
		// different field.
		activeCaption = new Color(75, 110, 175);
		activeCaptionBorder = new Color(163, 184, 204);
		checkBoxMenuItemAcceleratorText = new Color(103, 107, 108);
		listDropCell = new Color(210, 233, 255);
		memoryStatusBarItemFill = new Color(236, 233, 176);
		optionPaneErrorDialogTitlePane = new Color(255, 153, 153);
		optionPaneErrorDialogTitlePaneShadow = new Color(204, 102, 102);
		optionPaneErrorDialogBorderBackground = new Color(153, 51, 51);
		optionPaneErrorDialogTitlePaneText = new Color(51, 0, 0);
		optionPaneQuestionDialogTitlePaneBackground = new Color(153, 204, 153);
		optionPaneQuestionDialogTitlePaneShadow = new Color(102, 153, 102);
		optionPaneQuestionDialogBorder = new Color(51, 102, 51);
		meterProgressBarText = new Color(0, 255, 0);
		meterProgressBarCell = new Color(0, 128, 0);
		optionPaneQuestionDialogTitlePaneText = new Color(0, 51, 0);
		optionPaneWarningDialogTitlePane = new Color(255, 204, 153);
		optionPaneWarningDialogTitlePaneShadow = new Color(204, 153, 102);
		optionPaneWarningDialogBorder = new Color(153, 102, 51);
		optionPaneWarningDialogTitlePaneText = new Color(102, 51, 0);

		textFieldFontColor = new Color(187, 187, 187);
		textFieldInactiveBackground = new Color(69, 73, 74);  // button
		textFieldHighlight = new Color(75, 110, 175);
		textFieldBackground = new Color(58, 62, 63);
		textInactiveForeground = new Color(150, 150, 150);

		tableBackground = new Color(60, 63, 65);
		comboBoxSelectedItem = new Color(75, 110, 175);
		splitPaneDividerDragging = new Color(64, 64, 64);
		steelBlue = new Color(78, 99, 119);
		tableHighlightBorder = new Color(255, 173, 85); // Tablehighlight  Orange
		// This (55, 58, 60) shade is darker than the (69, 73, 74) table row background. It feeds
		// Table.alternateRowColor and both Button gradient ends.
		zebraStripeBlue = new Color(55, 58, 60);
		iconTitleBorderBlue = new Color(185, 201, 223);
		fbLinkForeground = new Color(70, 130, 180);
		tableGridColor = new Color(194, 194, 194);

		selectedAndMouseoverColor = new Color(211, 219, 222);
		dockableBackground = new Color(240, 240, 240);
		// The nav colors feed the NavButton, TitlePanel and IconTitleBorder keys in
		// overrideDarculaColors. navHighlightBackground is also reused for menu selection and for
		// the table focus-cell border.
		navBackground = new Color(29, 29, 29);
		navForeground = new Color(172, 172, 172);
		navHighlightBackground = new Color(20, 38, 61);
		navHighlightForeground = new Color(24, 144, 255);
		// The three Diff colors are written only to the Diff.changed, Diff.deleted and
		// Diff.inserted keys.
		changed = new Color(67, 105, 141);
		deleted = new Color(101, 110, 118);
		inserted = new Color(68, 113, 82);
	}

	/**
	 * Sets up all the default colors used by swing.
	 */
	public static void setDarculaDefaults() {
		// The setters write mostly disjoint keys, so this order matters little for the result. Any
		// key written by two setters ends up with the value from whichever setter runs later here.
		// Because of this, a value added to an earlier setter can be silently overridden by
		// setFBColors, which runs last.
		overrideDarculaColors();
		setTextFieldColors();
		setLabelColor();
		setScrollBarColors();
		setButtonColors();
		setTableColors();
		setComboBoxColors();
		setCheckboxColors();
		setRadioButtonColors();
		setMenuColors();
		setTabColors();
		setSplitPaneColors();
		setFBColors();
	}

	/**
	 * These are application-specific keys, not standard Swing component keys. They take effect
	 * only where code looks them up by these exact strings. A misspelled key fails silently,
	 * because a lookup of a missing key such as UIManager.getColor returns null.
	 */
	private static void overrideDarculaColors() {
		UIManager.put("IconTitleBorder.background", navHighlightBackground);
		UIManager.put("IconTitleBorder.foreground", navForeground);
		UIManager.put("FBLink.foreground", fbLinkForeground);
		// This is a library constant rather than a palette field, so it does not change when the
		// palette is edited.
		UIManager.put("FBLink.disabledForeground", Color.DARK_GRAY);
		UIManager.put("TitlePanel.background", navHighlightBackground);
		UIManager.put("TitlePanel.foreground", navForeground);
		UIManager.put("ImagePanel.background", textFieldBackground);
		UIManager.put("FBWizard.background", textFieldBackground);
		UIManager.put("glow", iconTitleBorderBlue);
		UIManager.put("NavButton.background", navBackground);
		UIManager.put("NavButton.foreground", navForeground);
		UIManager.put("NavButton.highlightBackground", navHighlightBackground);
		UIManager.put("NavButton.highlightForeground", navHighlightForeground);
		// Only the three diff highlight colors go here. No foreground is set for diff text.
		UIManager.put("Diff.changed", changed);
		UIManager.put("Diff.deleted", deleted);
		UIManager.put("Diff.inserted", inserted);
		UIManager.put("FBHome.background", containerBackground);
		UIManager.put("FBHome.foreground", textFieldFontColor);
		// The underline color is fixed black, independent of the palette, while its background
		// follows containerBackground.
		UIManager.put("UnderlineBorder.color", Color.black);
		UIManager.put("UnderlineBorder.background", containerBackground);
	}

	/**
	 * This is the broadest setter. It writes the lower-case system color keys (control, text,
	 * window, info, desktop and similar) plus per-component keys for panels, lists, trees,
	 * dialogs, toolbars and JIDE containers. Because it runs last in setDarculaDefaults, any key
	 * it shares with an earlier setter takes this method's value.
	 */
	private static void setFBColors() {
		UIManager.put("activeCaption", activeCaption);
		UIManager.put("activeCaptionBorder", activeCaptionBorder);
		UIManager.put("activeCaptionText", activeCaptionText);
		UIManager.put("CollapsiblePane.background", collapsiblePaneBackground);
		UIManager.put("CollapsiblePane.contentBackground", buttonHighlight);
		// Emphasized collapsible panes use the caption blue with light text, the same pairing as
		// list and tree selections.
		UIManager.put("CollapsiblePane.emphasizedBackground", activeCaption);
		UIManager.put("CollapsiblePane.emphasizedForeground", activeCaptionText);
		UIManager.put("CollapsiblePane.foreground", activeCaptionText);
		UIManager.put("ColorChooser.background", buttonBackground);
		UIManager.put("ColorChooser.foreground", activeCaptionText);
		UIManager.put("ColorChooser.swatchesDefaultRecentColor", buttonBackground);
		UIManager.put("CommandBar.background", buttonBackground);
		UIManager.put("CommandBar.darkShadow", buttonDarkShadow);
		UIManager.put("CommandBar.foreground", activeCaptionText);
		UIManager.put("CommandBar.highlight", buttonHighlight);
		UIManager.put("CommandBar.light", buttonHighlight);
		// Throughout this method the shadow keys (CommandBar, control, InternalFrame, Separator,
		// Slider, ToggleButton, ToolBar) get activeCaption. Bevel shadows are therefore drawn in
		// the caption blue, not a darker gray.
		UIManager.put("CommandBar.shadow", activeCaption);
		UIManager.put("CommandBar.titleBarBackground", activeCaption);
		UIManager.put("CommandBar.titleBarForeground", activeCaptionText);
		UIManager.put("CommandBarSeparator.background", commandBarSeparatorBackground);
		UIManager.put("CommandBarSeparator.foreground", commandBarSeparatorText);
		UIManager.put("ContentContainer.background", containerBackground);
		UIManager.put("Contour.color", contour);
		// control takes containerBackground (60, 63, 65), whereas Panel.background below takes
		// buttonBackground (69, 73, 74). The generic system key and the panel key thus differ
		// slightly.
		UIManager.put("control", containerBackground);
		UIManager.put("controlDkShadow", buttonDarkShadow);
		UIManager.put("controlHighlight", buttonHighlight);
		UIManager.put("controlLtHighlight", buttonHighlight);
		UIManager.put("controlShadow", activeCaption);
		UIManager.put("controlText", activeCaptionText);
		UIManager.put("desktop", buttonHighlight);
		UIManager.put("Desktop.background", buttonHighlight);
		UIManager.put("DesktopIcon.background", buttonBackground);
		UIManager.put("DesktopIcon.foreground", activeCaptionText);
		UIManager.put("DockableFrame.activeTitleBackground", buttonBackground);
		UIManager.put("DockableFrame.activeTitleBorderColor", buttonDarkShadow);
		UIManager.put("DockableFrame.activeTitleForeground", activeCaptionText);
		UIManager.put("DockableFrame.background", buttonBackground);
		UIManager.put("DockableFrame.inactiveTitleBackground", buttonBackground);
		UIManager.put("DockableFrame.inactiveTitleBorderColor", buttonDarkShadow);
		UIManager.put("DockableFrame.inactiveTitleForeground", activeCaptionText);
		UIManager.put("EditorPane.background", buttonHighlight);
		UIManager.put("EditorPane.caretForeground", activeCaptionText);
		UIManager.put("EditorPane.foreground", activeCaptionText);
		// The inactive editor text uses the caption blue rather than textInactiveForeground,
		// unlike the text components set up in setTextFieldColors.
		UIManager.put("EditorPane.inactiveForeground", activeCaption);
		UIManager.put("EditorPane.selectionBackground", activeCaption);
		UIManager.put("EditorPane.selectionForeground", activeCaptionText);
		UIManager.put("Gripper.foreground", buttonBackground);
		UIManager.put("HeaderBox.background", buttonBackground);
		UIManager.put("inactiveCaption", buttonBackground);
		UIManager.put("inactiveCaptionBorder", activeCaption);
		UIManager.put("inactiveCaptionText", activeCaptionText);
		UIManager.put("info", activeCaption);
		UIManager.put("infoText", activeCaptionText);
		// These two InternalFrame title keys are put again further down with the same colours.
		UIManager.put("InternalFrame.activeTitleBackground", activeCaption);
		UIManager.put("InternalFrame.activeTitleForeground", activeCaptionText);
		UIManager.put("InternalFrame.borderColor", buttonBackground);
		UIManager.put("InternalFrame.borderDarkShadow", buttonDarkShadow);
		UIManager.put("InternalFrame.borderHighlight", buttonHighlight);
		UIManager.put("InternalFrame.borderLight", buttonHighlight);
		UIManager.put("InternalFrame.borderShadow", activeCaption);
		UIManager.put("InternalFrame.inactiveTitleBackground", buttonBackground);
		UIManager.put("InternalFrame.inactiveTitleForeground", activeCaptionText);
		UIManager.put("JideSplitButton.selectionBackground", activeCaptionBorder);
		UIManager.put("JideSplitPaneDivider.background", buttonBackground);
		UIManager.put("List.background", buttonHighlight);
		UIManager.put("List.dropCellBackground", listDropCell);
		UIManager.put("List.dropLineColor", checkBoxMenuItemAcceleratorText);
		UIManager.put("List.foreground", activeCaptionText);
		UIManager.put("List.selectionBackground", activeCaption);
		UIManager.put("List.selectionForeground", activeCaptionText);
		UIManager.put("MemoryStatusBarItem.fillColor", memoryStatusBarItemFill);
		// The meter background is black, and both foreground keys use the (0, 255, 0) text color.
		// The cells use the darker (0, 128, 0).
		UIManager.put("MeterProgressBar.background", jideButtonBorder);
		UIManager.put("MeterProgressBar.cellBackground", meterProgressBarCell);
		UIManager.put("MeterProgressBar.cellForeground", meterProgressBarText);
		UIManager.put("MeterProgressBar.foreground", meterProgressBarText);
		UIManager.put("OptionPane.background", buttonBackground);
		// Each of the three dialog kinds (error, question, warning) gets its own four keys:
		// border, title pane background, title text and title shadow. Each kind reads from its own
		// group of fields.
		UIManager.put("OptionPane.errorDialog.border.background", optionPaneErrorDialogBorderBackground);
		UIManager.put("OptionPane.errorDialog.titlePane.background", optionPaneErrorDialogTitlePane);
		UIManager.put("OptionPane.errorDialog.titlePane.foreground", optionPaneErrorDialogTitlePaneText);
		UIManager.put("OptionPane.errorDialog.titlePane.shadow", optionPaneErrorDialogTitlePaneShadow);
		UIManager.put("OptionPane.foreground", activeCaptionText);
		UIManager.put("OptionPane.messageForeground", activeCaptionText);
		UIManager.put("OptionPane.questionDialog.border.background", optionPaneQuestionDialogBorder);
		UIManager.put("OptionPane.questionDialog.titlePane.background", optionPaneQuestionDialogTitlePaneBackground);
		UIManager.put("OptionPane.questionDialog.titlePane.foreground", optionPaneQuestionDialogTitlePaneText);
		UIManager.put("OptionPane.questionDialog.titlePane.shadow", optionPaneQuestionDialogTitlePaneShadow);
		UIManager.put("OptionPane.warningDialog.border.background", optionPaneWarningDialogBorder);
		UIManager.put("OptionPane.warningDialog.titlePane.background", optionPaneWarningDialogTitlePane);
		UIManager.put("OptionPane.warningDialog.titlePane.foreground", optionPaneWarningDialogTitlePaneText);
		UIManager.put("OptionPane.warningDialog.titlePane.shadow", optionPaneWarningDialogTitlePaneShadow);
		UIManager.put("Panel.background", buttonBackground);
		UIManager.put("Panel.foreground", activeCaptionText);
		UIManager.put("PopupMenu.background", buttonBackground);
		UIManager.put("PopupMenu.foreground", activeCaptionText);
		UIManager.put("ProgressBar.background", buttonBackground);
		UIManager.put("ProgressBar.foreground", activeCaptionBorder);
		// Both gradient ends are steelBlue, so the progress bar fill has no visible change in
		// color from start to end.
		UIManager.put("ProgressBar.innerGradientStart", steelBlue);
		UIManager.put("ProgressBar.innerGradientEnd", steelBlue);
		// For the progress string, selectionBackground colors text over the unfilled part and
		// selectionForeground colors text over the filled part. Here that means (187, 187, 187)
		// and white.
		UIManager.put("ProgressBar.selectionBackground", textFieldFontColor);
		UIManager.put("ProgressBar.selectionForeground", Color.white);
		UIManager.put("Separator.background", buttonHighlight);
		UIManager.put("Separator.foreground", checkBoxMenuItemAcceleratorText);
		UIManager.put("Separator.highlight", buttonHighlight);
		UIManager.put("Separator.shadow", activeCaption);
		UIManager.put("SidePane.background", containerBackground);
		UIManager.put("SidePane.buttonBackground", containerBackground);
		UIManager.put("SidePane.foreground", activeCaptionText);
		UIManager.put("SidePane.lineColor", buttonDarkShadow);
		// Only the alternate track color comes from its own field. The other slider keys reuse the
		// button and caption colors.
		UIManager.put("Slider.altTrackColor", sliderAltTrack);
		UIManager.put("Slider.background", buttonBackground);
		UIManager.put("Slider.focus", activeCaptionBorder);
		UIManager.put("Slider.foreground", activeCaptionBorder);
		UIManager.put("Slider.highlight", buttonHighlight);
		UIManager.put("Slider.shadow", activeCaption);
		UIManager.put("Slider.tickColor", jideButtonBorder);
		UIManager.put("Spinner.background", buttonBackground);
		UIManager.put("Spinner.foreground", buttonBackground);
		UIManager.put("StatusBar.background", buttonBackground);

		// The lower-case system keys text, textText, window and windowText are set here. The
		// differently cased Window key further down is a separate entry.
		UIManager.put("text", buttonHighlight);
		UIManager.put("textText", activeCaptionText);
		UIManager.put("TitledBorder.titleColor", activeCaptionText);
		UIManager.put("ToggleButton.background", buttonBackground);
		UIManager.put("ToggleButton.darkShadow", buttonDarkShadow);
		UIManager.put("ToggleButton.disabledText", buttonDisabledText);
		UIManager.put("ToggleButton.focus", activeCaptionBorder);
		UIManager.put("ToggleButton.foreground", activeCaptionText);
		UIManager.put("ToggleButton.highlight", buttonHighlight);
		UIManager.put("ToggleButton.light", buttonHighlight);
		UIManager.put("ToggleButton.select", activeCaption);
		UIManager.put("ToggleButton.shadow", activeCaption);
		UIManager.put("ToolBar.background", buttonBackground);
		UIManager.put("ToolBar.borderColor", disabledToolBarBorderBackground);
		UIManager.put("ToolBar.darkShadow", buttonDarkShadow);
		UIManager.put("ToolBar.dockingBackground", buttonBackground);
		UIManager.put("ToolBar.dockingForeground", checkBoxMenuItemAcceleratorText);
		UIManager.put("ToolBar.floatingBackground", buttonBackground);
		UIManager.put("ToolBar.floatingForeground", activeCaption);
		UIManager.put("ToolBar.foreground", activeCaptionText);
		UIManager.put("ToolBar.highlight", buttonHighlight);
		UIManager.put("ToolBar.light", buttonHighlight);
		UIManager.put("ToolBar.shadow", activeCaption);
		UIManager.put("ToolTip.background", activeCaption);
		UIManager.put("ToolTip.backgroundInactive", buttonBackground);
		UIManager.put("ToolTip.foreground", activeCaptionText);
		UIManager.put("ToolTip.foregroundInactive", buttonDarkShadow);
		UIManager.put("Tree.background", buttonHighlight);
		UIManager.put("Tree.dropCellBackground", listDropCell);
		UIManager.put("Tree.dropLineColor", checkBoxMenuItemAcceleratorText);
		UIManager.put("Tree.foreground", activeCaptionText);
		// Tree.hash and Tree.line both use the caption blue, so the connecting lines match the
		// selection background.
		UIManager.put("Tree.hash", activeCaption);
		UIManager.put("Tree.line", activeCaption);
		UIManager.put("Tree.selectionBackground", activeCaption);
		UIManager.put("Tree.selectionBorderColor", checkBoxMenuItemAcceleratorText);
		UIManager.put("Tree.selectionForeground", activeCaptionText);
		UIManager.put("Tree.textBackground", buttonHighlight);
		UIManager.put("Tree.textForeground", activeCaptionText);
		UIManager.put("window", buttonHighlight);
		UIManager.put("windowBorder", buttonBackground);
		UIManager.put("windowText", activeCaptionText);
		// Workspace.background takes the caption blue, unlike the darker Desktop.background set
		// above.
		UIManager.put("Workspace.background", activeCaption);			
		// One local constant feeds the keys that follow, but for the two InternalFrame title keys,
		// which keep the caption colours so the active title text stays readable on its bar.
		Color orange = Color.ORANGE;
		// createLineBorder with only a color gives a one-pixel border. The value stored is a
		// Border object, not a Color, so a reader must fetch this key as a border.
		UIManager.put("ToolTip.border", BorderFactory.createLineBorder(orange));
		// Keys are matched case-sensitively, so these capitalized names are entries distinct from
		// the lower-case ones above. For example, Window holds orange while window holds
		// buttonHighlight.
		UIManager.put("3DObjects", orange);
		UIManager.put("ActiveTitleBar", orange);
		UIManager.put("ActiveWindowBorder", orange);
		UIManager.put("ApplicationBackground", orange);
		UIManager.put("DisabledItem", orange);
		UIManager.put("Hyperlink.foreground", orange);
		UIManager.put("Hyperlink.activeForeground", orange);
		UIManager.put("Hyperlink.visitedForeground", orange);
		// If the two InternalFrame title pairs ever disagree, this later pair wins, because each
		// put replaces the value already stored under that key.
		UIManager.put("InternalFrame.activeTitleBackground", activeCaption);
		UIManager.put("InternalFrame.activeTitleForeground", activeCaptionText);
		UIManager.put("InactiveTitleBar", orange);
		UIManager.put("InactiveWindowBorder", orange);
		UIManager.put("Menu", orange);
		UIManager.put("SelectedItems", orange);
		UIManager.put("Tooltip", orange);
		UIManager.put("Window", orange);
	}

	/**
	 * splitPaneDividerFocus (59, 63, 64) is reused outside split panes, for
	 * TabbedPane.contentAreaColor, TabbedPane.selected and TableHeader.focusCellBackground.
	 * Editing it therefore changes those too.
	 */
	private static void setSplitPaneColors() {
		UIManager.put("SplitPane.background", containerBackground);
		UIManager.put("SplitPane.darkShadow", buttonDarkShadow);
		UIManager.put("SplitPane.dividerFocusColor", splitPaneDividerFocus); 
		UIManager.put("SplitPane.highlight", buttonHighlight);			
		UIManager.put("SplitPane.shadow", activeCaption);
		UIManager.put("SplitPaneDivider.draggingColor", splitPaneDividerDragging);
	}

	/**
	 * Two tab families are configured here: JIDE tabbed panes first, then standard TabbedPane
	 * keys. They use different palettes, for example containerBackground versus activeCaption for
	 * the pane background.
	 */
	private static void setTabColors() {
		UIManager.put("JideTabbedPane.background", containerBackground);
		UIManager.put("JideTabbedPane.defaultTabBorderShadowColor", jideTabbedPaneBorderShadow);
		UIManager.put("JideTabbedPane.foreground", activeCaptionText);
		UIManager.put("JideTabbedPane.selectedTabBackground", buttonBackground);
		UIManager.put("JideTabbedPane.selectedTabBackgroundDk", jideTabbedPaneSelectedTabBackgroundDk);
		UIManager.put("JideTabbedPane.selectedTabBackgroundLt", jideTabbedPaneSelectedTabBackgroundLt);
		// The selected-tab text color is taken from LightColorTheme rather than defined here. It
		// is the same constant that drives menu item selection in setMenuColors.
		UIManager.put("JideTabbedPane.selectedTabTextForeground", LightColorTheme.BRIGHT_BLUE);
		UIManager.put("JideTabbedPane.unselectedTabTextForeground", activeCaptionText);
		// The highlight, light, shadow, darkShadow and tabAreaBackground keys all get
		// containerBackground, the same value as JideTabbedPane.background. These edges therefore
		// show no contrast against the pane.
		UIManager.put("JideTabbedPane.highlight", containerBackground); //JideTabbedPane background
		UIManager.put("JideTabbedPane.light", containerBackground);     //JideTabbedPane background
		UIManager.put("JideTabbedPane.shadow", containerBackground);    //JideTabbedPane background
		UIManager.put("JideTabbedPane.darkShadow", containerBackground);//JideTabbedPane background
		UIManager.put("JideTabbedPane.tabAreaBackground", containerBackground); //JideTabbedPane background
		UIManager.put("JideTabbedPane.tabAreaBackgroundDk", buttonBackground);
		UIManager.put("JideTabbedPane.tabAreaBackgroundLt", buttonHighlight);
		UIManager.put("JideTabbedPane.tabListBackground", buttonHighlight);



		/* not Jide */
		UIManager.put("TabbedPane.background", activeCaption);
		UIManager.put("TabbedPane.borderHightlightColor", checkBoxMenuItemAcceleratorText);
		UIManager.put("TabbedPane.contentAreaColor", splitPaneDividerFocus);
		UIManager.put("TabbedPane.darkShadow", buttonDarkShadow);
		UIManager.put("TabbedPane.focus", checkBoxMenuItemAcceleratorText);
		UIManager.put("TabbedPane.foreground", activeCaptionText);
		UIManager.put("TabbedPane.highlight", buttonHighlight);
		UIManager.put("TabbedPane.light", buttonBackground);
		// TabbedPane.selected and TabbedPane.contentAreaColor both read splitPaneDividerFocus, so
		// the selected tab is filled with the same color as the content area under it.
		UIManager.put("TabbedPane.selected", splitPaneDividerFocus);
		UIManager.put("TabbedPane.selectHighlight", buttonHighlight);
		UIManager.put("TabbedPane.shadow", activeCaption);
		// tabbedArea (93, 94, 95) is used only for this key, making the standard tab strip lighter
		// than the unselected tabs at (69, 73, 74).
		UIManager.put("TabbedPane.tabAreaBackground", tabbedArea);
		UIManager.put("TabbedPane.unselectedBackground", buttonBackground);
	
	}

	/**
	 * Top-level menus and menu items are selected in different colors. Menu and MenuBarMenu use
	 * navHighlightBackground, while MenuItem uses LightColorTheme.BRIGHT_BLUE.
	 */
	private static void setMenuColors() {		
		// This lower-case system key is separate from the capitalized Menu key, which setFBColors
		// sets to orange afterwards.
		UIManager.put("menu", buttonBackground);
		UIManager.put("Menu.acceleratorForeground", checkBoxMenuItemAcceleratorText);
		UIManager.put("Menu.acceleratorSelectionForeground", activeCaptionText);
		UIManager.put("Menu.background", buttonBackground);
		UIManager.put("Menu.disabledForeground", buttonDisabledText);
		UIManager.put("Menu.foreground", activeCaptionText);
		UIManager.put("Menu.selectionBackground", navHighlightBackground);
		UIManager.put("Menu.selectionForeground", activeCaptionText);
		// The menu bar takes the container color (60, 63, 65), whereas the menus on it take
		// buttonBackground (69, 73, 74).
		UIManager.put("MenuBar.background", containerBackground);
		UIManager.put("MenuBar.borderColor", disabledToolBarBorderBackground);
		UIManager.put("MenuBar.foreground", activeCaptionText);
		UIManager.put("MenuBar.highlight", buttonHighlight);
		UIManager.put("MenuBar.shadow", activeCaption);
		UIManager.put("MenuBarMenu.foreground", activeCaptionText);
		UIManager.put("MenuBarMenu.rolloverBackground", navHighlightBackground);
		UIManager.put("MenuBarMenu.selectedBackground", navHighlightBackground);


		UIManager.put("MenuItem.acceleratorForeground", checkBoxMenuItemAcceleratorText);
		UIManager.put("MenuItem.acceleratorSelectionForeground", activeCaptionText);
		UIManager.put("MenuItem.background", buttonBackground);
		UIManager.put("MenuItem.disabledForeground", buttonDisabledText);
		UIManager.put("MenuItem.foreground", activeCaptionText);
		UIManager.put("MenuItem.selectionBackground", LightColorTheme.BRIGHT_BLUE);
		UIManager.put("MenuItem.selectionForeground", activeCaptionText);
		// All three MenuItem gradient stops are the same color, so the selected item gradient
		// renders flat.
		UIManager.put("MenuItem.gradientEnd", LightColorTheme.BRIGHT_BLUE);
		UIManager.put("MenuItem.gradientMiddle", LightColorTheme.BRIGHT_BLUE);
		UIManager.put("MenuItem.gradientStart", LightColorTheme.BRIGHT_BLUE);
		UIManager.put("menuText", activeCaptionText);
	}

	/**
	 * Radio buttons follow the same background, shadow and focus scheme as the plain buttons in
	 * setButtonColors. Radio menu items, however, select with activeCaptionBorder, not the blue
	 * that plain menu items use.
	 */
	private static void setRadioButtonColors() {		
		UIManager.put("RadioButton.background", buttonBackground);
		UIManager.put("RadioButton.darkShadow", buttonDarkShadow);
		UIManager.put("RadioButton.disabledText", buttonDisabledText);
		UIManager.put("RadioButton.focus", activeCaptionBorder);
		UIManager.put("RadioButton.foreground", activeCaptionText);
		UIManager.put("RadioButton.highlight", buttonHighlight);
		UIManager.put("RadioButton.light", buttonHighlight);
		UIManager.put("RadioButton.select", activeCaption);
		UIManager.put("RadioButton.shadow", activeCaption);

		UIManager.put("RadioButtonMenuItem.acceleratorForeground", checkBoxMenuItemAcceleratorText);
		UIManager.put("RadioButtonMenuItem.acceleratorSelectionForeground", activeCaptionText);
		UIManager.put("RadioButtonMenuItem.background", buttonBackground);
		UIManager.put("RadioButtonMenuItem.disabledForeground", buttonDisabledText);
		UIManager.put("RadioButtonMenuItem.foreground", activeCaptionText);
		UIManager.put("RadioButtonMenuItem.selectionBackground", activeCaptionBorder);
		UIManager.put("RadioButtonMenuItem.selectionForeground", activeCaptionText);
	}

	/**
	 * Check box menu items match radio menu items key for key. Both select with
	 * activeCaptionBorder and dim their accelerators with checkBoxMenuItemAcceleratorText.
	 */
	private static void setCheckboxColors() {		
		UIManager.put("CheckBox.background", buttonBackground);
		UIManager.put("CheckBox.disabledText", buttonDisabledText);
		UIManager.put("CheckBox.focus", activeCaptionBorder);
		UIManager.put("CheckBox.foreground", activeCaptionText);
		UIManager.put("Checkbox.select", activeCaption);

		UIManager.put("CheckBoxMenuItem.acceleratorForeground", checkBoxMenuItemAcceleratorText);
		UIManager.put("CheckBoxMenuItem.acceleratorSelectionForeground", activeCaptionText);
		UIManager.put("CheckBoxMenuItem.background", buttonBackground);
		UIManager.put("CheckBoxMenuItem.disabledForeground", buttonDisabledText);
		UIManager.put("CheckBoxMenuItem.foreground", activeCaptionText);
		UIManager.put("CheckBoxMenuItem.selectionBackground", activeCaptionBorder);
		UIManager.put("CheckBoxMenuItem.selectionForeground", activeCaptionText);
	}

	/**
	 * The editable field of a combo box uses the text field palette (58, 62, 63 background, 187
	 * text). Its arrow button uses comboBoxButtonBackground (90, 90, 90), so the button stands out
	 * from the field.
	 */
	private static void setComboBoxColors() {		
		UIManager.put("ComboBox.background", textFieldBackground);
		UIManager.put("ComboBox.foreground", textFieldFontColor);
		UIManager.put("ComboBox.buttonBackground", comboBoxButtonBackground);
		UIManager.put("ComboBox.buttonDarkShadow", buttonDarkShadow);
		UIManager.put("ComboBox.buttonHighlight", buttonHighlight);
		UIManager.put("ComboBox.buttonShadow", activeCaption);
		UIManager.put("ComboBox.disabledBackground", textFieldInactiveBackground);
		UIManager.put("ComboBox.disabledForeground", textInactiveForeground);
		UIManager.put("ComboBox.selectionBackground", comboBoxSelectedItem);
		UIManager.put("ComboBox.selectionForeground", activeCaptionText);
	}

	/**
	 * Table rows use buttonHighlight (69, 73, 74), but the viewport uses tableBackground (60, 63,
	 * 65). A table shorter than its scroll pane therefore shows the darker viewport color below
	 * its last row, unless the table fills the viewport height.
	 */
	private static void setTableColors() {		
		UIManager.put("Table.background", buttonHighlight);
		UIManager.put("Table.dropCellBackground", listDropCell);
		UIManager.put("Table.dropLineColor", checkBoxMenuItemAcceleratorText);
		UIManager.put("Table.dropLineShortColor", activeCaptionText);
		UIManager.put("Table.focusCellBackground", buttonHighlight);
		UIManager.put("Table.focusCellForeground", activeCaptionText);
		UIManager.put("Table.foreground", activeCaptionText);
		// Grid lines use the darkest palette shade (45, 47, 48), so they stay visible against both
		// row colors.
		UIManager.put("Table.gridColor", buttonDarkShadow); // lines in table
		UIManager.put("Table.selectionBackground", activeCaption);
		UIManager.put("Table.selectionForeground", activeCaptionText);
		UIManager.put("Table.sortIconColor", activeCaption);
		UIManager.put("TableHeader.background", buttonBackground);
		// next row = borders around cell selection!
		UIManager.put("Table.focusCellHighlightBorder", BorderFactory.createLineBorder(navHighlightBackground, 2));
		UIManager.put("Table.alternateRowColor", zebraStripeBlue);
		UIManager.put("TableHeader.focusCellBackground", splitPaneDividerFocus);
		UIManager.put("TableHeader.foreground", activeCaptionText);
		// Viewport keys apply to every scroll pane's viewport, not only those holding tables.
		UIManager.put("Viewport.background", tableBackground);
		UIManager.put("Viewport.foreground", activeCaptionText);

	}

	/**
	 * JIDE labels and Swing labels get identical background and foreground colors. A label's
	 * background shows only when the label is opaque, which a plain JLabel is not by default.
	 */
	private static void setLabelColor() {		
		// JideLabels
		UIManager.put("JideLabel.background", buttonBackground);
		UIManager.put("JideLabel.foreground", activeCaptionText);

		// Labels
		UIManager.put("Label.background", buttonBackground);
		// A disabled label is drawn in (153, 153, 153), with the caption blue as its shadow color.
		UIManager.put("Label.disabledForeground", buttonDisabledText);
		UIManager.put("Label.disabledShadow", activeCaption);
		UIManager.put("Label.foreground", activeCaptionText);
	}
	
	/**
	 * Standard buttons and JIDE buttons are configured separately. For example, a selected
	 * standard button uses jideButtonSelected (84, 97, 88), while a selected JIDE button uses
	 * containerBackground (60, 63, 65).
	 */
	private static void setButtonColors() {
		// Buttons
		UIManager.put("Button.background", buttonBackground);
		UIManager.put("Button.darkShadow", buttonDarkShadow);
		UIManager.put("Button.disabledText", buttonDisabledText);
		UIManager.put("Button.disabledToolBarBorderBackground", disabledToolBarBorderBackground);
		UIManager.put("Button.focus", activeCaptionBorder);
		UIManager.put("Button.foreground", activeCaptionText);
		UIManager.put("Button.highlight", buttonHighlight);
		UIManager.put("Button.light", buttonHighlight);
		// Button.select and Button.rolloverBackground share jideButtonSelected, so pressing a
		// button and hovering over it give the same tint.
		UIManager.put("Button.select", jideButtonSelected);
		UIManager.put("Button.shadow", activeCaption);
		// This key takes the disabled text gray (153, 153, 153), while the disabled variant above
		// takes its own (75, 78, 80) field.
		UIManager.put("Button.toolBarBorderBackground", buttonDisabledText);
		UIManager.put("Button.rolloverBackground", jideButtonSelected);
		// Both gradient ends are the same color, so the gradient shows no color change.
		UIManager.put("Button.gradientStart", zebraStripeBlue);
		UIManager.put("Button.gradientEnd", zebraStripeBlue);

		UIManager.put("JideButton.background", buttonBackground);
		// The JIDE button border is black, set from the same field that colors the meter and
		// slider ticks.
		UIManager.put("JideButton.borderColor", jideButtonBorder);
		UIManager.put("JideButton.darkShadow", buttonDarkShadow);
		UIManager.put("JideButton.focusedBackground", jideButtonFocusedBackground);
		UIManager.put("JideButton.foreground", activeCaptionText);
		UIManager.put("JideButton.highlight", buttonHighlight);
		UIManager.put("JideButton.light", buttonHighlight);
		UIManager.put("JideButton.selectedAndFocusedBackground", jideButtonSelectedAndFocusedBackground);
		UIManager.put("JideButton.selectedBackground", containerBackground);
		UIManager.put("JideButton.shadow", containerBackground);
	}

	/**
	 * The scroll bar track uses containerBackground (60, 63, 65) and the thumb uses
	 * buttonHighlight (69, 73, 74), so the thumb is only slightly lighter than its track.
	 */
	private static void setScrollBarColors() {
		UIManager.put("scrollbar", buttonBackground);
		UIManager.put("ScrollBar.background", containerBackground);
		UIManager.put("ScrollBar.darkShadow", buttonDarkShadow);
		UIManager.put("ScrollBar.foreground", buttonBackground);
		UIManager.put("ScrollBar.highlight", buttonHighlight);
		UIManager.put("ScrollBar.shadow", containerBackground);
		UIManager.put("ScrollBar.thumb", buttonHighlight);
		UIManager.put("ScrollBar.thumbDarkShadow", buttonDarkShadow);
		UIManager.put("ScrollBar.thumbHighlight", buttonHighlight);
		UIManager.put("ScrollBar.thumbShadow", checkBoxMenuItemAcceleratorText);
		UIManager.put("ScrollBar.track", containerBackground);
		UIManager.put("ScrollBar.trackHighlight", buttonDarkShadow);

		UIManager.put("ScrollPane.background", containerBackground);
		UIManager.put("ScrollPane.foreground", activeCaptionText);
		// This is the one non-color value in the setters: an int autoboxed to Integer, giving the
		// scroll bar width in pixels. Code reading it must fetch an int, not a Color.
		UIManager.put("ScrollBar.width", 10);
	}

	/**
	 * FormattedTextField, TextArea, TextField, TextPane and PasswordField share one scheme. The
	 * background is textFieldBackground, the text and caret are textFieldFontColor, and the
	 * selection is textFieldHighlight. The text-related system keys are set here as well.
	 */
	private static void setTextFieldColors() {		
		UIManager.put("FormattedTextField.background", textFieldBackground);
		UIManager.put("FormattedTextField.caretForeground", textFieldFontColor);
		UIManager.put("FormattedTextField.foreground", textFieldFontColor);
		UIManager.put("FormattedTextField.inactiveBackground", textFieldInactiveBackground);
		UIManager.put("FormattedTextField.inactiveForeground", textInactiveForeground);
		UIManager.put("FormattedTextField.selectionBackground", textFieldHighlight);
		UIManager.put("FormattedTextField.selectionForeground", textFieldFontColor);

		UIManager.put("TextArea.background", textFieldBackground);
		UIManager.put("TextArea.caretForeground", textFieldFontColor);
		UIManager.put("TextArea.foreground", textFieldFontColor);
		UIManager.put("TextArea.inactiveForeground", textInactiveForeground);
		UIManager.put("TextArea.selectionBackground", textFieldHighlight);
		UIManager.put("TextArea.selectionForeground", textFieldFontColor);
		
		UIManager.put("TextField.background", textFieldBackground);
		UIManager.put("TextField.caretForeground", textFieldFontColor);
		// The text field bevel uses the highlight blue for its shadow keys and the field
		// background for its highlight keys. The light edges therefore blend into the field.
		UIManager.put("TextField.darkShadow", textFieldHighlight);
		UIManager.put("TextField.foreground", textFieldFontColor);
		UIManager.put("TextField.highlight", textFieldBackground);
		UIManager.put("TextField.inactiveBackground", textFieldInactiveBackground);
		UIManager.put("TextField.inactiveForeground", textInactiveForeground);
		UIManager.put("TextField.light", textFieldBackground);
		UIManager.put("TextField.selectionBackground", textFieldHighlight);
		UIManager.put("TextField.selectionForeground", textFieldFontColor);
		UIManager.put("TextField.shadow", textFieldHighlight);

		UIManager.put("textHighlight", textFieldHighlight);
		UIManager.put("textHighlightText", textFieldFontColor);
		UIManager.put("textInactiveText", textFieldHighlight);

		UIManager.put("TextPane.background", textFieldBackground);
		UIManager.put("TextPane.caretForeground", textFieldFontColor);
		UIManager.put("TextPane.foreground", textFieldFontColor);
		UIManager.put("TextPane.inactiveForeground", textInactiveForeground);
		UIManager.put("TextPane.selectionBackground", textFieldHighlight);
		UIManager.put("TextPane.selectionForeground", textFieldFontColor);

		// Password fields read activeCaption and activeCaptionText for their selection and caret
		// instead of textFieldHighlight and textFieldFontColor. The values are currently
		// identical, but they would diverge if only one pair were edited.
		UIManager.put("PasswordField.background", textFieldBackground);
		UIManager.put("PasswordField.caretForeground", activeCaptionText);
		UIManager.put("PasswordField.foreground", textFieldFontColor);
		UIManager.put("PasswordField.inactiveBackground", textFieldInactiveBackground);
		UIManager.put("PasswordField.inactiveForeground", textInactiveForeground);
		UIManager.put("PasswordField.selectionBackground", activeCaption);
		UIManager.put("PasswordField.selectionForeground", activeCaptionText);
		
	}
}
