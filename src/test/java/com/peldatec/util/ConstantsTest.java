/*
 * Checks fixed values of the key, URL and property constants, including that the upload property
 * defaults to the upload URL constant. It also checks that every splash image path resolves to an
 * image that ImageIO can read from the class path.
 */
package com.peldatec.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.dortevia.util.PropertyConst;

import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

class ConstantsTest {

	@Test
	void keysUrlsAndPropertyDefaults() {
		assertEquals("bi report", KeyConst.BI_REPORT.getString());
		assertEquals("https://artanis.acme-dev.example/acme/upload.properties", URLConst.FB_UPLOAD_PROPERTIES.getUrl());
		assertEquals(URLConst.FB_UPLOAD_PROPERTIES.getUrl(), PropertyConst.UPLOAD_PROPERTIES.getDefaultValue());
		assertEquals("dataThread", PropertyConst.INSTALLATION_DATE.getName());
		assertEquals(300000, PropertyConst.FB_NEXUS_TIMEOUT.getDefaultIntValue());
		assertEquals(0, PropertyConst.UI_MODE.getDefaultIntValue());
		assertEquals("20", PropertyConst.THEME.getDefaultValue());
	}

	@Test
	void splashImagesAreOnTheClassPath() throws IOException {
		for (SplashConst splash : SplashConst.values()) {
			// Each path is resolved relative to SplashConst's class. ImageIO.read returns null for
			// data it cannot decode, and the enum name labels which splash image failed.
			try (InputStream in = SplashConst.class.getResourceAsStream(splash.getPath())) {
				assertNotNull(ImageIO.read(in), splash.name());
			}
		}
	}
}
