package com.peldatec.util;

import com.dortevia.util.PropertyConst;
import com.dortevia.util.logging.FBLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;

/**
 * Server Properties
 */
public class ServerProperties {

    /** The location of the server properties */
    public static String serverPropertiesPath = System.getProperty("user.dir") + File.separatorChar + "eve.properties";

    // Properties file used to store name/value pairs
    private static Properties serverProperties;

    /** If running in tests property files are not used. */
    private static boolean forTests;

    /**
     * Hide constructor
     */
    private ServerProperties() {
    }

    /**
     * Sets the location of the server properties file
     *
     * @param serverPropertiesPath The location of the server properties file
     */
    public static void setServerPropertiesPath(String serverPropertiesPath) {
        ServerProperties.serverPropertiesPath = serverPropertiesPath;
        serverProperties = null;
    }

    /**
     * Called only during tests.
     */
    public static void initForTests() {
        forTests = true;
    }

    /**
     * Save the properties to the file.
     *
     */
    public static void saveProperties() {
        if (serverProperties != null) {
            try (FileOutputStream out = new FileOutputStream(serverPropertiesPath)){
                serverProperties.store(out, "Server Properties");
                out.flush();
            } catch (Exception ex) {
                FBLogger.error("Error writing properties file:\n" + ex.getMessage(), ex);
            }
        }
    }

    /**
     * Remove the given property if in the file.
     *
     * @param propertyToRemove The PropertyConst key that is in the File
     */
    public static void removeProperty(PropertyConst propertyToRemove) {
        removeProperty(propertyToRemove.getName());
    }

    /**
     * Remove the given property if in the file.
     *
     * @param propertyToRemove The name of the property to remove
     */
    public static void removeProperty(String propertyToRemove) {
        getProperties().remove(propertyToRemove);
    }

    /**
     * Sets the given property in memory and the property file.
     *
     * @param key   The name of the property to set
     * @param value The value of the property
     * @return The existing value of the key passed in.
     */
    public static Object setProperty(String key, String value) {
        Object returnProperty = getProperties().setProperty(key, value);
        System.setProperty(key, value);
        return returnProperty;
    }

    /**
     * Sets the given property in memory and the property file.
     *
     * @param key   The property key
     * @param value The value of the property
     * @return The existing value of the key passed in.
     */
    public static Object setProperty(PropertyConst key, Object value) {
        return setProperty(key.getName(), value.toString());
    }

    /**
     * Get the property from memory or file.
     *
     * @param key The name of the property to get
     * @return The property that was asked for.
     */
    public static String getProperty(String key) {
        return getProperties().getProperty(key);
    }

    /**
     * Get the property from memory or file.
     *
     * @param key          The name of the property to get
     * @param defaultValue The default value to use if there is no value in the file.
     * @return The property that was asked for.
     */
    public static String getProperty(String key, String defaultValue) {
        return getProperties().getProperty(key, defaultValue);
    }

    /**
     * Get the property from memory or file.
     *
     * @param key          The PropertyConst key that is in the File
     * @param defaultValue The default value to use if there is no value in the file.
     * @return The property that was asked for.
     */
    public static String getProperty(PropertyConst key, String defaultValue) {
        return getProperty(key.getName(), defaultValue);
    }

    /**
     * Get the property from memory or file.
     *
     * @param key The PropertyConst key that is in the File
     * @return The property that was asked for. Returned as a string
     */
    public static String getProperty(PropertyConst key) {
        return getProperty(key, key.getDefaultValue());
    }

    /**
     * Get the property from memory or file as a boolean.
     *
     * @param key The PropertyConst key that is in the File
     * @return The property that was asked for. Returned as a boolean
     */
    public static Boolean getPropertyBoolean(PropertyConst key) {
        String value = getProperty(key);
        return Boolean.parseBoolean(value);
    }

    /**
     * Get the property from memory or file as a int.
     *
     * @param property The PropertyConst key that is in the File
     * @return The property that was asked for. Returned as a int
     */
    public static Integer getPropertyInteger(PropertyConst property) {
        return getPropertyInteger(property, property.getDefaultIntValue());
    }

    /**
     * Get the property from memory or file as a int.
     *
     * @param property     The PropertyConst key that is in the File
     * @param defaultValue The value to use if no value is found.
     * @return The property that was asked for. Returned as a int
     */
    public static Integer getPropertyInteger(PropertyConst property, Integer defaultValue) {
        String value = getProperty(property, Integer.toString(defaultValue));
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    /**
     * Get the properties in memory. If the properties are not loaded from file
     * the method will load the properties after reading the eve.properties file.
     *
     * @return The Properties object
     */
    public static Properties getProperties() {
        loadProperties();
        return serverProperties;
    }

    /**
     * Performs the actual loading of the file.
     */
    private static void loadProperties() {
        if (serverProperties == null) {
            File propertyFile = new File(serverPropertiesPath);
            serverProperties = new Properties();
            if (forTests) {
                return;
            }
            try {
                if (propertyFile.exists()) {
                    try (FileInputStream in = new FileInputStream(serverPropertiesPath)) {
                        serverProperties.load(in);
                    }
                    // Set the values from the properties file
                    for (Map.Entry<Object, Object> property : serverProperties.entrySet()) {
                        if (property.getValue() != null) { // Ensure a Null value from the prop file is accounted for
                            System.setProperty(String.valueOf(property.getKey()), String.valueOf(property.getValue()));
                        }
                    }
                }
                serverProperties.setProperty(PropertyConst.OS.getName(), System.getProperty("os.name"));
                serverProperties.setProperty(PropertyConst.ARCH.getName(), System.getProperty("os.arch"));
            } catch (IOException ex) {
                FBLogger.error("Error reading properties file:\n" + ex.getMessage(), ex);
            }
        }
    }
}
