/*
 * Robolectric tests of driver certification. They cover the drawer's routing by driver status, the
 * two-step form with six image slots uploaded to the stub server, the form filled from an earlier
 * submission, a resubmission with overlapping uploads, and the certified driver's info screen.
 * answer replays the picker's result with a new PNG and counts it in uploads. pick relies on that
 * count to know the stub's upload number, so both must run once per picked image. tap idles the
 * looper and forces ButterKnife's click guard on before every click, and row lays out a
 * RecyclerView so a row view can be clicked.
 */
package com.solvivia.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.navigation.NavigationView;
import com.solvivia.HomeActivity;
import com.solvivia.JobTest;
import com.solvivia.R;
import com.solvivia.view.driver.activity.CarTypeActivity;
import com.solvivia.view.driver.activity.DriverCertificatActivity;
import com.solvivia.view.driver.activity.DriverInfoActivity;
import com.solvivia.view.owner.activity.CommitSuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import javax.imageio.ImageIO;

/** Driver certification from the drawer, and the certified driver's info. */
public class CertificationJobsTest extends JobTest {
    private static final String PHONE = "13800000011";
    /**
     * Picker answers given in this test. JUnit makes a new instance per test, so after the first
     * answer the count is 1, matching the stub's upload name "1.png".
     */
    private int uploads;

    @Test
    public void drawerItemRoutesByCertificationState() {
        login(PHONE, 2);
        HomeActivity home = home();
        // A driver with no status set is sent to the certification form.
        assertEquals(DriverCertificatActivity.class.getName(), drawer(home).getComponent().getClassName());
        server.setDriverStatus(PHONE, "0");
        // Status "0" starts no screen, so drawer returns null once the pending toast shows.
        drawer(home);
        waitUntil(() -> "正在审核中，请耐心等待...".equals(ShadowToast.getTextOfLatestToast()));
        server.setDriverStatus(PHONE, "1");
        assertEquals(DriverInfoActivity.class.getName(), drawer(home).getComponent().getClassName());
        server.setDriverStatus(PHONE, "2");
        assertEquals(DriverCertificatActivity.class.getName(), drawer(home).getComponent().getClassName());
    }

    @Test
    public void certificationSubmitsBothSteps() throws Exception {
        login(PHONE, 2);
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        DriverCertificatActivity cert = Robolectric.buildActivity(DriverCertificatActivity.class).setup().get();
        ((EditText) cert.findViewById(R.id.driver_name)).setText("张三");
        ((EditText) cert.findViewById(R.id.driver_id_num)).setText("440300199001011234");
        ((EditText) cert.findViewById(R.id.driver_phone)).setText(PHONE);
        // The first step is refused until both ID card photos are uploaded.
        tap(cert, R.id.driver_info_next);
        assertEquals("请上传本人身份证正反面", ShadowToast.getTextOfLatestToast());
        pick(cert, R.id.driver_zm);
        pick(cert, R.id.driver_fm);
        tap(cert, R.id.driver_info_next);
        // ll_driverInfo becoming visible marks the second step.
        assertEquals(View.VISIBLE, cert.findViewById(R.id.ll_driverInfo).getVisibility());

        ((EditText) cert.findViewById(R.id.car_num)).setText("粤B12345");
        tap(cert, R.id.driver_confirm);
        assertEquals("请选择车辆类型", ShadowToast.getTextOfLatestToast());
        tap(cert, R.id.car_name);
        Intent toCarType = shadowOf(cert).getNextStartedActivity();
        CarTypeActivity carType = Robolectric.buildActivity(CarTypeActivity.class, toCarType).setup().get();
        // Robolectric does not pass results between activities. The car type screen's result code
        // and intent are therefore forwarded to the form by hand.
        tap(row(carType.findViewById(R.id.rv_car_type), 1));
        shadowOf(cert).receiveResult(toCarType, shadowOf(carType).getResultCode(), shadowOf(carType).getResultIntent());
        assertEquals("中型货车", ((TextView) cert.findViewById(R.id.car_name)).getText().toString());
        tap(cert, R.id.driver_confirm);
        // After the car type is chosen, the next missing item reported is the licence photo.
        assertEquals("请拍摄上传您的行驶证照", ShadowToast.getTextOfLatestToast());
        for (int slot : new int[]{R.id.xingshi_zm, R.id.xingshi_fm, R.id.zhunyun_img, R.id.car_img}) {
            pick(cert, slot);
        }
        tap(cert, R.id.driver_confirm);
        waitUntil(() -> cert.isFinishing());

        assertEquals(CommitSuccessActivity.class.getName(), shadowOf(cert).getNextStartedActivity().getComponent().getClassName());
        Map<String, String> info = server.user(PHONE).carInfo;
        assertEquals("0", info.get("type"));
        assertEquals("张三", info.get("name"));
        assertEquals("粤B12345", info.get("plate_num"));
        // The vehicle type in row 1, "中型货车", is sent as car_type "2".
        assertEquals("2", info.get("car_type"));
        assertNotNull(server.uploaded(info.get("card_zheng")));
        assertNotNull(server.uploaded(info.get("car_img")));
        // Different URLs for the two ID card sides show that each slot kept its own upload.
        assertNotEquals(info.get("card_zheng"), info.get("card_fan"));
    }

