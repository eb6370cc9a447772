package com.peldatec.util;

import com.dortevia.util.exception.ExceptionMainFree;
import com.dortevia.util.logging.FBLogger;
import com.google.gson.JsonArray;
import com.opencsv.CSVReader;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Used to hold data that gets imported from (or exported to) CSV files.
 *
 * @see Util#csvWrap(String)
 * @see CSVReader#readNext()
 */
public class StringRowData implements Serializable, Cloneable {
    public static final String DELIMITER_COMMA = ",";
    public static final String DELIMITER_TAB = "\t";

    private Map<String, Integer> columnNames = new LinkedHashMap<>();
    private List<String> strings = new ArrayList<>();
    private boolean wrap = true;
    private String delimiter = DELIMITER_COMMA;

    /**
     * Creates a new instance using values in <code>strings</code>.
     *
     * @param strings an array of strings to be used to initialize the instance.  Array must not be null.
     *
     * @throws IllegalArgumentException if <code>strings</code> is null.
     */
    public StringRowData(String... strings) {
        if (strings == null) {
            throw new IllegalArgumentException("Cannot have a null argument.");
        }

        this.strings.addAll(Arrays.asList(strings));
    }

    /**
     * Creates a new instance with the specified size and all null values.
     *
     * @param size the length of the backing string array.
     */
    public StringRowData(int size) {
        for (int i = 0; i < size; i++) {
            strings.add(null);
        }
    }

    /**
     * Creates a new instance using string equivalents of objects in <code>objects</code>.
     * <br><br>
     * Non-null objects are converted to strings using <code>Object.toString</code>.
     * Null objects are converted to the empty string.
     *
     * @param objects an array of objects to be used to initialize the instance.  Array must not be null.
     *
     * @throws IllegalArgumentException if <code>objects</code> is null.
     */
    public StringRowData(Object[] objects) {
        if (objects == null) {
            throw new IllegalArgumentException("Cannot have a null argument.");
        }

        for (Object object : objects) {
            if (object != null) {
                strings.add(object.toString());
            } else {
                strings.add("");
            }
        }
    }

    /**
     * Creates a new instance using values in a row string.
     *
     * @param rowString The row string in CSV format.
     * @param delimiter The character used to separate values in the row String.
     */
    public StringRowData(String rowString, char delimiter) {
        CSVReader csvReader = new CSVReader(new StringReader(rowString), delimiter);
        try {
            String[] values = csvReader.readNext();
            // An empty row has no values to add
            if (values != null) {
                strings.addAll(Arrays.asList(values));
            }
        } catch (IOException ex) {
            FBLogger.error(ex.getMessage(), ex);
        }
    }

    /**
     * Appends <code>value</code> to the underlying string array.
     *
     * @param value the value to append to the underlying string array.
     */
    public void append(String value) {
        strings.add(value);
    }

    /**
     * Gets the string at <code>index</code> in the underlying string array.  Note that
     * this value is not trimmed.
     *
     * @param index the index of the string to retrieve.
     *
     * @return the string at <code>index</code> in the underlying string array.  Values
     * out of bounds return null.
     */
    public String get(int index) {
        if (index >= 0 && index < strings.size()) {
            return Util.stripSurroundingQuotes(strings.get(index));
        } else {
            return null;
        }
    }

    /**
     * Gets the string at the column with name equal (case insensitive) to <code>columnName</code>.
     * Note that this value is not trimmed.  If the value is null, the empty string will be returned.
     *
     * @param columnName the name of the column containing the desired string
     *
     * @return the string at the column with name equal (case insensitive) to <code>columnName</code>,
     * or the empty string if the value is null.  If there is no column with name equal
     * (case insensitive) to <code>columnName</code>, the empty string will be returned.
     */
    public String get(String columnName) {
        if (columnNames.containsKey(columnName.toUpperCase(Locale.US))) {
            String toReturn = get(columnNames.get(columnName.toUpperCase(Locale.US)));
            if (toReturn == null) {
                return "";
            }
            return Util.stripSurroundingQuotes(toReturn);
        } else {
            return "";
        }
    }

