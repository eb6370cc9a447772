/*
 * Enumerates configuration properties, each pairing the key string under which a value is stored
 * and looked up with a readable description and a default held as text. Numeric defaults are read
 * through getDefaultIntValue, and boolean defaults are the text "true" or "false". All constants
 * are built when the enum class loads. Three defaults are computed at that moment: one from the
 * JVM working directory, one from the theme constant and one from the URL constant.
 */
package com.dortevia.util;

import com.peldatec.ui.ThemeConst;
import com.peldatec.util.URLConst;

import java.io.File;

public enum PropertyConst {
   REGISTER_NAME("registerName", "Company name the license key is registered to.", ""),
   LICENSE_KEY("licenseKey", "License key for this copy of Fishbowl Inventory.", ""),
   ACTIVATION_KEY("activationKey", "Activation key, this key is tied to the license key and the box Fishbowl Inventory is currently installed on.", ""),
   /**
    * The key string, not the constant name, is what gets stored. Several keys differ from their
    * constant names: this one uses dataThread, and ACCOUNTING_FILENAME uses a key containing a
    * space. Renaming a constant leaves lookups intact, but changing a key string leaves values
    * saved under the old key unreachable through the constant.
    */
   INSTALLATION_DATE("dataThread", "Date Fishbowl Inventory was installed on this computer", "0"),
   DB_URL("dbURL", "JDBC URL for database.", ""),
   DB_NAME("dbName", "Name of the Company set in the database.", ""),
   DB_HOST("dbHost", "Host server for the MySQL database.", "localhost"),
   DB_PORT("dbPort", "Port for the MySQL database.", "3305"),
   DB_USERNAME("dbUser", "Username for the MySQL database.", "root"),
   DB_PASSWORD("dbPass", "Encrypted password for the MySQL database.", ""),
   DB_COUNTRY("country", "The country for creating new databases.  Stored in eve.properties.", "US"),
   /**
    * Boolean.FALSE.toString() yields the same lowercase "false" as the literal defaults used
    * elsewhere, such as ALLOW_IA, so callers can compare both kinds of default the same way.
    */
   DB_NEW_HIBERNATE("newHibernateDb", "Have hibernate create new databases.", Boolean.FALSE.toString()),
   DB_MAC_MYSQL_PATH("macMySqlPath", "File path to the MySQL directory.", "/usr/local/mysql"),
   LAST_RESTORE_PATH("lastRestorePath", "Path to the last restore directory.", ""),
   ACCOUNTING_FILENAME("Acct Filename", "The location of the Quickbooks company file.", ""),
   UI_MODE("uiMode", "Can be 'gui' or 'console'. Console is for text based only.", "gui"),
   PORT("port", "Port Fishbowl Inventory Clients use to connect to this Fishbowl Inventory Server.", "28192"),
   WEB_PORT("webPort", "Port Web Clients use to connect to this Fishbowl Inventory Server.", "80"),
   WEB_CERTIFICATE_PATH("webCertificatePath", "Path to the certificate.", ""),
   WEB_CERTIFICATE_PASSWORD("webCertificatePassword", "The password for the certificate.", ""),
   EVENT_ENCODE("eventEncode", "How we encode the files, xml, documents we use in fishbowl.", "UTF-8"),
   THREAD_COUNT_OVERRIDE("threadCountOverride", "Number of thread the Fishbowl Inventory Server should use.", "5"),
   BROADCAST("broadcast", "When true clients can search for servers and find this server. If false, the client has to know the IP Address of this server to connect.", Boolean.TRUE.toString()),
   ALLOW_IA("allowMultipleIAConnections", "Allow the same Integrated Application to login from the same IP multiply times.", "false"),
   TIMEOUT("inactivityTimeout", "How long the client will sit before auto-logging out.", "30"),
   SERVICE("runAsService", "When true Fishbowl Inventory is running as a service and should be started and stopped like a service.", ""),
   SINGLE_LOGIN("singleLogin", "When true Fishbowl Inventory only allows a user to be logged in once to the server.", "false"),
   FB_NEXUS_PORT("FBNexusPort", "The port for connection to the Nexus connector executable.", "28292"),
   FB_NEXUS_URL("FBNexusUrl", "The host address for the Nexus connector executable.", "localhost"),
   FB_NEXUS_FILE_PATH("FBNexusFilePath", "The file path for the Nexus connector executable.", ".\\Fishbowl Nexus.exe"),
   FB_NEXUS_TIMEOUT("FBNexusTimeout", "The default nexus timeout limit.", "300000"),
   /**
    * Computed once, when the enum loads, as two levels above the JVM working directory without
    * normalizing. For example, a working directory of /opt/app/server/bin gives
    * /opt/app/server/bin/../.., which names /opt/app. Changing user.dir later does not change this
    * default.
    */
   FISHBOWL_DIR("fishbowlDir", "The install location for the Fishbowl directory.", System.getProperty("user.dir") + File.separator + ".." + File.separator + ".."),
   OS("serverOS", "The operating system of the Server", ""),
   ARCH("serverArch", "The architecture of the server", ""),
   SHOW_QUERIES("showQueries", "Show the SQL queries in the console.", "false"),
   START_WEB_CLIENT("startWebClient", "Allow starting the webclient.", "false"),
   SUBSCRIPTION_FAIL_CHECK("dataHash", "Logs the first time the users network connection fails", ""),
   /**
    * Taken from the URL constant at class load, so this default is fixed for the life of the JVM.
    */
   UPLOAD_PROPERTIES("uploadProperties", "Properties file for upload settings", URLConst.FB_UPLOAD_PROPERTIES.getUrl()),
   AUTO_UPDATES("autoUpdates", "Status of automatic server updates", "1"),
   DEMO("demo", "Used for demo server lockdown.", "false"),
   BOLT_HSN("boltHsn", "Used for Card Connect EMV hardware", ""),
   BOLT_SIGNATURE("boltSignature", "Used for Card Connect hardware to require signatures", Boolean.TRUE.toString()),
   BOLT_CVV("boltCvv", "Used for Card Connect hardware to require cvv", Boolean.TRUE.toString()),
   BOLT_ZIP("boltZip", "Used for Card Connect hardware to require zipcode", Boolean.TRUE.toString()),
   BOLT_BEEP("boltBeep", "Used for Card Connect hardware to beep", Boolean.FALSE.toString()),
   CC_MERCHANT_ID("merchantId", "Used for Card Connect", ""),
   /**
    * The theme id is stored as text through String.valueOf, so getDefaultIntValue turns it back
    * into the number.
    */
   THEME("theme", "Theme value for the Fishbowl client", String.valueOf(ThemeConst.STANDARD.getId())),
   LAST_FILE_PATH("lastFilePath", "The last file path for a JFileChooser", ""),
   // Hibernate specific.
   HIBERNATE_DISABLE_POOLING("disableConnectionPooling", "Turn off using connection pools", Boolean.FALSE.toString()),
   HIBERNATE_POOL_MIN_SIZE("hibernatePoolMinSize", "Hibernate connection pool minimum size.", "1"),
   HIBERNATE_POOL_MAX_SIZE("hibernatePoolMaxSize", "Hibernate connection pool maximum size.", "100"),
   HIBERNATE_POOL_TIMEOUT("hibernatePoolTimeout", "Hibernate connection pool timeout.", "1800"),
   HIBERNATE_POOL_IDLE_TEST_PERIOD("hibernatePoolIdleTestPeriod", "Hibernate connection pool idle test period.", "300"),
   HIBERNATE_POOL_TEST_CONNECTION_CHECKIN("hibernatePoolTestConnectionCheckin", "Hibernate connection pool validation check on check in.", "true"),
   HIBERNATE_POOL_TEST_CONNECTION_CHECKOUT("hibernatePoolTestConnectionCheckout", "Hibernate connection pool validation on check out.", "false"),
   HIBERNATE_MAX_STATEMENTS("hibernateMaxStatements", "Hibernate connection maximum statements.", "5000"),
   HIBERNATE_CHAR_ENCODING("hibernateCharEncoding", "Hibernate connection character encoding.", "UTF-8"),
   HIBERNATE_QUERY_TIMEOUT("hibernateQueryTimeout", "Hibernate query timeout limit.", "300000"),
   HIBERNATE_MAX_IDLE_TIME("hibernateMaxIdleTime", "Seconds a Connection can remain pooled but unused before being discarded. Zero means idle connections never expire.", "180"),
   HIBERNATE_MAX_IDlE_TIME_EXCESS_CONNECTIONS("hibernateMaxIdleTimeExcessConnections", "Number of seconds that Connections in excess of minPoolSize should be permitted to remain idle in the pool before being culled. If maxIdleTime is set, maxIdleTimeExcessConnections should be smaller if the parameter is to have any effect.", "120");

   /**
    * These three fields are set only by the constructor and are never reassigned afterwards.
    */
   private String name;
   private String defaultValue;
   private String desc;

   /**
    * Arguments arrive in the order key, description, default, while the fields are assigned in a
    * different order. A new constant must pass the description second, or its description and
    * default end up swapped.
    */
   PropertyConst(String name, String description, String defaultValue) {
      this.name = name;
      this.defaultValue = defaultValue;
      this.desc = description;
   }

   public String getName() {
      return name;
   }

   public String getDefaultValue() {
      return defaultValue;
   }

   /**
    * Parses the default as a base-ten int and returns 0 when it is not one. PORT gives 28192,
    * while an empty default such as DB_PASSWORD's and a non-numeric one such as BROADCAST's "true"
    * both give 0. A result of 0 therefore cannot tell a real zero default from one that failed to
    * parse.
    */
   public int getDefaultIntValue() {
      try {
         return Integer.parseInt(defaultValue);
      }
      catch (NumberFormatException ignore) {
      }
      return 0;
   }

   public String getDesc() {
      return desc;
   }
}
