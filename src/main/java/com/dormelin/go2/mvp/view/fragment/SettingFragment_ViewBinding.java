package com.dormelin.go2.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gold.wifi.R;

import defaultpackage.ClickListener;
import defaultpackage.ViewFinder;

/**
 * Binds the settings layout to SettingFragment by assigning its view fields and attaching click
 * listeners. unbind undoes both, and may be called only once.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  public SettingFragment target;

  public View ivBackView;
  public View layoutUserContractView;
  public View layoutPrivatePolicyView;
  public View layoutAboutView;
  public View layoutClearCacheView;
  public View layoutOutLoginView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.a3o, "field 'tvTitle'", TextView.class);
    View view;
    view = ViewFinder.findRequiredView(source, R.id.iq, "field 'ivBack' and method 'onClick'");
    target.ivBack = ViewFinder.castView(view, R.id.iq, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.uo, "field 'layoutUserContract' and method 'jumpUserContractPage'");
    target.layoutUserContract = ViewFinder.castView(view, R.id.uo, "field 'layoutUserContract'", RelativeLayout.class);
    layoutUserContractView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpUserContractPage();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.un, "field 'layoutPrivatePolicy' and method 'jumpPrivatePolicyPage'");
    target.layoutPrivatePolicy = ViewFinder.castView(view, R.id.un, "field 'layoutPrivatePolicy'", RelativeLayout.class);
    layoutPrivatePolicyView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpPrivatePolicyPage();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.um, "field 'layoutAbout' and method 'jumpAboutPage'");
    target.layoutAbout = ViewFinder.castView(view, R.id.um, "field 'layoutAbout'", RelativeLayout.class);
    layoutAboutView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpAboutPage();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.setting_cache, "field 'layoutClearCache' and method 'clearCache'");
    target.layoutClearCache = ViewFinder.castView(view, R.id.setting_cache, "field 'layoutClearCache'", RelativeLayout.class);
    layoutClearCacheView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.clearCache();
      }
    });
    target.tvCacheSize = ViewFinder.findRequiredViewAsType(source, R.id.setting_cache_size, "field 'tvCacheSize'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.setting_logout, "field 'layoutOutLogin' and method 'outLogin'");
    target.layoutOutLogin = ViewFinder.castView(view, R.id.setting_logout, "field 'layoutOutLogin'", RelativeLayout.class);
    layoutOutLoginView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.outLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.layoutUserContract = null;
    target.layoutPrivatePolicy = null;
    target.layoutAbout = null;
    target.layoutClearCache = null;
    target.tvCacheSize = null;
    target.layoutOutLogin = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layoutUserContractView.setOnClickListener(null);
    layoutUserContractView = null;
    layoutPrivatePolicyView.setOnClickListener(null);
    layoutPrivatePolicyView = null;
    layoutAboutView.setOnClickListener(null);
    layoutAboutView = null;
    layoutClearCacheView.setOnClickListener(null);
    layoutClearCacheView = null;
    layoutOutLoginView.setOnClickListener(null);
    layoutOutLoginView = null;
  }
}
