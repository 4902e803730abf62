/*
 * Runs MainActivity under Robolectric and calls the JavaScript bridge directly, checking the
 * window's bar colors, its bar flags and the default night mode. Before each test, start builds
 * the activity and fetches the object the WebView registered as "Android". After each test,
 * resetNightMode restores the night mode, because that setting is static and would otherwise carry
 * into later tests.
 */
package com.example.gido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Both light-bar flags together; the theme test checks that only these bits change while
     * LAYOUT_STABLE is kept.
     */
    private static final int LIGHT_BARS =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;

    private MainActivity mActivity;
    private WebView mWebView;
    private WebAppInterface mBridge;

    @Before
    public void start() {
        mActivity = Robolectric.setupActivity(MainActivity.class);
        mWebView = mActivity.findViewById(R.id.webview);
        // The cast holds because MainActivity registers a WebAppInterface under this name.
        mBridge = (WebAppInterface) shadowOf(mWebView).getJavascriptInterface("Android");
    }

    @After
    public void resetNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void startLoadsThePageWithTheBridge() {
        assertEquals("file:///android_asset/index.html", shadowOf(mWebView).getLastLoadedUrl());
        assertTrue(mWebView.getSettings().getJavaScriptEnabled());
        assertTrue(mBridge != null);
        // This startup color, #0c0c0c, is the same color the setters fall back to on bad input.
        assertEquals(Color.parseColor("#0c0c0c"), mActivity.getWindow().getStatusBarColor());
    }

    @Test
    public void statusBarColorTakesTheValueOrFallsBack() {
        Window window = mActivity.getWindow();
        // Set beforehand so the test can show that the setter clears it.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Padding is trimmed, so " #336699 " parses to the opaque value 0xff336699.
        mBridge.setStatusBarColor(" #336699 ");
        assertEquals(0xff336699, window.getStatusBarColor());
        int flags = window.getAttributes().flags;
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != 0);
        // Unparseable, blank and null values all restore the fallback. Each one follows a valid
        // color, so the assertion shows a real change rather than a leftover value.
        mBridge.setStatusBarColor("blue-ish");
        assertEquals(0xff0c0c0c, window.getStatusBarColor());
        mBridge.setStatusBarColor("#336699");
        mBridge.setStatusBarColor("  ");
        assertEquals(0xff0c0c0c, window.getStatusBarColor());
        mBridge.setStatusBarColor("#336699");
        mBridge.setStatusBarColor(null);
        assertEquals(0xff0c0c0c, window.getStatusBarColor());
    }

    @Test
    public void navigationBarColorTakesTheValueOrFallsBack() {
        mBridge.setNavigationBarColor("#ff8800");
        assertEquals(0xffff8800, mActivity.getWindow().getNavigationBarColor());
        // A short "#12" does not parse, so the navigation bar also drops to the fallback.
        mBridge.setNavigationBarColor("#12");
        assertEquals(0xff0c0c0c, mActivity.getWindow().getNavigationBarColor());
        mBridge.setNavigationBarColor("#ff8800");
        mBridge.setNavigationBarColor("");
        assertEquals(0xff0c0c0c, mActivity.getWindow().getNavigationBarColor());
    }

    @Test
    public void themeSwitchesNightModeAndLightBarsOnly() {
        View decor = mActivity.getWindow().getDecorView();
        // Starts with light bars plus an unrelated flag, so the test can tell which bits the theme
        // setter touches.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | LIGHT_BARS);
        mBridge.setCurrentTheme("Dark");
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE, decor.getSystemUiVisibility());
        // A value other than dark, here "system", gives MODE_NIGHT_NO and turns both light-bar
        // flags back on.
        mBridge.setCurrentTheme("system");
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | LIGHT_BARS, decor.getSystemUiVisibility());
        mBridge.setCurrentTheme("dark");
        // Null after "dark" ends in MODE_NIGHT_NO, so null is treated like a light theme rather
        // than ignored.
        mBridge.setCurrentTheme(null);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
