/*
 * Converts between text in a JFormattedTextField and Money. Typed text may be an arithmetic
 * expression, which is evaluated before a Money is built, and showMaxDecimals chooses between
 * Money's full and regular string forms for display.
 */
package com.peldatec.ui;

import com.peldatec.util.Money;
import com.peldatec.util.StringUtil;

import javax.swing.JFormattedTextField;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

public class MoneyFormatter extends JFormattedTextField.AbstractFormatter {

	private boolean showMaxDecimals = false;

	public MoneyFormatter() {}

	public MoneyFormatter(boolean showMaxDecimals){
    this.showMaxDecimals = showMaxDecimals;
  }

  public void setShowMaxDecimals(boolean showMaxDecimals){
    this.showMaxDecimals = showMaxDecimals;
  }
  public boolean isShowMaxDecimals(){
    return this.showMaxDecimals;
  }

  public Object stringToValue(String text){
		if (text == null || text.length() == 0)
			return null;

		// Text wrapped in parentheses is handed to Money as typed and never reaches the expression
		// evaluator.
		if (text.startsWith("(") && text.endsWith(")")) {
			return new Money(text);
		}
    String preText = text;
    try{
      text = StringUtil.removeGroupingAndSymbol(text, null);
      Expression expression = new ExpressionBuilder(text).build();
      // For example 10*3 evaluates to 30.0 and Money receives "30.0"; any failure while cleaning
      // or evaluating falls back to the original text.
      text = String.valueOf(expression.evaluate());
    } catch (Exception ignore) { //Not an expression just treat like a value
      text = preText;
    }
		return new Money(text);
	}

	public String valueToString(Object value) {
		String mStr = "";
		if(value == null){
      return mStr;
    }

    if (value instanceof Money) {
			Money money = (Money) value;
      if(showMaxDecimals){
        mStr = money.toFullString();
      } else{
        mStr = money.toString();
      }
    }
    return mStr;
	}
}
