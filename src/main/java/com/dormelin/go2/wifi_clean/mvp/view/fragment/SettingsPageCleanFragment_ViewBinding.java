/*
 * Binds SettingsPageCleanFragment. The constructor fills the title, back arrow, three row layouts
 * and the ad container from the source view by id. It attaches click listeners that call the
 * fragment's navigation and mail methods, and keeps each clicked view so unbind() can detach the
 * listeners. unbind() works once, then nulls the fragment's view fields and its own.
 */
package com.dormelin.go2.wifi_clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gold.wifi.R;

import defaultpackage.ViewFinder;

public class SettingsPageCleanFragment_ViewBinding implements Unbinder {
  public SettingsPageCleanFragment target;

  public View backView;

  public View userContractView;

  public View privatePolicyView;

  public View aboutView;

  public View mailView;

  @UiThread
  public SettingsPageCleanFragment_ViewBinding(final SettingsPageCleanFragment target,
      View source) {
    this.target = target;

    View view;
    // The title view is only a field and gets no listener.
    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.a3o, "field 'tvTitle'", TextView.class);
    // The back arrow is fetched as a View first so the same reference can be cast into ivBack,
    // kept in backView, and given a listener that calls onClick.
    view = ViewFinder.findRequiredView(source, R.id.iq, "field 'ivBack' and method 'onClick'");
    target.ivBack = ViewFinder.castView(view, R.id.iq, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new defaultpackage.ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three row layouts call no-argument methods, so the clicked view is not passed on.
    view = ViewFinder.findRequiredView(source, R.id.uo, "field 'layoutUserContract' and method 'jumpUserContractPage'");
    target.layoutUserContract = ViewFinder.castView(view, R.id.uo, "field 'layoutUserContract'", RelativeLayout.class);
    userContractView = view;
    view.setOnClickListener(new defaultpackage.ClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpUserContractPage();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.un, "field 'layoutPrivatePolicy' and method 'jumpPrivatePolicyPage'");
    target.layoutPrivatePolicy = ViewFinder.castView(view, R.id.un, "field 'layoutPrivatePolicy'", RelativeLayout.class);
    privatePolicyView = view;
    view.setOnClickListener(new defaultpackage.ClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpPrivatePolicyPage();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.um, "field 'layoutAbout' and method 'jumpAboutPage'");
    target.layoutAbout = ViewFinder.castView(view, R.id.um, "field 'layoutAbout'", RelativeLayout.class);
    aboutView = view;
    view.setOnClickListener(new defaultpackage.ClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpAboutPage();
      }
    });
    // mAdContainerView is bound as a field only; nothing here attaches a listener to it.
    target.mAdContainerView = ViewFinder.findRequiredViewAsType(source, R.id.fp, "field 'mAdContainerView'", ViewGroup.class);
    // The mail row has no fragment field, so mailView is the only reference this binder keeps to
    // it.
    view = ViewFinder.findRequiredView(source, R.id.fj, "method 'sendMail'");
    mailView = view;
    view.setOnClickListener(new defaultpackage.ClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsPageCleanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind() call throw.
    this.target = null;

    // Clears every view field the constructor set on the fragment, including mAdContainerView.
    target.tvTitle = null;
    target.ivBack = null;
    target.layoutUserContract = null;
    target.layoutPrivatePolicy = null;
    target.layoutAbout = null;
    target.mAdContainerView = null;

    // Each of the five listeners is detached before its reference is dropped, so the views no
    // longer hold the anonymous listeners or the fragment they reference.
    backView.setOnClickListener(null);
    backView = null;
    userContractView.setOnClickListener(null);
    userContractView = null;
    privatePolicyView.setOnClickListener(null);
    privatePolicyView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    mailView.setOnClickListener(null);
    mailView = null;
  }
}
