package com.dh.oxcalendar;

import android.app.Application;
import android.content.Context;

import app.dao.InfoDao;
import app.dao.PreferenceStore;

import com.dh.oxcalendar.data.RoomDB;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The application: holds the context that PreferenceStore and RoomDB are opened with, and is the
 * root of the screens' injection.
 */
public final class App extends Application implements GeneratedComponentManager<Object> {
    public static final Companion Companion = new Companion();
    private static App instance;
    private static Context context;
    private AppComponents components;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
    }

    @Override
    public Object generatedComponent() {
        if (this.components == null) {
            this.components = new AppComponents(dao());
        }
        return this.components;
    }

    public static final InfoDao dao() {
        return RoomDB.Companion.getDatabase(context).getDao();
    }

    public static final class Companion {
        private Companion() {
        }

        public final App getInstance() {
            return instance;
        }

        public final Context getContext() {
            return context;
        }

        public final PreferenceStore getPreferences() {
            return PreferenceStore.INSTANCE;
        }
    }
}
