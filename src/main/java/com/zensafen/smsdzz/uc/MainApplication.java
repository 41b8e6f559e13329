/*
 * Empty Application subclass that keeps all of Application's behaviour unchanged.
 */
package com.zensafen.smsdzz.uc;

import android.app.Application;

public class MainApplication extends Application {
}
