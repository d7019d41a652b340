/*
 * Wraps a payment SDK for the game: the game passes a numeric price code to start, which maps it
 * to a product order number and starts a payment. The BSMMListener maps the returned order number
 * back to a result id for the wbqbandroid callback. Code 38 skips the SDK and succeeds at once.
 * init must run before start. exit shows a quit dialog whose confirm button reports 100 through
 * Cocos2dxHelper.
 */
package com.gardabex.cmccbzlr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.wons.base.RSMListener;
import com.google.wons.main.RSMSDK;

import org.cocos2dx.lib.Cocos2dxHelper;

public class RSMBSMMOper {
	
	private static RSMBSMMOper instance = null;
	private wbqbandroid callback = null;
	
    private static final String buy23Coins = "30000833957401";//23钻石
    private static final String buy52Coins = "30000833957402";//52钻石
    private static final String buy80Coins = "30000833957403";//80钻石
    private static final String buyWaTu = "30000833957406";//挖土
    private static final String buyShouge = "30000833957405";//瘦哥
    private static final String buyShijian = "30000833957404";//时间
    private static final String buyUnlockgame = "30000827621401";
	
	public static void init(Activity acti){
		RSMSDK.setDebugSwitch(false);
		RSMSDK.init(acti, "YOUR_APP_ID", "YOUR_APP_KEY");
	}
	
	/**
	 * Maps each known price code to its order number, e.g. 40 gives buy80Coins. Any other code
	 * leaves the empty string, which start treats as "do nothing".
	 */
	private static String getOrderNo(int price){
        String orderNo = "";
        if (price == 33) {
            orderNo = buy23Coins;
        }else if(price == 34) {
            orderNo = buy52Coins;
        }else if(price == 40) {
            orderNo = buy80Coins;
        }else if(price == 35) {
            orderNo = buyWaTu;
        }else if(price == 36) {
            orderNo = buyShouge;
        }else if(price == 37) {
            orderNo = buyShijian;
        }else if(price == 38) {
            orderNo = buyUnlockgame;
        }

        return orderNo;
    }
	    
	/**
	 * Reverses getOrderNo into the result id sent to the game, e.g. buy80Coins gives 7, so price
	 * 40 ends as id 7. Null, empty or unknown order numbers give 0, which BSMMListener reports as
	 * a failure.
	 */
	private static int getResultId(String orderNo){
        int resultId = 0;
        if(orderNo != null && orderNo.length() > 0){
            if(orderNo.equals(buy23Coins)){
                resultId = 1;
            }else if(orderNo.equals(buy52Coins)){
                resultId = 2;
            }else if(orderNo.equals(buy80Coins)){
                resultId = 7;
            }else if(orderNo.equals(buyWaTu)){
                resultId = 3;
            }else if(orderNo.equals(buyShouge)){
                resultId = 4;
            }else if(orderNo.equals(buyShijian)){
                resultId = 5;
            }else if(orderNo.equals(buyUnlockgame)){
                resultId = 6;
            }
        }
        return resultId;
    }

	/**
	 * Gives the same price-to-id result as getOrderNo followed by getResultId (38 gives 6) without
	 * calling the SDK. The three mappings must be changed together.
	 */
	private static void free(wbqbandroid callback, int price)
    {
        if(callback != null)
        {
        	int resultId = 0;
            if(price == 33){
        		resultId = 1;
            }else if(price == 34){
                resultId = 2;
            }else if(price == 40){
                resultId = 7;
            }else if(price == 35){
                resultId = 3;
            }else if(price == 36){
                resultId = 4;
            }else if(price == 37){
                resultId = 5;
            }else if(price == 38){
                resultId = 6;
            }
        	if(resultId > 0){
        		callback.onBillingSuccess(resultId);
        	}
        }
    }
	
	/**
	 * With a null callback, or a price that has no order number, this returns without calling the
	 * callback at all, so the caller gets neither success nor failure.
	 */
	public static void start(wbqbandroid callback, int price){
		
		RSMSDK.Debug("start index:"+price);
		if(callback != null){
			// 38 is granted without going through the SDK
			if(price == 38){
				free(callback,price);
				return;
			}
			
			String orderNo = getOrderNo(price);
			if(orderNo != null && orderNo.length() > 0){
				RSMSDK.Debug("start orderNo:"+orderNo);
				// The listener keeps the same callback, so the SDK result reaches the object that
				// asked for the purchase.
				RSMSDK.start(callback, 1, 1, orderNo, new BSMMListener(callback), false);
			}
		}
	}
	
	/**
     * 游戏退出
     * @param activity Activity
     */
    public static void exit(Activity activity)
    {
        if(activity != null)
        {
            new AlertDialog.Builder(activity)  
                .setTitle("确定退出宝石爆破？")  
                .setPositiveButton("确定", new DialogInterface.OnClickListener  ()   {  
                    @Override  
                    public void onClick  (DialogInterface dialog, int which)   {  
                        dialog.dismiss();
        				// The value 100 is the only signal sent to the game that the player
        				// confirmed quitting. Cancel only closes the dialog.
        				Cocos2dxHelper.setSmsBuyResult(100);
                    }   
                }) 
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {  
                    @Override  
                    public void onClick(DialogInterface dialog, int which)   {  
                        dialog.dismiss(); 
                    }   
                }).show();
        }
    }
	
	/**
	 * Turns SDK results into callback calls: success with a known order number calls
	 * onBillingSuccess with its id. Every other outcome calls onBillingFail.
	 */
	static private class BSMMListener implements RSMListener{

		private wbqbandroid callback = null;
		
		public BSMMListener(wbqbandroid listener){
			 callback = listener;
		}
		
		@Override
		public void onSuccess(String orderNo)
		{
			int resultId = getResultId(orderNo);
			RSMSDK.Debug("onSuccess orderNo:"+orderNo+", resultId:"+resultId);
			if(callback != null){
				if(resultId > 0){
					callback.onBillingSuccess(resultId);
				}else{
					callback.onBillingFail();
				}
			}
		}

		@Override
		public void onFailed(String orderNo)
		{
			RSMSDK.Debug("onFailed orderNo:"+orderNo);
			if(callback != null){
				callback.onBillingFail();
			}
		}
		
	}
	
}
