package com.garnonia.mycity.traveladvisory.base;

/**
 * 含有进度对话框的Activity基类（旅游模块的浏览器基类继承它）
 */
public class BaseLoadingActivity extends BaseActivity {
}