    /**
     * This will return null if this column does not exist.
     * This is helpful if you need to differentiate between
     * a column that exists but is empty and a column that does not exist.
     *
     * @param columnName the name of the column to look it
     * @return <code>null</code> if there is no column, the trimmed column value otherwise
     * @see #get(String)
     */
    public String getIfExists(String columnName) {
        if (hasColumn(columnName)) {
            String toReturn = get(columnNames.get(columnName.toUpperCase(Locale.US)));
            if (toReturn == null) {
                return "";
            }
            return Util.stripSurroundingQuotes(toReturn.trim());
        }
        return null;
    }

    public boolean hasColumn(String columnName) {
        return columnNames.containsKey(columnName.toUpperCase(Locale.US));
    }

    /**
     * Sets <code>value</code> to the column with name equal to <code>columName</code>.
     *
     * @param columnName The name of the column to add the value to.
     * @param value      the value to set in the column
     */
    public void set(String columnName, String value) {
        if (!columnNames.containsKey(columnName.toUpperCase(Locale.US))) {
            throw new IllegalArgumentException("Unknown columnName: " + columnName);
        }

        int columnID = columnNames.get(columnName.toUpperCase(Locale.US));
        strings.set(columnID, value);
    }

    /**
     * Gets the string at the column with name equal (case insensitive) to <code>columnName</code>.
     * Note that this value is not trimmed.
     *
     * @param columnName the name of the column containing the desired string
     *
     * @return the string at the column with name equal (case insensitive) to <code>columnName</code>.
     * If the string is empty or there is no column with name equal (case insensitive) to
     * <code>columnName</code>, null will be returned.
     */
    public String getString(String columnName) {
        if (columnNames.containsKey(columnName.toUpperCase(Locale.US))) {
            String toReturn = get(columnNames.get(columnName.toUpperCase(Locale.US)));
            if (toReturn == null || toReturn.length() <= 0) {
                return null;
            }
            return Util.stripSurroundingQuotes(toReturn);
        } else {
            return null;
        }
    }

    /**
     * Gets the string at the column with name equal (case insensitive) to <code>columnName</code>
     * as an <code>Integer</code> value.  Note that this value is not trimmed.
     * <br><br>
     * This convenience method is used mainly to avoid null checking in calling code,
     * this method throws exceptions that alert the calling code a parsing error occurred.
     *
     * @param columnName the name of the column containing the desired string
     *
     * @return the string at the column with name equal (case insensitive) to <code>columnName</code>
     * as an <code>Integer</code> value.  If the string contained in the column is blank or there
     * is no column with name equal (case insensitive) to <code>columnName</code>, null will be returned
     *
     * @throws NumberFormatException if the string cannot be converted into an Integer.
     */
    public Integer getInteger(String columnName) {
        return getInteger(columnName, null);
    }

    /**
     * Gets the string at the column with name equal (case insensitive) to <code>columnName</code>
     * as an <code>Integer</code> value.  Note that this value is not trimmed.
     * <br><br>
     * This convenience method is used mainly to avoid null checking in calling code,
     * this method throws exceptions that alert the calling code a parsing error occurred.
     *
     * @param columnName    the name of the column containing the desired string
     * @param defaultIfNull the default value if the string is blank or there is no column found
     *
     * @return the string at the column with name equal (case insensitive) to <code>columnName</code>
     * as an <code>Integer</code> value.  If the string contained in the column is blank or there
     * is no column with name equal (case insensitive) to <code>columnName</code>,
     * <code>defaultIfNull</code> will be returned.
     *
     * @throws NumberFormatException if the string cannot be converted into an Integer.
     */
    public Integer getInteger(String columnName, Integer defaultIfNull) {
        String toCheck = get(columnName);
        if (toCheck.length() > 0) {
            return Integer.valueOf(toCheck);
        } else {
            return defaultIfNull;
        }
    }

