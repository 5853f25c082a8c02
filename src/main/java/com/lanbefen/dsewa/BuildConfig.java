package com.lanbefen.dsewa;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.lanbefen.dsewa";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final int VERSION_CODE = 22;
    public static final String VERSION_NAME = "1.2.1";
}
