/*
 * Shows one image full screen and closes itself when the image is tapped. initView reads "url" and
 * "type" from the launching intent. With a non-empty type, Glide loads url straight into
 * ivFangdaImg. Otherwise url is turned into a bitmap by ImageFactory.getBitmap, stamped by
 * AddTimeWatermark and shown. onCreate binds the view field with ButterKnife after the superclass
 * setup.
 */
package com.solvivia.view.owner.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solvivia.HomeActivity;
import com.solvivia.R;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.utils.ImageFactory;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OtherActivity extends BaseActivity {


    @BindView(R.id.iv_fangda_img)
    ImageView ivFangdaImg;

    @Override
    protected int getLayout() {
        return R.layout.activity_other;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String type = intent.getStringExtra("type");
        Log.i("url", "initView: "+url);
        // Any non-empty type chooses the Glide path; the value itself is never compared.
        if (!TextUtils.isEmpty(type)){
            Glide.with(this).load(url).into(ivFangdaImg);
        }else {
            // AddTimeWatermark reads the bitmap's width and height first, so this branch needs
            // getBitmap to return a non-null bitmap.
            Bitmap zoomImg = ImageFactory.getBitmap(url);
            Bitmap bitmap = AddTimeWatermark(zoomImg);
            ivFangdaImg.setImageBitmap(bitmap);
        }
        ivFangdaImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCompat.finishAfterTransition(OtherActivity.this);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPersenter initPersenter() {
        // This screen creates no presenter.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /**
     * Copies src onto a new ARGB_8888 bitmap of the same size, then writes the current local time
     * plus HomeActivity.area and HomeActivity.sign in white 80-pixel text. The text baseline sits
     * at a tenth of the width and fourteen fifteenths of the height, in integer math: a 1000x1500
     * source puts it at (100, 1400). The text size does not scale with the image.
     */
    private static Bitmap AddTimeWatermark(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        Bitmap icon = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888); //创建一个新的和SRC长度宽度一样的位图
        Canvas canvas = new Canvas(icon);
        canvas.drawBitmap(src, 0, 0, null);
        Paint paint = new Paint();
        String photoTime = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new Date(System
                .currentTimeMillis()));
        paint.setColor(Color.WHITE);
        paint.setTextSize(80);
        canvas.drawText(photoTime +"  "+HomeActivity.area +HomeActivity.sign, 1 * w / 10, 14 * h / 15, paint);
        canvas.save();
        canvas.restore();
        return icon;
    }
}
