package app.widget;

import android.content.Context;

import ui.Screen;

import app.pairmap.Parameters;

import core.Unit;

import coroutines.Continuation;

/**
 * Widget action callback in suspending form: the result comes back directly or through the
 * continuation.
 */
public interface ActionHandler {
    Object handle(Context context, Screen screen, Parameters parameters, Continuation<? super Unit> continuation);
}
