/*
 * Lists the user's drivers with search, pull to refresh and a dialog for adding a driver by phone,
 * all through MessagePersenter. Each list request sends the token with the current search text and
 * comes from initData, onResume, a pull or the search key. getmyDriver stops the spinner and, on
 * code 1, refills mList in place for the adapter. Tapping a row opens MyDirverHomeActivity with
 * that row's id. The add dialog checks for an 11-character phone, then shows a loading dialog and
 * calls getdriverCollect; the reply closes that loading dialog and reloads the list on success.
 */
package com.solvivia.view.owner.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvivia.R;
import com.solvivia.adapter.MyDriverAdapter;
import com.solvivia.apps.MyApp;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.interfaces.home.MessageConstract;
import com.solvivia.model.bean.MessaBean;
import com.solvivia.model.bean.MyDriverBean;
import com.solvivia.model.bean.MyDriverInfoBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.persenter.home.MessagePersenter;
import com.solvivia.utils.LoadDialogUtils;
import com.solvivia.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MyDriverActivity extends BaseActivity implements MessageConstract.View {
    private static final String TAG = "MyDriverActivity";
    @BindView(R.id.rv_driver)
    RecyclerView rvDriver;
    @BindView(R.id.swipe_driver)
    SwipeRefreshLayout swipeDriver;

    private MyDriverAdapter adapter;
    /**
     * The adapter holds this same list and row taps index into it, so it is updated in place to
     * keep positions matched to the displayed rows.
     */
    private List<MyDriverBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * The text of et_search, taken when the search key is pressed; empty lists every driver.
     */
    private String search = "";
    /**
     * The current add-driver dialog; each initCollect call replaces it with a new one.
     */
    private Dialog dialog;
    /**
     * Created on a valid submit and dismissed in getdriverCollect when the reply arrives.
     */
    private Dialog loadingDialog;

    @Override
    protected void initView() {
        rvDriver.setLayoutManager(new LinearLayoutManager(this));
        rvDriver.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        adapter = new MyDriverAdapter(this, mList);
        rvDriver.setAdapter(adapter);
        adapter.setClick(new MyDriverAdapter.onClick() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(MyDriverActivity.this, MyDirverHomeActivity.class);
                // position indexes mList, which is the adapter's own list, so the id passed is
                // that of the tapped driver.
                intent.putExtra("driver_id", mList.get(position).getId());
                startActivity(intent);
            }
        });
        setSwipe();
        ((EditText) findViewById(R.id.et_search)).setOnEditorActionListener((v, actionId, event) -> {
            search = v.getText().toString().trim();
            initData();
            return false;
        });
    }

    @OnClick({R.id.iv_finish, R.id.collect_driver})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.collect_driver:
                initCollect();
                break;
        }
    }

    /**
     * Inflates pop_collect and shows it as a new centered dialog each time. Cancel and outside
     * touches are turned off, so only the close icon or a valid submit dismisses it.
     */
    private void initCollect() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_collect, null);
        EditText etPhone = view.findViewById(R.id.et_phone);
        Button btnCollect = view.findViewById(R.id.btn_collect);
        ImageView ivClose = view.findViewById(R.id.iv_colse);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etPhone.getText().toString();
                // Only the length is checked. For example, "12345" has 5 characters, so it shows
                // the error toast and keeps the dialog open, while any 11 characters are sent.
                if (phone.length() != 11) {
                    UIUtils.showToast("请输入正确的手机号");
                } else {
                    // The loading dialog is created before the request so getdriverCollect has one
                    // to dismiss.
                    loadingDialog = LoadDialogUtils.createLoadingDialog(MyDriverActivity.this, "请稍等...");
                    ((MessagePersenter) persenter).getdriverCollect(MyApp.myApp.getToken(), phone);
                    dialog.dismiss();
                }
            }
        });
        // The click listeners above read dialog only when clicked, and by then it has been
        // assigned here.
        dialog = new Dialog(this, R.style.MyDialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
        dialog.show();
    }

    private void setSwipe() {
        swipeDriver.setColorSchemeResources(
                R.color.swipeColor1,
                R.color.swipeColor2,
                R.color.swipeColor3,
                R.color.swipeColor4,
                R.color.swipeColor5
        );
        // A pull repeats the list request with the search text currently stored.
        swipeDriver.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((MessagePersenter) persenter).getmyDriver(MyApp.myApp.getToken(), search);

            }
        });
    }

    @Override
    protected void initData() {
        ((MessagePersenter) persenter).getmyDriver(MyApp.myApp.getToken(), search);
    }

    /**
     * Reloads the list every time the activity resumes, including a return from a driver's page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((MessagePersenter) persenter).getmyDriver(MyApp.myApp.getToken(), search);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected IPersenter initPersenter() {
        return new MessagePersenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_driver;
    }


    @Override
    public void getmyDriver(MyDriverBean bean) {
        // The spinner is stopped before the code is checked, so it ends on failure too.
        SwipeIsFinish();
        // On any code other than 1, the old rows stay and only a log line is written.
        if (bean.getCode() == 1) {
            mList.clear();
            mList.addAll(bean.getData().getList());
            adapter.notifyDataSetChanged();
        } else {
            Log.i(TAG, "getmyDriver: " + bean.getCode() + bean.getMsg());
        }
    }

    @Override
    public void getdriverCollect(ResultBean bean) {
        // Closes the loading dialog from initCollect before the code is checked, so it goes away
        // on either outcome.
        loadingDialog.dismiss();
        if (bean.getCode() == 1) {
            UIUtils.showToast(bean.getMsg());
            // On success the list is reloaded through initData, with the current search.
            initData();
        } else {
            // A failure shows the server's message and leaves the list unchanged.
            UIUtils.showToast(bean.getMsg());
            Log.i(TAG, "getdriverCollect: " + bean.getCode() + bean.getMsg());
        }

    }


    @Override
    public void getMessage(MessaBean bean) {

    }

    @Override
    public void getmyDriverInfo(MyDriverInfoBean bean) {

    }

    /**
     * Turns the refresh indicator off only when it is spinning; getmyDriver calls this first.
     */
    public void SwipeIsFinish() {
        if (swipeDriver.isRefreshing()) {
            swipeDriver.setRefreshing(false);
        }
    }
}
