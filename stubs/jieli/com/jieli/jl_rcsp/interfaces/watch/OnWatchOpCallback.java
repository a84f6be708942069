package com.jieli.jl_rcsp.interfaces.watch;

import com.jieli.jl_rcsp.model.base.BaseError;

/**
 * Stands in for the Jieli SDK interface OnWatchOpCallback: result of one watch operation.
 */
public interface OnWatchOpCallback<T> {
    void onSuccess(T result);

    void onFailed(BaseError error);
}
