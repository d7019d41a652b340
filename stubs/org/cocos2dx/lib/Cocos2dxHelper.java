// Plain stand-in for the cocos2d-x engine, which is not rebuilt: it logs what it would hand the game.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxHelper {
	public static void setSmsBuyResult(int result) {
		Log.i("Cocos2dxHelper", "setSmsBuyResult " + result);
	}
}
