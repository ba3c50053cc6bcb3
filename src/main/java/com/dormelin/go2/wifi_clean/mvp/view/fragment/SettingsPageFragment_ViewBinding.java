/*
 * Binds SettingsPageFragment's views from an inflated root by looking up each required view by id,
 * assigning the fragment's public fields and installing click listeners that call back into the
 * fragment. The five clickable views are also kept in this object's own fields so unbind can
 * detach their listeners later. unbind clears both the fragment's fields and these references, and
 * it can succeed only once per binding.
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

import defaultpackage.ClickListener;
import defaultpackage.ViewFinder;

public class SettingsPageFragment_ViewBinding implements Unbinder {
  public SettingsPageFragment target;

  public View ivBackView;
  public View layoutUserContractView;
  public View layoutPrivatePolicyView;
  public View layoutAboutView;
  public View sendMailView;

  @UiThread
  public SettingsPageFragment_ViewBinding(final SettingsPageFragment target, View source) {
    this.target = target;

    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.a3o, "field 'tvTitle'", TextView.class);
    View view;
    // The back arrow is both stored in ivBack and routed to onClick, which is where the fragment
    // checks for this id and goes back.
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
    // The ad container gets a field on the fragment but no click listener, so unbind only nulls
    // it.
    target.mAdContainerView = ViewFinder.findRequiredViewAsType(source, R.id.fp, "field 'mAdContainerView'", ViewGroup.class);
    // This row has no field on the fragment; only its view is kept, so unbind can remove the
    // listener that reaches sendMail.
    view = ViewFinder.findRequiredView(source, R.id.fj, "method 'sendMail'");
    sendMailView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsPageFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.layoutUserContract = null;
    target.layoutPrivatePolicy = null;
    target.layoutAbout = null;
    target.mAdContainerView = null;

    // Listeners are cleared on the stored views so those views stop holding the anonymous
    // ClickListeners, each of which keeps a reference to the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layoutUserContractView.setOnClickListener(null);
    layoutUserContractView = null;
    layoutPrivatePolicyView.setOnClickListener(null);
    layoutPrivatePolicyView = null;
    layoutAboutView.setOnClickListener(null);
    layoutAboutView = null;
    sendMailView.setOnClickListener(null);
    sendMailView = null;
  }
}
