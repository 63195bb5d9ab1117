/*
 * A single fullscreen landscape activity hosts the game. onCreate opens the preferences into
 * Others.sp, creates the billing manager, installs the static MyCanvas as the content view, and
 * sets up analytics and WiSdk. Static fields expose the activity, canvas and billing manager to
 * other classes. onPause saves MyCanvas.mainState into tempState, raises the stop flag and stops
 * the music. onResume uses that flag to restore the state and music.
 */
package com.beldatra.mnkp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ne.form.WiSdk;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

public class MyActivity extends Activity {
	public static MyActivity myActivity;
	static MyCanvas canvas;
	public static MokBillingManager mok;
	static boolean startFlag;
	private final static String UMENG_APPKEY = "YOUR_UMENG_APPKEY";
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myActivity = this;
		// requestFeature has to run before setContentView further down, or Android throws at
		// runtime.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE); 
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
                WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		//全屏设置，隐藏窗口所有装饰   
        Others.sp = getSharedPreferences("et", MODE_PRIVATE);//读取Preferences. Preferences为Android中的持久化存储机制之一       
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// A new manager replaces the static one on each onCreate, so other classes always reach
		// the one bound to the latest activity.
		mok = new MokBillingManager(this);	
		// The canvas is static, so a recreated activity in the same process reuses it instead of
		// building another, once it is taken off the old activity's window.
		if (canvas == null) {
			canvas = new MyCanvas(this);
		} else if (canvas.getParent() != null) {
			((ViewGroup) canvas.getParent()).removeView(canvas);
		}
		setContentView(canvas);
		
		AnalyticsConfig.setAppkey(UMENG_APPKEY);
		// The channel is the customer id with hyphens removed, for example "12-34" becomes "1234".
		AnalyticsConfig.setChannel(Billing.getCustomerId(this).replace("-", ""));
		
		WiSdk.init(this, "YOUR_WISDK_APP_ID", Billing.getCustomerId(this));
	}
	
	/**
	 * timer is the vibration length in milliseconds.
	 */
	public void vibrateAction(int timer) {
		((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(timer);
	}
	/**
	 * exit may be called off the UI thread; the dialog is built and shown on the UI thread.
	 */
	public void exit(){//退出程序
		runOnUiThread(new Runnable() {
			public void run() {
					exitDialog();
			}});
	}
	private void exitDialog() 
	 {
		 
		// Uses the static myActivity, which is the most recently created instance.
		AlertDialog.Builder builder = new AlertDialog.Builder(myActivity);
		builder.setMessage("退出游戏");
		builder.setTitle("提示");
		builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
				  @Override
			
				  public void onClick(DialogInterface dialog,int which) {
					dialog.dismiss();
					// Confirming ends the process directly, without finishing the activity.
					System.exit(0);
				  }
				 });
		builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
								 @Override
			
								  public void onClick(DialogInterface dialog,int which) {
						 							   dialog.dismiss();				  
						   }
						 });
		builder.create().show();
	}

	@Override
	public void onPause() {
		super.onPause();
		
		mok.onPause();
		startFlag = true;
		Sound.stopMusic();
		// Marks the game as paused and snapshots the current state so onResume can put it back.
		MyCanvas.stop = true;
		MyCanvas.tempState = MyCanvas.mainState;
		MobclickAgent.onPause(myActivity);
	}

	@Override
	public void onResume() {
		super.onResume();
			mok.onResume();
			// State is restored only after a pause has set stop, and clearing stop means each
			// pause is restored once.
			if (MyCanvas.stop) {
				MyCanvas.mainState = MyCanvas.tempState;
				// Music restarts only when its flag is set, and it is given the saved state.
				if (Sound.musicStartFlag == true) {
					Sound.startMusic(MyCanvas.tempState);
				}
				MyCanvas.stop = false;

			}
			MobclickAgent.onResume(myActivity);
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mok.onDestroy();
	}
}
