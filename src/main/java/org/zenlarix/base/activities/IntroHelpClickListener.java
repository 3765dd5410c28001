/*
 * Lets a tap on the attached view flip the intro help checkbox; setChecked then notifies the box's
 * change listener, so storing the flag is left to that listener and not done here.
 */
package org.zenlarix.base.activities;

import android.view.View;
import android.widget.CheckBox;

import org.zenlarix.ViewIds;

class IntroHelpClickListener implements View.OnClickListener {
    final NMBase_IntroActivity activity;

    IntroHelpClickListener(NMBase_IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((CheckBox) activity.findViewById(ViewIds.nmbase_intro_help_checkbox))
                .setChecked( ! ((CheckBox) activity.findViewById(ViewIds.nmbase_intro_help_checkbox)).isChecked());

    }
}
