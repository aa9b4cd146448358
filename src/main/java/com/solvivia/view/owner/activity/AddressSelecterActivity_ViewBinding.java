/*
 * Connects an AddressSelecterActivity to the views of its layout. The constructor looks up
 * nineteen ids under a root view and stores each one in a field of the activity. Seven of those
 * views also get click listeners, and all seven call the activity's single onViewClicked. The same
 * seven are kept in fields of this binding, so that unbind can detach their listeners after it has
 * nulled the activity's fields. Create the binding once the layout is in place, and call unbind at
 * most once.
 */
package com.solvivia.view.owner.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivia.R;

public class AddressSelecterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null here is how a second unbind
   * call is detected.
   */
  private AddressSelecterActivity target;

  /**
   * This field and the six like it below hold only the views that got a click listener. They exist
   * so unbind can reach those views after the matching fields on the activity have been set to
   * null.
   */
  private View ivFinishView;

  private View addressSelecterCancleView;

  private View addressSelecterDestoryView;

  private View addressSelcterChangView;

  private View dialogAddressView;

  private View dialogTvView;

  private View nowLocationView;

  /**
   * Convenience form that searches the activity's whole window decor view, so the content view
   * must already be set when this runs.
   */
  @UiThread
  public AddressSelecterActivity_ViewBinding(AddressSelecterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below throws at once if its id is absent from the source tree; the quoted text
   * names the field or method in the error. Binding stops at the first missing view.
   */
  @UiThread
  public AddressSelecterActivity_ViewBinding(final AddressSelecterActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped first and then cast. This keeps the plain View in the
    // local variable so the listener can be attached to it and remembered for unbind.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    // Every clickable view routes to the same onViewClicked with itself as the argument, so the
    // activity must tell the seven apart by the view it receives. The debouncing listener filters
    // rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in one call, because nothing else
    // needs the untyped reference.
    target.addressSelecterTv = Utils.findRequiredViewAsType(source, R.id.address_selecter_tv, "field 'addressSelecterTv'", TextView.class);
    target.addressSelecterSearch = Utils.findRequiredViewAsType(source, R.id.address_selecter_search, "field 'addressSelecterSearch'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.address_selecter_cancle, "field 'addressSelecterCancle' and method 'onViewClicked'");
    target.addressSelecterCancle = Utils.castView(view, R.id.address_selecter_cancle, "field 'addressSelecterCancle'", TextView.class);
    addressSelecterCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressSelcterTop = Utils.findRequiredViewAsType(source, R.id.address_selcter_top, "field 'addressSelcterTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.address_selecter_destory, "field 'addressSelecterDestory' and method 'onViewClicked'");
    target.addressSelecterDestory = Utils.castView(view, R.id.address_selecter_destory, "field 'addressSelecterDestory'", TextView.class);
    addressSelecterDestoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_selcter_chang, "field 'addressSelcterChang' and method 'onViewClicked'");
    target.addressSelcterChang = Utils.castView(view, R.id.address_selcter_chang, "field 'addressSelcterChang'", TextView.class);
    addressSelcterChangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressSelecterRy = Utils.findRequiredViewAsType(source, R.id.address_selecter_ry, "field 'addressSelecterRy'", RecyclerView.class);
    target.addressDestoryLl = Utils.findRequiredViewAsType(source, R.id.address_destory_ll, "field 'addressDestoryLl'", LinearLayout.class);
    target.addressSearchRy = Utils.findRequiredViewAsType(source, R.id.address_search_ry, "field 'addressSearchRy'", RecyclerView.class);
    target.addressSelecterLl = Utils.findRequiredViewAsType(source, R.id.address_selecter_ll, "field 'addressSelecterLl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_address, "field 'dialogAddress' and method 'onViewClicked'");
    target.dialogAddress = Utils.castView(view, R.id.dialog_address, "field 'dialogAddress'", TextView.class);
    dialogAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogInfor = Utils.findRequiredViewAsType(source, R.id.dialog_infor, "field 'dialogInfor'", EditText.class);
    target.dialogPhone = Utils.findRequiredViewAsType(source, R.id.dialog_phone, "field 'dialogPhone'", EditText.class);
    target.dialogPeople = Utils.findRequiredViewAsType(source, R.id.dialog_people, "field 'dialogPeople'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dialog_tv, "field 'dialogTv' and method 'onViewClicked'");
    target.dialogTv = Utils.castView(view, R.id.dialog_tv, "field 'dialogTv'", TextView.class);
    dialogTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressBottomLl = Utils.findRequiredViewAsType(source, R.id.address_bottom_ll, "field 'addressBottomLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.now_location, "field 'nowLocation' and method 'onViewClicked'");
    target.nowLocation = Utils.castView(view, R.id.now_location, "field 'nowLocation'", Button.class);
    nowLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selecterName = Utils.findRequiredViewAsType(source, R.id.selecter_name, "field 'selecterName'", TextView.class);
  }

  /**
   * CallSuper means any subclass that overrides unbind must still call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddressSelecterActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.addressSelecterTv = null;
    target.addressSelecterSearch = null;
    target.addressSelecterCancle = null;
    target.addressSelcterTop = null;
    target.addressSelecterDestory = null;
    target.addressSelcterChang = null;
    target.addressSelecterRy = null;
    target.addressDestoryLl = null;
    target.addressSearchRy = null;
    target.addressSelecterLl = null;
    target.dialogAddress = null;
    target.dialogInfor = null;
    target.dialogPhone = null;
    target.dialogPeople = null;
    target.dialogTv = null;
    target.addressBottomLl = null;
    target.nowLocation = null;
    target.selecterName = null;

    // Each anonymous listener captured the final target parameter. Clearing the listeners stops
    // these views from keeping the activity reachable after unbind.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    addressSelecterCancleView.setOnClickListener(null);
    addressSelecterCancleView = null;
    addressSelecterDestoryView.setOnClickListener(null);
    addressSelecterDestoryView = null;
    addressSelcterChangView.setOnClickListener(null);
    addressSelcterChangView = null;
    dialogAddressView.setOnClickListener(null);
    dialogAddressView = null;
    dialogTvView.setOnClickListener(null);
    dialogTvView = null;
    nowLocationView.setOnClickListener(null);
    nowLocationView = null;
  }
}
