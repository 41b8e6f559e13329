package com.zensafen.smsdzz.uc;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
