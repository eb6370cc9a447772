/*
 * Maps each module to the path of its splash image, which getPath returns; all six constants
 * currently hold the same png path.
 */
package com.peldatec.util;

/**
 * The splash screen images required for different modules
 */
public enum SplashConst {
    MAIN("/com/peldatec/client/images/splash.png"),
    MANUFACTURING("/com/peldatec/client/images/splash.png"),
    MANUFACTURING_CA("/com/peldatec/client/images/splash.png"),
    WAREHOUSE("/com/peldatec/client/images/splash.png"),
    WAREHOUSE_CA("/com/peldatec/client/images/splash.png"),
    POS("/com/peldatec/client/images/splash.png");

    private String path;

    SplashConst(String path) {
        this.path = path;
    }

    /**
     * Returns the path given at construction; nothing here checks that the image exists.
     */
    public String getPath() {
        return path;
    }
}
