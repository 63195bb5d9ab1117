/*
 * Wraps the Billing calls for one Activity and routes their results back into the game. The
 * constructor stores the activity and at once initializes Billing with the shared handler.
 * doBilling and doPopupBilling start a purchase by code name, and the outcome arrives through the
 * handler's onSuccess, onFail or onCancel. On success the two-letter code is turned into an index
 * from 0 to 23 and passed to MyCanvas.jiFeiChengGong. The pause, resume and destroy methods are
 * meant to be driven from the activity lifecycle, and each call builds a fresh Billing instance.
 */
package com.beldatra.mnkp;

import android.app.Activity;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.mok.billing.HandlerAbstract;

public class MokBillingManager{
	/**
	 * Set only in the constructor; used as the context for every Billing call and every toast.
	 */
	Activity act;
	private final static String UMENG_APPKEY = "YOUR_UMENG_APPKEY";
	public static String kefudianhua = "";
	/**
	 * init runs inside the constructor, so Billing already holds the handler before any doBilling
	 * call.
	 */
	public MokBillingManager(Activity act){
		this.act=act;
		init();
	}
	private void init()
	{
		//初始化SDK
		Billing b = new Billing();
		b.init(getThis(),handler);
	}
	private Activity getThis(){
		return act;
	}
	/**
	 * This is a field initializer, so it runs before the constructor body and is already non-null
	 * when init passes it to Billing.
	 */
	private HandlerAbstract handler = new HandlerAbstract()
	{
		@Override
		protected void onSuccess(String name, Message msg) {
			super.onSuccess(name, msg);
			billingSuccess(name,msg);
		}

		@Override
		protected void onFail(String name, Message msg) {
			super.onFail(name, msg);
			billingFail(name);
			// A failure for "qd" is silent; every other name logs the message and shows a long
			// failure toast.
			if(!"qd".equals(name)){
				Log.i("msg:", msg.toString());
				Toast.makeText(getThis(), "计费失败", Toast.LENGTH_LONG).show();
			}
		}

		@Override
		protected void onCancel(String name, Message msg) {
			super.onCancel(name, msg);
			billingCancel(name);
			// Unlike failure, a cancel shows its toast for every name, "qd" included.
			Toast.makeText(getThis(), "计费取消", Toast.LENGTH_LONG).show();
		}
	};
	private void billingFail(String name)
	{
		
	}
	/**
	 * Maps each code to a consecutive index in declaration order, for example "sb" gives 3 and
	 * "np" gives 23; an unlisted name changes nothing.
	 */
	private void billingSuccess(String name, Message msg)
	{
		int index = msg.arg1;
		if (name.equals("hb")) {
			MyCanvas.jiFeiChengGong(0);
		} else if (name.equals("yh")) {
			MyCanvas.jiFeiChengGong(1);
		} else if (name.equals("sa")) {
			MyCanvas.jiFeiChengGong(2);
		} else if (name.equals("sb")) {
			MyCanvas.jiFeiChengGong(3);
		} else if (name.equals("sc")) {
			MyCanvas.jiFeiChengGong(4);
		} else if (name.equals("sd")) {
			MyCanvas.jiFeiChengGong(5);
		} else if (name.equals("hh")) {
			MyCanvas.jiFeiChengGong(6);
		} else if (name.equals("dj")) {
			MyCanvas.jiFeiChengGong(7);
		} else if (name.equals("ca")) {
			MyCanvas.jiFeiChengGong(8);
		} else if (name.equals("cb")) {
			MyCanvas.jiFeiChengGong(9);
		} else if (name.equals("cc")) {
			MyCanvas.jiFeiChengGong(10);
		} else if (name.equals("cd")) {
			MyCanvas.jiFeiChengGong(11);
		} else if (name.equals("ja")) {
			MyCanvas.jiFeiChengGong(12);
		} else if (name.equals("jb")) {
			MyCanvas.jiFeiChengGong(13);
		} else if (name.equals("jc")) {
			MyCanvas.jiFeiChengGong(14);
		} else if (name.equals("jl")) {
			MyCanvas.jiFeiChengGong(15);
		} else if (name.equals("bx")) {
			MyCanvas.jiFeiChengGong(16);
		} else if (name.equals("qb")) {
			MyCanvas.jiFeiChengGong(17);
		} else if (name.equals("tl")) {
			MyCanvas.jiFeiChengGong(18);
		} else if (name.equals("fh")) {
			MyCanvas.jiFeiChengGong(19);
		} else if (name.equals("mn")) {
			MyCanvas.jiFeiChengGong(20);
		} else if (name.equals("nn")) {
			MyCanvas.jiFeiChengGong(21);
		} else if (name.equals("gg")) {
			MyCanvas.jiFeiChengGong(22);
		}else if (name.equals("np")) {
			MyCanvas.jiFeiChengGong(23);
		}
	}
	private void billingCancel(String name)
	{
		
	}
	public void getTel(){
	}
	/**
	 * The call is posted with runOnUiThread, so it may be made from the game thread; "qd" goes
	 * through the five-argument overload with false, and other names use the four-argument one.
	 */
	public void doBilling(final String name)
	{
		//执行计费
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if("qd".equals(name)){
					Billing b = new Billing();
					b.billingByName(getThis(),name,handler,null,false);
				}else{
					Billing b = new Billing();
					b.billingByName(getThis(),name,handler,null);
				}
			}
		});

		
	}
	/**
	 * Logs the "tel" init parameter, catching any exception in the lookup and logging an error
	 * instead, then always opens the popup for code "sb", which maps to index 3 on success.
	 */
	public void doPopupBilling()
	{
		//执行计费
		try
		{
			Billing b = new Billing();
			String val = (String) b.getBillingInitParams(getThis()).get("tel");
			Log.i("InitParam:", val);
		}
		catch(Exception e){Log.e("InitParam:", "参数不存在");}
	
		Billing b = new Billing();
		b.popupWindowAndBilling(getThis(), "sb",handler);
	}
	/**
	 * Finishes the activity and then ends the whole process.
	 */
	public void onExit(){
		act.finish();
		System.exit(0);
	}
	public void onPause() {
		Billing b = new Billing();
		b.pause(getThis());
	}
	public void onDestroy() {
		
		Billing b = new Billing();
		b.destroy(getThis());
	}
	public void onResume() {
		Billing b=new Billing();
		b.resume(getThis());
	}
}
