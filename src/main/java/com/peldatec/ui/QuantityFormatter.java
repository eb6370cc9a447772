/*
 * Converts field text to Quantity, evaluating arithmetic expressions first. For display it shows
 * only Quantity values and returns empty text for null or anything else.
 */
package com.peldatec.ui;

import com.peldatec.util.Quantity;
import com.peldatec.util.StringUtil;
import com.peldatec.util.Util;

import javax.swing.JFormattedTextField;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

public class QuantityFormatter extends JFormattedTextField.AbstractFormatter {

  public QuantityFormatter() { }

  public Object stringToValue(String text) {
    if(Util.isEmpty(text)){
      return null;
    }
    // Parenthesised text skips evaluation. Otherwise 3*4 becomes "12.0", and a failed evaluation
    // keeps the typed text; the text is trimmed in both cases.
    if(text.startsWith("(") && text.endsWith(")")) {
      return new Quantity(text.trim());
    }
    String preText = text;
    try{
      text = StringUtil.removeGroupingSymbol(text);
      Expression expression = new ExpressionBuilder(text).build();
      text = String.valueOf(expression.evaluate());
    } catch (Exception ignore) {
      text = preText;
    }
    return new Quantity(text.trim());
  }

  public String valueToString(Object value) {
    if( value == null || !(value instanceof Quantity)) {
      return "";
    }
    return value.toString();
  }

}
