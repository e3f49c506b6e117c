package com.dalneza;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.syrovio.studio.suit.doctor.photo.maker";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "DoctorSuit";
  public static final int VERSION_CODE = 20;
  public static final String VERSION_NAME = "2.2";
}
