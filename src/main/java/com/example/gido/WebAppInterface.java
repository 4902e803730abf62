package com.example.gido;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Bridge for page JavaScript. Each method posts its work with runOnUiThread because window changes
 * must run on the UI thread. The context must be a MainActivity, or the cast fails.
 */
public class WebAppInterface {
    private Context mContext;

    public WebAppInterface(Context c) {
        mContext = c;
    }

    @JavascriptInterface
    public void setStatusBarColor(final String hexColor) {
        ((MainActivity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" (surrounding
                // spaces are trimmed first). Input it rejects falls back to this near-black.
                int defaultColor = Color.parseColor("#0c0c0c"); // Warna cadangan jika parsing gagal
                int colorToApply;

                try {
                    // Parse warna yang dikirim dari JavaScript
                    colorToApply = Color.parseColor(hexColor.trim());
                } catch (IllegalArgumentException | IndexOutOfBoundsException | NullPointerException e) {
                    colorToApply = defaultColor;
                }
                
                Window window = ((MainActivity)mContext).getWindow();
                if (window != null) {
                    // Pastikan window dapat menggambar latar system bar
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); 
                    // The status bar color only shows when the window draws system bar backgrounds
                    // and translucent status is off.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(colorToApply);
                }
            }
        });
    }
    
    // Fungsi untuk mengontrol warna Navigation Bar (Tombol bawah Android)
    @JavascriptInterface
    public void setNavigationBarColor(final String hexColor) {
        ((MainActivity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int defaultColor = Color.parseColor("#0c0c0c"); // Warna cadangan jika parsing gagal
                int colorToApply;

                try {
                    // Parse warna yang dikirim dari JavaScript
                    colorToApply = Color.parseColor(hexColor.trim());
                } catch (IllegalArgumentException | IndexOutOfBoundsException | NullPointerException e) {
                    colorToApply = defaultColor;
                }
                
                Window window = ((MainActivity)mContext).getWindow();
                if (window != null) {
                    // Set navigation bar color
                    window.setNavigationBarColor(colorToApply);
                }
            }
        });
    }

    // Fungsi untuk mengontrol Mode Malam/Siang di sisi native
    @JavascriptInterface
    public void setCurrentTheme(final String themeName) {
        ((MainActivity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only "dark", in any case, selects dark mode. Any other value, such as "system",
                // gives light mode.
                boolean isDark = "dark".equalsIgnoreCase(themeName);
                
                // 1. Set mode malam AppCompat
                AppCompatDelegate.setDefaultNightMode(isDark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
                
                // 2. Atur System Bar Content Style (Icon color)
                Window window = ((MainActivity) mContext).getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    // Starting from the current flags keeps every other system UI bit. Only the
                    // two light-bar bits change, and light bars give dark icons.
                    int currentFlags = decorView.getSystemUiVisibility();
                    
                    if (isDark) {
                        // Mode Gelap: Hapus flag LIGHT_STATUS_BAR (Ikon Putih) dan LIGHT_NAVIGATION_BAR (Ikon Putih)
                        int flags = currentFlags & ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                        decorView.setSystemUiVisibility(flags);
                    } else {
                        // Mode Terang: Tambahkan flag LIGHT_STATUS_BAR (Ikon Hitam) dan LIGHT_NAVIGATION_BAR (Ikon Hitam)
                        int flags = currentFlags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                        decorView.setSystemUiVisibility(flags);
                    }
                }
            }
        });
    }
}
