package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

// Stand-in for the missing Play services Fitness result ListSubscriptionsResult (the app's fitness data subscriptions), with its status;
// o makes the result of a failed call (status only).
public final class ListSubscriptionsResult implements Result {
    private final Status status;

    public ListSubscriptionsResult(Status status) {
        this.status = status;
    }

    public static ListSubscriptionsResult o(Status status) {
        return new ListSubscriptionsResult(status);
    }

    public final Status oU() {
        return this.status;
    }
}
