package com.peldatec.util;

import com.peldatec.security.Encryptor;
import com.dortevia.util.PropertyConst;
import com.dortevia.util.exception.ExceptionMainFree;
import com.dortevia.util.logging.FBLogger;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.joda.time.DateTime;

/**
 * Util methods for uploading zips to the vendor's upload server.
 *
 */
public class UploadUtil {
    private static final Encryptor ENCRYPTOR = Encryptor.getInstance();

    /**
     * Only a Util class
     */
    private UploadUtil() {}

    /**
     * Upload a zip to a users folder on the upload server over SFTP.
     *
     * @param tempFile       The file to upload.
     * @param uploadFilename The name the uploaded file is given.
     * @param reason         The reason the file is being sent.
     */
    public static void uploadToFishbowl(File tempFile, String uploadFilename, String reason) {
        String registerName = ServerProperties.getProperty(PropertyConst.REGISTER_NAME);
        String propertyResponse = Util.getResponseFromUrl(ServerProperties.getProperty(PropertyConst.UPLOAD_PROPERTIES), new HashMap<>());
        Properties properties = new Properties();
        try {
            properties.load(new StringReader(propertyResponse));
        } catch (IOException ex) {
            FBLogger.error(ex.getMessage(), ex);
            throw new ExceptionMainFree("Unable to send " + uploadFilename + " to Acme.", ex);
        }

        Session sshSession = null;
        Channel sshChannel = null;
        JSch ssh = new JSch();

        try {
            sshSession = ssh.getSession(properties.getProperty("username"), properties.getProperty("host"),
                    Integer.parseInt(properties.getProperty("port")));
            sshSession.setPassword(ENCRYPTOR.decrypt(properties.getProperty("password")));
            sshSession.setConfig("StrictHostKeyChecking", "no");
            sshSession.connect();
            sshChannel = sshSession.openChannel("sftp");
            sshChannel.connect();
            ChannelSftp sftp = (ChannelSftp) sshChannel;
            String uploadDirPath = properties.getProperty("path") + registerName + "/";
            try {
                sftp.stat(uploadDirPath);
            } catch (Exception ex) {
                // Create the upload folder if it does not exist yet.
                sftp.mkdir(uploadDirPath);
            }
            sftp.put(tempFile.getCanonicalPath(),
                    uploadDirPath + uploadFilename + "-" + new DateTime().toString("yyyy-MM-dd-HH-mm") + ".zip");
        } catch (JSchException | SftpException | IOException | NumberFormatException ex) {
            FBLogger.error(ex.getMessage(), ex);
            throw new ExceptionMainFree("Unable to send " + uploadFilename + " to Acme.", ex);
        } finally {
            if (sshChannel != null && sshChannel.isConnected()) {
                sshChannel.disconnect();
            }
            if (sshSession != null && sshSession.isConnected()) {
                sshSession.disconnect();
            }
        }

        // Send the reason for the upload
        emailFishbowl(properties.getProperty("reasonUrl"), registerName, reason);
    }

    /**
     * Used to send the reason the zip is being sent.
     *
     * @param responseUrl  The URL the reason is sent to
     * @param registerName The register Name.  To lookup the org
     * @param reason       The reason the file is being sent.
     */
    private static void emailFishbowl(String responseUrl, String registerName, String reason) {
        // Include the MySQL connection info.  This is either the provided or a user supplied server.
        reason += "<br/><br/><b>Using MySQL Connection:</b> " + mysqlHost();

        Map<String, String> reasonMap = new HashMap<>();
        reasonMap.put("registerName", registerName);
        reasonMap.put("reason", reason);
        Util.getResponseFromUrl(responseUrl, reasonMap);
    }

    private static String mysqlHost() {
        if (Util.isProvidedMySql()) {
            return "Acme Provided MySQL";
        } else {
            return ServerProperties.getProperty(PropertyConst.DB_HOST) + ":" + ServerProperties.getProperty(PropertyConst.DB_PORT)
                    + " -u" + ServerProperties.getProperty(PropertyConst.DB_USERNAME);
        }
    }
}
