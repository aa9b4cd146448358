/*
 * Checks that the driver's waybill lists load orders by status and open the right screen for each
 * one. The lists are the five BillFragment tabs inside MyWayBillActivity and inside the order page
 * of HomeActivity. Orders are seeded on the stub server at fixed statuses with orderAt. tabs waits
 * until all five fragments have views and returns their RecyclerViews indexed by each fragment's
 * type argument. The tests click rows, read the Intents started through the activity's shadow, and
 * use pull to trigger a swipe refresh that Robolectric cannot finish by itself.
 */
package com.solvivia.driver;

import static com.solvivia.driver.PhotosBillJobsTest.DRIVER;
import static com.solvivia.driver.PhotosBillJobsTest.field;
import static com.solvivia.driver.PhotosBillJobsTest.orderAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.solvivia.HomeActivity;
import com.solvivia.JobTest;
import com.solvivia.R;
import com.solvivia.view.driver.activity.BillActivity;
import com.solvivia.view.driver.activity.CompleteActivity;
import com.solvivia.view.driver.activity.MyWayBillActivity;
import com.solvivia.view.driver.activity.ReceiveActivity;
import com.solvivia.view.driver.activity.XieActivity;
import com.solvivia.view.driver.activity.ZhuangActivity;
import com.solvivia.view.driver.fragment.BillFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store.Order;

/** The driver's waybills: MyWayBillActivity's five tabs and the driver's order page of HomeActivity. */
public class WaybillJobsTest extends JobTest {

