/*
 * On each click, passes a fixed configuration id and the owner's activity to the configuration
 * singleton's performAction; the id is fixed when the listener is built.
 */
package org.zenlarix.image_advisor.listeners;

import android.view.View;

import org.zenlarix.image_advisor.NMImageAdvisor_Configuration;

class ConfigActionListener implements View.OnClickListener
{
	final SubmissionDetailController owner;
	final Integer configId;
	
	ConfigActionListener(SubmissionDetailController owner, Integer configId) {
        this.owner = owner;
        this.configId = configId;
    }
	
	@Override
	public void onClick(View v) {
		NMImageAdvisor_Configuration.getInstance().performAction(configId, owner.activity);
	}
}