    @Test
    public void earlierSubmissionFillsTheForm() {
        login(PHONE, 2);
        server.setDriverStatus(PHONE, "2");
        DriverCertificatActivity cert = Robolectric.buildActivity(DriverCertificatActivity.class).setup().get();
        TextView plate = cert.findViewById(R.id.car_num);
        // The earlier submission is loaded asynchronously, so the test waits for the plate field.
        waitUntil(() -> plate.getText().length() > 0);
        assertEquals(server.user(PHONE).carInfo.get("plate_num"), plate.getText().toString());
        assertEquals("小型货车", ((TextView) cert.findViewById(R.id.car_name)).getText().toString());
        assertEquals("440300199001010000", ((TextView) cert.findViewById(R.id.driver_id_num)).getText().toString());
    }

    @Test
    public void resubmissionKeepsEachSlotsImage() throws Exception {
        login(PHONE, 2);
        server.setDriverStatus(PHONE, "2");   // refused before: the form is filled, without licence images
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        DriverCertificatActivity cert = Robolectric.buildActivity(DriverCertificatActivity.class).setup().get();
        TextView plate = cert.findViewById(R.id.car_num);
        waitUntil(() -> plate.getText().length() > 0);
        pick(cert, R.id.driver_zm);
        pick(cert, R.id.driver_fm);
        tap(cert, R.id.driver_info_next);
        // the second slot is tapped before the first one's upload has answered
        tap(cert, R.id.xingshi_zm);
        // The first slot's picker is answered without waiting for its upload.
        answer(cert);
        // onClick is called directly, with no looper idle before it, so the first upload may still
        // be pending.
        cert.onClick(cert.findViewById(R.id.xingshi_fm));
        answer(cert);
        pick(cert, R.id.zhunyun_img);
        pick(cert, R.id.car_img);
        tap(cert, R.id.driver_confirm);
        waitUntil(() -> cert.isFinishing());
        Map<String, String> info = server.user(PHONE).carInfo;
        assertNotNull(server.uploaded(info.get("driver_just")));
        assertNotEquals(info.get("driver_just"), info.get("driver_vice"));
        // In this resubmission, book_vice is sent as an empty string.
        assertEquals("", info.get("book_vice"));
    }

    @Test
    public void driverInfoShowsCertifiedData() {
        login(PHONE, 2);
        server.setDriverStatus(PHONE, "1");
        DriverInfoActivity info = Robolectric.buildActivity(DriverInfoActivity.class).setup().get();
        TextView plate = info.findViewById(R.id.car_num);
        waitUntil(() -> plate.getText().length() > 0);
        Map<String, String> car = server.user(PHONE).carInfo;
        assertEquals(car.get("plate_num"), plate.getText().toString());
        assertEquals(car.get("name"), ((TextView) info.findViewById(R.id.driver_name)).getText().toString());
        assertEquals("小型货车", ((TextView) info.findViewById(R.id.car_name)).getText().toString());
    }

    /** The driver's home screen, its own first requests answered (the permissions it asks for granted). */
    static HomeActivity home() {
        // Location and audio are granted before the build, so the start does not stop on those
        // requests.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> true);
        // Empties what the start itself opened, so drawer sees only its own item's screen.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // only what the start itself opened
        }
        return home;
    }

    static void grant(String... permissions) {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(permissions);
    }

    /**
     * A click as a user makes it, a while after the one before: ButterKnife lets one click through
     * until the main looper re-enables clicks, and a test's last click leaves them disabled.
     */
    static void tap(View view) {
        // Idling and then forcing the static flag makes every tap land, even when no runnable
        // re-enabled clicks after the previous test.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked so callers of tap need not declare reflective exceptions.
            throw new IllegalStateException(e);
        }
        view.performClick();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps the drawer's certification item and returns the screen it opens (null for none). */
    private Intent drawer(HomeActivity home) {
        NavigationView nav = home.findViewById(R.id.home_nav);
        // The reset keeps an earlier toast from ending the wait at once. The wait then stops on
        // either a started screen or a toast.
        ShadowToast.reset();
        nav.getMenu().performIdentifierAction(R.id.menu_renzheng, 0);
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    /** Taps an image slot, answers the picker with a fresh photo and waits for its upload. */
    private void pick(Activity activity, int slot) throws Exception {
        tap(activity, slot);
        answer(activity);
        // Copied into a local because the lambda needs an effectively final value. It is read
        // after answer's increment, so it names this upload.
        int n = uploads;
        waitUntil(() -> server.uploaded(n + ".png") != null || server.uploaded(n + ".jpg") != null
                || server.uploaded(n + ".bin") != null);
        // and the screen has kept the answer
        String base = "http://127.0.0.1:" + server.port() + "/uploads/" + n + ".";
        // Waits for the screen to keep the URL of whichever extension the server stored.
        for (String ext : new String[]{"png", "jpg", "bin"}) {
            if (server.uploaded(base + ext) != null) {
                waitUntilKept(activity, base + ext);
            }
        }
    }

    /** Answers the picker the last tap opened with a fresh photo, which the screen uploads. */
    private void answer(Activity activity) throws Exception {
        File photo = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        Intent ask = shadowOf(activity).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", paths));
        // Counted on every answer, including the direct answer calls without pick, so later picks
        // still expect the right upload number.
        uploads++;
    }

    /** The row view at a position of a list, once the list holds it. */
    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition only returns rows that are laid out. The list is
        // measured and laid out at 1080×1920 after the adapter holds the position.
        waitUntil(() -> list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