    @Test
    public void waybillTabsOpenTheScreenOfEachStatus() {
        login(DRIVER, 2);
        // There is one order each at statuses 3, 7, 8, 9 and 11.
        Order loading = orderAt(server, 3), onWay = orderAt(server, 7), unloading = orderAt(server, 8);
        Order billing = orderAt(server, 9), done = orderAt(server, 11);
        MyWayBillActivity a = Robolectric.buildActivity(MyWayBillActivity.class).setup().get();
        RecyclerView[] tabs = tabs(a.getSupportFragmentManager());
        // These counts follow from the seeded statuses. The all tab has all 5 orders, under way
        // has 3, 7 and 8, finished has 11, unsettled has 9, and cancelled has none.
        int[] rows = {5, 3, 1, 1, 0};   // all, under way, finished, unsettled, cancelled
        for (int t = 0; t < 5; t++) {
            RecyclerView rv = tabs[t];
            int n = rows[t];
            // For the all tab only the adapter count is awaited. The other tabs also wait until
            // that many rows are laid out, because the steps below click rows by child index.
            waitUntil(() -> rv.getAdapter().getItemCount() == n && (n == 5 || rv.getChildCount() == n));
        }
        ShadowActivity screen = shadowOf(a);
        // the bill of a status-9 waybill gets what the fee request needs; on return the list reloads
        tabs[3].getChildAt(0).performClick();
        Intent bill = screen.getNextStartedActivity();
        assertEquals(BillActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals(String.valueOf(billing.driverId), bill.getStringExtra("driver_id"));
        assertEquals(String.valueOf(billing.ends.get(0).id), bill.getStringExtra("order_address_id"));
        // The order is moved to status 11 before the result arrives, so the reload leaves the
        // unsettled tab empty.
        server.setOrderStatus(billing.orderCode, 11);
        // A result code of 0 with no data still reloads the list.
        screen.receiveResult(bill, 0, null);
        waitUntil(() -> tabs[3].getAdapter().getItemCount() == 0);

        // The under-way rows are ordered 8, 7, 3. Each row opens the screen for its status:
        // unloading, the status-7 screen, and loading.
        tabs[1].getChildAt(0).performClick();
        Intent xie = screen.getNextStartedActivity();
        assertEquals(XieActivity.class.getName(), xie.getComponent().getClassName());
        assertEquals(String.valueOf(unloading.ends.get(0).id), xie.getStringExtra("order_address_id"));
        tabs[1].getChildAt(1).performClick();
        Intent receive = screen.getNextStartedActivity();
        assertEquals(ReceiveActivity.class.getName(), receive.getComponent().getClassName());
        assertEquals(7, receive.getIntExtra("status", 0));
        tabs[1].getChildAt(2).performClick();
        Intent zhuang = screen.getNextStartedActivity();
        assertEquals(ZhuangActivity.class.getName(), zhuang.getComponent().getClassName());
        assertEquals(String.valueOf(loading.start.id), zhuang.getStringExtra("order_address_id"));
        tabs[2].getChildAt(0).performClick();
        Intent complete = screen.getNextStartedActivity();
        assertEquals(CompleteActivity.class.getName(), complete.getComponent().getClassName());
        assertEquals(done.orderCode, complete.getStringExtra("order_code"));

        // pull to refresh loads the list again
        server.setOrderStatus(onWay.orderCode, 5);
        pull(tabs[4]);
        waitUntil(() -> tabs[4].getAdapter().getItemCount() == 1);
    }

    @Test
    public void aFailedLoadLetsGoOfTheDialogAndTheSpinner() {
        login(DRIVER, 2);
        // Set before the activity is built, so every load of this screen targets a port with no
        // listener and fails.
        System.setProperty("solvivia.server", "http://127.0.0.1:1/api/");   // nothing answers there
        MyWayBillActivity a = Robolectric.buildActivity(MyWayBillActivity.class).setup().get();
        RecyclerView all = tabs(a.getSupportFragmentManager())[0];
        pull(all);
        // A failed load must stop the refresh spinner and dismiss every shown dialog.
        waitUntil(() -> !((SwipeRefreshLayout) all.getParent()).isRefreshing()
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void driverOrderPageShowsTheWaybills() {
        login(DRIVER, 2);
        Order unloading = orderAt(server, 8);
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        a.findViewById(R.id.navigation_order).performClick();
        ViewPager page = a.findViewById(R.id.page);
        // Tapping the order item shows page index 2 of the home ViewPager.
        assertEquals(2, page.getCurrentItem());
        Fragment orders = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass().getSimpleName().equals("BillOrderPageFragment")).findFirst().get();
        RecyclerView all = tabs(orders.getChildFragmentManager())[0];
        // The only seeded order is at status 8, so the all tab shows one row, and that row opens
        // the unloading screen.
        waitUntil(() -> all.getChildCount() == 1);
        all.getChildAt(0).performClick();
        Intent xie = shadowOf(a).getNextStartedActivity();
        assertEquals(XieActivity.class.getName(), xie.getComponent().getClassName());
        assertEquals(unloading.orderCode, xie.getStringExtra("order_code"));
    }

    /** The lists of the five BillFragment tabs, by their "type". */
    private static RecyclerView[] tabs(FragmentManager fm) {
        RecyclerView[] lists = new RecyclerView[5];
        // Fragments are added and their views created asynchronously, so the test waits until all
        // five have views before reading them.
        waitUntil(() -> fm.getFragments().stream().filter(f -> f instanceof BillFragment && f.getView() != null).count() == 5);
        for (Fragment f : fm.getFragments()) {
            // The type argument, 0 to 4, is the array index, so the order in which fragments are
            // stored does not matter.
            if (f instanceof BillFragment) lists[f.getArguments().getInt("type")] = f.getView().findViewById(R.id.order_rv);
        }
        return lists;
    }

    /** Drags the list's SwipeRefreshLayout down far enough to refresh. */
    private static void pull(RecyclerView list) {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        long t = SystemClock.uptimeMillis();
        // Touch points for one drag: a down at y=10, moves to 60 and 400, and an up at 800, 50 ms
        // apart. That is 790 px in all, which must reach the refresh threshold for the assertion
        // below.
        int[] ys = {10, 60, 400, 800};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, action, 100, ys[i], 0));
        }
        assertTrue(swipe.isRefreshing());
        // the spinner's move-in animation ends in draw, which Robolectric does not run: end it as draw would
        ((Animation.AnimationListener) field(swipe, SwipeRefreshLayout.class, "mRefreshListener")).onAnimationEnd(null);
    }
}
