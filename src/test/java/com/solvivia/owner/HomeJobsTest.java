package com.solvivia.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solvivia.HomeActivity;
import com.solvivia.JobTest;
import com.solvivia.R;
import com.solvivia.utils.CanSlidingViewpager;
import com.solvivia.view.owner.fragment.HomePageFragment;

import org.junit.Test;

import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Store;

/** Owner jobs on the home screen: car types, notices, version check, position, navigation. */
public class HomeJobsTest extends JobTest {
    static final String PHONE = "13800000001";

    static HomeActivity home() {
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.RECORD_AUDIO);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> page(activity) != null && page(activity).getView() != null
                && text(page(activity).getView(), R.id.zhuan_tv1).startsWith("车型："));
        return activity;
    }

    static HomePageFragment page(HomeActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageFragment) return (HomePageFragment) f;
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsCarTypesNoticesAndSendsPosition() {
        Store.User me = login(PHONE, 1);
        HomeActivity activity = home();
        View v = page(activity).getView();
        assertEquals("车型：小型货车", text(v, R.id.zhuan_tv1));
        assertEquals("长宽高：2.7*1.5*1.2米", text(v, R.id.zhuan_tv2));
        assertEquals("载货体积：4.8方", text(v, R.id.zhuan_tv3));
        RecyclerView tabs = v.findViewById(R.id.main_ry_tab);
        assertEquals(3, tabs.getAdapter().getItemCount());
        waitUntil(() -> text(v, R.id.tv_1).contains("公告") && me.lat != 0);
        assertEquals(22.543099, me.lat, 1e-6);

        // the second tab shows its car
        tabs.measure(0, 0);
        tabs.layout(0, 0, 1000, 200);
        tabs.getChildAt(1).performClick();
        assertEquals("车型：中型货车", text(v, R.id.zhuan_tv1));

        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        CanSlidingViewpager pager = activity.findViewById(R.id.page);
        nav.findViewById(R.id.navigation_order).performClick();
        assertEquals(1, pager.getCurrentItem());
        nav.findViewById(R.id.navigation_home).performClick();
        assertEquals(0, pager.getCurrentItem());
        nav.findViewById(R.id.navigation_mine).performClick();
        DrawerLayout drawer = activity.findViewById(R.id.home_draw);
        for (int i = 0; i < 60; i++) {   // the drawer slides as it is drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(activity.findViewById(R.id.home_nav)));
    }

    @Test
    public void newerVersionOpensTheUpdateDialog() {
        login(PHONE, 1);
        server.setVersion("9.9");
        home();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
    }
}
