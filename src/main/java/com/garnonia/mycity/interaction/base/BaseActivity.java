/*
 * Base activity for the app's screens. It offers shortcuts that start another activity by class,
 * with or without a Bundle and with or without a request code, and it sets the status bar text
 * colour right after the activity is created.
 */
package com.garnonia.mycity.interaction.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.pingan.baselibs.utils.StatusBarUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public abstract class BaseActivity extends RxAppCompatActivity {
    /**
     * Holds the concrete subclass's simple name, so log lines show which screen produced them.
     */
    protected final String TAG = getClass().getSimpleName();

    public void actionStart(Class<? extends  Activity> activity){
         startActivity(new Intent(this,activity));
    }

    public void actionStart(Class<? extends  Activity> activity,Bundle args){
        Intent intent = new Intent(this,activity);
        intent.putExtras(args);
        startActivity(intent);
    }

    /**
     * Each start-for-result helper uses an explicit Intent to the given class; the result comes
     * back to onActivityResult with the requestCode passed in here.
     */
    public void actionStartForResult(Class<? extends  Activity> activity,Bundle args,int requestCode){
        Intent intent = new Intent(this,activity);
        intent.putExtras(args);
        startActivityForResult(intent,requestCode);
    }

    public void actionStartForResult(Class<? extends  Activity> activity,int requestCode){
        Intent intent = new Intent(this,activity);
        startActivityForResult(intent,requestCode);
    }

    /**
     * The status bar colour is applied after super.onCreate, so a subclass can override
     * setStatusBarTxColor to change or skip this step.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTxColor();
    }

    public int[] hideSoftByEditViewIds(){
        return null;
    }


    /**
     * Logs the resumed screen's class name at error level under the fixed tag "Test".
     */
    @Override
    protected void onResume(){
        super.onResume();
        Log.e("Test",getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 设置状态栏文字颜色
     * 不需要时重写此方法
     */
    public void setStatusBarTxColor(){
        StatusBarUtils.setStatusBarTextColor(this,true);
    }

}
