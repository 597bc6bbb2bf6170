/*
 * Base activity that pins the text scale at 1 whatever the system font size is, and hides the soft
 * keyboard when a touch lands away from chosen input fields. getResources reapplies the fixed
 * scale on every call. On each ACTION_DOWN, dispatchTouchEvent asks two hooks for input:
 * filterViewByIds names views whose touches pass straight through, and hideSoftByEditViewIds names
 * the EditText ids that take part. If one of those fields has focus and the touch falls outside
 * all of them, the keyboard is hidden and, when isCleanFocus allows, that field loses focus. The
 * actionStart helpers build explicit Intents to launch other activities.
 */
package com.garnonia.mycity.traveladvisory.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.elvishew.xlog.XLog;
import com.garnonia.mycity.traveladvisory.utils.KeyboardUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Activity基类，主要用于实现设置字体不随手机系统字体的大小发生变化的功能
 *
 */

public abstract class BaseActivity extends RxAppCompatActivity {
    /**
     * The concrete subclass's simple name, evaluated per instance, used as the log tag here and in
     * subclasses.
     */
    protected final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XLog.v(getClass().getName() + " onCreate ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("Test",TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void actionStart(Class<? extends Activity> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    public void actionStart(Class<? extends Activity> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The result comes back through onActivityResult carrying this requestCode.
     */
    public void actionStartForResult(Class<? extends Activity> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 清除给定view包含在内的焦点
     */
    public void clearViewFocus(View view, int... viewIds){
        // Returns without work when there is no view or no ids; otherwise focus is cleared only if
        // the view's own id is in the list, stopping at the first match.
        if(view == null || viewIds == null || viewIds.length <= 0){
            return;
        }
        for (int viewId : viewIds){
            if (view.getId() == viewId){
                view.clearFocus();
                break;
            }
        }
    }
    /**
     * 判断view是否为EditText且包含在ids内
     */
    public boolean isFocusEditText(View view, int... viewIds){
        // instanceof is false for null, so a null view from getCurrentFocus gives false.
        if(view instanceof EditText){
            EditText focusEdit = (EditText)view;
            for (int viewId : viewIds){
                if (focusEdit.getId() == viewId){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断触摸点是否落在给定的任一view范围内
     */
    public boolean isTouchView(View[] views, MotionEvent event){
        if(views == null || views.length == 0){
            return false;
        }
        // One array is reused for every view, and getLocationOnScreen writes x then y into it. The
        // bounds are strict, so a touch exactly on an edge counts as outside.
        int[] location = new int[2];
        for (View v : views){
            v.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            if (event.getX() > left && event.getX() < left + v.getWidth() &&
                    event.getY() > top && event.getY() < top + v.getHeight()){
                return true;
            }
        }
        return false;
    }
    /**
     * 判断触摸点是否落在给定id对应的任一view范围内
     */
    public boolean isTouchView(int[] viewIds, MotionEvent event){
        int[] location = new int[2];
        for (int id : viewIds){
            // Ids with no matching view in this layout are skipped.
            View view = findViewById(id);
            if(view != null){
                view.getLocationOnScreen(location);
                int left = location[0];
                int top = location[1];
                if (event.getX() > left && event.getX() < left + view.getWidth() &&
                        event.getY() > top && event.getY() < top + view.getHeight()){
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * 子类可以重写的方法,默认清除任意焦点需要对EditText或者EditText的子类继续清除
     */
    public boolean isCleanFocus(){
        return true;
    }

    /**
     * 过滤掉Touch事件收键盘的影响
     * 子类可以重写的方法
     */
    public View[] filterViewByIds(){
        // The default null means no pass-through views, and isTouchView returns false for it.
        return  null;
    }

    /**
     * 当为null或者length为0时表示触摸不收起键盘
     * 子类可以重写的方法
     */
    public int[] hideSoftByEditViewIds(){
        // dispatchTouchEvent may call this up to four times for one ACTION_DOWN, so an override
        // should return the same ids on every call.
        return null;
    }



    /**
     * 重写该方法实现解决输入框和输入法之间问题
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a gesture is checked; move and up events go straight to the normal
        // dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN){
            if(isTouchView(filterViewByIds(), ev)){
                return super.dispatchTouchEvent(ev);
            }
            if(hideSoftByEditViewIds() == null || hideSoftByEditViewIds().length == 0){
                return super.dispatchTouchEvent(ev);
            }
            View view = getCurrentFocus();
            // The keyboard is hidden only while one of the listed fields has focus. A touch on any
            // listed field keeps it open, so focus can move between those fields.
            if(isFocusEditText(view, hideSoftByEditViewIds())){
                if(isTouchView(hideSoftByEditViewIds(), ev)){
                    return super.dispatchTouchEvent(ev);
                }
                KeyboardUtil.hideSoftInput(BaseActivity.this);
                if(isCleanFocus()){
                    clearViewFocus(view, hideSoftByEditViewIds());
                }
            }
        }
        // Dispatch always goes on, so the touch still reaches its target after the keyboard has
        // been hidden.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // A blank Configuration with only fontScale set is applied over the current resources each
        // time, so sp-sized text ignores the user's font size setting.
        Configuration configuration = new Configuration();
        configuration.fontScale = 1;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

}