    /**
     * Gets the string at the column with name equal (case insensitive) to <code>columnName</code>
     * as a <code>Long</code> value.  Note that this value is not trimmed.
     * <br><br>
     * This convenience method is used mainly to avoid null checking in calling code,
     * this method throws exceptions that alert the calling code a parsing error occurred.
     *
     * @param columnName the name of the column containing the desired string
     *
     * @return the string at the column with name equal (case insensitive) to
     * <code>columnName</code> as a <code>Long</code> value.  If the string contained
     * in the column is blank or there is no column with name equal (case insensitive)
     * to <code>columnName</code>, null will be returned
     */
    public Long getLong(String columnName) {
        return getLong(columnName, null);
    }

    /**
     * Gets the string at the column with name equal (case insensitive) to <code>columnName</code>
     * as a <code>Long</code> value.  Note that this value is not trimmed.
     * <br><br>
     * This convenience method is used mainly to avoid null checking in calling code,
     * this method throws exceptions that alert the calling code a parsing error occurred.
     *
     * @param columnName    the name of the column containing the desired string
     * @param defaultIfNull the default value if the string is blank or there is no column found
     *
     * @return the string at the column with name equal (case insensitive) to
     * <code>columnName</code> as a <code>Long</code> value.  If the string contained
     * in the column is blank or there is no column with name equal (case insensitive)
     * to <code>columnName</code>, <code>defaultIfNull</code> will be returned.
     *
     * @throws NumberFormatException if the string cannot be converted into a Long.
     */
    public Long getLong(String columnName, Long defaultIfNull) {
        String toCheck = get(columnName);
        if (toCheck.length() > 0) {
            return Long.valueOf(toCheck);
        } else {
            return defaultIfNull;
        }
    }

    /**
     * Gets the column value as a Boolean.
     *
     * @param columnName The column name
     * @return <code>true</code> if the value is literally "true", <code>false</code> otherwise
     */
    public Boolean getBoolean(String columnName) {
        return Boolean.valueOf(get(columnName));
    }

    /**
     * Get a boolean value and supply a default if empty.
     *
     * @param columnName       The column name
     * @param defaultIfNotSure The default value
     * @return <code>true</code> if the value is literally "true", defaultIfNotSure value if it is passed in else <code>false</code>
     */
    public Boolean getBoolean(String columnName, boolean defaultIfNotSure) {
        if (get(columnName).isEmpty()) {
            return defaultIfNotSure;
        }
        return Boolean.valueOf(get(columnName));
    }

    /**
     * Gets the string at the column with name equal (case insensitive) to <code>columnName</code>
     * as a <code>Double</code> value.  Note that this value is not trimmed.
     * <br><br>
     * This convenience method is used mainly to avoid null checking in calling code,
     * this method throws exceptions that alert the calling code a parsing error occurred.
     *
     * @param columnName the name of the column containing the desired string
     *
     * @return the string at the column with name equal (case insensitive) to <code>columnName</code>
     * as a <code>Double</code> value.  If the string contained in the column is blank or there
     * is no column with name equal (case insensitive) to <code>columnName</code>, null will be returned.
     *
     * @throws NumberFormatException if the string cannot be converted into an Double.
     */
    public Double getDouble(String columnName) {
        String toCheck = get(columnName);
        if (toCheck.length() > 0) {
            return Double.valueOf(toCheck);
        } else {
            return null;
        }
    }

    public Quantity getQuantity(String columnName) {
        String toCheck = get(columnName);
        if (toCheck.length() > 0) {
            return new Quantity(toCheck);
        } else {
            return null;
        }
    }

    public Percent getPercent(String columnName) {
        String toCheck = get(columnName);
        if (toCheck.length() > 0) {
            return new Percent(toCheck);
        } else {
            return null;
        }
    }

