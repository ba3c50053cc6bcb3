/*
 * Shows the status of a submitted withdrawal from a GetMoneyTimeBean passed through newInstance
 * under the "bean" key. initView reads the bean back, turns its amount from hundredths into a
 * display value, and fills the submit text and both time views. If the bean is missing, the
 * fragment goes back at once. The views and the back click come from
 * GetMoneyIngFragment_ViewBinding.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;
import com.dormelin.go2.bean.GetMoneyTimeBean;

import defaultpackage.BasePresenter;

import java.text.DecimalFormat;
import java.util.List;

public class GetMoneyIngFragment extends BaseMvpFragment {

  public static GetMoneyIngFragment newInstance(GetMoneyTimeBean bean) {
    GetMoneyIngFragment fragment = new GetMoneyIngFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("bean", bean);
    fragment.setArguments(bundle);
    return fragment;
  }

  public TextView mTvSubmit;
  public TextView mTvSubmitTime;
  public TextView mTvDealTime;

  public GetMoneyTimeBean timeBean;

  @Override
  public int getLayoutId() {
    return R.layout.d3;
  }

  @Override
  public void initView(View view) {
    Bundle args = getArguments();
    if (args != null) {
      timeBean = (GetMoneyTimeBean) args.getSerializable("bean");
    }
    // Covers both missing arguments and a Bundle without the bean; returning early keeps the views
    // from being filled.
    if (timeBean == null) {
      goBack();
      return;
    }

    // Amounts under 100 keep one decimal, so 50 gives 0.5 and prints "0.5". From 100 up the
    // fraction is rounded off: 300 prints "3", and 250 becomes 2.5 and prints "2" under
    // DecimalFormat's default half-even rounding.
    float temp = (float) timeBean.getAmount() / 100;
    String format = timeBean.getAmount() < 100 ? "0.0" : "0";
    DecimalFormat decimalFormat = new DecimalFormat(format);
    String result = decimalFormat.format(temp);
    mTvSubmit.setText(String.format(getString(R.string.dr), result));
    mTvDealTime.setText(timeBean.getPaymentTime());
    mTvSubmitTime.setText(timeBean.getPaymentTime());
  }

  @Override
  public void initListener(View rootView) {

  }

  @Override
  public void initData() {

  }

  @Override
  public void addPresenters(List<BasePresenter> presenters) {

  }

  /**
   * Called by the back view's click handler that the binding class sets up.
   */
  public void onBackClick() {
    goBack();
  }
}
