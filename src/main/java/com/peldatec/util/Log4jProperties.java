/*
 * Lazily loads log4j.properties from the working directory into one shared static Properties, and
 * every getter and setter reaches it through getProperties, so the first call does the load. A
 * missing file leaves the set empty, and read or write errors are logged rather than thrown.
 * setProperty changes only memory until saveProperties writes the whole set back; saving before
 * any access writes nothing.
 */
package com.peldatec.util;

import com.dortevia.util.logging.FBLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class Log4jProperties {
	
	// The properties file is resolved against the working directory as an absolute path.
	public static final String propertiesFileName = "log4j.properties";
	public static final String propertiesFullPathName = System.getProperty("user.dir") + File.separatorChar + propertiesFileName;
	private static Properties properties = null; 
	
	public static Properties getProperties() {
		loadProperties();
		return properties;
	}
	
	private static void loadProperties() {
		if (properties == null) {
			// Assigned before loading, so if reading fails the empty or partial set stays and
			// later calls never retry.
			properties = new Properties();
			try {
				File propertyFile = new File(propertiesFullPathName);
				if (propertyFile.exists()) {
					try (FileInputStream in = new FileInputStream(propertiesFullPathName)) {
						properties.load(in);
					}
				}
			} catch(Exception e) {
				FBLogger.error("Error reading properties file:",e);
			}
		}
	}
	
	public static void saveProperties(){
		if (properties != null) {
			try (FileOutputStream out = new FileOutputStream(propertiesFullPathName)) {
				properties.store(out, "Server Data");
			} catch(Exception e){
				FBLogger.error("Error writing properties file:",e);
			}
		}
	}
		
	public static Object setProperty(String key,String value) {
		return getProperties().setProperty(key, value);
	}
	
	public static String getProperty(String key) {
		return getProperties().getProperty(key);
	}
	
	public static String getProperty(String key, String defaultValue) {
		return getProperties().getProperty(key,defaultValue);
	}	
}
