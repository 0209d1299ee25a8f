/*
 * Collects each view model's Rx subscriptions in one container that is emptied when the view model
 * is cleared.
 */
package com.dh.oxcalendar.ui;

import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Base of the screens' view models: keeps their subscriptions together.
 */
public abstract class BaseViewModel extends ViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public final CompositeDisposable getDisposables() {
        return this.disposables;
    }

    @Override
    protected void onCleared() {
        // clear disposes the held subscriptions but leaves the container usable.
        this.disposables.clear();
        super.onCleared();
    }
}
