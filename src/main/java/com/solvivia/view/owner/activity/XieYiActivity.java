/*
 * Shows one agreement or info page. initView reads an int "type" extra, sets the title text for
 * that type, and loads the page for the same type into the WebView. Link clicks inside the page
 * stay in that view. The back icon only finishes.
 */
package com.solvivia.view.owner.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvivia.R;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;

public class XieYiActivity extends BaseActivity {

    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.xieyi_name)
    TextView xieyiName;

    @OnClick({R.id.iv_finish})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                this.finish();
                break;
        }
    }


    @Override
    protected IPersenter initPersenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_xieyi;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Defaults to 1 when the extra is absent. A type outside 1 to 5 leaves the title as the
        // layout set it but still loads a page with that number in its address.
        int type = getIntent().getIntExtra("type", 1);
        if(type == 1) xieyiName.setText("隐私协议 ");
        else if(type == 2) xieyiName.setText("关于我们");
        else if(type == 3) xieyiName.setText("用户协议");
        else if(type == 4) xieyiName.setText("货物托运居间服务协议");
        else if (type == 5)xieyiName.setText("车辆等候收费标准");
        web.loadUrl("https://app.example/index/index/agreement/type/"+type);
        // Loading the URL itself and returning true keeps followed links in this WebView instead
        // of handing them to another app.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

}
