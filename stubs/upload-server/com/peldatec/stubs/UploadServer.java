/*
 * Stand-in for the maker's upload server, which can't be had here; compiled with the tests only.
 * It runs an SFTP server (Apache MINA SSHD) for one user over a folder the caller gives, and an
 * HTTP server that serves the upload settings and keeps each reason request it gets. Both listen
 * on 127.0.0.1, on free ports chosen at start.
 */
package com.peldatec.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpFileSystemAccessor;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.apache.sshd.sftp.server.SftpSubsystemProxy;

public class UploadServer implements Closeable {

	private final SshServer sftpServer;
	private final HttpServer httpServer;
	private final List<Map<String, String>> reasons = Collections.synchronizedList(new ArrayList<>());

	/**
	 * @param folder            the folder the SFTP user sees as its root
	 * @param username          the one SFTP user
	 * @param password          the password the SFTP server accepts
	 * @param encryptedPassword the password as the settings carry it, encrypted for Encryptor
	 * @param uploadPath        the folder, ending with '/', that the settings send uploads to
	 */
	public UploadServer(Path folder, String username, String password, String encryptedPassword, String uploadPath) throws IOException {
		sftpServer = SshServer.setUpDefaultServer();
		sftpServer.setHost("127.0.0.1");
		sftpServer.setPort(0);
		sftpServer.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
		sftpServer.setPasswordAuthenticator((user, given, session) -> username.equals(user) && password.equals(given));
		sftpServer.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory.Builder().withFileSystemAccessor(new SftpFileSystemAccessor() {
			@Override
			public Path resolveLocalFilePath(SftpSubsystemProxy subsystem, Path rootDir, String remotePath) throws IOException {
				// As on OpenSSH's server, "dir/" names the folder dir, so a folder can be made with a trailing '/'.
				boolean trailingSlash = remotePath.length() > 1 && remotePath.endsWith("/");
				return SftpFileSystemAccessor.super.resolveLocalFilePath(subsystem, rootDir, trailingSlash ? remotePath.substring(0, remotePath.length() - 1) : remotePath);
			}
		}).build()));
		sftpServer.setFileSystemFactory(new VirtualFileSystemFactory(folder));
		sftpServer.start();

		httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String settings = "username=" + username + "\nhost=127.0.0.1\nport=" + sftpServer.getPort()
				+ "\npassword=" + encryptedPassword + "\npath=" + uploadPath + "\nreasonUrl=" + getUrl("/reason") + "\n";
		httpServer.createContext("/upload.properties", exchange -> answer(exchange, settings));
		httpServer.createContext("/reason", exchange -> {
			reasons.add(parameters(exchange.getRequestURI().getRawQuery()));
			answer(exchange, "OK");
		});
		httpServer.start();
	}

	private static Map<String, String> parameters(String query) throws UnsupportedEncodingException {
		Map<String, String> parameters = new HashMap<>();
		if (query != null) {
			for (String pair : query.split("&")) {
				int equals = pair.indexOf('=');
				parameters.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
			}
		}
		return parameters;
	}

	private static void answer(HttpExchange exchange, String text) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private String getUrl(String path) {
		return "http://127.0.0.1:" + httpServer.getAddress().getPort() + path;
	}

	/** The address of the upload settings, for the uploadProperties setting. */
	public String getSettingsUrl() {
		return getUrl("/upload.properties");
	}

	/** The parameters of each reason request, in the order they came. */
	public List<Map<String, String>> getReasons() {
		return reasons;
	}

	@Override
	public void close() throws IOException {
		httpServer.stop(0);
		sftpServer.stop(true);
	}
}