    public Date getDate(String columnName) {
        String dateString = get(columnName);
        if (!Util.isEmpty(dateString)) {
            try {
                return Util.parse(dateString);
            } catch (ParseException e) {
                FBLogger.error(e.getMessage(), e);
                return null;
            }
        }
        return null;
    }

    /**
     * @return The date or an exception if null.
     */
    public Date getDateOrThrow(String columnName) {
        Date date = getDate(columnName);
        if (date == null) {
            String message = String.format("Unable to parse date on column %s. CSV date format needs to be: %s", columnName, "MM/dd/yyyy");
            throw new ExceptionMainFree(message);
        }
        return date;
    }

    public Money getMoney(String columnName) {
        String toCheck = get(columnName);
        if (toCheck.length() > 0) {
            return new Money(toCheck);
        }
        return null;
    }

    /**
     * Sets the delimiter to be used during the toString() method
     *
     * @param delimiter The <code>String</code>
     */
    public void setDelimiter(String delimiter) {
        this.delimiter = delimiter;
    }

    /**
     * @param delimiter The <code>String</code>
     * @param wrap      A <code>boolean</code> to decide if the strings should be csv wrapped before return
     */
    public void setDelimiter(String delimiter, boolean wrap) {
        setDelimiter(delimiter);
        setWrap(wrap);
    }

    /**
     * @return The delimiter
     */
    public String getDelimiter() {
        return delimiter;
    }

    /**
     * @return The strings as a delimited String.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < strings.size(); i++) {
            if (i > 0) {
                sb.append(delimiter);
            }

            String str = strings.get(i);
            if (wrap) {
                str = Util.csvWrap(str);
            }
            sb.append(str);
        }

        return sb.toString();
    }

    public JsonArray toJson() {
        JsonArray row = new JsonArray();
        for (int i = 0; i < strings.size(); i++) {
            row.add(strings.get(i));
        }
        return row;
    }

    public int size() {
        return strings.size();
    }

    public void setColumnNames(StringRowData columnNames) {
        if (columnNames == null) {
            throw new IllegalArgumentException("columnNames must not be null");
        }

        int columnID = 0;
        for (String str : columnNames.getStrings()) {
            this.columnNames.put(str.toUpperCase(Locale.US).trim(), columnID++);
        }

        if (size() == 0) {
            strings = new ArrayList<>();

            for (int i = 0; i < columnNames.size(); i++) {
                strings.add("");
            }
        }
    }

    /**
     * @return The column names as a row.
     */
    public StringRowData getColumnNames() {
        return new StringRowData(columnNames.keySet().toArray());
    }

    /**
     * @return The list of strings
     */
    public List<String> getStrings() {
        return strings;
    }

    /**
     * @return The flag to wrap strings
     */
    public boolean isWrap() {
        return wrap;
    }

    /**
     * @param wrap The flag to wrap strings
     */
    public void setWrap(boolean wrap) {
        this.wrap = wrap;
    }

    /**
     * Does the column contain value?
     *
     * @return The number of columns with values.
     */
    public int getNumOfColumnsWithValues() {
        int num = 0;
        for (int j = 0; j < size(); j++) {
            String str = get(j);
            if (str != null) {
                str = str.trim();
                if (str.length() > 0) {
                    num++;
                }
            }
        }
        return num;
    }

    /**
     * Ensure a column exists.
     *
     * @param columnName The column name
     * @return <code>true</code> if the column name exist, <code>false</code> otherwise
     */
    public boolean containsColumn(String columnName) {
        return columnNames.containsKey(columnName.toUpperCase(Locale.US));
    }

    /**
     * @return The list strings as a string array.
     */
    public String[] toArray() {
        return strings.toArray(new String[0]);
    }

    @Override
    public StringRowData clone() {
        StringRowData clone = new StringRowData();
        clone.columnNames = new LinkedHashMap<>(columnNames);
        clone.strings = new ArrayList<>(strings);
        clone.wrap = wrap;
        clone.delimiter = delimiter;
        return clone;
    }
}
