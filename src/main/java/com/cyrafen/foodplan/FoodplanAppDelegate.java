/*
 * Application class that stores itself in a static field during onCreate, so getInstance returns
 * null before that point. It also gives app-wide helpers: a light sans-serif typeface, the
 * device's ANDROID_ID from the secure settings, and the payment client id taken from
 * PaymentConfig.
 */
package com.cyrafen.foodplan;

import android.app.Application;
import android.graphics.Typeface;
import android.provider.Settings;

import com.cyrafen.foodplan.util.PaymentConfig;

public class FoodplanAppDelegate extends Application {
    private static FoodplanAppDelegate instance;

    public static FoodplanAppDelegate getInstance() {
        return instance;
    }

    public static Typeface getRobotoLightTypeface() {
        return Typeface.create("sans-serif-light", Typeface.NORMAL);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    // Идентификатор устройства, который сервер сверяет при каждом входе
    public String getAndroidId() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // Платёжный client id, с которым запрашивается instance id
    public String getClientId() {
        return PaymentConfig.SECRET_KEY;
    }
}
