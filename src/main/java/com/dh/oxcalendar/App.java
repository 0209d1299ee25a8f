package com.dh.oxcalendar;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.dao.InfoDao;
import app.dao.PreferenceStore;

import com.dh.oxcalendar.data.RoomDB;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.Pair;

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
        // dao() and the Companion getters read these statics. Before onCreate they are null.
        instance = this;
        context = getApplicationContext();
    }

    @Override
    public Object generatedComponent() {
        if (this.components == null) {
            // The component is built on first request and kept, so it holds the one DAO fetched
            // here.
            this.components = new AppComponents(dao());
        }
        return this.components;
    }

    /** Remembers the goal the user works on; -1 when there is none. */
    public final void setCurrentInfoId(int infoId) {
        PreferenceStore.INSTANCE.setSelectedInfoId(infoId);
    }

    /** A day of the goal was recorded: the widgets showing it redraw. */
    public final void notifyRecordChanged(int infoId) {
        sendWidgetUpdate(infoId);
    }

    /** The goal was edited: the widgets showing it redraw. */
    public final void onInfoUpdated(int infoId) {
        sendWidgetUpdate(infoId);
    }

    /** Every widget redraws (a new day, a boot, an update of the app). */
    public final void refresh() {
        sendWidgetUpdate(-1);
    }

    /** Sent to the app's own widget receiver only; it reads INFO_ID, -1 standing for all. */
    private void sendWidgetUpdate(int infoId) {
        Intent intent = new Intent(getString(R.string.action_widget_updated)).setPackage(getPackageName());
        // Without the extra, the receiver updates every widget; -1 itself is never sent as a
        // value.
        if (infoId != -1) {
            intent.putExtra("INFO_ID", infoId);
        }
        sendBroadcast(intent);
    }

    /** Usage events, for the log. */
    @SafeVarargs
    public final void logEvent(String name, Pair<String, String>... params) {
        StringBuilder text = new StringBuilder(name);
        // Example: logEvent("open", Pair("tab", "2")) logs "open tab=2".
        for (Pair<String, String> param : params) {
            text.append(' ').append(param.getFirst()).append('=').append(param.getSecond());
        }
        Log.d("App", text.toString());
    }

    public static final InfoDao dao() {
        // This uses the static context, so call it only after onCreate has run.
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
