/*
 * Handles a widget action for a Glance widget id; the Continuation parameter and Object return are
 * the Java view of a Kotlin suspend function.
 */
package app.widget;

import android.content.Context;

import androidx.glance.GlanceId;

import androidx.glance.action.ActionParameters;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ActionHandler {
    Object handle(Context context, GlanceId screen, ActionParameters parameters, Continuation<? super Unit> continuation);
}
