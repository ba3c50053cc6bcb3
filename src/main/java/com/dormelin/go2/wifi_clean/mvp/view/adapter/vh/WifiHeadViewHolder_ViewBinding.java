/*
 * Binds WifiHeadViewHolder to its row layout. The constructor finds each view in the source view
 * by resource id and stores it in the holder's fields. Each clickable view gets a listener that
 * forwards the click to the matching handler on the holder. Those nine clickable views are also
 * kept in this binder's own fields so unbind() can detach their listeners later. unbind() may
 * succeed only once: it clears the holder's view fields, removes each listener it added and drops
 * its own references.
 */
package com.dormelin.go2.wifi_clean.mvp.view.adapter.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gold.wifi.R;
import com.dormelin.go2.wifi_clean.widget.FunctionView;

import defaultpackage.ViewFinder;

public class WifiHeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; set to null by the first unbind(), and that null is how a
   * second call is detected.
   */
  public WifiHeadViewHolder target;

  /**
   * This field and the ones below keep each clicked view so unbind() can reach it after the
   * holder's own fields are cleared.
   */
  public View netSpeedView;

  public View wifiSpeedUpView;

  public View wifiSafeView;

  public View mobileSpeedUpView;

  public View antiVirusView;

  public View coolDownView;

  public View clearView;

  public View settingView;

  public View statusView;

  /**
   * Must run on the UI thread. Every lookup is required, so the source layout must contain every
   * id used here, in the declared widget type.
   */
  @UiThread
  public WifiHeadViewHolder_ViewBinding(final WifiHeadViewHolder target, View source) {
    this.target = target;

    View view;
    // Views used only as fields are looked up and cast in one call.
    target.mIvHomeTitle = ViewFinder.findRequiredViewAsType(source, R.id.k1, "field 'mIvHomeTitle'", ImageView.class);
    target.mTvNetworkStatus = ViewFinder.findRequiredViewAsType(source, R.id.a4u, "field 'mTvNetworkStatus'", TextView.class);
    target.mTvWifiName = ViewFinder.findRequiredViewAsType(source, R.id.a4t, "field 'mTvWifiName'", TextView.class);
    target.mIvWifiOk = ViewFinder.findRequiredViewAsType(source, R.id.mf, "field 'mIvWifiOk'", ImageView.class);
    target.mTvSpeedText = ViewFinder.findRequiredViewAsType(source, R.id.a31, "field 'mTvSpeedText'", TextView.class);
    // Views that are both a field and a click target are fetched as a plain View first. The same
    // reference is then cast into the holder field, kept here, and given the listener.
    view = ViewFinder.findRequiredView(source, R.id.qf, "field 'mProgressNetSpeed' and method 'onNetSpeedTest'");
    target.mProgressNetSpeed = ViewFinder.castView(view, R.id.qf, "field 'mProgressNetSpeed'", ProgressBar.class);
    netSpeedView = view;
    // ClickListener is subclassed only through doClick, which receives the clicked view and hands
    // it on to the holder.
    view.setOnClickListener(new defaultpackage.ClickListener() {
      @Override
      public void doClick(View v) {
        target.onNetSpeedTest(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.gd, "field 'mFvWifiSpeedUp' and method 'onFvWifiSpeedUpClick'");
    target.mFvWifiSpeedUp = ViewFinder.castView(view, R.id.gd, "field 'mFvWifiSpeedUp'", FunctionView.class);
    wifiSpeedUpView = view;
    view.setOnClickListener(new defaultpackage.ClickListener() {
      @Override
      public void doClick(View v) {
        target.onFvWifiSpeedUpClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.gc, "field 'mFvWifiSafe' and method 'onFvWifiSafeClick'");
    target.mFvWifiSafe = ViewFinder.castView(view, R.id.gc, "field 'mFvWifiSafe'", FunctionView.class);
    wifiSafeView = view;
    view.setOnClickListener(new defaultpackage.ClickListener() {
      @Override
      public void doClick(View v) {
        target.onFvWifiSafeClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.gb, "field 'mFvMobileSpeedUp' and method 'onFvMobileSpeedUpClick'");
    target.mFvMobileSpeedUp = ViewFinder.castView(view, R.id.gb, "field 'mFvMobileSpeedUp'", FunctionView.class);
    mobileSpeedUpView = view;
    view.setOnClickListener(new defaultpackage.ClickListener() {
      @Override
      public void doClick(View v) {
        target.onFvMobileSpeedUpClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.g9, "field 'mFvAntiVirus' and method 'onFvAntivirusClick'");
    target.mFvAntiVirus = ViewFinder.castView(view, R.id.g9, "field 'mFvAntiVirus'", FunctionView.class);
    antiVirusView = view;
    view.setOnClickListener(new defaultpackage.ClickListener() {
      @Override
      public void doClick(View v) {
        target.onFvAntivirusClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ga, "field 'mFvCoolDown' and method 'onFvCoolDownClick'");
    target.mFvCoolDown = ViewFinder.castView(view, R.id.ga, "field 'mFvCoolDown'", FunctionView.class);
    coolDownView = view;
    view.setOnClickListener(new defaultpackage.ClickListener() {
      @Override
      public void doClick(View v) {
        target.onFvCoolDownClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.g_, "field 'mFvClear' and method 'onFvClearClick'");
    target.mFvClear = ViewFinder.castView(view, R.id.g_, "field 'mFvClear'", FunctionView.class);
    clearView = view;
    view.setOnClickListener(new defaultpackage.ClickListener() {
      @Override
      public void doClick(View v) {
        target.onFvClearClick(v);
      }
    });
    // The settings and status views have no holder field, so only this binder keeps a reference to
    // them.
    view = ViewFinder.findRequiredView(source, R.id.m1, "method 'onSettingClick'");
    settingView = view;
    view.setOnClickListener(new defaultpackage.ClickListener() {
      @Override
      public void doClick(View v) {
        // onSettingClick and onStatusClick take no argument, so the clicked view is not passed on.
        target.onSettingClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.d0, "method 'onStatusClick'");
    statusView = view;
    view.setOnClickListener(new defaultpackage.ClickListener() {
      @Override
      public void doClick(View v) {
        target.onStatusClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiHeadViewHolder target = this.target;
    // Reading target into a local first lets the field be nulled at once while the holder is still
    // cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields releases the views even if the holder itself stays alive.
    target.mIvHomeTitle = null;
    target.mTvNetworkStatus = null;
    target.mTvWifiName = null;
    target.mIvWifiOk = null;
    target.mTvSpeedText = null;
    target.mProgressNetSpeed = null;
    target.mFvWifiSpeedUp = null;
    target.mFvWifiSafe = null;
    target.mFvMobileSpeedUp = null;
    target.mFvAntiVirus = null;
    target.mFvCoolDown = null;
    target.mFvClear = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep the
    // anonymous listeners, and through them the holder, reachable.
    netSpeedView.setOnClickListener(null);
    netSpeedView = null;
    wifiSpeedUpView.setOnClickListener(null);
    wifiSpeedUpView = null;
    wifiSafeView.setOnClickListener(null);
    wifiSafeView = null;
    mobileSpeedUpView.setOnClickListener(null);
    mobileSpeedUpView = null;
    antiVirusView.setOnClickListener(null);
    antiVirusView = null;
    coolDownView.setOnClickListener(null);
    coolDownView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    statusView.setOnClickListener(null);
    statusView = null;
  }
}
