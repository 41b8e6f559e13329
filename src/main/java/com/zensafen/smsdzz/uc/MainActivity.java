/*
 * Game entry activity: after the base activity is created, it installs a UC platform adapter in
 * GameManager and turns on GameActivity's checkWX flag.
 */
package com.zensafen.smsdzz.uc;

import android.os.Bundle;

import com.zensafen.smsdzz.uc.platform.UCPlatfrom;
import com.hummingbird.zhaoqin.GameActivity;
import com.hummingbird.zhaoqin.platform.GameManager;
import com.hummingbird.zhaoqin.platform.Platform;

public class MainActivity extends GameActivity {
	private Platform platform = new UCPlatfrom();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GameManager.setPlatform(platform);
		GameActivity.checkWX = true;
	}
}
