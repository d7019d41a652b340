/*
 * Launcher activity that initialises the billing helper when created and reports each purchase
 * outcome to the game engine as a result id.
 */
package com.gardabex.cmccbzlr;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxHelper;

public class wbqbandroid extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RSMBSMMOper.init(this);
	}

	public void onBillingSuccess(int resultId) {
		Cocos2dxHelper.setSmsBuyResult(resultId);
	}

	public void onBillingFail() {
		// 0 is the id of no item
		Cocos2dxHelper.setSmsBuyResult(0);
	}
}
