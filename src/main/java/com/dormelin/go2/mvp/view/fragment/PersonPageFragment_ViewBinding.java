/*
 * Fills all seventeen view fields of PersonPageFragment from the inflated layout by id, and unbind
 * nulls the same seventeen. No listeners are attached here, because the fragment sets its own in
 * initListener and initView. Every lookup is required, so a layout missing any id, or holding a
 * view of another type, makes the constructor throw before the fragment can use any field.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gold.wifi.R;

import butterknife.internal.Utils;

public class PersonPageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here is how unbind detects a repeat call.
   */
  public PersonPageFragment target;

  @UiThread
  public PersonPageFragment_ViewBinding(PersonPageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType both locates the view and casts it to the given class, quoting the
    // description string in the IllegalStateException it throws on failure.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.k0, "field 'ivHead'", ImageView.class);
    target.rlUpdateVersion = Utils.findRequiredViewAsType(source, R.id.ta, "field 'rlUpdateVersion'", RelativeLayout.class);
    target.ivNext1 = Utils.findRequiredViewAsType(source, R.id.kz, "field 'ivNext1'", ImageView.class);
    target.rlUserName = Utils.findRequiredViewAsType(source, R.id.td, "field 'rlUserName'", RelativeLayout.class);
    target.llContent1 = Utils.findRequiredViewAsType(source, R.id.ns, "field 'llContent1'", LinearLayout.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.a47, "field 'tvUserId'", TextView.class);
    target.tvValueUserId = Utils.findRequiredViewAsType(source, R.id.a4k, "field 'tvValueUserId'", TextView.class);
    target.rlUserId = Utils.findRequiredViewAsType(source, R.id.tc, "field 'rlUserId'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.a1u, "field 'tvPhone'", TextView.class);
    target.rlPhoneNumber = Utils.findRequiredViewAsType(source, R.id.si, "field 'rlPhoneNumber'", RelativeLayout.class);
    target.tvValueWecahtNum = Utils.findRequiredViewAsType(source, R.id.a4l, "field 'tvValueWecahtNum'", TextView.class);
    target.rlWechatNumber = Utils.findRequiredViewAsType(source, R.id.tg, "field 'rlWechatNumber'", RelativeLayout.class);
    target.llContent2 = Utils.findRequiredViewAsType(source, R.id.nt, "field 'llContent2'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iq, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.a3o, "field 'tvTitle'", TextView.class);
    target.rlCommentBar = Utils.findRequiredViewAsType(source, R.id.r9, "field 'rlCommentBar'", RelativeLayout.class);
    // tvUserName is the field that both initView and the UpdateUserInfoEvent subscriber write to.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.a48, "field 'tvUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonPageFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so a second call throws rather than running again on a
    // fragment whose views are already released.
    this.target = null;

    // Nulling the fields drops the fragment's references to the views of the destroyed layout, so
    // fragment code that reads them afterwards gets null.
    target.ivHead = null;
    target.rlUpdateVersion = null;
    target.ivNext1 = null;
    target.rlUserName = null;
    target.llContent1 = null;
    target.tvUserId = null;
    target.tvValueUserId = null;
    target.rlUserId = null;
    target.tvPhone = null;
    target.rlPhoneNumber = null;
    target.tvValueWecahtNum = null;
    target.rlWechatNumber = null;
    target.llContent2 = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlCommentBar = null;
    target.tvUserName = null;
  }
}
