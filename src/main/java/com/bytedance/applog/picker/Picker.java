/*
 * Attaches overlay views to the window manager and switches between them. Most switches first call
 * c() to remove every view, then call a(x0, ...) to add one, which records it in d. d() reads that
 * record to move from a full panel back to the view that show(true) attaches. The j field holds a
 * cookie that decides which panel a(o0O00) opens, and some strings are read from and written to
 * the application's private shared preferences.
 */
package com.bytedance.applog.picker;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.book.step.StringDecoder;
import com.bytedance.applog.OOO000;
import com.bytedance.applog.a1;
import com.bytedance.applog.b1;
import com.bytedance.applog.o0;
import com.bytedance.applog.o0O00;
import com.bytedance.applog.oo00oo00;
import com.bytedance.applog.u0;
import com.bytedance.applog.w0;
import com.bytedance.applog.x0;

public class Picker {

    /**
     * Built as a w0 wrapping b; show(true) and d() attach this view, and unlike the others it is
     * made non-focusable.
     */
    public final x0 e;
    public final u0 b;
    public View d;
    public final o0 c;
    public final b1 g;
    public a1 i;
    public String j;
    public final Application a;
    public WindowManager h;

    /**
     * Every view receives this instance so it can call back into it, and o0 and a1 also receive
     * the config.
     */
    public Picker(Application application, oo00oo00 config) {
        this.a = application;
        b = new u0(application, this);
        b.setFocusableInTouchMode(true);
        c = new o0(application, this, config);
        c.setFocusableInTouchMode(true);
        g = new b1(application, this);
        g.setFocusableInTouchMode(true);
        e = new w0(application, this, b);
        e.setFocusable(false);
        i = new a1(application, this, config);
        i.setFocusableInTouchMode(true);
        h =
                (WindowManager) application.getSystemService(StringDecoder.decode(""));
    }

    public String a() {
        return a.getSharedPreferences(StringDecoder.decode(""),
                        Context.MODE_PRIVATE)
                .getString(StringDecoder.decode(""), "");
    }

    public void a(String usageCookie, String tempCookie) {
        a.getSharedPreferences(StringDecoder.decode(""),
                Context.MODE_PRIVATE)
                .edit()
                .putString(StringDecoder.decode(""), usageCookie)
                .putString(StringDecoder.decode(""), tempCookie)
                .apply();
    }

    /**
     * Without a cookie in j, panel g is shown instead. With a cookie, panel c is shown with info
     * stored in it, its o000000 box checked and its oOO0ooOo box cleared.
     */
    public void a(o0O00 info) {
        if (TextUtils.isEmpty(j)) {
            f();
        } else {
            c();
            c.O000oo00 = info;
            c.oOO0ooOo.setChecked(false);
            c.o000000.setChecked(true);
            a(c, WindowManager.LayoutParams.MATCH_PARENT, false, true);
        }
    }

    public void show(boolean showFloatButton) {
        if (showFloatButton) {
            c();
            a(e, ViewGroup.LayoutParams.WRAP_CONTENT, false, false);
        } else {
            c();
        }
    }

    public void e() {
        c();
        a(i, WindowManager.LayoutParams.MATCH_PARENT, true, true);
    }

    /**
     * Calls less than 1000 ms after the last accepted call return false and change nothing. After
     * an accepted call, when d is c, g or i, every view is removed and e is attached, returning
     * true. When d is e or null, the method returns false.
     */
    public boolean d() {
        long currentTime = System.currentTimeMillis();
        // 距上次处理超过1秒才响应
        if (currentTime - f > 1000) {
            f = currentTime;
            if (d == e) {
                return false;
            }
            if (d == c || d == g
                    || d == i) {
                c();
                a(e, ViewGroup.LayoutParams.WRAP_CONTENT, false, false);
                return true;
            }
        }

        return false;
    }

    public String getMarqueeCookie() {
        return j;
    }

    public void setMarqueeCookie(String cookie) {
        this.j = cookie;
    }

    /**
     * Time of the last accepted d() call; it starts at 0, so the first call passes the one-second
     * check.
     */
    public long f;

    /**
     * Layout params are built once per view and cached in its tag, so the size, focus and alert
     * arguments take effect only on that view's first attach. The same size value is used for both
     * width and height. From API 26 the window type is TYPE_APPLICATION_OVERLAY, and
     * TYPE_SYSTEM_ALERT below that.
     */
    public final void a(x0 picker, int width, boolean focus, boolean alert) {
        try {
            WindowManager.LayoutParams layoutParams =
                    (WindowManager.LayoutParams) picker.getTag();
            if (layoutParams == null) {
                layoutParams = new WindowManager.LayoutParams();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                }
                layoutParams.format = PixelFormat.RGBA_8888;
                layoutParams.width = width;
                layoutParams.height = width;
                layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                layoutParams.flags =
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
                // focus adds FLAG_LAYOUT_IN_SCREEN; alert false adds FLAG_NOT_FOCUSABLE so the
                // overlay does not take key input.
                if (focus) {
                    layoutParams.flags =
                            layoutParams.flags | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
                }
                if (!alert) {
                    layoutParams.flags =
                            layoutParams.flags | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    layoutParams.layoutInDisplayCutoutMode =
                            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }
                picker.setTag(layoutParams);
            }
            // o0ooOOo runs before every attach, including re-shows that reuse cached params, and d
            // is set only after addView succeeds.
            picker.o0ooOOo();
            h.addView(picker, layoutParams);
            d = picker;
        } catch (Exception e) {
            // If adding fails, on API 23 and above an activity is started with a data URI ending
            // in the package name. The long toast below is shown on every API level.
            e.printStackTrace();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    Intent intent = new Intent(
                            StringDecoder.decode(""));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(
                            Uri.parse(StringDecoder.decode("") + a.getPackageName()));
                    a.startActivity(intent);
                } catch (Throwable e1) {
                    OOO000.oooO00OO("", e1);
                }
            }
            Toast.makeText(a,
                    StringDecoder.decode(""),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Removal errors, such as removing a view that is not attached, are ignored so that c() can
     * remove every view regardless of which ones are showing.
     */
    public final void a(View v) {
        try {
            if (v != null) {
                h.removeView(v);
            }
        } catch (Throwable ignored) {
        }
    }

    public String b() {
        return a.getSharedPreferences(StringDecoder.decode(""),
                Context.MODE_PRIVATE)
                .getString(StringDecoder.decode(""), "");
    }

    /**
     * Adds or removes b on its own, without clearing the other views or updating d.
     */
    public void a(boolean v) {
        if (v) {
            a(b, ViewGroup.LayoutParams.MATCH_PARENT, true, true);
        } else {
            a(b);
        }
    }

    public void f() {
        c();
        a(g, ViewGroup.LayoutParams.MATCH_PARENT, false, true);
    }

    /**
     * Removes all five views and clears d, so d() afterwards returns false until another view is
     * attached.
     */
    public final void c() {
        a(e);
        a(b);
        a(g);
        a(c);
        a(i);
        this.d = null;
    }
}
