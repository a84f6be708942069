package com.jieli.bluetooth.interfaces;

import com.jieli.bluetooth.bean.base.BaseError;

/**
 * Stands in for the Jieli SDK interface IActionCallback: result of an SDK action such as
 * removing a history device.
 */
public interface IActionCallback<T> {
    void onSuccess(T message);

    void onError(BaseError error);
}
