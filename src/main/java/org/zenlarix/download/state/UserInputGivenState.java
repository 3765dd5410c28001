/*
 * State recording that the user has answered. It reports USER_INPUT_GIVEN and carries the
 * UserInputType and Android Context passed in, each returned by its getter. toString appends the
 * input type, but not the context, to a fixed label.
 */
package org.zenlarix.download.state;

import android.content.Context;

import org.zenlarix.download.enums.DownloadState;
import org.zenlarix.download.enums.UserInputType;

public class UserInputGivenState extends DownloadStateBase {

    private UserInputType userInputType;
    private final Context context;

    @Override
    public DownloadState getDownloadState() {
        return DownloadState.USER_INPUT_GIVEN;
    }

    public UserInputGivenState(UserInputType userInputType, Context context) {
        this.userInputType = userInputType;
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public UserInputType getUserInputType() {
        return userInputType;
    }

    @Override
    public String toString() {
        return "UserInputGiven_State - " + this.userInputType;
    }

}
