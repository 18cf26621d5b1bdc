package com.galvatro.odreporting;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galvatro.odreporting.activity.DashboardActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The screens within three touches of the start on a phone of 360 x 740 dp, reached by touches at the controls' places:
 * every control that the code looks up there (and every text) has a size, lies on the screen (or in a list or scroll
 * view), shows its first line, isn't in the colour of its plain background, and is the first to take a touch at its
 * middle. With -Dscreens=DIR each screen's views (size and place) and picture are written there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneScreensTest {

    @Before
    public void setUp() {
        AppDriver.setUp();
    }

    @Test
    public void theScreensWithinThreeTouchesOfTheStartAreUsable() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent start = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = AppDriver.open(Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class), start);
        AppDriver.waitUntil("the log-in screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity login = AppDriver.follow(splash);
        check(login);
        AppDriver.type(login, R.id.et_username, AppDriver.USER);
        AppDriver.type(login, R.id.et_password, AppDriver.PASSWORD);
        AppDriver.type(login, R.id.etCompanyCode, AppDriver.COMPANY);
        touch(login.findViewById(R.id.btn_login));
        AppDriver.waitUntil("the log-in answer", () -> shadowOf(login).peekNextStartedActivity() != null);
        DashboardActivity dashboard = (DashboardActivity) AppDriver.follow(login);
        while (shadowOf(dashboard).getNextStartedActivity() != null) ;
        RecyclerView tiles = dashboard.findViewById(R.id.recycler_dashboard);
        AppDriver.waitUntil("the tiles", () -> tiles.getChildCount() > 0);
        check(dashboard);
        int[] entries = {R.id.call_profile, R.id.ll_leads, R.id.ll_vendors, R.id.ll_outdoors, R.id.ll_communication,
                R.id.ll_daily_report, R.id.ll_assign_pud, R.id.ll_remainders, R.id.ll_request_gps, R.id.ll_change_password,
                R.id.llNotification, R.id.ll_pod, R.id.ll_share_company_profile, R.id.ll_share, R.id.ll_logout};
        DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);
        for (int id : entries) {
            touch(dashboard.findViewById(R.id.iv_menu));
            AppDriver.waitUntil("the drawer open", () -> drawn(drawer) && drawer.isDrawerOpen(GravityCompat.START));
            check("drawer", drawer.getChildAt(1));
            touch(dashboard.findViewById(id));
            Activity screen = opened(dashboard, dashboard.getResources().getResourceEntryName(id));
            if (screen != null) {
                check(screen);
                screen.finish();
            }
            // a drawer still sliding takes the touches itself, as on a device
            AppDriver.waitUntil("the drawer closed", () -> drawn(drawer) && !drawer.isDrawerVisible(GravityCompat.START));
        }
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            tiles.scrollToPosition(i);
            AppDriver.step();
            RecyclerView.ViewHolder tile = tiles.findViewHolderForAdapterPosition(i);
            String title = AppDriver.text(tile.itemView, R.id.tv_dashboard);
            touch(tile.itemView.findViewById(R.id.ll_viewgroup));
            Activity screen = opened(dashboard, title);
            if (screen == null) continue;
            check(screen);
            TabLayout tabs = AppDriver.find(screen.getWindow().getDecorView(), TabLayout.class);
            for (int t = tabs == null || tabs.getTabCount() < 2 ? -1 : tabs.getTabCount() - 1; t >= 0; t--) {
                touch(tabs.getTabAt(t).view);
                if (tabs.getSelectedTabPosition() == t) check(screen);
                else faults.append(title).append(": tab ").append(t).append(" takes no touch\n");
            }
            screen.finish();
        }
        touch(dashboard.findViewById(R.id.switchRepaying));
        opened(dashboard, "switchRepaying");
        if (faults.length() > 0) fail(faults.toString());
    }

    /**
     * Draws a frame of the view's window, as the screen would (Robolectric doesn't always draw one by itself): a drawer
     * slides and dims its content only as it is drawn (true).
     */
    private static boolean drawn(View view) {
        view.computeScroll();
        picture(view);
        return true;
    }

    /** The view's window drawn on a bitmap. */
    private static Bitmap picture(View view) {
        View root = view.getRootView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        return picture;
    }

    /** The screen or dialog that the touch opened (checked and, for a dialog, closed; then null). */
    private Activity opened(Activity from, String what) throws ClassNotFoundException {
        AppDriver.settle();
        if (shadowOf(from).peekNextStartedActivity() != null) return AppDriver.follow(from);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            faults.append("the touch on ").append(what).append(" opened nothing\n");
            return null;
        }
        check(what, dialog.getWindow().getDecorView());
        dialog.dismiss();
        return null;
    }

    /** Taps the middle of view as a finger would: the window routes the touch to whatever lies there. */
    private static void touch(View view) {
        assertNotNull(view);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        AppDriver.step();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        if (!reaches(view.getRootView(), view, (int) x, (int) y)) {
            faults.append(name(view)).append(" takes no touch: ").append(name(taker(view.getRootView(), (int) x, (int) y))).append(" lies on it\n");
        }
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        AppDriver.step();
    }

    private static void check(Activity screen) {
        AppDriver.settle();
        check(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
    }

    private static int shot;
    private static final StringBuilder faults = new StringBuilder();

    private static void check(String name, View root) {
        StringBuilder found = new StringBuilder(), views = new StringBuilder();
        check(root.getRootView(), root, false, found, views);
        String dir = System.getProperty("screens");
        if (dir != null) write(new File(dir, String.format("%02d-%s", ++shot, name)), root, views);
        if (found.length() > 0) faults.append(name).append(":\n").append(found);
        if (dir != null) System.out.print("== " + name + "\n" + found);
    }

    private static void check(View root, View view, boolean scrolled, StringBuilder faults, StringBuilder views) {
        if (view.getVisibility() != View.VISIBLE) return;
        Rect place = new Rect();
        boolean shown = view.getGlobalVisibleRect(place);
        String name = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? name(view) : null;
        views.append(view.getClass().getSimpleName()).append(' ').append(name).append(' ').append(view.getWidth()).append('x')
                .append(view.getHeight()).append(" at ").append(place.toShortString()).append('\n');
        boolean empty = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() == 0 && !view.isClickable()
                : view instanceof TextView && ((TextView) view).length() == 0 && ((TextView) view).getHint() == null;
        if (name == null && view instanceof TextView && ((TextView) view).length() > 0) name = ((TextView) view).getText().toString();
        if (name != null && !empty) {
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.append(name).append(" is 0 px\n");
            } else if (!scrolled && (!shown || place.width() < view.getWidth() || place.height() < view.getHeight())) {
                faults.append(name).append(" is off the screen\n");
            } else if (cut(view)) {
                faults.append(name).append(" is cut\n");
            } else if (view instanceof TextView && ((TextView) view).length() > 0 && unreadable((TextView) view)) {
                faults.append(name).append(" is the colour of its background\n");
            } else if (shown && view.isClickable() && !reaches(root, view, place.centerX(), place.centerY())) {
                faults.append(name).append(" is covered\n");
            }
        }
        boolean scrolls = scrolled || view instanceof ScrollView || view instanceof NestedScrollView || view instanceof HorizontalScrollView
                || view instanceof RecyclerView || view instanceof AbsListView || view instanceof ViewPager;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            check(root, ((ViewGroup) view).getChildAt(i), scrolls, faults, views);
        }
    }

    private static String name(View view) {
        return view == null ? "nothing" : view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
    }

    /** Whether a text's first line doesn't fit in its view. */
    private static boolean cut(View view) {
        if (!(view instanceof TextView) || ((TextView) view).getLayout() == null || ((TextView) view).length() == 0) return false;
        TextView text = (TextView) view;
        return text.getHeight() < text.getLayout().getLineBottom(0) + text.getCompoundPaddingTop() + text.getCompoundPaddingBottom();
    }

    /** Whether the text's colour is (nearly) that of the nearest plain background behind it (the theme's is white). */
    private static boolean unreadable(TextView text) {
        int background = Color.WHITE;
        for (View v = text; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() instanceof ColorDrawable) {
                background = ((ColorDrawable) v.getBackground()).getColor();
                break;
            }
            if (v.getBackground() != null) return false;
        }
        int color = text.getCurrentTextColor();
        return Math.abs(Color.red(color) - Color.red(background)) + Math.abs(Color.green(color) - Color.green(background))
                + Math.abs(Color.blue(color) - Color.blue(background)) < 96;
    }

    /** Whether a touch at x, y (in the window) goes first to target: the topmost view there that takes touches. */
    private static boolean reaches(View root, View target, int x, int y) {
        View taker = taker(root, x, y);
        for (View v = taker; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == target) return true;
        }
        return taker == null;
    }

    private static View taker(View view, int x, int y) {
        Rect place = new Rect();
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(place) || !place.contains(x, y)) return null;
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View taker = taker(((ViewGroup) view).getChildAt(i), x, y);
            if (taker != null) return taker;
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static void write(File file, View root, StringBuilder views) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file + ".png")) {
            picture(root).compress(Bitmap.CompressFormat.PNG, 100, out);
            Files.writeString(new File(file + ".txt").toPath(), views);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
