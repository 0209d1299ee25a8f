package com.dh.oxcalendar;

import android.app.Application;
import android.content.Context;

import app.dao.InfoDao;
import app.dao.PreferenceStore;

import com.dh.oxcalendar.data.RoomDB;

/**
 * The application: holds the context that PreferenceStore and RoomDB are opened with.
 */
public final class App extends Application {
    public static final Companion Companion = new Companion();
    private static App instance;
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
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
